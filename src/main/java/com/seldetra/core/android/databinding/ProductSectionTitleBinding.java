/*
 * Holds typed references to the views of the product section title layout: a ConstraintLayout root
 * with name, brand, color, gender, rating bar and rating text views. Callers get an instance from
 * either inflate overload, which inflates the layout and passes its root to bind, or they call
 * bind directly on a view already inflated from that layout. bind looks up each required child by
 * id and either builds the instance or throws naming the first missing id, so every public field
 * is non-null once construction succeeds.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ProductSectionTitleBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brand;

  @NonNull
  public final TextView productColor;

  @NonNull
  public final TextView productGender;

  @NonNull
  public final TextView productName;

  /**
   * Same object as rootView, because bind assigns the root itself here rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout productSectionMainView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvNoReviewsDescription;

  @NonNull
  public final TextView tvRatingDescription;

  @NonNull
  public final TextView tvRatingOr;

  @NonNull
  public final TextView tvRatingReadReview;

  /**
   * Private, so instances only come from bind, which has already checked every argument.
   */
  private ProductSectionTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brand,
      @NonNull TextView productColor, @NonNull TextView productGender,
      @NonNull TextView productName, @NonNull ConstraintLayout productSectionMainView,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView tvNoReviewsDescription,
      @NonNull TextView tvRatingDescription, @NonNull TextView tvRatingOr,
      @NonNull TextView tvRatingReadReview) {
    this.rootView = rootView;
    this.brand = brand;
    this.productColor = productColor;
    this.productGender = productGender;
    this.productName = productName;
    this.productSectionMainView = productSectionMainView;
    this.ratingBar = ratingBar;
    this.tvNoReviewsDescription = tvNoReviewsDescription;
    this.tvRatingDescription = tvRatingDescription;
    this.tvRatingOr = tvRatingOr;
    this.tvRatingReadReview = tvRatingReadReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout
    // parameters and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the explicit addView below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.product_section_title, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing, keeping its id.
    int id;
    missingId: {
      // Lookups run in field order and id is updated before each one, so if both brand and
      // product_color are missing, the exception names brand.
      id = R.id.brand;
      TextView brand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.product_color;
      TextView productColor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productColor == null) {
        break missingId;
      }

      id = R.id.product_gender;
      TextView productGender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productGender == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The root doubles as the main view. This cast throws ClassCastException if the view passed
      // to bind is not a ConstraintLayout, and it does so before the rating bar is checked.
      ConstraintLayout productSectionMainView = (ConstraintLayout) rootView;

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_no_reviews_description;
      TextView tvNoReviewsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoReviewsDescription == null) {
        break missingId;
      }

      id = R.id.tv_rating_description;
      TextView tvRatingDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDescription == null) {
        break missingId;
      }

      id = R.id.tv_rating_or;
      TextView tvRatingOr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingOr == null) {
        break missingId;
      }

      id = R.id.tv_rating_read_review;
      TextView tvRatingReadReview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingReadReview == null) {
        break missingId;
      }

      return new ProductSectionTitleBinding((ConstraintLayout) rootView, brand, productColor,
          productGender, productName, productSectionMainView, ratingBar, tvNoReviewsDescription,
          tvRatingDescription, tvRatingOr, tvRatingReadReview);
    }
    // Reached only by a break. getResourceName turns the integer id into its package:type/entry
    // name for the message, for example the id still held after a failed tv_rating_or lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
