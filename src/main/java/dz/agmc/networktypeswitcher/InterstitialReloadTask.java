/*
 * Delayed retry posted by InterstitialAdListener. It reloads whichever interstitial AdManager
 * holds when it runs.
 */
package dz.agmc.networktypeswitcher;

public final class InterstitialReloadTask implements Runnable{

    final InterstitialAdListener outer;

    public InterstitialReloadTask(InterstitialAdListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {

        AdManager.interstitialAd.loadAd();

    }
}
