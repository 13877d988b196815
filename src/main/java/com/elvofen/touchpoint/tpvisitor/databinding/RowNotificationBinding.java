/*
 * Holds typed references to the three child views of the row_notification layout, whose root is a
 * RelativeLayout holding one ImageView and two StyleableTextViews. The inflate overloads build the
 * layout and pass its root to bind, which looks up each child by ID and creates the instance.
 * Callers then read the public fields instead of calling findViewById themselves.
 */
package com.elvofen.touchpoint.tpvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvofen.touchpoint.tpvisitor.R;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView;

public final class RowNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotificationMessage;

  @NonNull
  public final StyleableTextView tvTitle;

  @NonNull
  public final StyleableTextView tvValue;

  private RowNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotificationMessage, @NonNull StyleableTextView tvTitle,
      @NonNull StyleableTextView tvValue) {
    this.rootView = rootView;
    this.ivNotificationMessage = ivNotificationMessage;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, then adds the view
    // by hand. With true, LayoutInflater would return the parent instead of the row's own root,
    // and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.row_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception below, with id still
    // holding the ID that was not found. Lookups run in a fixed order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.iv_notification_message;
      ImageView ivNotificationMessage = rootView.findViewById(id);
      if (ivNotificationMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      StyleableTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      StyleableTextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new RowNotificationBinding((RelativeLayout) rootView, ivNotificationMessage, tvTitle,
          tvValue);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing tv_title is
    // reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
