/*
 * Binds a product cell row whose RelativeLayout root contains labels, images, a wish-list button,
 * a price container, a progress bar and several text views. inflate creates the row from its
 * layout and passes the root to bind. bind finds fourteen children by id, reuses the root for the
 * fifteenth field, and then builds the binding through the private constructor. If any lookup
 * returns null, bind skips construction and throws an exception naming that id, so every public
 * field of a returned binding refers to a real view.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowProductItemWithCellRlBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the public field rowNewReleaseMain refers to this
   * same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAddToWishItem;

  @NonNull
  public final TextView labelComingSoon;

  @NonNull
  public final TextView labelLastPair;

  @NonNull
  public final TextView labelNew;

  @NonNull
  public final TextView labelSeldetraExclusive;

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

  @NonNull
  public final RelativeLayout rowNewReleaseMain;

  @NonNull
  public final TextView rowNewReleasePrice;

  @NonNull
  public final TextView rowNewSpecialPrice;

  @NonNull
  public final AppCompatImageView rowProductImage;

  @NonNull
  public final TextView rowProductName;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which calls it
   * only after all fourteen lookups succeed.
   */
  private RowProductItemWithCellRlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAddToWishItem, @NonNull TextView labelComingSoon,
      @NonNull TextView labelLastPair, @NonNull TextView labelNew,
      @NonNull TextView labelSeldetraExclusive, @NonNull AppCompatImageView loopedInImage,
      @NonNull LinearLayout priceLl, @NonNull ProgressBar progress, @NonNull TextView rowBrand,
      @NonNull TextView rowMapText, @NonNull RelativeLayout rowNewReleaseMain,
      @NonNull TextView rowNewReleasePrice, @NonNull TextView rowNewSpecialPrice,
      @NonNull AppCompatImageView rowProductImage, @NonNull TextView rowProductName) {
    this.rootView = rootView;
    this.btnAddToWishItem = btnAddToWishItem;
    this.labelComingSoon = labelComingSoon;
    this.labelLastPair = labelLastPair;
    this.labelNew = labelNew;
    this.labelSeldetraExclusive = labelSeldetraExclusive;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductItemWithCellRlBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent layout params, which suits callers that add the root
    // to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductItemWithCellRlBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row root for bind. When attachToParent is
    // true, the root is added to the parent in the next step.
    View root = inflater.inflate(R.layout.row_product_item_with_cell_rl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductItemWithCellRlBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed lookup reports the missing view's resource name.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below.
    // Only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.btn_add_to_wish_item;
      // The cast and the null check are separate failures. A view that exists under this id but is
      // not an ImageButton throws ClassCastException here instead of being reported as missing.
      ImageButton btnAddToWishItem = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToWishItem == null) {
        break missingId;
      }

      id = R.id.label_coming_soon;
      TextView labelComingSoon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelComingSoon == null) {
        break missingId;
      }

      id = R.id.label_last_pair;
      TextView labelLastPair = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelLastPair == null) {
        break missingId;
      }

      id = R.id.label_new;
      TextView labelNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelNew == null) {
        break missingId;
      }

      id = R.id.label_seldetra_exclusive;
      TextView labelSeldetraExclusive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSeldetraExclusive == null) {
        break missingId;
      }

      id = R.id.looped_in_image;
      // This cast, like the one for row_product_image, requires the layout to create the view as
      // AppCompatImageView or a subclass of it.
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

      // No lookup is needed here: this field is the root cast to RelativeLayout, so
      // rowNewReleaseMain and getRoot() return the same object.
      RelativeLayout rowNewReleaseMain = (RelativeLayout) rootView;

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

      // The arguments must follow the constructor's parameter order. Many of them are TextViews,
      // so swapping two of them still compiles but assigns the wrong views to the public fields.
      return new RowProductItemWithCellRlBinding((RelativeLayout) rootView, btnAddToWishItem,
          labelComingSoon, labelLastPair, labelNew, labelSeldetraExclusive, loopedInImage, priceLl,
          progress, rowBrand, rowMapText, rowNewReleaseMain, rowNewReleasePrice, rowNewSpecialPrice,
          rowProductImage, rowProductName);
    }
    // id holds the id of the first failed lookup in the order above. For example, if both
    // label_new and row_brand are absent, label_new is the one reported, because its lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
