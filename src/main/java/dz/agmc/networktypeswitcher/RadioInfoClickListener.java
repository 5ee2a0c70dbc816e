package dz.agmc.networktypeswitcher;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.safedk.android.utils.Logger;

import k.d;
import o0.e_2;
import o0.l_2;
import o0.m_2;
import o0.o_2;

/**
 * Opens the RadioInfo screen, or shows a snackbar built inline if the activity cannot be started.
 */
public final class RadioInfoClickListener implements View.OnClickListener {

    final MainFragment fragment;

    public RadioInfoClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // From API 30, RadioInfo is in the phone package. Earlier levels use the settings package.
        if (android.os.Build.VERSION.SDK_INT >= 30)
            intent.setClassName("com.android.phone", "com.android.phone.settings.RadioInfo");
        else
            intent.setClassName("com.android.settings", "com.android.settings.RadioInfo");
        try {
            startActivityFromFragment(fragment, intent);
        } catch (Exception e) {
            View view = fragment.binding.getRoot();
            int duration = 0;
            CharSequence text = view.getResources().getText(R.string.cant_open_info);
            // Walk up to a CoordinatorLayout or the content FrameLayout to host the snackbar
            ViewGroup targetView = null;
            View current = view;
            do {
                if (current instanceof CoordinatorLayout) {
                    targetView = (ViewGroup) current;
                    break;
                }
                if (current instanceof FrameLayout) {
                    if (current.getId() == android.R.id.content) {
                        targetView = (ViewGroup) current;
                        break;
                    }
                    // Other FrameLayouts are kept as a fallback while the climb continues. The
                    // outermost one seen wins if no content view or CoordinatorLayout is found.
                    targetView = (ViewGroup) current;
                }
                ViewParent parent = current.getParent();
                if (parent instanceof View) {
                    current = (View) parent;
                } else {
                    current = null;
                }
            } while (current != null);
            // Reached only when neither the root view nor any ancestor is a FrameLayout or
            // CoordinatorLayout.
            if (targetView == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context = targetView.getContext();
            TypedArray a = context
                    .obtainStyledAttributes(m_2.C);
            // -1 means the attribute is unset. The include layout is used only when both index 0
            // and index 1 resolve.
            int actionTextColorAlpha = a.getResourceId(
                    0,
                    -1);
            int animationMode = a.getResourceId(
                    1,
                    -1);
            a.recycle();
            SnackbarContentLayout content
                    = (SnackbarContentLayout) LayoutInflater.from(context)
                    .inflate(actionTextColorAlpha != -1 &&
                            animationMode != -1 ? R.layout.layout_snackbar_include :
                            R.layout.layout_snackbar, targetView, false);
            m_2 snackbar = new m_2(context, targetView, content, content);

            ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(text);
            snackbar.k_3 = duration;
            NoOpClickListener listener = new NoOpClickListener(this);
            CharSequence buttonTextResId = context.getText(R.string.accept_cant_open_info);
            Button button = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
            // An empty action label hides the button and clears snackbar.B. B then decides whether
            // controls count toward the accessibility timeout.
            if (TextUtils.isEmpty(buttonTextResId)) {
                button.setVisibility(View.GONE);
                button.setOnClickListener(null);
                snackbar.B = false;
            } else {
                snackbar.B = true;
                button.setVisibility(View.VISIBLE);
                button.setText(buttonTextResId);
                button.setOnClickListener(new l_2(snackbar, listener));
            }
            int buttonTextColor = fragment.getResources().getColor(android.R.color.holo_blue_dark);
            ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView().setTextColor(buttonTextColor);
            d manager = d.g();
            int snackbarDuration = snackbar.k_3;
            // A duration of -2 is passed on unchanged. Any other duration is replaced by the
            // computed timeout.
            int timeout = -2;
            if (snackbarDuration != -2) {
                AccessibilityManager accessibilityManager = snackbar.A;
                if (Build.VERSION.SDK_INT >= 29) {
                    // icons and text, plus controls when an action is shown
                    timeout = accessibilityManager.getRecommendedTimeoutMillis(snackbarDuration, (snackbar.B ? 4 : 0) | 3);
                } else {
                    // Below API 29, if there is an action and touch exploration is on, the timeout
                    // becomes -2 instead of the duration.
                    timeout = snackbar.B && accessibilityManager.isTouchExplorationEnabled() ? -2 : snackbarDuration;
                }
            }
            e_2 snackbarCallback = snackbar.t;
            Object lock = manager.a;
            // Every read and write of manager state below happens under manager.a.
            synchronized (lock) {
                // If manager.h accepts this callback, only manager.c's record gets the new
                // timeout. Its pending Handler messages are removed and it is passed to manager.k.
                if (manager.h(snackbarCallback)) {
                    o_2 currentRecord = (o_2) manager.c;
                    currentRecord.b = timeout;
                    ((Handler) manager.b).removeCallbacksAndMessages(currentRecord);
                    manager.k((o_2) manager.c);
                    return;
                }

                o_2 nextRecord = (o_2) manager.d;
                // The record in manager.d is reused when its a.get() is this same callback;
                // otherwise it is replaced.
                if (nextRecord != null && snackbarCallback != null && nextRecord.a.get() == snackbarCallback) {
                    ((o_2) manager.d).b = timeout;
                } else {
                    manager.d = new o_2(timeout, snackbarCallback);
                }

                o_2 currentRecord = (o_2) manager.c;
                // Stops here while manager.c exists and manager.f(currentRecord, 4) is true. Only
                // otherwise is manager.c cleared and manager.m run.
                if (currentRecord != null && manager.f(currentRecord, 4)) {
                    return;
                }

                manager.c = null;
                manager.m();
                return;
            }

        }
    }

    /**
     * Fragment.startActivity throws when the fragment is not attached, and that reaches the
     * onClick catch. A null intent is ignored.
     */
    public static void startActivityFromFragment(Fragment fragment, Intent intent) {

        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        fragment.startActivity(intent);
    }
}
