/*
 * Drives MainActivity through the radio-info card, the help and privacy screens, the options menu,
 * the navigation drawer and the day/night animation. Each test gets a fresh activity from start,
 * with no remote config file, so the remote config fetch fails as if offline. click and drawer go
 * through the UI and then idle the looper. screen checks the title, the drawer lock and the help
 * item together. rated and shared take the started intents that Robolectric recorded.
 */
package dz.agmc.networktypeswitcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.webkit.WebSettingsCompat;

import com.airbnb.lottie.model.LottieCompositionCache;
import com.skydoves.expandablelayout.ExpandableLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The store page that both rate and share must use.
     */
    static final String LINK = "https://play.google.com/store/apps/details?id=dz.agmc.networktypeswitcher";
    /**
     * Sub-screens lock the drawer closed; the main screen leaves it unlocked.
     */
    static final int LOCKED = DrawerLayout.LOCK_MODE_LOCKED_CLOSED, OPEN = DrawerLayout.LOCK_MODE_UNLOCKED;
    MainActivity a;

    @Before
    public void start() {
        // A static field, so it is reset before each build rather than left as an earlier test set
        // it.
        AdManager.retAds = false;
        System.clearProperty("remoteconfig.file");
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    void idle() {
        // Advancing the clock alone leaves the drawer part-way. computeScroll lets it catch up to
        // the advanced time, and the second idle runs what that posts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        a.binding.drawerLayout.computeScroll();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    void click(int id) {
        // Calls the activity's menu handling as a tap would; android.R.id.home is the up button.
        shadowOf(a).clickMenuItem(id);
        idle();
    }

    boolean drawerOpen() {
        return a.binding.drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    /** Opens the drawer with up (the menu icon) and taps item; the drawer closes. */
    void drawer(int item) {
        click(android.R.id.home);
        assertTrue(drawerOpen());
        // Runs the navigation view's item action, as a tap on the item would.
        a.binding.navView.getMenu().performIdentifierAction(item, 0);
        idle();
        assertFalse(drawerOpen());
    }

    Fragment top() {
        // Whatever fragment currently fills the navigation host container.
        return a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    MainFragment main() {
        // Looked up by tag, so the same main fragment is found while another screen is shown.
        return (MainFragment) a.getSupportFragmentManager().findFragmentByTag("Main");
    }

    Intent started() {
        // Each call takes the next recorded intent and removes it, so rated and shared each
        // consume one.
        return shadowOf(a).getNextStartedActivity();
    }

    void screen(int title, int lock) {
        assertEquals(a.getString(title), a.getSupportActionBar().getTitle());
        assertEquals(lock, a.binding.drawerLayout.getDrawerLockMode(GravityCompat.START));
        // The help item is shown only on the unlocked, main screen.
        assertEquals(lock == OPEN, a.menu.findItem(R.id.action_help).isVisible());
    }

    void rated() {
        Intent i = started();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(LINK, i.getDataString());
    }

    void shared() {
        Intent i = started();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        // A chooser carries the real share intent in EXTRA_INTENT.
        i = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("text/plain", i.getType());
        assertEquals(LINK, i.getStringExtra(Intent.EXTRA_TEXT));
    }

    void aboutShown() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("About", ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(a.getString(R.string.app_name) + " version 1.0.5\n\n" + a.getString(R.string.copyright),
                ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        Button close = d.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Close", close.getText().toString());
        close.performClick();
        idle();
        // Tapping Close must dismiss the dialog, not merely handle the click.
        assertFalse(d.isShowing());
    }

    @Test
    public void cardStartsRadioInfo() {
        main().binding.cardView.performClick();
        assertEquals(new ComponentName("com.android.phone", "com.android.phone.settings.RadioInfo"),
                started().getComponent());
    }

    @Test
    public void nothingToOpenShowsSnackbarAndToast() {
        // From here startActivity throws ActivityNotFoundException for intents that no installed
        // activity resolves, so both the card and rate take their failure paths.
        shadowOf(a.getApplication()).checkActivities(true);
        main().binding.cardView.performClick();
        idle();
        TextView text = a.findViewById(com.google.android.material.R.id.snackbar_text);
        Button action = a.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(a.getString(R.string.cant_open_info), text.getText().toString());
        assertEquals(a.getString(R.string.accept_cant_open_info), action.getText().toString());
        assertEquals(a.getColor(android.R.color.holo_blue_dark), action.getCurrentTextColor());
        click(R.id.action_rate);
        // The text is matched exactly, leading space included.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpCardsExpandAndCollapseAndBackReturns() {
        click(R.id.action_help);
        HelpFragment help = (HelpFragment) top();
        assertEquals("Help", help.getTag());
        screen(R.string.help, LOCKED);
        View[] cards = {help.binding.cardView1, help.binding.cardView2};
        ExpandableLayout[] parts = {help.binding.expandable1, help.binding.expandable2};
        for (int i = 0; i < 2; i++) {
            // The collapsed height; collapsing must return to exactly this.
            int h = parts[i].getHeight();
            cards[i].performClick();
            idle();
            assertTrue(parts[i].isExpanded && parts[i].getHeight() > h);
            cards[i].performClick();
            idle();
            assertFalse(parts[i].isExpanded);
            assertEquals(h, parts[i].getHeight());
        }
        View banner = main().binding.layoutBannerContainer;
        // Hidden on purpose, so the test can show that going back makes the banner visible again.
        banner.setVisibility(View.GONE);
        a.onBackPressed();
        idle();
        assertSame(main(), top());
        screen(R.string.app_name, OPEN);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void optionsRateShareAbout() {
        click(R.id.action_rate);
        rated();
        click(R.id.action_share);
        shared();
        click(R.id.action_about);
        aboutShown();
    }

    @Test
    public void drawerOpensClosesAndItemsWork() {
        // While the drawer is open, back only closes it and stays on the main fragment.
        click(android.R.id.home);
        assertTrue(drawerOpen());
        a.onBackPressed();
        idle();
        assertFalse(drawerOpen());
        assertSame(main(), top());
        drawer(R.id.nav_rate);
        rated();
        drawer(R.id.nav_share);
        shared();
        drawer(R.id.nav_about);
        aboutShown();
        // On Help, the up button returns to main instead of opening the drawer.
        click(R.id.action_help);
        click(android.R.id.home);
        assertSame(main(), top());
        assertFalse(drawerOpen());
    }

    @Test
    public void privacyPolicyLoadsPageDarkened() throws Exception {
        drawer(R.id.nav_privacy);
        WebView web = top().getView().findViewById(R.id.webView);
        assertTrue(WebSettingsCompat.isAlgorithmicDarkeningAllowed(web.getSettings()));
        assertEquals("file:///android_asset/pp.html", shadowOf(web).getLastLoadedUrl());
        // Throws if pp.html is not packaged as an asset, so the loaded URL points at a real file.
        a.getAssets().open("pp.html").close();
        screen(R.string.open_pp_dlg, LOCKED);
        click(android.R.id.home);
        assertSame(main(), top());
        screen(R.string.app_name, OPEN);
    }

    /** The composition shown is the one Lottie cached under key (day/night and raw id). */
    void animation(String key) {
        Object shown = main().binding.animationView1.getComposition();
        assertNotNull(shown);
        // assertSame checks identity: the view holds the instance from the cache, not an equal
        // copy.
        assertSame(LottieCompositionCache.getInstance().get(key), shown);
    }

    @Test
    public void nightModeChoosesAnimation() {
        animation("rawRes_day_" + R.raw.data_in);
        // Adds night to the current qualifiers; start then builds a new activity that reads night
        // resources.
        RuntimeEnvironment.setQualifiers("+night");
        start();
        animation("rawRes_night_" + R.raw.data_in_night);
    }
}
