/*
 * Binds the brand section name row: a ConstraintLayout root and one required title TextView.
 * inflate creates the root and calls bind, which resolves the title and returns a binding, or
 * throws naming the missing id.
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

public final class RowBrandSectionNameBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to it rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout mainViewPaymentMethod;

  @NonNull
  public final TextView title;

  private RowBrandSectionNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainViewPaymentMethod, @NonNull TextView title) {
    this.rootView = rootView;
    this.mainViewPaymentMethod = mainViewPaymentMethod;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBrandSectionNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBrandSectionNameBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps bind's input the layout root. addView below attaches
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_brand_section_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBrandSectionNameBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
    // before the title is checked.
    ConstraintLayout mainViewPaymentMethod = (ConstraintLayout) rootView;

    int id = R.id.title;
    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowBrandSectionNameBinding((ConstraintLayout) rootView, mainViewPaymentMethod,
        title);
  }
}
