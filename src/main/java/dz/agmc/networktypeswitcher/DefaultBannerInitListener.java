/*
 * Runs after AppLovin initialization started by showDefaultBannerAds. It loads the ad with
 * AdManager's static ids rather than the remote config: an MREC whose failure MrecFallbackCallback
 * answers with a 50dp banner, or the banner directly.
 */
package dz.agmc.networktypeswitcher;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class DefaultBannerInitListener implements AppLovinSdk.SdkInitializationListener {

    final boolean mrecAds;

    final Context context;

    final ViewGroup layoutBannerContainer;

    public DefaultBannerInitListener(boolean mrecAds, Context context, ViewGroup layoutBannerContainer) {

        this.mrecAds = mrecAds;
        this.context = context;
        this.layoutBannerContainer = layoutBannerContainer;
    }

    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

        if (mrecAds) {

            AdManager.Applovin_createMrecAd(context, new MrecFallbackCallback(this), layoutBannerContainer, AdManager.mrec_id);

        } else {

            AdManager.Applovin_createBannerAd(context, layoutBannerContainer, AdManager.banner_id);

        }

    }

}
