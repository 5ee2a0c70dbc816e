/*
 * Robolectric tests for ad loading from a remote-config file: the system property
 * remoteconfig.file names a temporary JSON file whose AdManager.ads key holds the ads payload as a
 * string. setUp and tearDown reset the static AdManager.retAds and the property, so no test sees
 * another's fetch. Each test writes a payload or breaks the file, starts MainActivity or calls a
 * listener directly, then checks which ad view lands in the Main or Help banner container, or how
 * the retry counters of the interstitial and rewarded ads move, or which native ad gets destroyed.
 */
package dz.agmc.networktypeswitcher;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.ads.AdView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    File config;

    @Before
    public void setUp() throws Exception {
        AdManager.retAds = false;
        config = File.createTempFile("remote-config", ".json");
        System.setProperty("remoteconfig.file", config.getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("remoteconfig.file");
        config.delete();
        AdManager.retAds = false;
    }

    void write(String payload) throws Exception {
        // Single quotes become double quotes, and the payload is stored as a JSON string value
        // under AdManager.ads, not as a nested array.
        Files.write(config.toPath(), new JSONObject().put(AdManager.ads, payload.replace('\'', '"')).toString().getBytes());
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work that setup posted, so the banner is in place before the checks.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The ad in the fragment's banner container: its kind and ad unit id. */
    static String shown(MainActivity activity, String tag) {
        ViewGroup box = activity.getSupportFragmentManager().findFragmentByTag(tag).getView()
                .findViewById(R.id.layout_banner_container);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(1, box.getChildCount());
        View ad = box.getChildAt(0);
        // A MaxAdView reports its ad unit id; any other child is cast to the Facebook AdView and
        // reports its placement id.
        return ad instanceof MaxAdView ? "max " + ((MaxAdView) ad).getAdUnitId() : "fb " + ((AdView) ad).getPlacementId();
    }

    @Test
    public void remoteConfigChoosesNetworkAndFallsBack() throws Exception {
        // network, mrec, mrec_id -> the ad shown
        String[][] cases = {{"2", "true", "", "max b2"}, {"2", "false", "m2", "max b2"},
                {"4", "true", "m4", "fb m4"}, {"4", "true", "", "fb b4"}, {"2", "true", "m2", "max m2"}};
        MainActivity activity = null;
        for (String[] c : cases) {
            AdManager.retAds = false;
            write("[{'network_v3_id':" + c[0] + ",'mrec':" + c[1] + "},{'network_id':" + (6 - Integer.parseInt(c[0]))
                    + "},{'network_id':" + c[0] + ",'app_id':'a','banner_id':'b" + c[0] + "','mrec_id':'" + c[2]
                    + "','native_id':'n','interstitial_id':'i','rewarded_id':'r'}]");
            activity = start();
            assertEquals(c[3], shown(activity, "Main"));
            assertTrue(AdManager.retAds);
        }
        // AdsModel keeps the last case's entry: network 2 with mrec id m2.
        AdsModel m = AdsModel.getInstance();
        assertEquals("2 a b2 m2 n i r", m.getNetwork_id() + " " + m.getApp_id() + " " + m.getBanner_id() + " "
                + m.getMrec_id() + " " + m.getNative_id() + " " + m.getInterstitial_id() + " " + m.getRewarded_id());
        // Help loads again without a fetch: a fetch now would fail and show the default banner.
        config.delete();
        // Because retAds is true after the last successful fetch, Help shows the stored m2 mrec
        // despite the missing file.
        Shadows.shadowOf(activity).clickMenuItem(R.id.action_help);
        ShadowLooper.idleMainLooper();
        assertEquals("max m2", shown(activity, "Help"));
    }

    @Test
    public void failedConfigShowsDefaultBanner() throws Exception {
        String expected = "max " + AdManager.banner_id;
        // no setting, unreadable file, not an array, a missing field
        String[] payloads = {null, null, "{'network_v3_id':2,'mrec':true}", "[{'network_v3_id':2}]"};
        MainActivity activity = null;
        for (int i = 0; i < payloads.length; i++) {
            if (i == 0) {
                System.clearProperty("remoteconfig.file");
            } else {
                System.setProperty("remoteconfig.file", config.getPath());
                if (i == 1) config.delete();
                else write(payloads[i]);
            }
            activity = start();
            assertEquals(expected, shown(activity, "Main"));
            // Every failure leaves retAds false, so Help fetches again, fails too, and shows the
            // same default banner.
            assertFalse(AdManager.retAds);
        }
        Shadows.shadowOf(activity).clickMenuItem(R.id.action_help);
        ShadowLooper.idleMainLooper();
        assertEquals(expected, shown(activity, "Help"));
    }

    /** Reloads after hide and display failure; backs off 2^min(6, n) s; a success resets n. */
    static void reloadsAndBacksOff(MaxAdListener listener, IntSupplier attempts, IntConsumer setAttempts) {
        // Starting from 3 makes the later 0 telling: the reload after the hide ended in a
        // successful load, which resets the counter.
        setAttempts.accept(3);
        listener.onAdHidden(null);
        ShadowLooper.idleMainLooper();
        assertEquals(0, attempts.getAsInt());
        setAttempts.accept(3);
        listener.onAdDisplayFailed(null, null);
        ShadowLooper.idleMainLooper();
        assertEquals(0, attempts.getAsInt());
        // Tracing the delay: n = 0 is counted up to 1 and waits 2^1 = 2 s, so at 1999 ms the count
        // is still 1 and at 2000 ms the reload has reset it; n = 6 becomes 7, capped at 2^6 = 64
        // s, checked at 63999 and 64000 ms.
        for (int n : new int[] {0, 6}) {
            setAttempts.accept(n);
            listener.onAdLoadFailed("x", null);
            ShadowLooper.idleMainLooper(n == 0 ? 1999 : 63999, MILLISECONDS);
            assertEquals(n + 1, attempts.getAsInt());
            ShadowLooper.idleMainLooper(1, MILLISECONDS);
            assertEquals(0, attempts.getAsInt());
        }
    }

    @Test
    public void interstitialAndRewardedReload() {
        InterstitialAdListener interstitial = new InterstitialAdListener();
        AdManager.interstitialAd = new MaxInterstitialAd("i", null);
        AdManager.interstitialAd.setListener(interstitial);
        reloadsAndBacksOff(interstitial, () -> AdManager.interstitialRetryAttempt,
                n -> AdManager.interstitialRetryAttempt = n);
        RewardedAdListener rewarded = new RewardedAdListener();
        AdManager.rewardedAd = MaxRewardedAd.getInstance("r", null);
        AdManager.rewardedAd.setListener(rewarded);
        reloadsAndBacksOff(rewarded, () -> AdManager.rewardedRetryAttempt,
                n -> AdManager.rewardedRetryAttempt = n);
    }

    @Test
    public void nativeListenerDestroysPreviousAd() {
        Context context = RuntimeEnvironment.getApplication();
        List<MaxAd> destroyed = new ArrayList<>();
        // A null nativeAd gives the first load nothing to destroy.
        AdManager.nativeAd = null;
        // The overridden destroy records ads instead of releasing them.
        AdManager.nativeAdLoader = new MaxNativeAdLoader("n", context) {
            @Override
            public void destroy(MaxAd ad) {
                destroyed.add(ad);
            }
        };
        FrameLayout box = new FrameLayout(context);
        AdManager.nativeAdLoader.setNativeAdListener(new NativeAdListener(box));
        AdManager.nativeAdLoader.loadAd();
        ShadowLooper.idleMainLooper();
        MaxAd first = AdManager.nativeAd;
        AdManager.nativeAdLoader.loadAd();
        ShadowLooper.idleMainLooper();
        // The second load destroys exactly the first ad and replaces it, leaving one view in the
        // box.
        assertEquals(List.of(first), destroyed);
        assertTrue(first != AdManager.nativeAd && box.getChildCount() == 1);
    }
}
