/*
 * Holds typed references to the views of the fragment_confirm_google_pay_pickup layout, including
 * the pay button, order totals, toolbar and pickup details, so callers skip repeated lookups.
 * Control flows from either inflate overload into bind. bind checks every required child in a
 * fixed order and only then calls the private constructor. The root must be a LinearLayout and is
 * exposed both as getRoot() and as mainView. A missing child stops binding at once with an
 * exception that names its id, so no half-filled binding escapes.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.base_ui.view.BaseOrderTotalView;

import androidx.viewbinding.ViewBindings;

public final class FragmentConfirmGooglePayPickupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final TextView carrierTitle;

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
  public final TextView methodPickupStatus;

  @NonNull
  public final TextView methodTitle;

  @NonNull
  public final TextView orderSummaryTitle;

  @NonNull
  public final BaseOrderTotalView orderView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final RelativeLayout viewStorePickup;

  private FragmentConfirmGooglePayPickupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPay, @NonNull TextView carrierTitle, @NonNull View divider,
      @NonNull View divider3, @NonNull View divider4,
      @NonNull FrameLayout dynamicWalletMaskedWalletFragment, @NonNull LinearLayout mainView,
      @NonNull TextView methodPickupStatus, @NonNull TextView methodTitle,
      @NonNull TextView orderSummaryTitle, @NonNull BaseOrderTotalView orderView,
      @NonNull LinearProgressIndicator progressBar, @NonNull SSToolbar sstoolbar,
      @NonNull RelativeLayout viewStorePickup) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.carrierTitle = carrierTitle;
    this.divider = divider;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.dynamicWalletMaskedWalletFragment = dynamicWalletMaskedWalletFragment;
    this.mainView = mainView;
    this.methodPickupStatus = methodPickupStatus;
    this.methodTitle = methodTitle;
    this.orderSummaryTitle = orderSummaryTitle;
    this.orderView = orderView;
    this.progressBar = progressBar;
    this.sstoolbar = sstoolbar;
    this.viewStorePickup = viewStorePickup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmGooglePayPickupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmGooglePayPickupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; attaching is handled separately so the view
    // is added once, after inflation succeeds.
    View root = inflater.inflate(R.layout.fragment_confirm_google_pay_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmGooglePayPickupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order and the first null ends the block, so only one missing id
      // is reported even when several views are absent.
      id = R.id.btn_pay;
      MaterialButton btnPay = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.carrier_title;
      TextView carrierTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carrierTitle == null) {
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

      // Taken from the root by cast rather than looked up, so id is not changed; if the next
      // lookup fails, the message names method_pickup_status.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.method_pickup_status;
      TextView methodPickupStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (methodPickupStatus == null) {
        break missingId;
      }

      id = R.id.method_title;
      TextView methodTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (methodTitle == null) {
        break missingId;
      }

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

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.view_store_pickup;
      RelativeLayout viewStorePickup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewStorePickup == null) {
        break missingId;
      }

      // Reached only when all 13 lookups found a view, so every constructor argument is non-null.
      return new FragmentConfirmGooglePayPickupBinding((LinearLayout) rootView, btnPay, carrierTitle,
          divider, divider3, divider4, dynamicWalletMaskedWalletFragment, mainView, methodPickupStatus,
          methodTitle, orderSummaryTitle, orderView, progressBar, sstoolbar, viewStorePickup);
    }
    // getResourceName turns the recorded int id into its package:type/name form; for example, if
    // only view_store_pickup is missing, the 12 earlier lookups pass and the message names
    // view_store_pickup.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at bind time rather than later, when a null field
    // would be dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
