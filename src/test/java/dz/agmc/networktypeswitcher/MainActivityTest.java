/*
 * Builds MainActivity once under Robolectric. Checks that the action bar shows the app name, and
 * that the fragment tagged "Main" has its card, the radio-info label and a loaded Lottie
 * composition.
 */
package dz.agmc.networktypeswitcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsToolbarCardAndAnimation() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work first, so the asserts see the state after setup.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("Main");
        assertNotNull(main.binding.cardView);
        assertEquals(activity.getString(R.string.open_radio_info),
                main.binding.tvOpenHiddenSettings.getText().toString());
        assertNotNull(main.binding.animationView1.getComposition());
    }
}
