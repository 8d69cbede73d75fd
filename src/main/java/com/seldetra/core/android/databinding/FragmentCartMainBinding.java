/*
 * Holds typed references to the views of the cart screen, so callers use fields instead of
 * repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_cart_main and hands its root to bind. bind looks up each required child by id,
 * casts it, and passes them all to the private constructor in one step. If any lookup returns
 * null, bind stops and throws with that id's name, so a binding object exists only when every
 * looked-up view was found. The Google Pay area is wrapped in its own nested binding rather than
 * kept as a bare view.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

public final class FragmentCartMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierPayment;

  @NonNull
  public final MaterialButton btnAffirm;

  @NonNull
  public final MaterialButton btnCheckout;

  @NonNull
  public final MaterialButton btnPaypal;

  @NonNull
  public final TextView cartMainEmpty;

  @NonNull
  public final MaterialButton cartMainEmptyGoShop;

  /**
   * Nested binding built from the view found under google_payment_button, so callers reach that
   * area through typed fields rather than a plain View.
   */
  @NonNull
  public final BuyWithGooglepayButtonBinding googlePaymentButton;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child, so
   * changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final ConstraintLayout payButtonsContainer;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Typed as plain View, so bind does no cast and accepts any view type carrying this id.
   */
  @NonNull
  public final View toolbarShadow;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each field is
   * final and set once here.
   */
  private FragmentCartMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPayment, @NonNull MaterialButton btnAffirm,
      @NonNull MaterialButton btnCheckout, @NonNull MaterialButton btnPaypal,
      @NonNull TextView cartMainEmpty, @NonNull MaterialButton cartMainEmptyGoShop,
      @NonNull BuyWithGooglepayButtonBinding googlePaymentButton,
      @NonNull ConstraintLayout mainView, @NonNull ConstraintLayout payButtonsContainer,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rvCart,
      @NonNull SSToolbar sstoolbar, @NonNull SwipeRefreshLayout swipe, @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.barrierPayment = barrierPayment;
    this.btnAffirm = btnAffirm;
    this.btnCheckout = btnCheckout;
    this.btnPaypal = btnPaypal;
    this.cartMainEmpty = cartMainEmpty;
    this.cartMainEmptyGoShop = cartMainEmptyGoShop;
    this.googlePaymentButton = googlePaymentButton;
    this.mainView = mainView;
    this.payButtonsContainer = payButtonsContainer;
    this.progressBar = progressBar;
    this.rvCart = rvCart;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentCartMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartMainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only uses parent to build layout params;
    // attaching happens below through addView, and only when requested.
    View root = inflater.inflate(R.layout.fragment_cart_main, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartMainBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id of the lookup
    // that failed.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with a single
    // break, skipping construction.
    missingId: {
      id = R.id.barrier_payment;
      Barrier barrierPayment = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierPayment == null) {
        break missingId;
      }

      id = R.id.btn_affirm;
      MaterialButton btnAffirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAffirm == null) {
        break missingId;
      }

      id = R.id.btn_checkout;
      MaterialButton btnCheckout = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btn_paypal;
      MaterialButton btnPaypal = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPaypal == null) {
        break missingId;
      }

      id = R.id.cart_main_empty;
      TextView cartMainEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartMainEmpty == null) {
        break missingId;
      }

      id = R.id.cart_main_empty_go_shop;
      MaterialButton cartMainEmptyGoShop = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cartMainEmptyGoShop == null) {
        break missingId;
      }

      id = R.id.google_payment_button;
      // Fetched as a plain View because it is handed to the nested binding's bind instead of being
      // cast.
      View googlePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePaymentButton == null) {
        break missingId;
      }
      BuyWithGooglepayButtonBinding binding_googlePaymentButton = BuyWithGooglepayButtonBinding.bind(googlePaymentButton);

      // The root itself serves as mainView, so no lookup or null check is needed; a root that is
      // not a ConstraintLayout throws ClassCastException here, after the lookups above have
      // already run.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.pay_buttons_container;
      ConstraintLayout payButtonsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (payButtonsContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_cart;
      RecyclerView rvCart = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentCartMainBinding((ConstraintLayout) rootView, barrierPayment, btnAffirm,
          btnCheckout, btnPaypal, cartMainEmpty, cartMainEmptyGoShop, binding_googlePaymentButton,
          mainView, payButtonsContainer, progressBar, rvCart, sstoolbar, swipe, toolbarShadow);
    }
    // Example: if rv_cart is absent, id still holds R.id.rv_cart, and getResourceName gives its
    // package:id/rv_cart form, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
