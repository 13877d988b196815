/*
 * Binds the fragment_history_list layout, whose root is a RelativeLayout holding a single list, to
 * a typed field. The inflate overloads hand the new tree to bind, which either returns a binding
 * or throws an exception naming the missing view.
 */
package com.elvofen.touchpoint.tpvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvofen.touchpoint.tpvisitor.R;

public final class FragmentHistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvlist;

  private FragmentHistoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvlist) {
    this.rootView = rootView;
    this.rvlist = rvlist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned view as the
    // layout root rather than the parent, so bind receives the view it expects. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvlist;
      RecyclerView rvlist = rootView.findViewById(id);
      if (rvlist == null) {
        break missingId;
      }

      return new FragmentHistoryListBinding((RelativeLayout) rootView, rvlist);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
