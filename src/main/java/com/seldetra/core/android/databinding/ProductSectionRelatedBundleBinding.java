/*
 * Gives typed access to the product_section_related_bundle layout: a ConstraintLayout root with
 * eight children. These are three TextViews for size and prices, a product name TextView, an add
 * MaterialButton, and two AppCompatImageViews for close and the product image. bind walks the
 * children in a fixed sequence and aborts at the first one not found. When all are present it
 * builds the binding, with the root reused as mainView.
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

public final class ProductSectionRelatedBundleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableSizeLabel;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView normalPrice;

  @NonNull
  public final TextView productName;

  @NonNull
  public final AppCompatImageView rowProductImage;

  @NonNull
  public final TextView rowProductSizeValue;

  @NonNull
  public final TextView specialPrice;

  /**
   * Private constructor taking every view already resolved; bind is the only caller.
   */
  private ProductSectionRelatedBundleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableSizeLabel, @NonNull MaterialButton btnAdd,
      @NonNull AppCompatImageView ivClose, @NonNull ConstraintLayout mainView,
      @NonNull TextView normalPrice, @NonNull TextView productName,
      @NonNull AppCompatImageView rowProductImage, @NonNull TextView rowProductSizeValue,
      @NonNull TextView specialPrice) {
    this.rootView = rootView;
    this.availableSizeLabel = availableSizeLabel;
    this.btnAdd = btnAdd;
    this.ivClose = ivClose;
    this.mainView = mainView;
    this.normalPrice = normalPrice;
    this.productName = productName;
    this.rowProductImage = rowProductImage;
    this.rowProductSizeValue = rowProductSizeValue;
    this.specialPrice = specialPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionRelatedBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionRelatedBundleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind works on the layout's root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.product_section_related_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionRelatedBundleBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, and a null result breaks straight to the throw below.
    // For example, if btn_add is found but iv_close is absent, id is iv_close and none of the
    // later five lookups run.
    missingId: {
      id = R.id.available_size_label;
      TextView availableSizeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableSizeLabel == null) {
        break missingId;
      }

      id = R.id.btn_add;
      MaterialButton btnAdd = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // mainView comes from casting the root, not from a search, so it is the same object getRoot
      // returns. Its place in the sequence has no effect on which lookup can fail.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.normal_price;
      TextView normalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (normalPrice == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.row_product_image;
      AppCompatImageView rowProductImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductImage == null) {
        break missingId;
      }

      id = R.id.row_product_size_value;
      TextView rowProductSizeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductSizeValue == null) {
        break missingId;
      }

      id = R.id.special_price;
      TextView specialPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (specialPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here and above; another root type throws
      // ClassCastException before any binding exists.
      return new ProductSectionRelatedBundleBinding((ConstraintLayout) rootView, availableSizeLabel,
          btnAdd, ivClose, mainView, normalPrice, productName, rowProductImage, rowProductSizeValue,
          specialPrice);
    }
    // Reached only through a break, so id always holds the last id looked up, which is the absent
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
