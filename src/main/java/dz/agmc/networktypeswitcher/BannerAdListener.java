/*
 * Facebook Audience Network banner listener that owns no state beyond the three references it is
 * given. A failed load tears the banner down and reports through AdLoadCallback. A successful load
 * only makes the container visible, which MainFragment.loadBannerAds then reads as "banner already
 * shown".
 */
package dz.agmc.networktypeswitcher;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

public final class BannerAdListener implements AdListener {
    final AdLoadCallback callback;
    final AdView adView;
    final ViewGroup layoutBannerContainer;

    public BannerAdListener(AdLoadCallback callback, AdView adView, ViewGroup layoutBannerContainer) {
        this.callback = callback;
        this.adView = adView;
        this.layoutBannerContainer = layoutBannerContainer;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Failure handling runs only when a callback was supplied: destroy the view, empty the
        // container so no dead banner stays in the layout, then report the failure.
        if (callback != null) {
            if (adView != null) {
                adView.destroy();
            }
            layoutBannerContainer.removeAllViews();
            callback.onAdLoadFailed();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The container is not touched again here; the visible state is what stops MainFragment
        // from requesting another banner.
        layoutBannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
