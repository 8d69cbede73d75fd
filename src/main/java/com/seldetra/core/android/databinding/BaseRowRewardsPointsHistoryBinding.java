/*
 * Binds the base_row_rewards_points_history layout, a RelativeLayout root with twelve required
 * TextViews named as title/value pairs for amount, balance, expiry date, points, reason and start
 * date. Either inflate overload builds the tree and hands it to bind, which looks up each child by
 * id in the order the fields are declared, stops at the first absent one and throws a
 * NullPointerException naming it. Otherwise it passes all views to the private constructor, and
 * the finished binding holds only final fields.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseRowRewardsPointsHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every TextView field holds the child whose id is the snake_case form of its name, for example
   * amountTitle from R.id.amount_title.
   */
  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView amountValue;

  /**
   * Not a child: bind stores the root here, so balanceLl and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout balanceLl;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView expiresDateTitle;

  @NonNull
  public final TextView expiresDateValue;

  @NonNull
  public final TextView pointsTitle;

  @NonNull
  public final TextView pointsValue;

  @NonNull
  public final TextView reasonTitle;

  @NonNull
  public final TextView reasonValue;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final TextView startDateValue;

  /**
   * Private, so bind is the only way in; it passes the views only after every lookup returned
   * non-null.
   */
  private BaseRowRewardsPointsHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountTitle, @NonNull TextView amountValue,
      @NonNull RelativeLayout balanceLl, @NonNull TextView balanceTitle,
      @NonNull TextView balanceValue, @NonNull TextView expiresDateTitle,
      @NonNull TextView expiresDateValue, @NonNull TextView pointsTitle,
      @NonNull TextView pointsValue, @NonNull TextView reasonTitle, @NonNull TextView reasonValue,
      @NonNull TextView startDateTitle, @NonNull TextView startDateValue) {
    this.rootView = rootView;
    this.amountTitle = amountTitle;
    this.amountValue = amountValue;
    this.balanceLl = balanceLl;
    this.balanceTitle = balanceTitle;
    this.balanceValue = balanceValue;
    this.expiresDateTitle = expiresDateTitle;
    this.expiresDateValue = expiresDateValue;
    this.pointsTitle = pointsTitle;
    this.pointsValue = pointsValue;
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
  public static BaseRowRewardsPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowRewardsPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params at inflation; the explicit addView below
    // does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.base_row_rewards_points_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowRewardsPointsHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in field order; the first one that returns null decides which id appears in
      // the exception.
      id = R.id.amount_title;
      TextView amountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.amount_value;
      TextView amountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id still holds amount_value here and is set again
      // before the next check; a root that is not a RelativeLayout fails with ClassCastException
      // at this cast.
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

      id = R.id.expires_date_title;
      TextView expiresDateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expiresDateTitle == null) {
        break missingId;
      }

      id = R.id.expires_date_value;
      TextView expiresDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expiresDateValue == null) {
        break missingId;
      }

      id = R.id.points_title;
      TextView pointsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointsTitle == null) {
        break missingId;
      }

      id = R.id.points_value;
      TextView pointsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointsValue == null) {
        break missingId;
      }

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

      // Reached only when all twelve lookups succeeded, so every child argument is non-null.
      return new BaseRowRewardsPointsHistoryBinding((RelativeLayout) rootView, amountTitle,
          amountValue, balanceLl, balanceTitle, balanceValue, expiresDateTitle, expiresDateValue,
          pointsTitle, pointsValue, reasonTitle, reasonValue, startDateTitle, startDateValue);
    }
    // Example: if start_date_title is absent but all earlier children exist, id equals
    // R.id.start_date_title here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
