/*
 * Holds typed references to the twenty-four views of the activity_identify layout under its
 * RelativeLayout root: a toolbar, an app bar and title text, a card, several RelativeLayout
 * groups, ImageView and StyleableTextView fields, and two separators. Both inflate overloads end
 * in bind, which fetches each view by id in field order and throws NullPointerException naming the
 * first id it cannot find. A returned instance has every field set and non-null; the fields are
 * final, so a new layout needs a new binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elvofen.touchpoint.tpvisitor.R;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityIdentifyBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot(), which returns the RelativeLayout type so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowBackImage;

  /**
   * bodyLayout, bodyLayoutTwo and topLayout are bound only as views; nothing here sets or checks
   * how they nest inside one another.
   */
  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final RelativeLayout bodyLayoutTwo;

  /**
   * Must be a CardView in the layout, since bind assigns the lookup result straight to this type.
   */
  @NonNull
  public final CardView cardCreate;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivUserStatus;

  @NonNull
  public final ImageView profileImage;

  /**
   * The four rl fields are looked up separately from the iv and tv fields; a view can be found
   * anywhere under the root, so their placement inside each rl group is not enforced.
   */
  @NonNull
  public final RelativeLayout rlCompany;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlUserStatus;

  /**
   * sepOne and sepTwo are typed as plain View, so any view class under sep_one or sep_two
   * satisfies the lookup, and only View methods are available without a cast.
   */
  @NonNull
  public final View sepOne;

  @NonNull
  public final View sepTwo;

  @NonNull
  public final StyleableTextView subToolbarTitle;

  @NonNull
  public final AppBarLayout titleBar;

  @NonNull
  public final Toolbar toolbarSub;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final StyleableTextView tvCompnay;

  @NonNull
  public final StyleableTextView tvEmail;

  @NonNull
  public final StyleableTextView tvNameQr;

  @NonNull
  public final StyleableTextView tvPhone;

  @NonNull
  public final StyleableTextView tvStatus;

  /**
   * Private so every instance comes from bind; argument order must match the call at its end,
   * since many parameters share a type and a swap would still compile.
   */
  private ActivityIdentifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowBackImage, @NonNull RelativeLayout bodyLayout,
      @NonNull RelativeLayout bodyLayoutTwo, @NonNull CardView cardCreate,
      @NonNull ImageView ivCompany, @NonNull ImageView ivEmail, @NonNull ImageView ivPhone,
      @NonNull ImageView ivUserStatus, @NonNull ImageView profileImage,
      @NonNull RelativeLayout rlCompany, @NonNull RelativeLayout rlEmail,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlUserStatus, @NonNull View sepOne,
      @NonNull View sepTwo, @NonNull StyleableTextView subToolbarTitle,
      @NonNull AppBarLayout titleBar, @NonNull Toolbar toolbarSub,
      @NonNull RelativeLayout topLayout, @NonNull StyleableTextView tvCompnay,
      @NonNull StyleableTextView tvEmail, @NonNull StyleableTextView tvNameQr,
      @NonNull StyleableTextView tvPhone, @NonNull StyleableTextView tvStatus) {
    this.rootView = rootView;
    this.arrowBackImage = arrowBackImage;
    this.bodyLayout = bodyLayout;
    this.bodyLayoutTwo = bodyLayoutTwo;
    this.cardCreate = cardCreate;
    this.ivCompany = ivCompany;
    this.ivEmail = ivEmail;
    this.ivPhone = ivPhone;
    this.ivUserStatus = ivUserStatus;
    this.profileImage = profileImage;
    this.rlCompany = rlCompany;
    this.rlEmail = rlEmail;
    this.rlPhone = rlPhone;
    this.rlUserStatus = rlUserStatus;
    this.sepOne = sepOne;
    this.sepTwo = sepTwo;
    this.subToolbarTitle = subToolbarTitle;
    this.titleBar = titleBar;
    this.toolbarSub = toolbarSub;
    this.topLayout = topLayout;
    this.tvCompnay = tvCompnay;
    this.tvEmail = tvEmail;
    this.tvNameQr = tvNameQr;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout parameters declared on the XML root are dropped and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets parent provide layout parameters while attaching is
    // done separately below, only on request.
    View root = inflater.inflate(R.layout.activity_identify, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so each failure message names the right view.
    int _viewId;
    // View arrowBackImage
    _viewId = R.id.arrow_back_image;
    // findViewById returns the first matching view in a depth-first search of the root, including
    // the root itself, so a duplicated id binds to that first match.
    final ImageView arrowBackImage = rootView.findViewById(_viewId);
    if (arrowBackImage == null) {
      // The message uses getResourceName, giving a full name such as package:id/arrow_back_image
      // rather than the raw int.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View bodyLayout
    _viewId = R.id.body_layout;
    // Checks run in field order and stop at the first failure: with body_layout and card_create
    // both missing, only body_layout is named.
    final RelativeLayout bodyLayout = rootView.findViewById(_viewId);
    if (bodyLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View bodyLayoutTwo
    _viewId = R.id.body_layout_two;
    final RelativeLayout bodyLayoutTwo = rootView.findViewById(_viewId);
    if (bodyLayoutTwo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View cardCreate
    _viewId = R.id.card_create;
    // Assigning the generic findViewById result to CardView means a different view class under
    // card_create throws ClassCastException here, before the null check runs.
    final CardView cardCreate = rootView.findViewById(_viewId);
    if (cardCreate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View ivCompany
    _viewId = R.id.iv_company;
    final ImageView ivCompany = rootView.findViewById(_viewId);
    if (ivCompany == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View ivEmail
    _viewId = R.id.iv_email;
    final ImageView ivEmail = rootView.findViewById(_viewId);
    if (ivEmail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View ivPhone
    _viewId = R.id.iv_phone;
    final ImageView ivPhone = rootView.findViewById(_viewId);
    if (ivPhone == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View ivUserStatus
    _viewId = R.id.iv_user_status;
    final ImageView ivUserStatus = rootView.findViewById(_viewId);
    if (ivUserStatus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View profileImage
    _viewId = R.id.profile_image;
    final ImageView profileImage = rootView.findViewById(_viewId);
    if (profileImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View rlCompany
    _viewId = R.id.rl_company;
    final RelativeLayout rlCompany = rootView.findViewById(_viewId);
    if (rlCompany == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View rlEmail
    _viewId = R.id.rl_email;
    final RelativeLayout rlEmail = rootView.findViewById(_viewId);
    if (rlEmail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View rlPhone
    _viewId = R.id.rl_phone;
    final RelativeLayout rlPhone = rootView.findViewById(_viewId);
    if (rlPhone == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View rlUserStatus
    _viewId = R.id.rl_user_status;
    final RelativeLayout rlUserStatus = rootView.findViewById(_viewId);
    if (rlUserStatus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View sepOne
    _viewId = R.id.sep_one;
    // As a plain View any class is accepted here, so only a missing sep_one can fail this step.
    final View sepOne = rootView.findViewById(_viewId);
    if (sepOne == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View sepTwo
    _viewId = R.id.sep_two;
    final View sepTwo = rootView.findViewById(_viewId);
    if (sepTwo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View subToolbarTitle
    _viewId = R.id.sub_toolbar_title;
    // sub_toolbar_title is also looked up by ActivityErequestBinding and
    // ActivityNotificationBinding; each binding searches only its own root, so the shared id does
    // not clash.
    final StyleableTextView subToolbarTitle = rootView.findViewById(_viewId);
    if (subToolbarTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View titleBar
    _viewId = R.id.titleBar;
    // The id is titleBar as written, unlike the snake_case ids used elsewhere; renaming it in the
    // layout requires changing this lookup.
    final AppBarLayout titleBar = rootView.findViewById(_viewId);
    if (titleBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View toolbarSub
    _viewId = R.id.toolbar_sub;
    // Toolbar here is the androidx.appcompat widget, so the layout must use that class rather than
    // the platform Toolbar under toolbar_sub.
    final Toolbar toolbarSub = rootView.findViewById(_viewId);
    if (toolbarSub == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View topLayout
    _viewId = R.id.top_layout;
    final RelativeLayout topLayout = rootView.findViewById(_viewId);
    if (topLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View tvCompnay
    _viewId = R.id.tv_compnay;
    final StyleableTextView tvCompnay = rootView.findViewById(_viewId);
    if (tvCompnay == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View tvEmail
    _viewId = R.id.tv_email;
    final StyleableTextView tvEmail = rootView.findViewById(_viewId);
    if (tvEmail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View tvNameQr
    _viewId = R.id.tv_name_qr;
    final StyleableTextView tvNameQr = rootView.findViewById(_viewId);
    if (tvNameQr == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View tvPhone
    _viewId = R.id.tv_phone;
    final StyleableTextView tvPhone = rootView.findViewById(_viewId);
    if (tvPhone == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // View tvStatus
    _viewId = R.id.tv_status;
    // Reaching the last check means all twenty-three earlier views were found; a failure here
    // still discards them all, since nothing is returned.
    final StyleableTextView tvStatus = rootView.findViewById(_viewId);
    if (tvStatus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(_viewId)));
    }

    // The root is cast only after all lookups succeed, so a non-RelativeLayout root throws
    // ClassCastException at this point; arguments must follow constructor order.
    return new ActivityIdentifyBinding((RelativeLayout) rootView, arrowBackImage, bodyLayout,
        bodyLayoutTwo, cardCreate, ivCompany, ivEmail, ivPhone, ivUserStatus, profileImage,
        rlCompany, rlEmail, rlPhone, rlUserStatus, sepOne, sepTwo, subToolbarTitle, titleBar,
        toolbarSub, topLayout, tvCompnay, tvEmail, tvNameQr, tvPhone, tvStatus);
  }
}
