/*
 * Binds the activity_appointment_details layout to thirty-three typed, non-null fields, with a
 * LinearLayout as root. inflate creates the tree and hands it to bind. bind resolves each ID in a
 * fixed order, and only after every one has been found does the private constructor store them.
 * The first absent view stops the chain and raises a NullPointerException that names that ID, so
 * callers get either a complete binding or none. A view added to the layout stays unreachable here
 * until a field, a lookup and a constructor argument are added together.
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
import androidx.viewbinding.ViewBinding;

import com.elvofen.touchpoint.tpvisitor.R;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableButton;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableEditText;
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;

@SuppressWarnings("all")
public final class ActivityAppointmentDetailsBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrowBackImage;

    @NonNull
    public final StyleableButton btnSubmit;

    /**
     * Only the ChipGroup container is bound; no chip inside it has a field here, so code reaches
     * the chips through the group.
     */
    @NonNull
    public final ChipGroup chipgroup;

    @NonNull
    public final StyleableEditText etCompanyName;

    @NonNull
    public final StyleableEditText etDescription;

    @NonNull
    public final StyleableEditText etGroupVisitor;

    @NonNull
    public final StyleableEditText etLocation;

    /**
     * Typed StyleableTextView even though the name starts with et, matching what the lookup of
     * et_title assigns.
     */
    @NonNull
    public final StyleableTextView etTitle;

    @NonNull
    public final ImageView ivCompanyName;

    @NonNull
    public final ImageView ivDescription;

    @NonNull
    public final ImageView ivGroupVisitor;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final ImageView ivTitle;

    /**
     * This field holds a RelativeLayout, and llHeading below holds an AppBarLayout, despite the ll
     * prefix; the declared type, not the name, decides which methods callers get.
     */
    @NonNull
    public final RelativeLayout llDuration;

    @NonNull
    public final AppBarLayout llHeading;

    /**
     * The six rlAd containers, plus rlDate and rlTime, are bound as RelativeLayout, so the layout
     * must declare that class or a subclass for each.
     */
    @NonNull
    public final RelativeLayout rlAdCompanyName;

    @NonNull
    public final RelativeLayout rlAdDescription;

    @NonNull
    public final RelativeLayout rlAdGroupVisitor;

    @NonNull
    public final RelativeLayout rlAdLocation;

    @NonNull
    public final RelativeLayout rlAdTime;

    @NonNull
    public final RelativeLayout rlAdTitle;

    @NonNull
    public final RelativeLayout rlDate;

    @NonNull
    public final RelativeLayout rlTime;

    @NonNull
    public final StyleableTextView subToolbarSubTitle;

    @NonNull
    public final StyleableTextView subToolbarTitle;

    /**
     * MaterialToolbar here, unlike the androidx Toolbar bound by the other two bindings in this
     * package; it extends that class, so Toolbar calls still apply.
     */
    @NonNull
    public final MaterialToolbar toolbarSub;

    /**
     * The date and time views come in sets of three named Text, Title and Value, and each one is
     * its own required lookup.
     */
    @NonNull
    public final StyleableTextView tvDateText;

    @NonNull
    public final StyleableTextView tvDateTitle;

    @NonNull
    public final StyleableTextView tvDateValue;

    @NonNull
    public final StyleableTextView tvTimeText;

    @NonNull
    public final StyleableTextView tvTimeTitle;

    @NonNull
    public final StyleableTextView tvTimeValue;

    /**
     * Takes thirty-four parameters, the root plus one per field. The argument order in bind's
     * final call must match this list, and because many neighbours share a type, a swap would
     * still compile but bind the wrong view.
     */
    private ActivityAppointmentDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView arrowBackImage, @NonNull StyleableButton btnSubmit,
            @NonNull ChipGroup chipgroup, @NonNull StyleableEditText etCompanyName,
            @NonNull StyleableEditText etDescription, @NonNull StyleableEditText etGroupVisitor,
            @NonNull StyleableEditText etLocation, @NonNull StyleableTextView etTitle,
            @NonNull ImageView ivCompanyName, @NonNull ImageView ivDescription,
            @NonNull ImageView ivGroupVisitor, @NonNull ImageView ivLocation, @NonNull ImageView ivTime,
            @NonNull ImageView ivTitle, @NonNull RelativeLayout llDuration,
            @NonNull AppBarLayout llHeading, @NonNull RelativeLayout rlAdCompanyName,
            @NonNull RelativeLayout rlAdDescription, @NonNull RelativeLayout rlAdGroupVisitor,
            @NonNull RelativeLayout rlAdLocation, @NonNull RelativeLayout rlAdTime,
            @NonNull RelativeLayout rlAdTitle, @NonNull RelativeLayout rlDate,
            @NonNull RelativeLayout rlTime, @NonNull StyleableTextView subToolbarSubTitle,
            @NonNull StyleableTextView subToolbarTitle, @NonNull MaterialToolbar toolbarSub,
            @NonNull StyleableTextView tvDateText, @NonNull StyleableTextView tvDateTitle,
            @NonNull StyleableTextView tvDateValue, @NonNull StyleableTextView tvTimeText,
            @NonNull StyleableTextView tvTimeTitle, @NonNull StyleableTextView tvTimeValue) {
        // Plain assignment of views that were already verified; no lookups or checks happen after
        // this point.
        this.rootView = rootView;
        this.arrowBackImage = arrowBackImage;
        this.btnSubmit = btnSubmit;
        this.chipgroup = chipgroup;
        this.etCompanyName = etCompanyName;
        this.etDescription = etDescription;
        this.etGroupVisitor = etGroupVisitor;
        this.etLocation = etLocation;
        this.etTitle = etTitle;
        this.ivCompanyName = ivCompanyName;
        this.ivDescription = ivDescription;
        this.ivGroupVisitor = ivGroupVisitor;
        this.ivLocation = ivLocation;
        this.ivTime = ivTime;
        this.ivTitle = ivTitle;
        this.llDuration = llDuration;
        this.llHeading = llHeading;
        this.rlAdCompanyName = rlAdCompanyName;
        this.rlAdDescription = rlAdDescription;
        this.rlAdGroupVisitor = rlAdGroupVisitor;
        this.rlAdLocation = rlAdLocation;
        this.rlAdTime = rlAdTime;
        this.rlAdTitle = rlAdTitle;
        this.rlDate = rlDate;
        this.rlTime = rlTime;
        this.subToolbarSubTitle = subToolbarSubTitle;
        this.subToolbarTitle = subToolbarTitle;
        this.toolbarSub = toolbarSub;
        this.tvDateText = tvDateText;
        this.tvDateTitle = tvDateTitle;
        this.tvDateValue = tvDateValue;
        this.tvTimeText = tvTimeText;
        this.tvTimeTitle = tvTimeTitle;
        this.tvTimeValue = tvTimeValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed to bind, the top of the bound tree.
        return rootView;
    }

    @NonNull
    public static ActivityAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the layout_ attributes on the root tag are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed through, because inflating with true would return the
        // parent, not the LinearLayout root that bind casts.
        View root = inflater.inflate(R.layout.activity_appointment_details, parent, false);
        if (attachToParent) {
            // The caller must supply a non-null parent when asking to attach. The view is added
            // before bind runs, so if a required view is missing, the exception comes after the
            // root is already in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppointmentDetailsBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so on failure it names the ID that came back null, not the
        // last one that succeeded.
        int id;
        // Breaking out of this block skips the return and falls to the error lines; only when all
        // thirty-three views are found is the constructor reached.
        missingId: {
            id = R.id.arrow_back_image;
            ImageView arrowBackImage = rootView.findViewById(id);
            if (arrowBackImage == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            // findViewById searches rootView and all its descendants and returns null when nothing
            // matches; the generic result is assigned to StyleableButton without any check of its
            // class.
            StyleableButton btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.chipgroup;
            ChipGroup chipgroup = rootView.findViewById(id);
            if (chipgroup == null) {
                break missingId;
            }

            id = R.id.etCompanyName;
            StyleableEditText etCompanyName = rootView.findViewById(id);
            if (etCompanyName == null) {
                break missingId;
            }

            // Resource ID names mix styles, et_description here beside etCompanyName above; each
            // must equal the android:id in the XML exactly, because the R.id names are generated
            // from it.
            id = R.id.et_description;
            StyleableEditText etDescription = rootView.findViewById(id);
            if (etDescription == null) {
                break missingId;
            }

            id = R.id.etGroupVisitor;
            StyleableEditText etGroupVisitor = rootView.findViewById(id);
            if (etGroupVisitor == null) {
                break missingId;
            }

            id = R.id.etLocation;
            StyleableEditText etLocation = rootView.findViewById(id);
            if (etLocation == null) {
                break missingId;
            }

            id = R.id.et_title;
            StyleableTextView etTitle = rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.iv_company_name;
            ImageView ivCompanyName = rootView.findViewById(id);
            if (ivCompanyName == null) {
                break missingId;
            }

            id = R.id.iv_description;
            ImageView ivDescription = rootView.findViewById(id);
            if (ivDescription == null) {
                break missingId;
            }

            id = R.id.iv_group_visitor;
            ImageView ivGroupVisitor = rootView.findViewById(id);
            if (ivGroupVisitor == null) {
                break missingId;
            }

            id = R.id.iv_location;
            ImageView ivLocation = rootView.findViewById(id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.iv_time;
            // Every check repeats one pattern of setting id, finding the view and breaking on
            // null. A copied block for a new view must set id first, or a failure would report the
            // previous ID.
            ImageView ivTime = rootView.findViewById(id);
            if (ivTime == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = rootView.findViewById(id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.ll_duration;
            RelativeLayout llDuration = rootView.findViewById(id);
            if (llDuration == null) {
                break missingId;
            }

            id = R.id.ll_heading;
            // Assigned to AppBarLayout; a view of another class under ll_heading fails here with a
            // ClassCastException, not at the null check.
            AppBarLayout llHeading = rootView.findViewById(id);
            if (llHeading == null) {
                break missingId;
            }

            id = R.id.rl_ad_company_name;
            RelativeLayout rlAdCompanyName = rootView.findViewById(id);
            if (rlAdCompanyName == null) {
                break missingId;
            }

            id = R.id.rl_ad_description;
            RelativeLayout rlAdDescription = rootView.findViewById(id);
            if (rlAdDescription == null) {
                break missingId;
            }

            id = R.id.rl_ad_group_visitor;
            RelativeLayout rlAdGroupVisitor = rootView.findViewById(id);
            if (rlAdGroupVisitor == null) {
                break missingId;
            }

            id = R.id.rl_ad_location;
            RelativeLayout rlAdLocation = rootView.findViewById(id);
            if (rlAdLocation == null) {
                break missingId;
            }

            id = R.id.rl_ad_time;
            RelativeLayout rlAdTime = rootView.findViewById(id);
            if (rlAdTime == null) {
                break missingId;
            }

            id = R.id.rl_ad_title;
            RelativeLayout rlAdTitle = rootView.findViewById(id);
            if (rlAdTitle == null) {
                break missingId;
            }

            id = R.id.rl_date;
            RelativeLayout rlDate = rootView.findViewById(id);
            if (rlDate == null) {
                break missingId;
            }

            id = R.id.rl_time;
            RelativeLayout rlTime = rootView.findViewById(id);
            if (rlTime == null) {
                break missingId;
            }

            // sub_toolbar_sub_title is checked before sub_toolbar_title, so if both are absent,
            // the message names the sub-title.
            id = R.id.sub_toolbar_sub_title;
            StyleableTextView subToolbarSubTitle = rootView.findViewById(id);
            if (subToolbarSubTitle == null) {
                break missingId;
            }

            id = R.id.sub_toolbar_title;
            StyleableTextView subToolbarTitle = rootView.findViewById(id);
            if (subToolbarTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_sub;
            MaterialToolbar toolbarSub = rootView.findViewById(id);
            if (toolbarSub == null) {
                break missingId;
            }

            id = R.id.tv_date_text;
            StyleableTextView tvDateText = rootView.findViewById(id);
            if (tvDateText == null) {
                break missingId;
            }

            id = R.id.tv_date_title;
            StyleableTextView tvDateTitle = rootView.findViewById(id);
            if (tvDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_date_value;
            StyleableTextView tvDateValue = rootView.findViewById(id);
            if (tvDateValue == null) {
                break missingId;
            }

            id = R.id.tv_time_text;
            StyleableTextView tvTimeText = rootView.findViewById(id);
            if (tvTimeText == null) {
                break missingId;
            }

            id = R.id.tv_time_title;
            StyleableTextView tvTimeTitle = rootView.findViewById(id);
            if (tvTimeTitle == null) {
                break missingId;
            }

            // Last lookup; once it passes, every local is non-null and control goes on to the
            // constructor.
            id = R.id.tv_time_value;
            StyleableTextView tvTimeValue = rootView.findViewById(id);
            if (tvTimeValue == null) {
                break missingId;
            }

            // The cast to LinearLayout succeeds only if the layout's root is that class or a
            // subclass; otherwise a ClassCastException is thrown even though all lookups passed.
            return new ActivityAppointmentDetailsBinding((LinearLayout) rootView, arrowBackImage,
                    btnSubmit, chipgroup, etCompanyName, etDescription, etGroupVisitor, etLocation,
                    etTitle, ivCompanyName, ivDescription, ivGroupVisitor, ivLocation, ivTime,
                    ivTitle, llDuration, llHeading, rlAdCompanyName, rlAdDescription, rlAdGroupVisitor,
                    rlAdLocation, rlAdTime, rlAdTitle, rlDate, rlTime, subToolbarSubTitle,
                    subToolbarTitle, toolbarSub, tvDateText, tvDateTitle, tvDateValue, tvTimeText,
                    tvTimeTitle, tvTimeValue);
        }
        // getResourceName gives package:type/entry text, so a missing rl_date yields a message
        // ending in id/rl_date.
        String missingId = rootView.getResources().getResourceName(id);
        // The message prefix plus that name is all the caller gets; the exception carries no
        // reference to any view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
