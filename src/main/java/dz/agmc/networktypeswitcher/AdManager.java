/*
 * Chooses and loads ads from a remote config, across the AppLovin and Facebook SDKs. getAds
 * fetches the config, and RemoteConfigCompleteListener parses it into the shared AdsModel before
 * calling setAppId and then showBannerAds, which picks an SDK by network_id. AppLovin banners and
 * MRECs are created only once the SDK initialization listener fires. A failed MREC falls back to a
 * 50dp banner through AdLoadCallback implementations. State is kept in static fields shared with
 * the listener classes: the parsed model, the mrec flag, retAds, the full-screen and native ad
 * objects, and the retry counters.
 */
package dz.agmc.networktypeswitcher;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSize;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class AdManager {

    public static String version = "1.0.5";
    /**
     * Default remote config key; getAds takes the key as a parameter, and that parameter shadows
     * this field inside getAds.
     */
    public static String ads = "networktypeswitcher_ads";
    /**
     * Set by RemoteConfigCompleteListener to the same object AdsModel.getInstance() returns.
     */
    static AdsModel adsModel;
    static MaxInterstitialAd interstitialAd;
    /**
     * Shared with InterstitialAdListener: it grows by one per failed load to size the retry delay
     * and returns to 0 after a successful load.
     */
    static int interstitialRetryAttempt;
    static int rewardedRetryAttempt;

    /**
     * Built-in ad unit ids read by DefaultBannerInitListener and MrecFallbackCallback, so
     * showDefaultBannerAds does not depend on the remote config.
     */
    public static String banner_id = "YOUR_BANNER_AD_UNIT_ID";
    public static String mrec_id = "YOUR_MREC_AD_UNIT_ID";

    /**
     * Overwritten from the config's "mrec" field before showBannerAds is called with it.
     */
    public static boolean mrec = true;
    /**
     * Set true when the fetch task succeeds, and false when parsing throws or the fetch fails. It
     * stays true if no config entry matches the selected network.
     */
    public static boolean retAds;

    static MaxRewardedAd rewardedAd;
    static MaxNativeAdLoader nativeAdLoader;
    static MaxAd nativeAd;

    /**
     * Loads a full-width, 50dp-high AppLovin banner. The view is only attached to the container by
     * BannerAdViewListener once an ad loads, so a failed load leaves the container unchanged.
     */
    static void Applovin_createBannerAd(final Context context, final ViewGroup layoutBannerContainer, String banner_id) {

        final MaxAdView maxAdView = new MaxAdView( banner_id, context );
        // dp to pixels by screen density; at a density of 2.0 this gives 100 px.
        final int height = AppLovinSdkUtils.dpToPx( context, 50);
        maxAdView.setLayoutParams( new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height) );

        maxAdView.setListener( new BannerAdViewListener(layoutBannerContainer, maxAdView) );

        maxAdView.loadAd();
    }

    private static void Applovin_createInterstitialAd(final FragmentActivity activity, String interstitial_id) {

        // Kept in a static field so InterstitialAdListener and InterstitialReloadTask can call
        // loadAd on it later.
        interstitialAd = new MaxInterstitialAd(interstitial_id, activity );
        interstitialAd.setListener( new InterstitialAdListener() );

        interstitialAd.loadAd();
    }

    /**
     * Loads a 300x250dp AppLovin MREC, centered horizontally. On failure, MrecAdViewListener
     * destroys the view and calls callBack.onAdLoadFailed, so callBack must be non-null.
     */
    static void Applovin_createMrecAd(final Context context, final AdLoadCallback callBack, final ViewGroup layoutBannerContainer, final String mrec_id) {

        final MaxAdView maxAdView = new MaxAdView( mrec_id, MaxAdFormat.MREC, context );
        final int widthPx = AppLovinSdkUtils.dpToPx( context, 300 );
        final int heightPx = AppLovinSdkUtils.dpToPx( context, 250 );

        maxAdView.setLayoutParams( new FrameLayout.LayoutParams( widthPx, heightPx, Gravity.CENTER_HORIZONTAL ) );

        maxAdView.setListener( new MrecAdViewListener( layoutBannerContainer, maxAdView, callBack) );

        maxAdView.loadAd();
    }

    private static void Applovin_createNativeAd(final Context context, final FrameLayout nativeAdContainer, String native_ad_id) {

        // The loader is static so NativeAdListener can destroy the previously shown native ad
        // through it.
        nativeAdLoader = new MaxNativeAdLoader( native_ad_id, context );
        nativeAdLoader.setNativeAdListener( new NativeAdListener(nativeAdContainer));

        nativeAdLoader.loadAd();
    }

    private static void Applovin_createRewardedAd(final FragmentActivity activity, String rewarded_id) {

        rewardedAd = MaxRewardedAd.getInstance(rewarded_id, activity );
        rewardedAd.setListener( new RewardedAdListener() );

        rewardedAd.loadAd();
    }

    /**
     * Unlike the AppLovin methods, this attaches the Facebook view before loading, so it sits in
     * the container while the request runs. Callers pass a null callBack when no fallback is
     * wanted.
     */
    static void Facebook_createBannerAds(final Context context, final AdLoadCallback callBack, final ViewGroup layoutBannerContainer, final String banner_id, final AdSize adSize) {

        final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, banner_id, adSize);

        layoutBannerContainer.addView(adView);

        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new BannerAdListener(callBack, adView, layoutBannerContainer)).build());

    }

    // fetches the remote config; the ad setup is read from it in RemoteConfigCompleteListener
    public static void getAds(final Context context, final AdLoadCallback callBack, final ViewGroup layoutBannerContainer, boolean retry, String ads) {

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder();
        // An interval of 0 lets every fetch go to the server instead of reusing recently cached
        // values.
        remoteConfigSettings.setMinimumFetchIntervalInSeconds(0L);

        remoteConfig.setConfigSettingsAsync(remoteConfigSettings.build());

        // Success is handled by the completion listener. A failed fetch is reported only through
        // the failure listener, because the completion listener acts only on success.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigCompleteListener(remoteConfig, ads, context, layoutBannerContainer, callBack)).addOnFailureListener(new RemoteConfigFailureListener(callBack));

    }

    /**
     * Overwrites one application metadata value with app_id, chosen by network_id. A key is
     * written only if it is already present. Null metadata and network 4 change nothing. A missing
     * package or a null pointer is printed and swallowed.
     */
    static void setAppId (Context context, String app_id, int network_id) {

        ApplicationInfo appInfo;
        try {
            // API 33 and above needs the ApplicationInfoFlags overload; older versions take the
            // int flag overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
            } else {
                appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            }

            Bundle metaData = appInfo.metaData;

            // For example, network_id 2 with "applovin.sdk.key" present in the metadata replaces
            // that value with app_id.
            switch (network_id)
            {

                case 1:
                    if (metaData != null && metaData.containsKey("com.google.android.gms.ads.APPLICATION_ID"))
                    {
                        metaData.putString("com.google.android.gms.ads.APPLICATION_ID", app_id);
                    }

                    break;

                case 2:
                    if (metaData != null && metaData.containsKey("applovin.sdk.key"))
                    {
                        metaData.putString("applovin.sdk.key", app_id);
                    }

                    break;

                case 3:
                    if (metaData != null && metaData.containsKey("com.startapp.sdk.APPLICATION_ID"))
                    {
                        metaData.putString("com.startapp.sdk.APPLICATION_ID", app_id);
                    }

                    break;

                case 4:

                    break;

            }

        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the network from the AdsModel singleton, so it must run after
     * RemoteConfigCompleteListener fills the model. Until then network_id is 0 and matches no
     * case.
     */
    public static void showBannerAds(final Context context, final ViewGroup layoutBannerContainer, final boolean mrec_ad) {

        AdsModel instance = AdsModel.getInstance();
        int network_id = instance.getNetwork_id();

        switch ( network_id ) {

            case 1:
            case 3:

                break;

            case 2:

                // The mediation provider is set before initialization. The ad itself is created in
                // AdsModelInitListener once the SDK reports that it is initialized.
                AppLovinSdk.getInstance( context ).setMediationProvider( "max" );

                AppLovinSdk.initializeSdk( context, new AdsModelInitListener(mrec_ad, context, layoutBannerContainer, instance) );
                break;

            case 4:

                // An MREC request uses a 250dp-high Facebook rectangle, and FacebookBannerFallback
                // retries with a 50dp banner. A plain banner request gets no fallback callback.
                if (mrec_ad) {

                    Facebook_createBannerAds(context, new FacebookBannerFallback(context, layoutBannerContainer, instance), layoutBannerContainer, instance.getMrec_id(), AdSize.RECTANGLE_HEIGHT_250);

                } else {

                    Facebook_createBannerAds(context, null, layoutBannerContainer, instance.getBanner_id(), AdSize.BANNER_HEIGHT_50);

                }

                break;

        }

    }

    /**
     * Always uses AppLovin with the static banner_id and mrec_id, ignoring the remote config.
     * DefaultBannerFallback calls it when ad setup fails.
     */
    public static void showDefaultBannerAds(final Context context, final ViewGroup layoutBannerContainer, final boolean mrec_ad) {

        AppLovinSdk.getInstance( context ).setMediationProvider( "max" );

        AppLovinSdk.initializeSdk( context, new DefaultBannerInitListener(mrec_ad, context, layoutBannerContainer) );

    }

}
