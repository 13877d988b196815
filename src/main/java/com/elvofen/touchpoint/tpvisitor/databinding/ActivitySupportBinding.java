/*
 * Binds the activity_support layout, which has four named views, all in the header: a back arrow,
 * a title text, an AppBarLayout and a Toolbar. inflate creates the tree from the resource and
 * passes it to bind. bind looks each view up, checks that it exists and fills the final fields.
 * getRoot returns the top RelativeLayout.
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
import androidx.viewbinding.ViewBinding;

import com.elvofen.touchpoint.tpvisitor.R;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowBackImage;

  @NonNull
  public final StyleableTextView subToolbarTitle;

  @NonNull
  public final AppBarLayout titleBar;

  @NonNull
  public final Toolbar toolbarSub;

  private ActivitySupportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowBackImage, @NonNull StyleableTextView subToolbarTitle,
      @NonNull AppBarLayout titleBar, @NonNull Toolbar toolbarSub) {
    this.rootView = rootView;
    this.arrowBackImage = arrowBackImage;
    this.subToolbarTitle = subToolbarTitle;
    this.titleBar = titleBar;
    this.toolbarSub = toolbarSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; when it is true, the addView below attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in order, and a break leaves id holding the first ID that was not
    // found.
    missingId: {
      id = R.id.arrowBackImage;
      ImageView arrowBackImage = rootView.findViewById(id);
      if (arrowBackImage == null) {
        break missingId;
      }

      id = R.id.sub_toolbar_title;
      StyleableTextView subToolbarTitle = rootView.findViewById(id);
      if (subToolbarTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      AppBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar_sub;
      Toolbar toolbarSub = rootView.findViewById(id);
      if (toolbarSub == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; otherwise ClassCastException is
      // thrown.
      return new ActivitySupportBinding((RelativeLayout) rootView, arrowBackImage, subToolbarTitle,
          titleBar, toolbarSub);
    }
    // For example, if arrowBackImage is found but sub_toolbar_title is not, the exception names
    // sub_toolbar_title and the titleBar and toolbar_sub lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
