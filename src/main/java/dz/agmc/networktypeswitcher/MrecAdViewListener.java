/*
 * Handles load results for an AppLovin MREC. On success it places the view in the container; on
 * failure it destroys the view and passes control to the AdLoadCallback, whose implementations
 * load a 50dp banner instead. In the shown callers, AdsModelInitListener and
 * DefaultBannerInitListener, the callback is always non-null.
 */
package dz.agmc.networktypeswitcher;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public final class MrecAdViewListener implements MaxAdViewAdListener {

                    final ViewGroup layoutBannerContainer;

                    final MaxAdView maxAdView;

                    final AdLoadCallback callBack;

                    public MrecAdViewListener(ViewGroup layoutBannerContainer, MaxAdView maxAdView, AdLoadCallback callBack) {

                        this.layoutBannerContainer = layoutBannerContainer;
                        this.maxAdView = maxAdView;
                        this.callBack = callBack;

                    }

                    @Override
                    public void onAdLoadFailed( String adUnitId, MaxError error ) {

                        // The failed view is destroyed before the callback, so only the fallback
                        // banner remains active.
                        maxAdView.destroy();
                        callBack.onAdLoadFailed();
                    }

                    @Override
                    public void onAdLoaded( MaxAd maxAd ) {

                        // As with banners, clearing first detaches maxAdView if it is already
                        // attached, since addView would throw for a view that still has a parent.
                        layoutBannerContainer.removeAllViews();
                        layoutBannerContainer.addView(maxAdView);
                        layoutBannerContainer.setVisibility(View.VISIBLE);

                    }

                    /**
                     * Display, click and expand events need no action for MRECs.
                     */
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
