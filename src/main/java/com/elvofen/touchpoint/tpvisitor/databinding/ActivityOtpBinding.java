/*
 * Binds the activity_otp layout: its toolbar, back arrow, titles, a PinView, a submit button and
 * three LinearLayout sections. inflate builds the view tree from the layout resource and hands it
 * to bind. bind can also take a tree built elsewhere, as long as it has the same IDs. bind
 * searches the tree once, checks that each view exists and fills the final fields. Callers then
 * read those fields directly, and getRoot returns the top LinearLayout.
 */
package com.elvofen.touchpoint.tpvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.elvofen.touchpoint.tpvisitor.R;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableButton;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView;

public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowBackImage;

  @NonNull
  public final LinearLayout llHeading;

  @NonNull
  public final LinearLayout llOtpPin;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final StyleableTextView subToolbarTitle;

  @NonNull
  public final StyleableButton submitButton;

  @NonNull
  public final Toolbar toolbarSub;

  @NonNull
  public final StyleableTextView tvRegisterSubTitle;

  /**
   * Only stores the references; every null check has already happened in bind before this is
   * called.
   */
  private ActivityOtpBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowBackImage,
      @NonNull LinearLayout llHeading, @NonNull LinearLayout llOtpPin,
      @NonNull LinearLayout llSubmit, @NonNull PinView pinView,
      @NonNull StyleableTextView subToolbarTitle, @NonNull StyleableButton submitButton,
      @NonNull Toolbar toolbarSub, @NonNull StyleableTextView tvRegisterSubTitle) {
    this.rootView = rootView;
    this.arrowBackImage = arrowBackImage;
    this.llHeading = llHeading;
    this.llOtpPin = llOtpPin;
    this.llSubmit = llSubmit;
    this.pinView = pinView;
    this.subToolbarTitle = subToolbarTitle;
    this.submitButton = submitButton;
    this.toolbarSub = toolbarSub;
    this.tvRegisterSubTitle = tvRegisterSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching is done below with addView, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in a fixed order, and only the first missing ID is reported even if several
    // are absent.
    missingId: {
      id = R.id.arrowBackImage;
      ImageView arrowBackImage = rootView.findViewById(id);
      if (arrowBackImage == null) {
        break missingId;
      }

      id = R.id.ll_heading;
      LinearLayout llHeading = rootView.findViewById(id);
      if (llHeading == null) {
        break missingId;
      }

      id = R.id.ll_otp_pin;
      LinearLayout llOtpPin = rootView.findViewById(id);
      if (llOtpPin == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = rootView.findViewById(id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.sub_toolbar_title;
      StyleableTextView subToolbarTitle = rootView.findViewById(id);
      if (subToolbarTitle == null) {
        break missingId;
      }

      id = R.id.submit_button;
      StyleableButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar_sub;
      Toolbar toolbarSub = rootView.findViewById(id);
      if (toolbarSub == null) {
        break missingId;
      }

      id = R.id.tv_register_sub_title;
      StyleableTextView tvRegisterSubTitle = rootView.findViewById(id);
      if (tvRegisterSubTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root class
      // throws ClassCastException here.
      return new ActivityOtpBinding((LinearLayout) rootView, arrowBackImage, llHeading, llOtpPin,
          llSubmit, pinView, subToolbarTitle, submitButton, toolbarSub, tvRegisterSubTitle);
    }
    // For example, if arrowBackImage and ll_heading are found but ll_otp_pin is not, id still
    // holds R.id.ll_otp_pin, and getResourceName turns it into the readable name used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
