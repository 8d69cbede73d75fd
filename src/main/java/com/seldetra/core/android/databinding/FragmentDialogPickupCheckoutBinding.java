/*
 * Binds a checkout dialog layout: a button, a divider, three text views and an included payment
 * button layout, all under a ConstraintLayout root. The inflate overloads create the layout and
 * delegate to bind. bind resolves each child in order and wraps the included layout in its own
 * BuyWithGooglepayButtonBinding. The root is exposed twice, as getRoot and as mainView.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentDialogPickupCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddToCardPopUp;

  @NonNull
  public final View divider;

  /**
   * Holds a nested binding for the included layout rather than the included view itself, so
   * callers reach its children through this object.
   */
  @NonNull
  public final BuyWithGooglepayButtonBinding googlePaymentButton;

  /**
   * This is the same object as rootView: bind takes it straight from the root instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView storeDescription;

  @NonNull
  public final TextView tvOr;

  private FragmentDialogPickupCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddToCardPopUp, @NonNull View divider,
      @NonNull BuyWithGooglepayButtonBinding googlePaymentButton,
      @NonNull ConstraintLayout mainView, @NonNull TextView productDescription,
      @NonNull TextView storeDescription, @NonNull TextView tvOr) {
    this.rootView = rootView;
    this.btnAddToCardPopUp = btnAddToCardPopUp;
    this.divider = divider;
    this.googlePaymentButton = googlePaymentButton;
    this.mainView = mainView;
    this.productDescription = productDescription;
    this.storeDescription = storeDescription;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPickupCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container-derived layout params are applied and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPickupCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is left to the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_pickup_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPickupCheckoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every break follows an assignment to id, so on exit from the block id holds the ID of the
      // view that could not be found.
      id = R.id.btn_add_to_card_pop_up;
      MaterialButton btnAddToCardPopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCardPopUp == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.google_payment_button;
      // The included layout's root is found like any other child and then passed to
      // BuyWithGooglepayButtonBinding.bind; only that nested binding is kept.
      View googlePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePaymentButton == null) {
        break missingId;
      }
      BuyWithGooglepayButtonBinding binding_googlePaymentButton = BuyWithGooglepayButtonBinding.bind(googlePaymentButton);

      // ViewBindings.findChildViewById searches only the root's descendants, so the root cannot be
      // found by ID and is cast directly. A root of another type throws ClassCastException here,
      // before the remaining text views are checked.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.store_description;
      TextView storeDescription = ViewBindings.findChildViewById(rootView, id);
      if (storeDescription == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      return new FragmentDialogPickupCheckoutBinding((ConstraintLayout) rootView, btnAddToCardPopUp,
          divider, binding_googlePaymentButton, mainView, productDescription, storeDescription,
          tvOr);
    }
    // Turns the stored id into its full resource name, such as a name ending in ":id/tv_or" when
    // only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
