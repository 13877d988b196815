/*
 * Wraps the activity_dash_board layout in an object exposing its DrawerLayout root and the
 * NavigationView found under it. Both inflate overloads end in bind, which takes the root itself
 * as the drawer and requires nav_view to exist below it.
 */
package com.elvofen.touchpoint.tpvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.elvofen.touchpoint.tpvisitor.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityDashBoardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityDashBoardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
    // bind passes the same view for rootView and drawerLayout, so getRoot() and drawerLayout are
    // one object.
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false, then adding by hand, keeps parent's layout parameters on
    // root while attaching only on request; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashBoardBinding bind(@NonNull View rootView) {
    // The root itself is cast to DrawerLayout below, so a root of any other class fails with
    // ClassCastException before nav_view is searched.
    int _viewId;
    // View drawerLayout: the root itself
    final DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // View navView
    _viewId = R.id.nav_view;
    final NavigationView navView = rootView.findViewById(_viewId);
    if (navView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    return new ActivityDashBoardBinding((DrawerLayout) rootView, drawerLayout, navView);
  }
}
