/*
 * Holds typed references to the thirteen views of the activity_erequest layout under its
 * RelativeLayout root, among them three StyleableEditText fields, three TextInputLayout fields, a
 * floating action button, an app bar, a toolbar with two title texts and an image. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and throws
 * NullPointerException naming the first missing id. A returned instance therefore has every field
 * set and non-null, and the final fields never change afterwards.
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
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableEditText;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityErequestBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout, so callers reach it only through getRoot(), which returns
   * it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowBackImage;

  /**
   * Each et field is bound independently of the ipLayout field with the same suffix; nothing here
   * checks that one contains the other.
   */
  @NonNull
  public final StyleableEditText etEmail;

  @NonNull
  public final StyleableEditText etName;

  @NonNull
  public final StyleableEditText etPhone;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextInputLayout ipLayoutEmail;

  @NonNull
  public final TextInputLayout ipLayoutName;

  @NonNull
  public final TextInputLayout ipLayoutPhone;

  @NonNull
  public final AppBarLayout llHeading;

  @NonNull
  public final RelativeLayout rlRequestBody;

  @NonNull
  public final StyleableTextView subToolbarSubTitle;

  @NonNull
  public final StyleableTextView subToolbarTitle;

  @NonNull
  public final Toolbar toolbarSub;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked for
   * null.
   */
  private ActivityErequestBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowBackImage, @NonNull StyleableEditText etEmail,
      @NonNull StyleableEditText etName, @NonNull StyleableEditText etPhone,
      @NonNull FloatingActionButton fab, @NonNull TextInputLayout ipLayoutEmail,
      @NonNull TextInputLayout ipLayoutName, @NonNull TextInputLayout ipLayoutPhone,
      @NonNull AppBarLayout llHeading, @NonNull RelativeLayout rlRequestBody,
      @NonNull StyleableTextView subToolbarSubTitle, @NonNull StyleableTextView subToolbarTitle,
      @NonNull Toolbar toolbarSub) {
    this.rootView = rootView;
    this.arrowBackImage = arrowBackImage;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.fab = fab;
    this.ipLayoutEmail = ipLayoutEmail;
    this.ipLayoutName = ipLayoutName;
    this.ipLayoutPhone = ipLayoutPhone;
    this.llHeading = llHeading;
    this.rlRequestBody = rlRequestBody;
    this.subToolbarSubTitle = subToolbarSubTitle;
    this.subToolbarTitle = subToolbarTitle;
    this.toolbarSub = toolbarSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the XML root are dropped and nothing is
    // attached; use the three-argument form with a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: the parent only supplies layout parameters here, and attaching
    // happens below so it occurs only when asked.
    View root = inflater.inflate(R.layout.activity_erequest, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErequestBinding bind(@NonNull View rootView) {
    // Reused for every lookup so the shared error path can name whichever id was being searched
    // when it failed.
    int _viewId;
    // View arrowBackImage
    _viewId = R.id.arrow_back_image;
    // findViewById searches the root and its descendants and returns the first match, so a
    // duplicated arrow_back_image id binds to whichever occurrence comes first.
    final ImageView arrowBackImage = rootView.findViewById(_viewId);
    if (arrowBackImage == null) {
      // getResourceName turns the int id into its full name, so the message ends in a readable
      // form such as package:id/arrow_back_image instead of a number.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View etEmail
    _viewId = R.id.et_email;
    // The found view is assigned to StyleableEditText, so a view of another class under et_email
    // throws ClassCastException here instead of reaching the null check.
    final StyleableEditText etEmail = rootView.findViewById(_viewId);
    if (etEmail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View etName
    _viewId = R.id.et_name;
    // Checks run in field order and stop at the first failure: with et_email and et_name both
    // missing, only et_email is reported.
    final StyleableEditText etName = rootView.findViewById(_viewId);
    if (etName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View etPhone
    _viewId = R.id.et_phone;
    final StyleableEditText etPhone = rootView.findViewById(_viewId);
    if (etPhone == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View fab
    _viewId = R.id.fab;
    final FloatingActionButton fab = rootView.findViewById(_viewId);
    if (fab == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View ipLayoutEmail
    _viewId = R.id.ip_layout_email;
    final TextInputLayout ipLayoutEmail = rootView.findViewById(_viewId);
    if (ipLayoutEmail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View ipLayoutName
    _viewId = R.id.ip_layout_name;
    final TextInputLayout ipLayoutName = rootView.findViewById(_viewId);
    if (ipLayoutName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View ipLayoutPhone
    _viewId = R.id.ip_layout_phone;
    final TextInputLayout ipLayoutPhone = rootView.findViewById(_viewId);
    if (ipLayoutPhone == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View llHeading
    _viewId = R.id.ll_heading;
    final AppBarLayout llHeading = rootView.findViewById(_viewId);
    if (llHeading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View rlRequestBody
    _viewId = R.id.rl_request_body;
    final RelativeLayout rlRequestBody = rootView.findViewById(_viewId);
    if (rlRequestBody == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View subToolbarSubTitle
    _viewId = R.id.sub_toolbar_sub_title;
    final StyleableTextView subToolbarSubTitle = rootView.findViewById(_viewId);
    if (subToolbarSubTitle == null) {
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
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // Casting the root last means a root that is not a RelativeLayout still passes every child
    // lookup and only then throws ClassCastException.
    return new ActivityErequestBinding((RelativeLayout) rootView, arrowBackImage, etEmail, etName,
        etPhone, fab, ipLayoutEmail, ipLayoutName, ipLayoutPhone, llHeading, rlRequestBody,
        subToolbarSubTitle, subToolbarTitle, toolbarSub);
  }
}
