/*
 * Binds one balance history row to final fields: four TextView title and value pairs for action,
 * balance change, balance and date. inflate builds the row from base_row_balance_history and
 * passes its root to bind. bind looks up the eight text views in order and throws a
 * NullPointerException naming the first id it cannot find. The RelativeLayout root also fills the
 * balanceLl field, so a returned binding has every field set and balanceLl is the same view as
 * getRoot.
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

public final class BaseRowBalanceHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final TextView actionValue;

  @NonNull
  public final TextView balanceChangedTitle;

  @NonNull
  public final TextView balanceChangedValue;

  /**
   * Refers to the same view as rootView; bind fills it from the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout balanceLl;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView dateValue;

  private BaseRowBalanceHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionTitle, @NonNull TextView actionValue,
      @NonNull TextView balanceChangedTitle, @NonNull TextView balanceChangedValue,
      @NonNull RelativeLayout balanceLl, @NonNull TextView balanceTitle,
      @NonNull TextView balanceValue, @NonNull TextView dateTitle, @NonNull TextView dateValue) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.actionValue = actionValue;
    this.balanceChangedTitle = balanceChangedTitle;
    this.balanceChangedValue = balanceChangedValue;
    this.balanceLl = balanceLl;
    this.balanceTitle = balanceTitle;
    this.balanceValue = balanceValue;
    this.dateTitle = dateTitle;
    this.dateValue = dateValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, with no layout params built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here and done below, so a null parent with attachToParent true
    // throws when addView is called.
    View root = inflater.inflate(R.layout.base_row_balance_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowBalanceHistoryBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its id below.
    int id;
    // Each step writes id before looking up, so a break leaves id naming the missing view. If
    // date_title is absent, for instance, the six lookups before it have succeeded and the message
    // names date_title.
    missingId: {
      id = R.id.action_title;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.action_value;
      TextView actionValue = ViewBindings.findChildViewById(rootView, id);
      if (actionValue == null) {
        break missingId;
      }

      id = R.id.balance_changed_title;
      TextView balanceChangedTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceChangedTitle == null) {
        break missingId;
      }

      id = R.id.balance_changed_value;
      TextView balanceChangedValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceChangedValue == null) {
        break missingId;
      }

      // balanceLl is the root itself, cast without a search; a root that is not a RelativeLayout
      // throws ClassCastException here, not a NullPointerException.
      RelativeLayout balanceLl = (RelativeLayout) rootView;

      id = R.id.balance_title;
      TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.balance_value;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      return new BaseRowBalanceHistoryBinding((RelativeLayout) rootView, actionTitle, actionValue,
          balanceChangedTitle, balanceChangedValue, balanceLl, balanceTitle, balanceValue,
          dateTitle, dateValue);
    }
    // id is always assigned when this line is reached, because every break follows an assignment
    // to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
