/*
 * Runs once AppLovin initialization, started by showBannerAds, completes. It then creates the ad
 * the config selected: an MREC whose failure is handled by AdsModelBannerFallback, or a plain
 * banner. Because creation waits for this callback, no ad is requested before the SDK has
 * initialized. The fields are read by AdsModelBannerFallback.
 */
package dz.agmc.networktypeswitcher;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AdsModelInitListener implements AppLovinSdk.SdkInitializationListener {

    final boolean mrecAds;

    final Context context;

    final ViewGroup layoutBannerContainer;

    final AdsModel adsModel;

    public AdsModelInitListener(boolean mrecAds, Context context, ViewGroup layoutBannerContainer, AdsModel adsModel) {

        this.mrecAds = mrecAds;
        this.context = context;
        this.layoutBannerContainer = layoutBannerContainer;
        this.adsModel = adsModel;
    }

    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

        if (mrecAds) {

            AdManager.Applovin_createMrecAd(context, new AdsModelBannerFallback(this), layoutBannerContainer, adsModel.getMrec_id());

        } else {

            AdManager.Applovin_createBannerAd(context, layoutBannerContainer, adsModel.getBanner_id());

        }

    }

}
