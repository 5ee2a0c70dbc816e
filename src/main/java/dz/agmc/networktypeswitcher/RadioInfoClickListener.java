/*
 * Click handler for MainFragment's card that starts the system radio info activity. The package
 * holding that activity is chosen by SDK level. When starting it throws, a snackbar with a no-op
 * action is attached to the nearest suitable ancestor of the fragment's root view.
 */
package dz.agmc.networktypeswitcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.safedk.android.utils.Logger;

/**
 * Opens the RadioInfo screen, or shows a snackbar if the activity cannot be started.
 */
public final class RadioInfoClickListener implements View.OnClickListener {

    final MainFragment fragment;

    public RadioInfoClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // From Android R the class is looked up in com.android.phone, before that in
        // com.android.settings.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
            intent.setClassName("com.android.phone", "com.android.phone.settings.RadioInfo");
        else
            intent.setClassName("com.android.settings", "com.android.settings.RadioInfo");
        try {
            startActivityFromFragment(fragment, intent);
        } catch (Exception e) {
            View view = fragment.binding.getRoot();
            CharSequence text = view.getResources().getText(R.string.cant_open_info);
            // Walk up to a CoordinatorLayout or the content FrameLayout to host the snackbar
            ViewGroup targetView = null;
            View current = view;
            do {
                if (current instanceof CoordinatorLayout) {
                    targetView = (ViewGroup) current;
                    break;
                }
                // A plain FrameLayout is kept as a fallback while the search goes on. A
                // CoordinatorLayout or the content FrameLayout ends it, so the outermost plain
                // FrameLayout wins if neither is found.
                if (current instanceof FrameLayout) {
                    if (current.getId() == android.R.id.content) {
                        targetView = (ViewGroup) current;
                        break;
                    }
                    targetView = (ViewGroup) current;
                }
                ViewParent parent = current.getParent();
                if (parent instanceof View) {
                    current = (View) parent;
                } else {
                    current = null;
                }
            } while (current != null);
            // Thrown from inside the catch block, so it leaves onClick.
            if (targetView == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context = targetView.getContext();
            Snackbar snackbar = Snackbar.make(targetView, text, Snackbar.LENGTH_LONG);
            // The action only dismisses the snackbar.
            NoOpClickListener listener = new NoOpClickListener(this);
            CharSequence buttonText = context.getText(R.string.accept_cant_open_info);
            snackbar.setAction(buttonText, listener);
            int buttonTextColor = fragment.getResources().getColor(android.R.color.holo_blue_dark);
            snackbar.setActionTextColor(buttonTextColor);
            snackbar.show();
        }
    }

    /**
     * A null intent is ignored; otherwise the fragment starts it, and any exception reaches
     * onClick's catch.
     */
    public static void startActivityFromFragment(Fragment fragment, Intent intent) {

        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        fragment.startActivity(intent);
    }
}
