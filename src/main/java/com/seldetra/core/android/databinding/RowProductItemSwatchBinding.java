/*
 * Holds the views of the row_product_item_swatch layout: a ConstraintLayout root and thirteen
 * child views looked up by ID. These cover a wishlist button, a pager with a tab indicator and
 * indicator text, badge and price containers, six text views and two images. Callers inflate
 * through either overload or pass an existing view to bind. Every path ends in bind, which
 * resolves each child in a fixed order and stops at the first missing one. The root is stored
 * twice: as the private rootView returned by getRoot, and as the public rowNewReleaseMain.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowProductItemSwatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAddToWishItem;

  /**
   * The field is typed as TabLayout, so the cast in bind throws ClassCastException if the view
   * with this ID is of another class.
   */
  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final AppCompatImageView loopedInImage;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final TextView rowBrand;

  @NonNull
  public final TextView rowMapText;

  /**
   * This is the same object as rootView; no separate lookup backs it.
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
   * This ViewPager2 is checked last, so its ID is reported only when all earlier children are
   * present.
   */
  @NonNull
  public final ViewPager2 rowProductPager;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private RowProductItemSwatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAddToWishItem, @NonNull TabLayout indicator,
      @NonNull TextView indicatorText, @NonNull LinearLayout llBadge,
      @NonNull AppCompatImageView loopedInImage, @NonNull LinearLayout priceLl,
      @NonNull TextView rowBrand, @NonNull TextView rowMapText,
      @NonNull ConstraintLayout rowNewReleaseMain, @NonNull TextView rowNewReleasePrice,
      @NonNull TextView rowNewSpecialPrice, @NonNull AppCompatImageView rowProductImage,
      @NonNull TextView rowProductName, @NonNull ViewPager2 rowProductPager) {
    this.rootView = rootView;
    this.btnAddToWishItem = btnAddToWishItem;
    this.indicator = indicator;
    this.indicatorText = indicatorText;
    this.llBadge = llBadge;
    this.loopedInImage = loopedInImage;
    this.priceLl = priceLl;
    this.rowBrand = rowBrand;
    this.rowMapText = rowMapText;
    this.rowNewReleaseMain = rowNewReleaseMain;
    this.rowNewReleasePrice = rowNewReleasePrice;
    this.rowNewSpecialPrice = rowNewSpecialPrice;
    this.rowProductImage = rowProductImage;
    this.rowProductName = rowProductName;
    this.rowProductPager = rowProductPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductItemSwatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductItemSwatchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.row_product_item_swatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductItemSwatchBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, which lets the code after the block name
    // the missing view.
    int id;
    // Lookups run in the order of the constructor's parameters, and the first null leaves the
    // block without checking later IDs. If both indicator and row_brand were absent, the message
    // would name indicator.
    missingId: {
      id = R.id.btn_add_to_wish_item;
      ImageButton btnAddToWishItem = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToWishItem == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_text;
      TextView indicatorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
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

      // rowNewReleaseMain is the root cast rather than a lookup, placed where it falls in
      // constructor order. It cannot fail the missing-view check, but it throws ClassCastException
      // if the root is not a ConstraintLayout.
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

      id = R.id.row_product_pager;
      ViewPager2 rowProductPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (rowProductPager == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups succeeded, so every field is non-null as
      // the annotations state.
      return new RowProductItemSwatchBinding((ConstraintLayout) rootView, btnAddToWishItem,
          indicator, indicatorText, llBadge, loopedInImage, priceLl, rowBrand, rowMapText,
          rowNewReleaseMain, rowNewReleasePrice, rowNewSpecialPrice, rowProductImage, rowProductName,
          rowProductPager);
    }
    // getResourceName gives the full package:type/entry name of the last ID tried, which is the
    // one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
