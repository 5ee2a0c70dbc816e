// Stand-in for AppLovin MAX's native ad loader (not rebuilt): loadAd hands a placeholder view
// to the listener for a non-empty ad unit id, else reports a failure, posted on the main looper.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    final String adUnitId;
    final Context context;
    MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) listener.onNativeAdLoadFailed(adUnitId, new MaxError());
            else listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd());
        });
    }

    /** The placeholder holds nothing to release. */
    public void destroy(MaxAd ad) {
    }
}
