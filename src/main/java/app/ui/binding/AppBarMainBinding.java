/*
 * Wraps the app_bar_main layout, a CoordinatorLayout holding a toolbar and an included content
 * area, in typed fields. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each required child by id, binds the included content through ContentMainBinding.bind,
 * and throws NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final MaterialToolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentMainBinding contentMain, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens below and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content_main;
      View contentMain = ViewBindings.findChildViewById(id, rootView);
      if (contentMain == null) {
        break missingId;
      }
      // The nested bind throws on its own if content_main lacks its fragment container, and the
      // message then names that child's id rather than content_main.
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type fails
      // here with ClassCastException.
      return new AppBarMainBinding((CoordinatorLayout) rootView, binding_contentMain, toolbar);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // missing toolbar gives a message ending in the toolbar's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
