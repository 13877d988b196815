/*
 * Wraps a layout whose root is itself a single TextView. The root and the tab field are the same
 * view, so bind needs no child lookup. inflate builds the view, attaching it by hand if asked, and
 * then passes it to bind.
 */
package com.elvofen.touchpoint.tpvisitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvofen.touchpoint.tpvisitor.R;

public final class SectionTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tab;

  private SectionTabBinding(@NonNull TextView rootView, @NonNull TextView tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the returned view is the TextView itself and not the
    // parent; it is then added by hand when requested.
    View root = inflater.inflate(R.layout.section_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTabBinding bind(@NonNull View rootView) {
    // A null root fails at once with the parameter name as the message, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tab, so both fields refer to one object; a root that is not a TextView
    // throws ClassCastException.
    TextView tab = (TextView) rootView;

    return new SectionTabBinding((TextView) rootView, tab);
  }
}
