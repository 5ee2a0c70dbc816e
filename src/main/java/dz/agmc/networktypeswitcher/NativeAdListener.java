/*
 * Places each loaded AppLovin native ad in its container and keeps one native ad alive at a time
 * in AdManager.nativeAd.
 */
package dz.agmc.networktypeswitcher;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class NativeAdListener extends MaxNativeAdListener {

    final FrameLayout nativeAdContainer;

    public NativeAdListener(FrameLayout nativeAdContainer) {

        this.nativeAdContainer = nativeAdContainer;
    }

    @Override
    public void onNativeAdLoaded( final MaxNativeAdView nativeAdView, final MaxAd ad ) {

        // The previous ad is destroyed through the shared loader before its reference is
        // overwritten, so the old ad is released.
        if ( AdManager.nativeAd != null )
        {
            AdManager.nativeAdLoader.destroy( AdManager.nativeAd );
        }

        AdManager.nativeAd = ad;
        // Clearing first leaves only the newest native view in the container.
        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView( nativeAdView );

    }

    @Override
    public void onNativeAdLoadFailed( final String adUnitId, final MaxError error ) {


    }

    @Override
    public void onNativeAdClicked( final MaxAd ad ) {


    }

}
