/*
 * When an AppLovin MREC started by AdsModelInitListener fails, loads a 50dp banner with the
 * config's banner id into the same container.
 */
package dz.agmc.networktypeswitcher;

public final class AdsModelBannerFallback implements AdLoadCallback{

    final AdsModelInitListener outer;

    public AdsModelBannerFallback(AdsModelInitListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdLoadFailed() {

        AdManager.Applovin_createBannerAd(outer.context, outer.layoutBannerContainer, outer.adsModel.getBanner_id());

    }

}
