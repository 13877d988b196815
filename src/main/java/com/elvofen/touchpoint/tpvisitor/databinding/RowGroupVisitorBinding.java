/*
 * Binds the row_group_visitor layout to typed fields for two buttons, a card, a body container and
 * three text views. Either inflate overload builds the row and calls bind. bind tries seven ids in
 * order and returns a binding only when all of them are found. The private constructor means every
 * instance carries all seven views plus its root.
 */
package com.elvofen.touchpoint.tpvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elvofen.touchpoint.tpvisitor.R;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableButton;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView;

public final class RowGroupVisitorBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which is typed as LinearLayout rather than
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyleableButton btnDelete;

  @NonNull
  public final StyleableButton btnEdit;

  @NonNull
  public final CardView cardCreate;

  @NonNull
  public final RelativeLayout rlRowTodayBody;

  @NonNull
  public final StyleableTextView tvVisiorname;

  @NonNull
  public final StyleableTextView tvVisitorEmail;

  @NonNull
  public final StyleableTextView tvVisitorPhone;

  private RowGroupVisitorBinding(@NonNull LinearLayout rootView,
      @NonNull StyleableButton btnDelete, @NonNull StyleableButton btnEdit,
      @NonNull CardView cardCreate, @NonNull RelativeLayout rlRowTodayBody,
      @NonNull StyleableTextView tvVisiorname, @NonNull StyleableTextView tvVisitorEmail,
      @NonNull StyleableTextView tvVisitorPhone) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.cardCreate = cardCreate;
    this.rlRowTodayBody = rlRowTodayBody;
    this.tvVisiorname = tvVisiorname;
    this.tvVisitorEmail = tvVisitorEmail;
    this.tvVisitorPhone = tvVisitorPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the row's root. If attachToParent is true, the row
    // is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.row_group_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupVisitorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in the order btn_delete, btn_edit, card_create, rl_row_today_body,
    // tv_visiorname, tv_visitorEmail, tv_visitorPhone. The first missing view ends the block and
    // is the id reported; any views after it are never checked.
    missingId: {
      id = R.id.btn_delete;
      StyleableButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      StyleableButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.card_create;
      CardView cardCreate = rootView.findViewById(id);
      if (cardCreate == null) {
        break missingId;
      }

      id = R.id.rl_row_today_body;
      RelativeLayout rlRowTodayBody = rootView.findViewById(id);
      if (rlRowTodayBody == null) {
        break missingId;
      }

      id = R.id.tv_visiorname;
      StyleableTextView tvVisiorname = rootView.findViewById(id);
      if (tvVisiorname == null) {
        break missingId;
      }

      id = R.id.tv_visitorEmail;
      StyleableTextView tvVisitorEmail = rootView.findViewById(id);
      if (tvVisitorEmail == null) {
        break missingId;
      }

      id = R.id.tv_visitorPhone;
      StyleableTextView tvVisitorPhone = rootView.findViewById(id);
      if (tvVisitorPhone == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast needs a LinearLayout root or
      // throws ClassCastException.
      return new RowGroupVisitorBinding((LinearLayout) rootView, btnDelete, btnEdit, cardCreate,
          rlRowTodayBody, tvVisiorname, tvVisitorEmail, tvVisitorPhone);
    }
    // The resource name includes package, type and entry; for example, if btn_edit was absent, the
    // message names the btn_edit entry under the id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
