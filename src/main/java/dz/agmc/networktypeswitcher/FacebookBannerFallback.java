/*
 * Failure path for a Facebook MREC started by showBannerAds. It loads a 50dp Facebook banner with
 * the config's banner id into the same container.
 */
package dz.agmc.networktypeswitcher;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.AdSize;

public final class FacebookBannerFallback implements AdLoadCallback{

    final Context context;

    final ViewGroup layoutBannerContainer;

    final AdsModel adsModel;

    public FacebookBannerFallback(Context context, ViewGroup layoutBannerContainer, AdsModel adsModel) {

        this.context = context;
        this.layoutBannerContainer = layoutBannerContainer;
        this.adsModel = adsModel;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdLoadFailed() {

        // The null callback means this second attempt has no further fallback.
        AdManager.Facebook_createBannerAds(context, null, layoutBannerContainer, adsModel.getBanner_id(), AdSize.BANNER_HEIGHT_50);

    }

}
