/*
 * Shows a loaded AppLovin banner in its container and ignores every other ad event, including load
 * failures.
 */
package dz.agmc.networktypeswitcher;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public final class BannerAdViewListener implements MaxAdViewAdListener {

                    final ViewGroup layoutBannerContainer;

                    final MaxAdView maxAdView;

                    public BannerAdViewListener(ViewGroup layoutBannerContainer, MaxAdView maxAdView) {

                        this.layoutBannerContainer = layoutBannerContainer;
                        this.maxAdView = maxAdView;

                    }

                    @Override
                    public void onAdLoaded( MaxAd maxAd ) {

                        // Clearing first removes earlier content and also detaches maxAdView if it
                        // is already there. addView throws IllegalStateException for a view that
                        // still has a parent.
                        layoutBannerContainer.removeAllViews();
                        layoutBannerContainer.addView(maxAdView);
                        // The container is made visible here because it may have been hidden until
                        // an ad arrived.
                        layoutBannerContainer.setVisibility(View.VISIBLE);

                    }

                    /**
                     * No fallback starts from here, so a failed banner leaves the container as it
                     * was.
                     */
                    @Override
                    public void onAdLoadFailed( String adUnitId, MaxError error ) {



                    }

                    @Override
                    public void onAdDisplayed( final MaxAd maxAd ) {}

                    @Override
                    public void onAdHidden( final MaxAd maxAd ) {}

                    @Override
                    public void onAdClicked( final MaxAd maxAd ) {}

                    @Override
                    public void onAdDisplayFailed( final MaxAd maxAd, final MaxError maxError ) {}

                    @Override
                    public void onAdExpanded( final MaxAd maxAd ) {}

                    @Override
                    public void onAdCollapsed( final MaxAd maxAd ) {}
}
