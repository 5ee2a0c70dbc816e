/*
 * Keeps the shared interstitial in AdManager loaded. It reloads after the ad is hidden or fails to
 * display, and retries failed loads after a delay that grows with the shared attempt count.
 */
package dz.agmc.networktypeswitcher;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

public final class InterstitialAdListener implements MaxAdListener {

    @Override
    public void onAdLoaded(final MaxAd ad) {


        // Resetting here makes the next run of failures start again at a 2-second delay.
        AdManager.interstitialRetryAttempt = 0;

    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {

        // retry with exponential backoff, capped at 64 seconds
        AdManager.interstitialRetryAttempt++;
        // Attempt 1 gives 2^1 s = 2000 ms and attempt 3 gives 8000 ms. Attempt 6 or higher is
        // clamped by min to 2^6 s = 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, AdManager.interstitialRetryAttempt ) ) );

        // The no-argument Handler binds to the looper of the thread running this callback.
        new Handler().postDelayed(new InterstitialReloadTask(this), delayMillis);

    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {

        AdManager.interstitialAd.loadAd();

    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {}

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdHidden(final MaxAd ad) {

        AdManager.interstitialAd.loadAd();

    }
}
