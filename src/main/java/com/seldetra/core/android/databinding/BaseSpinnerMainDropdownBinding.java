/*
 * Binds the main spinner dropdown layout, whose root is a single CheckedTextView. bind casts it
 * and keeps it as both rootView and text1, so checked state set through text1 shows on the view
 * getRoot returns. inflate inflates without attaching, then optionally adds the view to parent
 * before calling bind.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class BaseSpinnerMainDropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  @NonNull
  public static BaseSpinnerMainDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSpinnerMainDropdownBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens on the next step when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.base_spinner_main_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  private BaseSpinnerMainDropdownBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public static BaseSpinnerMainDropdownBinding bind(@NonNull View rootView) {
    // The cast below requires a CheckedTextView specifically, so a plain TextView root would fail
    // there with ClassCastException. A null root fails here first, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the text1 view.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new BaseSpinnerMainDropdownBinding(text1, text1);
  }
}
