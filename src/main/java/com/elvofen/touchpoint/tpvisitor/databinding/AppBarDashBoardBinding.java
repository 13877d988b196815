/*
 * Binds the app_bar_dash_board layout: a toolbar with title and subtitle inside an AppBarLayout, a
 * TabLayout, a ViewPager, a FloatingActionButton, an ImageView and a RelativeLayout container.
 * inflate builds the tree and hands it to bind. bind resolves the nine views in one pass and
 * throws on the first missing one, so a returned instance is always complete. The binding only
 * holds references; it sets no listeners or adapters and does not link the tabs to the pager.
 */
package com.elvofen.touchpoint.tpvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elvofen.touchpoint.tpvisitor.R;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Only reachable through inflate or bind, because the constructor is private.
 */
public final class AppBarDashBoardBinding implements ViewBinding {
  /**
   * ConstraintLayout because bind casts the root to it; a layout rooted in another class fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView noEvents;

  @NonNull
  public final RelativeLayout rlSwipecontainer;

  /**
   * tabs and viewpager are found separately; the binding does not connect them to each other.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final StyleableTextView toolbarSubtitle;

  @NonNull
  public final StyleableTextView toolbarTitle;

  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final ViewPager viewpager;

  private AppBarDashBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ImageView noEvents,
      @NonNull RelativeLayout rlSwipecontainer, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull StyleableTextView toolbarSubtitle, @NonNull StyleableTextView toolbarTitle,
      @NonNull AppBarLayout topBar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.fab = fab;
    this.noEvents = noEvents;
    this.rlSwipecontainer = rlSwipecontainer;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
    this.topBar = topBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is created but not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching happens below through addView, which
    // requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.app_bar_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarDashBoardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the code after this block knows which ID failed
    // without keeping any other state.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.no_events;
      ImageView noEvents = rootView.findViewById(id);
      if (noEvents == null) {
        break missingId;
      }

      id = R.id.rl_swipecontainer;
      RelativeLayout rlSwipecontainer = rootView.findViewById(id);
      if (rlSwipecontainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      StyleableTextView toolbarSubtitle = rootView.findViewById(id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      StyleableTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.top_bar;
      AppBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, which lets every field be declared NonNull.
      return new AppBarDashBoardBinding((ConstraintLayout) rootView, fab, noEvents, rlSwipecontainer,
          tabs, toolbar, toolbarSubtitle, toolbarTitle, topBar, viewpager);
    }
    // For example, if fab, no_events and rl_swipecontainer are found but tabs is missing, id is
    // R.id.tabs and the thrown message carries its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
