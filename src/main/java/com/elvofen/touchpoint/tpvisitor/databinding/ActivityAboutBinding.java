/*
 * Binds the views of the activity_about layout to typed fields. inflate builds the view tree, bind
 * finds six required children by ID, and the private constructor stores them beside the
 * RelativeLayout root. Calls run from inflate(inflater) to inflate(inflater, parent, attach) to
 * bind and then to the constructor. An instance therefore exists only when every lookup has
 * succeeded. A failed lookup ends in a NullPointerException that names the absent ID, not in a
 * partial object.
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
import com.elvofen.touchpoint.tpvisitor.widgets.StyleableTextView;
import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("all")
public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowBackImage;

    @NonNull
    public final StyleableTextView subToolbarTitle;

    @NonNull
    public final AppBarLayout titleBar;

    @NonNull
    public final Toolbar toolbarSub;

    @NonNull
    public final StyleableTextView tvName;

    @NonNull
    public final StyleableTextView tvVersion;

    private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowBackImage,
            @NonNull StyleableTextView subToolbarTitle, @NonNull AppBarLayout titleBar,
            @NonNull Toolbar toolbarSub, @NonNull StyleableTextView tvName,
            @NonNull StyleableTextView tvVersion) {
        this.rootView = rootView;
        this.arrowBackImage = arrowBackImage;
        this.subToolbarTitle = subToolbarTitle;
        this.titleBar = titleBar;
        this.toolbarSub = toolbarSub;
        this.tvName = tvName;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so this call returns the layout's own root, which bind needs
        // to cast; a non-null parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        // Attachment is done here instead; parent must be non-null whenever attachToParent is
        // true, or this line throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        int id;
        // Each missing view breaks out of this labeled block to the error path; the return inside
        // runs only when all six views are found.
        missingId: {
            id = R.id.arrow_back_image;
            ImageView arrowBackImage = rootView.findViewById(id);
            if (arrowBackImage == null) {
                break missingId;
            }

            id = R.id.sub_toolbar_title;
            StyleableTextView subToolbarTitle = rootView.findViewById(id);
            if (subToolbarTitle == null) {
                break missingId;
            }

            id = R.id.titleBar;
            AppBarLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.toolbar_sub;
            Toolbar toolbarSub = rootView.findViewById(id);
            if (toolbarSub == null) {
                break missingId;
            }

            id = R.id.tv_name;
            StyleableTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_version;
            StyleableTextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // fails here with a ClassCastException.
            return new ActivityAboutBinding((RelativeLayout) rootView, arrowBackImage, subToolbarTitle,
                    titleBar, toolbarSub, tvName, tvVersion);
        }
        // id still holds the ID of the lookup that failed; getResourceName renders it as
        // package:type/entry, so an absent tv_version yields a name ending in id/tv_version.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
