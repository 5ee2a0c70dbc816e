/*
 * Adds a fragment into R.id.nav_host_fragment with a tag, optionally on the back stack. Any
 * exception during the transaction is swallowed, so callers get the same fragment back whether or
 * not the add succeeded.
 */
package dz.agmc.networktypeswitcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentHelper {
    public static Fragment addFragment(FragmentActivity mActivity, Fragment fragment, String tag, boolean addToBackStack) {
        try {
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.nav_host_fragment, fragment, tag);
            // Lets the fragment manager optimise the operations in this transaction.
            transaction.setReorderingAllowed(true);
            if (addToBackStack) {
                // Adding to the back stack is refused when it is not allowed; the throw is
                // caught below.
                if (!transaction.isAddToBackStackAllowed()) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                transaction.addToBackStack(null);
            }
            // commit schedules the transaction rather than running it at once, so the fragment is
            // not attached when this method returns.
            transaction.commit();
        } catch (Exception ignored) {
        }
        // Returned even on failure, so the return value does not show that the fragment was added.
        return fragment;
    }

}
