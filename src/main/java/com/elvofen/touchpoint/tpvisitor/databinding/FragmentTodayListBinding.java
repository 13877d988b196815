/*
 * Binds the fragment_today_list layout, rooted at a RelativeLayout, to typed fields for a floating
 * action button, an image with id no_events and a list. The inflate overloads create the tree and
 * delegate to bind, which is the only producer of instances. It mirrors FragmentLaterListBinding
 * except for the layout it inflates.
 */
package com.elvofen.touchpoint.tpvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvofen.touchpoint.tpvisitor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentTodayListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView noEvents;

  @NonNull
  public final RecyclerView rvlist;

  private FragmentTodayListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ImageView noEvents,
      @NonNull RecyclerView rvlist) {
    this.rootView = rootView;
    this.fab = fab;
    this.noEvents = noEvents;
    this.rvlist = rvlist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    // Passing false to the inflater keeps its return value as the layout root.
    View root = inflater.inflate(R.layout.fragment_today_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // findViewById searches the root and its descendants, so each id may sit at any depth. A null
    // result breaks out with id set to that view's id.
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

      id = R.id.rvlist;
      RecyclerView rvlist = rootView.findViewById(id);
      if (rvlist == null) {
        break missingId;
      }

      return new FragmentTodayListBinding((RelativeLayout) rootView, fab, noEvents, rvlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so a layout lacking a required view fails at bind time
    // rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
