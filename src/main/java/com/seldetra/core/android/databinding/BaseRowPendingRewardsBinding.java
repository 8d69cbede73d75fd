/*
 * Holds the views of the base_row_pending_rewards layout: a RelativeLayout root, exposed as
 * balanceLl, with title and value TextViews for balance, reason and start date. Callers either
 * inflate the layout or pass an existing root to bind. Either way bind checks all six children in
 * title/value pairs and throws on the first absent one, so a binding is never partly filled.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseRowPendingRewardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind sets it to the root view, so this field and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout balanceLl;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView reasonTitle;

  @NonNull
  public final TextView reasonValue;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final TextView startDateValue;

  private BaseRowPendingRewardsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout balanceLl, @NonNull TextView balanceTitle,
      @NonNull TextView balanceValue, @NonNull TextView reasonTitle, @NonNull TextView reasonValue,
      @NonNull TextView startDateTitle, @NonNull TextView startDateValue) {
    this.rootView = rootView;
    this.balanceLl = balanceLl;
    this.balanceTitle = balanceTitle;
    this.balanceValue = balanceValue;
    this.reasonTitle = reasonTitle;
    this.reasonValue = reasonValue;
    this.startDateTitle = startDateTitle;
    this.startDateValue = startDateValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowPendingRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params, and the
    // row is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowPendingRewardsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_row_pending_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowPendingRewardsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root by cast because the child search never matches the root. A root of
      // another type throws ClassCastException here, before any lookup.
      RelativeLayout balanceLl = (RelativeLayout) rootView;

      id = R.id.balance_title;
      TextView balanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.balance_value;
      TextView balanceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      // Example: a layout with both balance views but no reason_title breaks here with id equal to
      // R.id.reason_title, and the three remaining views are not searched.
      id = R.id.reason_title;
      TextView reasonTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.reason_value;
      TextView reasonValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonValue == null) {
        break missingId;
      }

      id = R.id.start_date_title;
      TextView startDateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startDateTitle == null) {
        break missingId;
      }

      id = R.id.start_date_value;
      TextView startDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startDateValue == null) {
        break missingId;
      }

      return new BaseRowPendingRewardsBinding((RelativeLayout) rootView, balanceLl, balanceTitle,
          balanceValue, reasonTitle, reasonValue, startDateTitle, startDateValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
