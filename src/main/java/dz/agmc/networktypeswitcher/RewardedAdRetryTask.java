/*
 * Runnable posted by RewardedAdListener after a backoff delay; it reloads AdManager.rewardedAd.
 */
package dz.agmc.networktypeswitcher;

public final class RewardedAdRetryTask implements Runnable {
    final RewardedAdListener listener;

    public RewardedAdRetryTask(RewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AdManager.rewardedAd.loadAd();
    }
}
