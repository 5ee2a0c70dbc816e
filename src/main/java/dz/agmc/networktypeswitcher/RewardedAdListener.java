/*
 * AppLovin MAX rewarded ad listener that keeps the shared AdManager.rewardedAd loaded. A failed
 * load schedules a retry with exponential backoff, using the counter in
 * AdManager.rewardedRetryAttempt. A success resets that counter. A hidden ad or a failed display
 * triggers an immediate reload so the next ad is ready.
 */
package dz.agmc.networktypeswitcher;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.concurrent.TimeUnit;

public final class RewardedAdListener implements MaxRewardedAdListener {

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {

    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {

    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {

        // Resets the backoff so the next failure starts again at 2 seconds.
        AdManager.rewardedRetryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {


        AdManager.rewardedRetryAttempt++;
        // Delay is 2 to the power of min(6, attempts) seconds: attempt 1 gives 2 s, attempt 3
        // gives 8 s, attempt 6 and later give 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2,
                Math.min(6, AdManager.rewardedRetryAttempt)));
        // The no-argument Handler posts to the calling thread's Looper.
        new Handler().postDelayed(new RewardedAdRetryTask(this), delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

        // Starts loading the next ad as soon as the current one closes.
        AdManager.rewardedAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        AdManager.rewardedAd.loadAd();

    }
}
