/*
 * Binds the activity_add_group_visitor layout, whose root is a LinearLayout, to eleven non-null
 * fields. The fields cover three edit fields, two buttons, two RelativeLayout sections, a
 * RecyclerView and the toolbar parts. Callers get an instance from inflate, which inflates the
 * layout and optionally attaches it, or from bind on a tree already inflated. bind checks the
 * views in a fixed order and stops at the first absent one, so a binding never holds null fields.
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
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableButton;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableEditText;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

@SuppressWarnings("all")
public final class ActivityAddGroupVisitorBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, the ViewBinding method that hands out the
     * whole tree.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrowBackImage;

    @NonNull
    public final StyleableButton btAddVisitor;

    @NonNull
    public final StyleableEditText etEmail;

    @NonNull
    public final StyleableEditText etName;

    @NonNull
    public final StyleableEditText etPhone;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RelativeLayout rlAddDetails;

    @NonNull
    public final RelativeLayout rlSubmit;

    @NonNull
    public final RecyclerView rvVisitor;

    @NonNull
    public final StyleableTextView subToolbarTitle;

    @NonNull
    public final Toolbar toolbarSub;

    /**
     * Private so the only route in is bind, which has already verified each argument; the fields
     * are final, so a binding stays tied to this one tree.
     */
    private ActivityAddGroupVisitorBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView arrowBackImage, @NonNull StyleableButton btAddVisitor,
            @NonNull StyleableEditText etEmail, @NonNull StyleableEditText etName,
            @NonNull StyleableEditText etPhone, @NonNull FloatingActionButton fab,
            @NonNull RelativeLayout rlAddDetails, @NonNull RelativeLayout rlSubmit,
            @NonNull RecyclerView rvVisitor, @NonNull StyleableTextView subToolbarTitle,
            @NonNull Toolbar toolbarSub) {
        this.rootView = rootView;
        this.arrowBackImage = arrowBackImage;
        this.btAddVisitor = btAddVisitor;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPhone = etPhone;
        this.fab = fab;
        this.rlAddDetails = rlAddDetails;
        this.rlSubmit = rlSubmit;
        this.rvVisitor = rvVisitor;
        this.subToolbarTitle = subToolbarTitle;
        this.toolbarSub = toolbarSub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddGroupVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with a null parent and no attachment; the caller decides where getRoot
        // ends up.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddGroupVisitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attach false lets LayoutInflater build layout params
        // that fit the parent, yet still return the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_add_group_visitor, parent, false);
        // Attaching by hand keeps the return value the layout root; a true flag with a null parent
        // throws a NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddGroupVisitorBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field-name order and stop at the first failure; if both etEmail and fab
        // were absent, only etEmail would be reported, because its check comes first.
        missingId: {
            id = R.id.arrow_back_image;
            ImageView arrowBackImage = rootView.findViewById(id);
            if (arrowBackImage == null) {
                break missingId;
            }

            id = R.id.btAddVisitor;
            // The found view is assigned straight to StyleableButton; a view of another class
            // under btAddVisitor fails with a ClassCastException rather than at the null check.
            StyleableButton btAddVisitor = rootView.findViewById(id);
            if (btAddVisitor == null) {
                break missingId;
            }

            id = R.id.etEmail;
            StyleableEditText etEmail = rootView.findViewById(id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etName;
            StyleableEditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etPhone;
            StyleableEditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.rl_add_details;
            RelativeLayout rlAddDetails = rootView.findViewById(id);
            if (rlAddDetails == null) {
                break missingId;
            }

            id = R.id.rl_submit;
            RelativeLayout rlSubmit = rootView.findViewById(id);
            if (rlSubmit == null) {
                break missingId;
            }

            // rvVisitor is required like the rest; this class only finds the RecyclerView and
            // gives it no adapter or layout manager.
            id = R.id.rv_visitor;
            RecyclerView rvVisitor = rootView.findViewById(id);
            if (rvVisitor == null) {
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

            // Reached only once all eleven checks pass; the cast needs the layout root to be a
            // LinearLayout.
            return new ActivityAddGroupVisitorBinding((LinearLayout) rootView, arrowBackImage,
                    btAddVisitor, etEmail, etName, etPhone, fab, rlAddDetails, rlSubmit, rvVisitor,
                    subToolbarTitle, toolbarSub);
        }
        // Turns the numeric ID left in id into its resource name for a readable message; a missing
        // rv_visitor, for example, yields a name ending in id/rv_visitor.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
