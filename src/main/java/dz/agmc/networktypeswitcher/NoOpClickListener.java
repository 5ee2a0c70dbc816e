/*
 * Click listener whose onClick does nothing, used only as the snackbar action, which dismisses the
 * bar.
 */
package dz.agmc.networktypeswitcher;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    final RadioInfoClickListener listener;

    public NoOpClickListener(RadioInfoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
    }
}
