/*
 * Single activity hosting a navigation drawer, a toolbar and fragments in R.id.nav_host_fragment.
 * MainFragment is added once under the tag "Main" without a back stack entry. Help is pushed on
 * top with a back stack entry. setupToolbar switches title, up icon, the help menu item and the
 * drawer lock according to whichever fragment is current. The menu must exist before setupToolbar
 * runs, which is why it is stored in onCreateOptionsMenu. Back and up presses close the drawer,
 * pop back to Main and reload its banner, or open the drawer, depending on the same current
 * fragment.
 */
package dz.agmc.networktypeswitcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.safedk.android.utils.Logger;

import app.ui.binding.NavDrawerBinding;

public class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate; the drawer, back and up handling all dereference it.
     */
    NavDrawerBinding binding;

    /**
     * Null until onCreateOptionsMenu runs, and setupToolbar reads it without a check.
     */
    Menu menu;

    /**
     * Reads versionName for this package; the result stays empty when the lookup throws
     * NameNotFoundException or NullPointerException.
     */
    public static String getVersionName(Context context) {
        String result = "";
        try {
            PackageInfo pInfo;
            // From TIRAMISU, the flags argument is a PackageInfoFlags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                pInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA));
            }else {
                pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            }
            result = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Opens this package's store page; with no app to handle the link, a toast is shown instead of
     * letting the exception escape.
     */
    final void launchMarket() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivityFromContext(this, myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Chooses toolbar state from the fragment currently in the host container. Main gets the menu
     * icon, a visible help item and an unlocked drawer. Help and privacy pass 0, which falls back
     * to the theme's default up arrow, hide the help item and lock the drawer. Any other fragment
     * leaves everything unchanged.
     */
    final void setupToolbar() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (fragment instanceof MainFragment) {
            getSupportActionBar().setTitle(R.string.app_name);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            menu.findItem(R.id.action_help).setVisible(true);
            unlockDrawer();
        } else if (fragment instanceof HelpFragment) {
            getSupportActionBar().setTitle(R.string.help);
            getSupportActionBar().setHomeAsUpIndicator(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            menu.findItem(R.id.action_help).setVisible(false);
            lockDrawer();
        } else if (fragment instanceof PrivacyPolicyFragment) {
            getSupportActionBar().setTitle(R.string.open_pp_dlg);
            getSupportActionBar().setHomeAsUpIndicator(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            menu.findItem(R.id.action_help).setVisible(false);
            lockDrawer();
        }
    }

    /**
     * Sends the store link as plain text through a chooser with no title.
     */
    final void share() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.setType("text/plain");
        startActivityFromContext(this, Intent.createChooser(intent, null));
    }

    final void showAbout() {
        String message = getString(R.string.app_name) + " " + getString(R.string.version) + " " + getVersionName(this) + "\n\n" + getString(R.string.copyright);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // title, message and a positive button without a listener
        builder.setTitle(R.string.about);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.close, null);
        builder.create().show();
    }

    /**
     * Locked closed, so the drawer cannot be swiped open on Help or Privacy Policy.
     */
    public void lockDrawer() {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press for itself and nothing is popped.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {

            // One entry means the pop below returns to Main, so it is shown and its banner
            // reloaded first. The cast relies on the "Main" tag always holding the MainFragment
            // added in onCreate.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                Fragment mainFragment = getSupportFragmentManager().findFragmentByTag("Main");
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.show(mainFragment);
                ft.commit();
                ((MainFragment) mainFragment).loadBannerAds();
            }
            // Pops the top fragment, or finishes the activity when the back stack is empty.
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //Initialize the Binding
        binding = NavDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //Set the action bar
        setSupportActionBar(binding.appBarMain.toolbar);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_24);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FragmentManager manager = getSupportFragmentManager();
        BackStackChangedListener backStackListener = new BackStackChangedListener(this);
        manager.addOnBackStackChangedListener(backStackListener);

        binding.navView.setNavigationItemSelectedListener(new NavigationItemListener(this));

        // Only on a fresh start; after recreation the fragment manager restores MainFragment
        // itself, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentHelper.addFragment(this, new MainFragment(), "Main", false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Stored before setupToolbar because that method reads it.
        this.menu = menu;
        setupToolbar();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_rate) {
            launchMarket();
            return true;
        }
        if (id == R.id.action_share) {
            share();
            return true;
        }

        if (id == R.id.action_help) {
            // Pushed with a back stack entry so back or up returns to Main.
            FragmentHelper.addFragment(this, new HelpFragment(), "Help", true);

            return true;
        }

        if (id == R.id.action_about) {
            showAbout();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Up opens the drawer on Main but acts as back on Help and Privacy Policy; true is
        // returned in every case.
        if (fragment instanceof MainFragment) {
            DrawerLayout drawerLayout = binding.drawerLayout;
            // openDrawer throws IllegalArgumentException when the layout has no start drawer.
            drawerLayout.openDrawer(GravityCompat.START);
        } else if (fragment instanceof HelpFragment) {
            onBackPressed();
        } else if (fragment instanceof PrivacyPolicyFragment) {
            onBackPressed();
        }
        return true;
    }

    public void unlockDrawer() {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * A null intent is ignored. Otherwise startActivity may throw ActivityNotFoundException to the
     * caller, which launchMarket catches.
     */
    public static void startActivityFromContext(Context context, Intent intent) {

        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        context.startActivity(intent);
    }
}
