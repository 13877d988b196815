/*
 * Binds the nav_header_dash_board layout to typed fields for two images, two text views and the
 * header container. bind looks up four views by id and takes the container from the root itself,
 * so it can throw only for those four ids. The inflate overloads create the tree and pass it to
 * bind; the private constructor makes bind the only way to build an instance.
 */
package com.elvofen.touchpoint.tpvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvofen.touchpoint.tpvisitor.R;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView;

public final class NavHeaderDashBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCompanyName;

  @NonNull
  public final ImageView ivProfile;

  /**
   * Holds the same object as rootView, because bind assigns it from the root.
   */
  @NonNull
  public final LinearLayout navigationHeaderContainer;

  @NonNull
  public final StyleableTextView tvNavEmail;

  @NonNull
  public final StyleableTextView tvNavName;

  private NavHeaderDashBoardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCompanyName, @NonNull ImageView ivProfile,
      @NonNull LinearLayout navigationHeaderContainer, @NonNull StyleableTextView tvNavEmail,
      @NonNull StyleableTextView tvNavName) {
    this.rootView = rootView;
    this.ivCompanyName = ivCompanyName;
    this.ivProfile = ivProfile;
    this.navigationHeaderContainer = navigationHeaderContainer;
    this.tvNavEmail = tvNavEmail;
    this.tvNavName = tvNavName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, addView then attaches
    // the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderDashBoardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_company_name;
      ImageView ivCompanyName = rootView.findViewById(id);
      if (ivCompanyName == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      // There is no lookup or null check here: the container is the root itself, so id keeps its
      // previous value and this step cannot trigger the exception.
      LinearLayout navigationHeaderContainer = (LinearLayout) rootView;

      // If tv_nav_email is absent, id is overwritten with R.id.tv_nav_email before the break, so
      // the message names it and not iv_profile.
      id = R.id.tv_nav_email;
      StyleableTextView tvNavEmail = rootView.findViewById(id);
      if (tvNavEmail == null) {
        break missingId;
      }

      id = R.id.tv_nav_name;
      StyleableTextView tvNavName = rootView.findViewById(id);
      if (tvNavName == null) {
        break missingId;
      }

      return new NavHeaderDashBoardBinding((LinearLayout) rootView, ivCompanyName, ivProfile,
          navigationHeaderContainer, tvNavEmail, tvNavName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
