/*
 * Gives typed access to the rating widgets, buttons, divider and RecyclerView of
 * section_product_reviews_turnto, whose root is a ConstraintLayout. Both inflate forms route into
 * bind, which looks up eight children by ID in a fixed order. It returns an instance only when all
 * are present; otherwise it throws NullPointerException naming the first ID it missed. The root is
 * never searched for, only cast.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SectionProductReviewsTurntoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddNewReview;

  @NonNull
  public final MaterialButton btnReview;

  @NonNull
  public final AppCompatImageView ivChevronRatings;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RecyclerView rvProductPage;

  @NonNull
  public final TextView tvRatingDescription;

  @NonNull
  public final TextView tvRatingTitle;

  /**
   * Declared as plain View, so bind stores it without any cast and accepts whatever view type the
   * layout uses for v_divider.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private; only bind calls it, after confirming every view is non-null.
   */
  private SectionProductReviewsTurntoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddNewReview, @NonNull MaterialButton btnReview,
      @NonNull AppCompatImageView ivChevronRatings, @NonNull AppCompatRatingBar ratingBar,
      @NonNull RecyclerView rvProductPage, @NonNull TextView tvRatingDescription,
      @NonNull TextView tvRatingTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnAddNewReview = btnAddNewReview;
    this.btnReview = btnReview;
    this.ivChevronRatings = ivChevronRatings;
    this.ratingBar = ratingBar;
    this.rvProductPage = rvProductPage;
    this.tvRatingDescription = tvRatingDescription;
    this.tvRatingTitle = tvRatingTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionProductReviewsTurntoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, which leaves the root's layout_
    // attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionProductReviewsTurntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToParent decides whether the root is
    // added, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.section_product_reviews_turnto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionProductReviewsTurntoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first, so breaking out of this labeled block leaves the
    // failing ID for the error below.
    missingId: {
      id = R.id.btn_add_new_review;
      MaterialButton btnAddNewReview = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewReview == null) {
        break missingId;
      }

      id = R.id.btn_review;
      MaterialButton btnReview = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.iv_chevron_ratings;
      AppCompatImageView ivChevronRatings =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChevronRatings == null) {
        break missingId;
      }

      // This resource name is camelCase, unlike the other IDs, so the ID in the layout must be
      // spelled exactly this way.
      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar =
          (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_product_page;
      RecyclerView rvProductPage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProductPage == null) {
        break missingId;
      }

      id = R.id.tv_rating_description;
      TextView tvRatingDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDescription == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextView tvRatingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new SectionProductReviewsTurntoBinding((ConstraintLayout) rootView, btnAddNewReview,
          btnReview, ivChevronRatings, ratingBar, rvProductPage, tvRatingDescription, tvRatingTitle,
          vDivider);
    }
    // For example, if rv_product_page is absent but the four views before it exist, id is
    // R.id.rv_product_page and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
