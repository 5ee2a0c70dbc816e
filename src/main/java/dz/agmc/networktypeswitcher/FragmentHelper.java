package dz.agmc.networktypeswitcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentHelper {
    /**
     * Commits fragment into nav_host_fragment under tag. Any exception, including the back-stack
     * refusal, is swallowed, and fragment is returned either way.
     */
    public static Fragment addFragment(FragmentActivity mActivity, Fragment fragment, String tag, boolean addToBackStack) {
        try {
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().d();
            transaction.e(R.id.nav_host_fragment, fragment, tag, 1);
            transaction.p = true;
            if (addToBackStack) {
                // Adding to the back stack is refused when transaction.h is false; the throw is
                // caught below.
                if (!transaction.h) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                transaction.g = true;
                transaction.i = null;
            }
            transaction.c();
        } catch (Exception ignored) {
        }
        return fragment;
    }

}
