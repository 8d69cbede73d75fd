/*
 * Binds the row_autocomplete_popular_product_rl layout: a ConstraintLayout root with a shop-now
 * MaterialButton, a product image, and name and price text views. Either inflate overload leads
 * into bind, which verifies the four children and returns a binding whose fields are all non-null,
 * or throws. The root is exposed twice, as getRoot() and as rowMain.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowAutocompletePopularProductRlBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton rowButtonShopNow;

  /**
   * Same object as rootView, because bind assigns the root to it after the button lookup.
   */
  @NonNull
  public final ConstraintLayout rowMain;

  @NonNull
  public final AppCompatImageView rowProductImage;

  @NonNull
  public final TextView rowProductName;

  @NonNull
  public final TextView rowProductPrice;

  private RowAutocompletePopularProductRlBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton rowButtonShopNow, @NonNull ConstraintLayout rowMain,
      @NonNull AppCompatImageView rowProductImage, @NonNull TextView rowProductName,
      @NonNull TextView rowProductPrice) {
    this.rootView = rootView;
    this.rowButtonShopNow = rowButtonShopNow;
    this.rowMain = rowMain;
    this.rowProductImage = rowProductImage;
    this.rowProductName = rowProductName;
    this.rowProductPrice = rowProductPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAutocompletePopularProductRlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, so the caller attaches
    // getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAutocompletePopularProductRlBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. A true attachToParent goes through addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_autocomplete_popular_product_rl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAutocompletePopularProductRlBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing, keeping its id.
    int id;
    missingId: {
      // The button is looked up before the root is cast, so a missing button is reported even when
      // the root has the wrong type.
      id = R.id.row_button_shop_now;
      MaterialButton rowButtonShopNow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (rowButtonShopNow == null) {
        break missingId;
      }

      // The cast sits between lookups: with the button present, a root that is not a
      // ConstraintLayout throws ClassCastException here before the image, name or price are
      // checked.
      ConstraintLayout rowMain = (ConstraintLayout) rootView;

      id = R.id.row_product_image;
      AppCompatImageView rowProductImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductImage == null) {
        break missingId;
      }

      id = R.id.row_product_name;
      TextView rowProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductName == null) {
        break missingId;
      }

      id = R.id.row_product_price;
      TextView rowProductPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductPrice == null) {
        break missingId;
      }

      return new RowAutocompletePopularProductRlBinding((ConstraintLayout) rootView,
          rowButtonShopNow, rowMain, rowProductImage, rowProductName, rowProductPrice);
    }
    // Reached only through a break, with id holding the failed lookup, for example
    // R.id.row_product_price when the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
