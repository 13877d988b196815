/*
 * Holds typed references to seven views of the activity_notification layout under its LinearLayout
 * root, among them a RecyclerView, a toolbar, two StyleableTextView fields, a RelativeLayout and
 * two ImageView fields. Both inflate overloads end in bind, which looks each view up by id in
 * field order and throws NullPointerException naming the first missing one, so every field of a
 * returned instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvofen.touchpoint.tpvisitor.R;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView;

public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a LinearLayout, and getRoot() returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowBackImage;

  @NonNull
  public final ImageView ivNotifyIcon;

  @NonNull
  public final RelativeLayout notificationHolder;

  /**
   * Only the RecyclerView itself is bound; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvVisitor;

  @NonNull
  public final StyleableTextView subToolbarClear;

  @NonNull
  public final StyleableTextView subToolbarTitle;

  @NonNull
  public final Toolbar toolbarSub;

  /**
   * Private so instances come only from bind; several parameters share a type, so the argument
   * order at its call must match this list.
   */
  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowBackImage, @NonNull ImageView ivNotifyIcon,
      @NonNull RelativeLayout notificationHolder, @NonNull RecyclerView rvVisitor,
      @NonNull StyleableTextView subToolbarClear, @NonNull StyleableTextView subToolbarTitle,
      @NonNull Toolbar toolbarSub) {
    this.rootView = rootView;
    this.arrowBackImage = arrowBackImage;
    this.ivNotifyIcon = ivNotifyIcon;
    this.notificationHolder = notificationHolder;
    this.rvVisitor = rvVisitor;
    this.subToolbarClear = subToolbarClear;
    this.subToolbarTitle = subToolbarTitle;
    this.toolbarSub = toolbarSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the XML root's layout parameters are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Reused across lookups so the shared failure message names the id being searched.
    int _viewId;
    // View arrowBackImage
    _viewId = R.id.arrow_back_image;
    final ImageView arrowBackImage = rootView.findViewById(_viewId);
    if (arrowBackImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View ivNotifyIcon
    _viewId = R.id.iv_notify_icon;
    final ImageView ivNotifyIcon = rootView.findViewById(_viewId);
    if (ivNotifyIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View notificationHolder
    _viewId = R.id.notification_holder;
    final RelativeLayout notificationHolder = rootView.findViewById(_viewId);
    if (notificationHolder == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View rvVisitor
    _viewId = R.id.rv_visitor;
    // A view under rv_visitor that is not an androidx RecyclerView fails the assignment with
    // ClassCastException before the null check.
    final RecyclerView rvVisitor = rootView.findViewById(_viewId);
    if (rvVisitor == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View subToolbarClear
    _viewId = R.id.sub_toolbar_clear;
    // sub_toolbar_clear is checked before sub_toolbar_title, so if both are missing only
    // sub_toolbar_clear is named.
    final StyleableTextView subToolbarClear = rootView.findViewById(_viewId);
    if (subToolbarClear == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View subToolbarTitle
    _viewId = R.id.sub_toolbar_title;
    final StyleableTextView subToolbarTitle = rootView.findViewById(_viewId);
    if (subToolbarTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View toolbarSub
    _viewId = R.id.toolbar_sub;
    final Toolbar toolbarSub = rootView.findViewById(_viewId);
    if (toolbarSub == null) {
      // getResourceName gives the full name, such as package:id/toolbar_sub, rather than the raw
      // int.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
    // after every child lookup succeeds.
    return new ActivityNotificationBinding((LinearLayout) rootView, arrowBackImage, ivNotifyIcon,
        notificationHolder, rvVisitor, subToolbarClear, subToolbarTitle, toolbarSub);
  }
}
