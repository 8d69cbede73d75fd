/*
 * Wraps the address autocomplete row layout, whose ConstraintLayout root holds a single required
 * text view. inflate creates the layout and hands its root to bind, which checks for that text
 * view and returns a binding whose fields are then non-null.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowAddressAutocompleteLoqateBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView textView;

  private RowAddressAutocompleteLoqateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout relativeLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddressAutocompleteLoqateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddressAutocompleteLoqateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view: parent only supplies layout parameters, and addView
    // below does the attaching when asked, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.row_address_autocomplete_loqate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddressAutocompleteLoqateBinding bind(@NonNull View rootView) {
    // The root itself is exposed as relativeLayout even though it is a ConstraintLayout, and the
    // cast fails if bind gets a view of another type.
    ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

    int id = R.id.text_view;
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowAddressAutocompleteLoqateBinding((ConstraintLayout) rootView, relativeLayout,
        textView);
  }
}
