/*
 * Gives typed access to the views of the row_wishlist_item layout so callers skip repeated ID
 * lookups. Both inflate overloads end in bind. bind resolves each required child by ID in a fixed
 * order and either returns a fully populated instance or throws NullPointerException naming the
 * first ID it could not find. rowNewReleaseMain is never looked up: it is the root view itself, so
 * it and getRoot return the same ConstraintLayout.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowWishlistItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rowNewReleaseMain, because bind passes the root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnRemoveWishItem;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView rowBrand;

  @NonNull
  public final TextView rowMapText;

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
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private RowWishlistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnRemoveWishItem, @NonNull LinearLayout llBadge,
      @NonNull LinearLayout priceLl, @NonNull ProgressBar progress, @NonNull TextView rowBrand,
      @NonNull TextView rowMapText, @NonNull ConstraintLayout rowNewReleaseMain,
      @NonNull TextView rowNewReleasePrice, @NonNull TextView rowNewSpecialPrice,
      @NonNull AppCompatImageView rowProductImage, @NonNull TextView rowProductName) {
    this.rootView = rootView;
    this.btnRemoveWishItem = btnRemoveWishItem;
    this.llBadge = llBadge;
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
  public static RowWishlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied. Pass a parent when the row goes into a list or other
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWishlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false, so layout params come from it while adding the
    // view stays optional. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_wishlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWishlistItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id naming the first view not found.
    missingId: {
      id = R.id.btn_remove_wish_item;
      // Each cast assumes the layout declares that view type; any other type raises
      // ClassCastException instead of the missing-view error.
      ImageButton btnRemoveWishItem = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveWishItem == null) {
        break missingId;
      }

      id = R.id.ll_badge;
      LinearLayout llBadge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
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

      // Taken from the root rather than searched for, so this cast only works when the layout's
      // root is a ConstraintLayout.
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

      return new RowWishlistItemBinding((ConstraintLayout) rootView, btnRemoveWishItem, llBadge,
          priceLl, progress, rowBrand, rowMapText, rowNewReleaseMain, rowNewReleasePrice,
          rowNewSpecialPrice, rowProductImage, rowProductName);
    }
    // Reached only through a break. For example, if the first four views are found but row_brand
    // is absent, id holds R.id.row_brand and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
