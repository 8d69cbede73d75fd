/*
 * Wraps one inflated cart product row and exposes fourteen public view fields, so callers avoid
 * repeated id lookups; one of those fields is the root itself. Both inflate overloads inflate
 * base_row_cart_main_product_item and pass the root to bind, which resolves every child and builds
 * the instance. bind can also be called on a row view that already exists. The fields are final
 * and set once in the private constructor, so a binding stays tied to the one view tree it was
 * built from. If the layout lacks any required id, bind throws and no partial binding is returned.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.seldetra.core.android.R;

public final class BaseRowCartMainProductItemBinding implements ViewBinding {
  /**
   * Holds the same object as mainViewProduct, because bind passes the root for both; getRoot
   * returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final ImageButton btnRemoveItem;

  @NonNull
  public final LinearLayout bundleOptionsContainer;

  /**
   * Not a looked-up child but the row's root view, cast from the view given to bind, so it is the
   * same reference that getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainViewProduct;

  @NonNull
  public final TextView methodPickupStatus;

  @NonNull
  public final TextView productError;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final CardView productImageContainer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageButton qtyMinus;

  @NonNull
  public final ImageButton qtyPlus;

  @NonNull
  public final TextView qtyValue;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView subtotal;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private BaseRowCartMainProductItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView brandName, @NonNull ImageButton btnRemoveItem,
      @NonNull LinearLayout bundleOptionsContainer, @NonNull RelativeLayout mainViewProduct,
      @NonNull TextView methodPickupStatus, @NonNull TextView productError,
      @NonNull AppCompatImageView productImage, @NonNull CardView productImageContainer,
      @NonNull TextView productName, @NonNull ImageButton qtyMinus, @NonNull ImageButton qtyPlus,
      @NonNull TextView qtyValue, @NonNull TextView size, @NonNull TextView subtotal) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.btnRemoveItem = btnRemoveItem;
    this.bundleOptionsContainer = bundleOptionsContainer;
    this.mainViewProduct = mainViewProduct;
    this.methodPickupStatus = methodPickupStatus;
    this.productError = productError;
    this.productImage = productImage;
    this.productImageContainer = productImageContainer;
    this.productName = productName;
    this.qtyMinus = qtyMinus;
    this.qtyPlus = qtyPlus;
    this.qtyValue = qtyValue;
    this.size = size;
    this.subtotal = subtotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout params are not
   * applied; use the three-argument form when the row will sit inside a container.
   */
  @NonNull
  public static BaseRowCartMainProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCartMainProductItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view; attaching happens on the next line only when requested.
    View root = inflater.inflate(R.layout.base_row_cart_main_product_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookups happen in bind, so inflating and binding an existing view apply the same
    // checks.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids; rootView must itself be a
   * RelativeLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static BaseRowCartMainProductItemBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block with the id of the first missing one.
    int id;
    // Checks run in alphabetical order of field names, so when several ids are absent the error
    // names the first one in that order; with both brand_name and subtotal missing, id is still
    // R.id.brand_name when the block is left.
    missingId: {
      id = R.id.brand_name;
      TextView brandName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.btn_remove_item;
      ImageButton btnRemoveItem = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveItem == null) {
        break missingId;
      }

      id = R.id.bundle_options_container;
      LinearLayout bundleOptionsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bundleOptionsContainer == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so this step cannot fail, and id keeps
      // the previous value.
      RelativeLayout mainViewProduct = (RelativeLayout) rootView;

      id = R.id.method_pickup_status;
      TextView methodPickupStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (methodPickupStatus == null) {
        break missingId;
      }

      id = R.id.product_error;
      TextView productError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productError == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_image_container;
      CardView productImageContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (productImageContainer == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.qty_minus;
      ImageButton qtyMinus = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (qtyMinus == null) {
        break missingId;
      }

      id = R.id.qty_plus;
      ImageButton qtyPlus = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (qtyPlus == null) {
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

      // Reached only when all thirteen lookups have returned views; the root is passed twice, as
      // rootView and as mainViewProduct.
      return new BaseRowCartMainProductItemBinding((RelativeLayout) rootView, brandName,
          btnRemoveItem, bundleOptionsContainer, mainViewProduct, methodPickupStatus, productError,
          productImage, productImageContainer, productName, qtyMinus, qtyPlus, qtyValue, size,
          subtotal);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
