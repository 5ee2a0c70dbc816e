/*
 * Binds the nav_drawer layout, the outer level of a three-layer chain. Its DrawerLayout root holds
 * a NavigationView and the included app_bar_main, whose binding in turn binds content_main. A
 * single bind call therefore checks the whole tree, and the fragment container is reachable as
 * appBarMain.contentMain.fragmentContainer. A missing view anywhere in the chain ends in
 * NullPointerException naming that view's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

public final class NavDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMain;

  /**
   * Same object as rootView, exposed under its own name; bind sets it from a cast, not from a
   * lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private NavDrawerBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. It is added to only when attachToParent is true, and
    // then it must be non-null.
    View root = inflater.inflate(R.layout.nav_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.app_bar_main;
      View appBarMain = ViewBindings.findChildViewById(id, rootView);
      if (appBarMain == null) {
        break missingId;
      }
      // The nested binding runs before nav_view is checked. If both a nested view and nav_view are
      // missing, the error names the nested one.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      // Cannot break out; a root that is not a DrawerLayout throws ClassCastException here
      // instead.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = (NavigationView) ViewBindings.findChildViewById(id, rootView);
      if (navView == null) {
        break missingId;
      }

      // rootView and drawerLayout are passed as the same object.
      return new NavDrawerBinding((DrawerLayout) rootView, binding_appBarMain, drawerLayout, navView);
    }
    // id holds nav_view or app_bar_main here; failures inside the nested binding throw from that
    // binding instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
