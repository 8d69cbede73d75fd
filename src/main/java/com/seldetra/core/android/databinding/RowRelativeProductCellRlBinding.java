/*
 * Holds typed references to the views of the row_relative_product_cell_rl layout: a
 * ConstraintLayout root with a wish-list button, badge and price containers, a progress bar, two
 * images and several text views. Callers either call inflate, which creates the layout and passes
 * the new root to bind, or pass a root they already inflated straight to bind. bind looks up each
 * child by ID in a fixed order. It either builds an instance with every reference filled in, or
 * throws on the first ID it cannot find, so a returned object never holds a null view.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowRelativeProductCellRlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAddToWishItem;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final AppCompatImageView loopedInImage;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView rowBrand;

  @NonNull
  public final TextView rowMapText;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child, so
   * changes made through this field and through getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout rowNewReleaseMain;

  @NonNull
  public final TextView rowNewReleasePrice;

  @NonNull
  public final TextView rowNewSpecialPrice;

  @NonNull
  public final AppCompatImageView rowProductImage;

  @NonNull
  public final TextView rowProductName;

  /**
   * Private, so the only way to get an instance is through bind, after each argument has been
   * found; the fields are final and never reassigned.
   */
  private RowRelativeProductCellRlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAddToWishItem, @NonNull LinearLayout llBadge,
      @NonNull AppCompatImageView loopedInImage, @NonNull LinearLayout priceLl,
      @NonNull ProgressBar progress, @NonNull TextView rowBrand, @NonNull TextView rowMapText,
      @NonNull ConstraintLayout rowNewReleaseMain, @NonNull TextView rowNewReleasePrice,
      @NonNull TextView rowNewSpecialPrice, @NonNull AppCompatImageView rowProductImage,
      @NonNull TextView rowProductName) {
    this.rootView = rootView;
    this.btnAddToWishItem = btnAddToWishItem;
    this.llBadge = llBadge;
    this.loopedInImage = loopedInImage;
    this.priceLl = priceLl;
    this.progress = progress;
    this.rowBrand = rowBrand;
    this.rowMapText = rowMapText;
    this.rowNewReleaseMain = rowNewReleaseMain;
    this.rowNewReleasePrice = rowNewReleasePrice;
    this.rowNewSpecialPrice = rowNewSpecialPrice;
    this.rowProductImage = rowProductImage;
    this.rowProductName = rowProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRelativeProductCellRlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so the parent is used only
   * to give the root layout params that suit it; the root is then added by hand. With
   * attachToParent true the parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static RowRelativeProductCellRlBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_relative_product_cell_rl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRelativeProductCellRlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup and breaks out of this block on a null result, so the
    // throw below sees id naming the first missing view, and later IDs go unchecked. A view found
    // with the wrong class fails at its cast with ClassCastException instead.
    missingId: {
      id = R.id.btn_add_to_wish_item;
      ImageButton btnAddToWishItem = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToWishItem == null) {
        break missingId;
      }

      id = R.id.ll_badge;
      LinearLayout llBadge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.looped_in_image;
      AppCompatImageView loopedInImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (loopedInImage == null) {
        break missingId;
      }

      id = R.id.price_ll;
      LinearLayout priceLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.row_brand;
      TextView rowBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowBrand == null) {
        break missingId;
      }

      id = R.id.row_map_text;
      TextView rowMapText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowMapText == null) {
        break missingId;
      }

      // No lookup and no change to id, so this step cannot take the missing-view path; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rowNewReleaseMain = (ConstraintLayout) rootView;

      id = R.id.row_new_release_price;
      TextView rowNewReleasePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowNewReleasePrice == null) {
        break missingId;
      }

      id = R.id.row_new_special_price;
      TextView rowNewSpecialPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowNewSpecialPrice == null) {
        break missingId;
      }

      id = R.id.row_product_image;
      AppCompatImageView rowProductImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductImage == null) {
        break missingId;
      }

      id = R.id.row_product_name;
      TextView rowProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductName == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups returned non-null.
      return new RowRelativeProductCellRlBinding((ConstraintLayout) rootView, btnAddToWishItem,
          llBadge, loopedInImage, priceLl, progress, rowBrand, rowMapText, rowNewReleaseMain,
          rowNewReleasePrice, rowNewSpecialPrice, rowProductImage, rowProductName);
    }
    // getResourceName returns the full package:type/entry name; for example, if row_brand is
    // absent, id still holds R.id.row_brand and the message ends in ":id/row_brand".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
