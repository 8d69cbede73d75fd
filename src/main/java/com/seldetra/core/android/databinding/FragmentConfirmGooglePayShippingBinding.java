/*
 * Holds typed references to the views of the fragment_confirm_google_pay_shipping layout,
 * including the pay button, order totals, shipping list and toolbar. Either inflate overload
 * builds the tree and hands the root to bind. bind checks each required child in a fixed order
 * before calling the private constructor. The root must be a LinearLayout and serves as both
 * getRoot() and mainView. The first missing child aborts binding with an exception naming that
 * child's id.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.base_ui.view.BaseOrderTotalView;

import androidx.viewbinding.ViewBindings;

public final class FragmentConfirmGooglePayShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final FrameLayout dynamicWalletMaskedWalletFragment;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView orderSummaryTitle;

  @NonNull
  public final BaseOrderTotalView orderView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvShipping;

  @NonNull
  public final SSToolbar sstoolbar;

  private FragmentConfirmGooglePayShippingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPay, @NonNull View divider, @NonNull View divider3,
      @NonNull View divider4, @NonNull FrameLayout dynamicWalletMaskedWalletFragment,
      @NonNull LinearLayout mainView, @NonNull TextView orderSummaryTitle,
      @NonNull BaseOrderTotalView orderView, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvShipping, @NonNull SSToolbar sstoolbar) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.divider = divider;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.dynamicWalletMaskedWalletFragment = dynamicWalletMaskedWalletFragment;
    this.mainView = mainView;
    this.orderSummaryTitle = orderSummaryTitle;
    this.orderView = orderView;
    this.progressBar = progressBar;
    this.rvShipping = rvShipping;
    this.sstoolbar = sstoolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmGooglePayShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container for layout params, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmGooglePayShippingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view is a separate step, done only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_confirm_google_pay_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmGooglePayShippingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The first failed lookup leaves the block immediately, so later views are never searched
      // and only that one id reaches the error message.
      id = R.id.btn_pay;
      MaterialButton btnPay = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.dynamic_wallet_masked_wallet_fragment;
      FrameLayout dynamicWalletMaskedWalletFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicWalletMaskedWalletFragment == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so id keeps its previous value; a failure at the next
      // step is reported as order_summary_title.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.order_summary_title;
      TextView orderSummaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryTitle == null) {
        break missingId;
      }

      id = R.id.orderView;
      BaseOrderTotalView orderView = (BaseOrderTotalView) ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvShipping;
      RecyclerView rvShipping = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvShipping == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      // Reached only after all 10 lookups succeed, so no constructor argument can be null.
      return new FragmentConfirmGooglePayShippingBinding((LinearLayout) rootView, btnPay, divider,
          divider3, divider4, dynamicWalletMaskedWalletFragment, mainView, orderSummaryTitle,
          orderView, progressBar, rvShipping, sstoolbar);
    }
    // For example, if every view but sstoolbar is present, nine lookups pass and id ends as
    // R.id.sstoolbar, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
