/*
 * Holds direct references to the eight child views of the activity_notification_details layout so
 * callers can use them without repeated searches. Both inflate overloads end in bind, which is the
 * only place the children are looked up. bind either returns an instance with every field filled
 * or throws, so no field is ever null. getRoot hands back the top view for use as the content view
 * or for adding to a parent.
 */
package com.elvofen.touchpoint.tpvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.elvofen.touchpoint.tpvisitor.R;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView;

/**
 * The constructor is private, so instances come only from inflate or bind, and the held views stay
 * fixed for the object's life.
 */
public final class ActivityNotificationDetailsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; a layout whose top element is
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowBackImage;

  @NonNull
  public final ImageView ivNotifiyIcon;

  @NonNull
  public final RelativeLayout rlNotificationBody;

  @NonNull
  public final StyleableTextView subToolbarTitle;

  @NonNull
  public final Toolbar toolbarSub;

  @NonNull
  public final StyleableTextView tvOkButton;

  @NonNull
  public final StyleableTextView tvTitle;

  @NonNull
  public final StyleableTextView tvValue;

  private ActivityNotificationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowBackImage, @NonNull ImageView ivNotifiyIcon,
      @NonNull RelativeLayout rlNotificationBody, @NonNull StyleableTextView subToolbarTitle,
      @NonNull Toolbar toolbarSub, @NonNull StyleableTextView tvOkButton,
      @NonNull StyleableTextView tvTitle, @NonNull StyleableTextView tvValue) {
    this.rootView = rootView;
    this.arrowBackImage = arrowBackImage;
    this.ivNotifiyIcon = ivNotifiyIcon;
    this.rlNotificationBody = rlNotificationBody;
    this.subToolbarTitle = subToolbarTitle;
    this.toolbarSub = toolbarSub;
    this.tvOkButton = tvOkButton;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against any container
    // and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout attributes; attaching is always false
    // here and done by hand below, so parent must be non-null whenever attachToParent is true or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_notification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.arrowBackImage;
      ImageView arrowBackImage = rootView.findViewById(id);
      if (arrowBackImage == null) {
        break missingId;
      }

      id = R.id.iv_notifiy_icon;
      ImageView ivNotifiyIcon = rootView.findViewById(id);
      if (ivNotifiyIcon == null) {
        break missingId;
      }

      id = R.id.rl_notification_body;
      RelativeLayout rlNotificationBody = rootView.findViewById(id);
      if (rlNotificationBody == null) {
        break missingId;
      }

      id = R.id.sub_toolbar_title;
      StyleableTextView subToolbarTitle = rootView.findViewById(id);
      if (subToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_sub;
      Toolbar toolbarSub = rootView.findViewById(id);
      if (toolbarSub == null) {
        break missingId;
      }

      id = R.id.tv_ok_button;
      StyleableTextView tvOkButton = rootView.findViewById(id);
      if (tvOkButton == null) {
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

      return new ActivityNotificationDetailsBinding((LinearLayout) rootView, arrowBackImage,
          ivNotifiyIcon, rlNotificationBody, subToolbarTitle, toolbarSub, tvOkButton, tvTitle,
          tvValue);
    }
    // For example, if every view up to tvOkButton is found but tv_title is not, id is
    // R.id.tv_title, tv_value is never searched, and the message ends with the resource name in
    // package:id/tv_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
