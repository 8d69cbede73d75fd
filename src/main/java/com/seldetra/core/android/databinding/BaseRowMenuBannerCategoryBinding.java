/*
 * Binds a menu banner row that holds two image views and two text views, paired left and right by
 * id, under a ConstraintLayout root. inflate builds base_row_menu_banner_category and passes the
 * root to bind, which resolves the four children in order. It either returns a binding holding all
 * four or throws naming the first missing id. Unlike the other rows here, no public field refers
 * back to the root, so getRoot is the only way to reach it.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

public final class BaseRowMenuBannerCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The left and right fields are separate lookups; nothing here ties an image to its name beyond
   * how callers use them.
   */
  @NonNull
  public final AppCompatImageView productImageLeft;

  @NonNull
  public final AppCompatImageView productImageRight;

  @NonNull
  public final TextView productNameLeft;

  @NonNull
  public final TextView productNameRight;

  /**
   * Private; bind supplies four non-null views after checking each one.
   */
  private BaseRowMenuBannerCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView productImageLeft,
      @NonNull AppCompatImageView productImageRight, @NonNull TextView productNameLeft,
      @NonNull TextView productNameRight) {
    this.rootView = rootView;
    this.productImageLeft = productImageLeft;
    this.productImageRight = productImageRight;
    this.productNameLeft = productNameLeft;
    this.productNameRight = productNameRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowMenuBannerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowMenuBannerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is attached to it on the next line when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.base_row_menu_banner_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowMenuBannerCategoryBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block with the id of the first missing one.
    int id;
    // The checks run image left, image right, name left, name right, so with only
    // product_name_left and product_name_right missing, the message names product_name_left.
    missingId: {
      id = R.id.product_image_left;
      AppCompatImageView productImageLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImageLeft == null) {
        break missingId;
      }

      id = R.id.product_image_right;
      AppCompatImageView productImageRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImageRight == null) {
        break missingId;
      }

      id = R.id.product_name_left;
      TextView productNameLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productNameLeft == null) {
        break missingId;
      }

      id = R.id.product_name_right;
      TextView productNameRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productNameRight == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every lookup has passed.
      return new BaseRowMenuBannerCategoryBinding((ConstraintLayout) rootView, productImageLeft,
          productImageRight, productNameLeft, productNameRight);
    }
    // Resolves the failing id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
