package dz.agmc.networktypeswitcher;

import androidx.fragment.app.FragmentManager;

/**
 * Sets the toolbar up for the fragment on top after each back-stack change.
 */
public final class BackStackChangedListener implements FragmentManager.OnBackStackChangedListener {
    final MainActivity activity;

    public BackStackChangedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        activity.setupToolbar();
    }
}
