/*
 * Maps each drawer item to a MainActivity action: privacy opens PrivacyPolicyFragment under the
 * tag "PrivacyPolicy" through FragmentHelper, while rate, share and about call the activity
 * directly. An id matching none of them still closes the drawer.
 */
package dz.agmc.networktypeswitcher;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;

/**
 * Drawer items: privacy policy, rate, share and about. The drawer closes after any of them.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_privacy) {
            FragmentHelper.addFragment(activity, new PrivacyPolicyFragment(), "PrivacyPolicy", true);
        } else if (id == R.id.nav_rate) {
            activity.launchMarket();
        } else if (id == R.id.nav_share) {
            activity.share();
        } else if (id == R.id.nav_about) {
            activity.showAbout();
        }
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled, so the NavigationView shows it as selected.
        return true;
    }
}
