/*
 * Failure path for the built-in MREC of DefaultBannerInitListener. It loads a 50dp AppLovin banner
 * with AdManager.banner_id into the same container.
 */
package dz.agmc.networktypeswitcher;

public final class MrecFallbackCallback implements AdLoadCallback {

    final DefaultBannerInitListener outer;

    public MrecFallbackCallback(DefaultBannerInitListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdLoadFailed() {

        AdManager.Applovin_createBannerAd(outer.context, outer.layoutBannerContainer, AdManager.banner_id);

    }

}
