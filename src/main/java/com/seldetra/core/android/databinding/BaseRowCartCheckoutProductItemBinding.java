/*
 * Wraps the base_row_cart_checkout_product_item layout and exposes one product row's image, name,
 * pick-up status, quantity, size and subtotal views under a RelativeLayout root. Inflating or
 * binding an existing view both end in bind. bind first takes the root as mainViewProduct, then
 * finds each text and image child in turn, and throws on the first one missing. Callers can then
 * write to the public fields without null checks.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Path: com.seldetra.core.android.databinding
 */
public final class BaseRowCartCheckoutProductItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainViewProduct;

  @NonNull
  public final TextView pickUpStatus;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView qtyValue;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView subtotal;

  /**
   * Private; instances exist only after bind has found all six child views.
   */
  private BaseRowCartCheckoutProductItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainViewProduct, @NonNull TextView pickUpStatus,
      @NonNull AppCompatImageView productImage, @NonNull TextView productName,
      @NonNull TextView qtyValue, @NonNull TextView size, @NonNull TextView subtotal) {
    this.rootView = rootView;
    this.mainViewProduct = mainViewProduct;
    this.pickUpStatus = pickUpStatus;
    this.productImage = productImage;
    this.productName = productName;
    this.qtyValue = qtyValue;
    this.size = size;
    this.subtotal = subtotal;
  }

  /**
   * Returns the same object held in mainViewProduct.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowCartCheckoutProductItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCartCheckoutProductItemBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but never attaches to it; attachToParent true triggers the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.base_row_cart_checkout_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowCartCheckoutProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any child is checked.
      RelativeLayout mainViewProduct = (RelativeLayout) rootView;

      // Children are checked in the order pick_up_status, product_image, product_name, qty_value,
      // size, subtotal. id is set before each search, so a break reports the first one missing.
      // For example, if only size is absent, the message names size.
      id = R.id.pick_up_status;
      TextView pickUpStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pickUpStatus == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.qty_value;
      TextView qtyValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qtyValue == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      // Reached only if all six lookups returned views. The root is passed twice: once as the root
      // and once as mainViewProduct.
      return new BaseRowCartCheckoutProductItemBinding((RelativeLayout) rootView, mainViewProduct,
          pickUpStatus, productImage, productName, qtyValue, size, subtotal);
    }
    // Only a break reaches this line, and id then holds the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
