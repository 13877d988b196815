/*
 * Binds the activity_registration layout: five StyleableEditText inputs, each with a
 * TextInputLayout, a FloatingActionButton, a CircleImageView, the header views and two container
 * layouts. The inflate overloads create the tree and pass it to bind. bind finds all seventeen
 * views by ID in one pass. If any is missing it throws, naming the first absent ID, so a returned
 * instance always has every field set. Callers read the public final fields, and getRoot gives the
 * top RelativeLayout.
 */
package com.elvofen.touchpoint.tpvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvofen.touchpoint.tpvisitor.R;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableEditText;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so the only ways to obtain an instance are the static inflate and
 * bind methods.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Held as RelativeLayout because bind casts the root to that class; a layout with a different
   * top element fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StyleableEditText etCompanyCode;

  @NonNull
  public final StyleableEditText etEmail;

  @NonNull
  public final StyleableEditText etFirstName;

  @NonNull
  public final StyleableEditText etLastName;

  @NonNull
  public final StyleableEditText etPhone;

  @NonNull
  public final FloatingActionButton fabRegister;

  /**
   * Each TextInputLayout is found by its own ID, independently of the StyleableEditText with the
   * matching name; the binding does not check how the two are nested.
   */
  @NonNull
  public final TextInputLayout ipLayoutCompanyCode;

  @NonNull
  public final TextInputLayout ipLayoutEmail;

  @NonNull
  public final TextInputLayout ipLayoutFirstName;

  @NonNull
  public final TextInputLayout ipLayoutLastName;

  @NonNull
  public final TextInputLayout ipLayoutPhone;

  @NonNull
  public final LinearLayout llNameLayout;

  @NonNull
  public final CircleImageView profileImage;

  /**
   * Looked up by ID like the other children and kept separately from rootView, even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlMainBody;

  @NonNull
  public final StyleableTextView subToolbarTitle;

  @NonNull
  public final AppBarLayout toolbarheader;

  @NonNull
  public final StyleableTextView tvTitle;

  /**
   * Several parameters share a type, such as five StyleableEditText and five TextInputLayout, so
   * the argument order in bind must match this list exactly. Swapping two of them would still
   * compile but would store the wrong views in the fields.
   */
  private ActivityRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull StyleableEditText etCompanyCode, @NonNull StyleableEditText etEmail,
      @NonNull StyleableEditText etFirstName, @NonNull StyleableEditText etLastName,
      @NonNull StyleableEditText etPhone, @NonNull FloatingActionButton fabRegister,
      @NonNull TextInputLayout ipLayoutCompanyCode, @NonNull TextInputLayout ipLayoutEmail,
      @NonNull TextInputLayout ipLayoutFirstName, @NonNull TextInputLayout ipLayoutLastName,
      @NonNull TextInputLayout ipLayoutPhone, @NonNull LinearLayout llNameLayout,
      @NonNull CircleImageView profileImage, @NonNull RelativeLayout rlMainBody,
      @NonNull StyleableTextView subToolbarTitle, @NonNull AppBarLayout toolbarheader,
      @NonNull StyleableTextView tvTitle) {
    this.rootView = rootView;
    this.etCompanyCode = etCompanyCode;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.fabRegister = fabRegister;
    this.ipLayoutCompanyCode = ipLayoutCompanyCode;
    this.ipLayoutEmail = ipLayoutEmail;
    this.ipLayoutFirstName = ipLayoutFirstName;
    this.ipLayoutLastName = ipLayoutLastName;
    this.ipLayoutPhone = ipLayoutPhone;
    this.llNameLayout = llNameLayout;
    this.profileImage = profileImage;
    this.rlMainBody = rlMainBody;
    this.subToolbarTitle = subToolbarTitle;
    this.toolbarheader = toolbarheader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call; the manual addView below runs only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and externally supplied trees go through the same checks in bind.
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the view that was missing; views
    // later in the list are never searched.
    missingId: {
      id = R.id.et_company_code;
      StyleableEditText etCompanyCode = rootView.findViewById(id);
      if (etCompanyCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      StyleableEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      StyleableEditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      StyleableEditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      StyleableEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fab_register;
      FloatingActionButton fabRegister = rootView.findViewById(id);
      if (fabRegister == null) {
        break missingId;
      }

      id = R.id.ip_layout_company_code;
      TextInputLayout ipLayoutCompanyCode = rootView.findViewById(id);
      if (ipLayoutCompanyCode == null) {
        break missingId;
      }

      id = R.id.ip_layout_email;
      TextInputLayout ipLayoutEmail = rootView.findViewById(id);
      if (ipLayoutEmail == null) {
        break missingId;
      }

      id = R.id.ip_layout_first_name;
      TextInputLayout ipLayoutFirstName = rootView.findViewById(id);
      if (ipLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.ip_layout_last_name;
      TextInputLayout ipLayoutLastName = rootView.findViewById(id);
      if (ipLayoutLastName == null) {
        break missingId;
      }

      id = R.id.ip_layout_phone;
      TextInputLayout ipLayoutPhone = rootView.findViewById(id);
      if (ipLayoutPhone == null) {
        break missingId;
      }

      id = R.id.ll_name_layout;
      LinearLayout llNameLayout = rootView.findViewById(id);
      if (llNameLayout == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rl_main_body;
      RelativeLayout rlMainBody = rootView.findViewById(id);
      if (rlMainBody == null) {
        break missingId;
      }

      id = R.id.sub_toolbar_title;
      StyleableTextView subToolbarTitle = rootView.findViewById(id);
      if (subToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarheader;
      AppBarLayout toolbarheader = rootView.findViewById(id);
      if (toolbarheader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      StyleableTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, which is why every field can be
      // marked NonNull.
      return new ActivityRegistrationBinding((RelativeLayout) rootView, etCompanyCode, etEmail,
          etFirstName, etLastName, etPhone, fabRegister, ipLayoutCompanyCode, ipLayoutEmail,
          ipLayoutFirstName, ipLayoutLastName, ipLayoutPhone, llNameLayout, profileImage,
          rlMainBody, subToolbarTitle, toolbarheader, tvTitle);
    }
    // For example, if the five edit texts and fab_register are found but ip_layout_company_code is
    // absent, id is R.id.ip_layout_company_code and the message ends with its package-qualified
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
