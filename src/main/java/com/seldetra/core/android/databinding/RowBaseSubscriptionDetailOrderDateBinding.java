/*
 * Wraps a view tree inflated from row_base_subscription_detail_order_date, a RelativeLayout root
 * with an edit MaterialButton and two TextViews, in one object with typed fields. Callers use an
 * inflate overload, or call bind on a tree they already have, to get an instance. bind resolves
 * the children in a fixed order, treats the root itself as mainView, and throws on the first child
 * it cannot find.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowBaseSubscriptionDetailOrderDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton editPeriod;

  @NonNull
  public final TextView line1;

  /**
   * Holds the root view itself, so it is the same reference as rootView.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public static RowBaseSubscriptionDetailOrderDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBaseSubscriptionDetailOrderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; whether to attach is decided by the
    // flag below, and a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.row_base_subscription_detail_order_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private RowBaseSubscriptionDetailOrderDateBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton editPeriod, @NonNull TextView line1,
      @NonNull RelativeLayout mainView, @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.editPeriod = editPeriod;
    this.line1 = line1;
    this.mainView = mainView;
    this.nameLabel = nameLabel;
  }

  @NonNull
  public static RowBaseSubscriptionDetailOrderDateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of the checks is edit_period, line1, then name_label; the first missing one is
      // the one reported.
      id = R.id.edit_period;
      MaterialButton editPeriod = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (editPeriod == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The root is cast only after two lookups have passed, so a missing edit_period or line1 is
      // reported before a wrong root type would throw ClassCastException.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.name_label;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      return new RowBaseSubscriptionDetailOrderDateBinding((RelativeLayout) rootView, editPeriod,
          line1, mainView, nameLabel);
    }
    // For example, if edit_period and line1 are found but name_label is not, id equals
    // R.id.name_label and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
