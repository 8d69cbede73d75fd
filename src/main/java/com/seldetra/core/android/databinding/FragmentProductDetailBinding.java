/*
 * Binds the product-detail layout, whose ConstraintLayout root holds a toolbar, a swipe container,
 * the product list and a progress indicator. It also holds an add-to-cart button, a subtotal text
 * with a separator line, a constraint barrier and an included Google Pay button. The inflate
 * overloads create the tree and call bind. bind checks nine ids in order, wraps the included
 * button in its own binding and casts the root, returning an instance only when all nine are
 * found. The first absent id ends the search and becomes the exception message.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that draws nothing; exposing it lets code read or change which views
   * it references.
   */
  @NonNull
  public final Barrier barrierPayment;

  @NonNull
  public final MaterialButton btnAddToCardPopUp;

  /**
   * Nested binding for the included button layout, built from the view found under
   * google_payment_button.
   */
  @NonNull
  public final BuyWithGooglepayButtonBinding googlePaymentButton;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvProductPage;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final TextView subtotal;

  /**
   * Typed as plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View subtotalLine;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPayment, @NonNull MaterialButton btnAddToCardPopUp,
      @NonNull BuyWithGooglepayButtonBinding googlePaymentButton,
      @NonNull ConstraintLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvProductPage, @NonNull SSToolbar sstoolbar,
      @NonNull TextView subtotal, @NonNull View subtotalLine, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.barrierPayment = barrierPayment;
    this.btnAddToCardPopUp = btnAddToCardPopUp;
    this.googlePaymentButton = googlePaymentButton;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.rvProductPage = rvProductPage;
    this.sstoolbar = sstoolbar;
    this.subtotal = subtotal;
    this.subtotalLine = subtotalLine;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no layout params from a container, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back this layout's root. Passing true would
    // return parent instead, and bind would search that tree.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier_payment;
      Barrier barrierPayment = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierPayment == null) {
        break missingId;
      }

      id = R.id.btn_add_to_card_pop_up;
      MaterialButton btnAddToCardPopUp = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCardPopUp == null) {
        break missingId;
      }

      id = R.id.google_payment_button;
      View googlePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePaymentButton == null) {
        break missingId;
      }
      // The included layout is bound as soon as its view is found, before the remaining six
      // checks. If this call throws, that exception comes before any later missing-id report.
      BuyWithGooglepayButtonBinding binding_googlePaymentButton = BuyWithGooglepayButtonBinding.bind(googlePaymentButton);

      // The cast comes after three lookups, so a root that is not a ConstraintLayout fails here
      // only once those three ids resolve.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_product_page;
      RecyclerView rvProductPage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProductPage == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.subtotal_line;
      // Looked up without a cast, since any View type fits the field.
      View subtotalLine = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLine == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new FragmentProductDetailBinding((ConstraintLayout) rootView, barrierPayment,
          btnAddToCardPopUp, binding_googlePaymentButton, mainView, progressBar, rvProductPage,
          sstoolbar, subtotal, subtotalLine, swipe);
    }
    // For a layout missing both subtotal and swipe, the search stops at subtotal and only that
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
