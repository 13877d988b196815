/*
 * Binds the row_later_list layout to typed fields for twenty-one views: a card, five images, four
 * relative layouts, ten styleable text views and a plain view, plus the LinearLayout root. bind
 * looks each one up by id in a fixed order and builds the binding only when every lookup succeeds;
 * otherwise it throws, naming the first id not found. The inflate overloads create a row and pass
 * it to bind, and the private constructor leaves bind as the only way to get an instance.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elvofen.touchpoint.tpvisitor.R;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView;

public final class RowLaterListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null once constructed, because bind calls the constructor
   * only after all lookups pass.
   */
  @NonNull
  public final CardView cardCreate;

  @NonNull
  public final ImageView ivCal;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final RelativeLayout rlAppointmentNum;

  @NonNull
  public final RelativeLayout rlDateAndMonth;

  @NonNull
  public final RelativeLayout rlRowTodayBody;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final StyleableTextView tvAppointmentNumber;

  @NonNull
  public final StyleableTextView tvCompanyValue;

  @NonNull
  public final StyleableTextView tvDateValue;

  @NonNull
  public final StyleableTextView tvHostCommentValue;

  @NonNull
  public final StyleableTextView tvHostcomments;

  @NonNull
  public final StyleableTextView tvHostname;

  @NonNull
  public final StyleableTextView tvLocationValue;

  @NonNull
  public final StyleableTextView tvMonthValue;

  @NonNull
  public final StyleableTextView tvStatus;

  @NonNull
  public final StyleableTextView tvTimeValue;

  /**
   * Typed as a plain View, so bind accepts a view of any class with id view_status.
   */
  @NonNull
  public final View viewStatus;

  /**
   * The parameter order must match the argument order in bind. Many parameters share a type, so a
   * swapped pair would still compile.
   */
  private RowLaterListBinding(@NonNull LinearLayout rootView, @NonNull CardView cardCreate,
      @NonNull ImageView ivCal, @NonNull ImageView ivCompany, @NonNull ImageView ivLocation,
      @NonNull ImageView ivStatusIcon, @NonNull ImageView ivTime,
      @NonNull RelativeLayout rlAppointmentNum, @NonNull RelativeLayout rlDateAndMonth,
      @NonNull RelativeLayout rlRowTodayBody, @NonNull RelativeLayout rlStatus,
      @NonNull StyleableTextView tvAppointmentNumber, @NonNull StyleableTextView tvCompanyValue,
      @NonNull StyleableTextView tvDateValue, @NonNull StyleableTextView tvHostCommentValue,
      @NonNull StyleableTextView tvHostcomments, @NonNull StyleableTextView tvHostname,
      @NonNull StyleableTextView tvLocationValue, @NonNull StyleableTextView tvMonthValue,
      @NonNull StyleableTextView tvStatus, @NonNull StyleableTextView tvTimeValue,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.cardCreate = cardCreate;
    this.ivCal = ivCal;
    this.ivCompany = ivCompany;
    this.ivLocation = ivLocation;
    this.ivStatusIcon = ivStatusIcon;
    this.ivTime = ivTime;
    this.rlAppointmentNum = rlAppointmentNum;
    this.rlDateAndMonth = rlDateAndMonth;
    this.rlRowTodayBody = rlRowTodayBody;
    this.rlStatus = rlStatus;
    this.tvAppointmentNumber = tvAppointmentNumber;
    this.tvCompanyValue = tvCompanyValue;
    this.tvDateValue = tvDateValue;
    this.tvHostCommentValue = tvHostCommentValue;
    this.tvHostcomments = tvHostcomments;
    this.tvHostname = tvHostname;
    this.tvLocationValue = tvLocationValue;
    this.tvMonthValue = tvMonthValue;
    this.tvStatus = tvStatus;
    this.tvTimeValue = tvTimeValue;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLaterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLaterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching here instead would
    // make inflate return the parent, and bind would then cast the parent to LinearLayout.
    View root = inflater.inflate(R.layout.row_later_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLaterListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing id in place. For example,
    // if every view up to iv_location exists but iv_status_icon does not, id equals
    // R.id.iv_status_icon and the remaining sixteen lookups are skipped.
    missingId: {
      id = R.id.card_create;
      CardView cardCreate = rootView.findViewById(id);
      if (cardCreate == null) {
        break missingId;
      }

      id = R.id.iv_cal;
      ImageView ivCal = rootView.findViewById(id);
      if (ivCal == null) {
        break missingId;
      }

      id = R.id.iv_company;
      ImageView ivCompany = rootView.findViewById(id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = rootView.findViewById(id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.rl_appointment_num;
      RelativeLayout rlAppointmentNum = rootView.findViewById(id);
      if (rlAppointmentNum == null) {
        break missingId;
      }

      id = R.id.rl_date_and_month;
      RelativeLayout rlDateAndMonth = rootView.findViewById(id);
      if (rlDateAndMonth == null) {
        break missingId;
      }

      // rl_row_today_body is also looked up by RowGroupVisitorBinding, but each binding searches
      // only within the root it is given.
      id = R.id.rl_row_today_body;
      RelativeLayout rlRowTodayBody = rootView.findViewById(id);
      if (rlRowTodayBody == null) {
        break missingId;
      }

      id = R.id.rl_status;
      RelativeLayout rlStatus = rootView.findViewById(id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.tv_appointment_number;
      StyleableTextView tvAppointmentNumber = rootView.findViewById(id);
      if (tvAppointmentNumber == null) {
        break missingId;
      }

      id = R.id.tv_company_value;
      StyleableTextView tvCompanyValue = rootView.findViewById(id);
      if (tvCompanyValue == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      StyleableTextView tvDateValue = rootView.findViewById(id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_host_comment_value;
      StyleableTextView tvHostCommentValue = rootView.findViewById(id);
      if (tvHostCommentValue == null) {
        break missingId;
      }

      id = R.id.tv_hostcomments;
      StyleableTextView tvHostcomments = rootView.findViewById(id);
      if (tvHostcomments == null) {
        break missingId;
      }

      id = R.id.tv_hostname;
      StyleableTextView tvHostname = rootView.findViewById(id);
      if (tvHostname == null) {
        break missingId;
      }

      id = R.id.tv_location_value;
      StyleableTextView tvLocationValue = rootView.findViewById(id);
      if (tvLocationValue == null) {
        break missingId;
      }

      id = R.id.tv_month_value;
      StyleableTextView tvMonthValue = rootView.findViewById(id);
      if (tvMonthValue == null) {
        break missingId;
      }

      id = R.id.tv_status;
      StyleableTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      StyleableTextView tvTimeValue = rootView.findViewById(id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the root cast to LinearLayout; a
      // root of another type throws ClassCastException here.
      return new RowLaterListBinding((LinearLayout) rootView, cardCreate, ivCal, ivCompany,
          ivLocation, ivStatusIcon, ivTime, rlAppointmentNum, rlDateAndMonth, rlRowTodayBody,
          rlStatus, tvAppointmentNumber, tvCompanyValue, tvDateValue, tvHostCommentValue,
          tvHostcomments, tvHostname, tvLocationValue, tvMonthValue, tvStatus, tvTimeValue,
          viewStatus);
    }
    // Reached only through a break. getResourceName turns the failing int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
