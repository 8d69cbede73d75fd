/*
 * Holds typed references to the views of the base_row_balance_history_header layout: a
 * RelativeLayout root with four TextViews found by id. Both inflate overloads end in bind. bind
 * checks each child in a fixed order and throws on the first one that is absent, so a returned
 * instance always has every field set. The mainView field and the root are the same object.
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

public final class BaseRowBalanceHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView storeCreditHistory;

  @NonNull
  public final TextView storeCreditText;

  @NonNull
  public final TextView storeCreditTitle;

  @NonNull
  public final TextView storeCreditValue;

  private BaseRowBalanceHistoryHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull TextView storeCreditHistory,
      @NonNull TextView storeCreditText, @NonNull TextView storeCreditTitle,
      @NonNull TextView storeCreditValue) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.storeCreditHistory = storeCreditHistory;
    this.storeCreditText = storeCreditText;
    this.storeCreditTitle = storeCreditTitle;
    this.storeCreditValue = storeCreditValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowBalanceHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowBalanceHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params of the parent's
    // type. Attaching is done separately below, so attachToParent true with a null parent fails in
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.base_row_balance_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowBalanceHistoryHeaderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below the root and never matches the root
      // itself, so the root is taken directly by cast. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout mainView = (RelativeLayout) rootView;

      // Lookups run in field order. If store_credit_text is absent but store_credit_history is
      // present, id still holds store_credit_text at the break and the message names it, while
      // title and value are never checked.
      id = R.id.store_credit_history;
      TextView storeCreditHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeCreditHistory == null) {
        break missingId;
      }

      id = R.id.store_credit_text;
      TextView storeCreditText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeCreditText == null) {
        break missingId;
      }

      id = R.id.store_credit_title;
      TextView storeCreditTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeCreditTitle == null) {
        break missingId;
      }

      id = R.id.store_credit_value;
      TextView storeCreditValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeCreditValue == null) {
        break missingId;
      }

      return new BaseRowBalanceHistoryHeaderBinding((RelativeLayout) rootView, mainView,
          storeCreditHistory, storeCreditText, storeCreditTitle, storeCreditValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
