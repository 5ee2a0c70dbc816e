/*
 * Failure path of ad setup tied to HelpFragment. It loads the built-in AppLovin banner into the
 * fragment's banner container, printing and dropping any exception.
 */
package dz.agmc.networktypeswitcher;

public final class DefaultBannerFallback implements AdLoadCallback{

    final HelpFragment outer;

    public DefaultBannerFallback(HelpFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdLoadFailed() {

        try {

            AdManager.showDefaultBannerAds(outer.getActivity(), outer.binding.layoutBannerContainer, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

}
