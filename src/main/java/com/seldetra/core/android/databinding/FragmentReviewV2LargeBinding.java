/*
 * Wraps the review screen's root ConstraintLayout and its eight required child views in one
 * immutable holder, so callers reach each view through a public final field instead of repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind finds every child
 * by id in a fixed order and only then calls the private constructor. bind is also the entry point
 * when a view tree already exists, and the holder keeps the same view instances that sit in that
 * tree.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentReviewV2LargeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddNewReview;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RecyclerView rvProductPage;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final TextView tvRatingDescription;

  @NonNull
  public final TextView tvRatingTitle;

  @NonNull
  public final View vDivider;

  private FragmentReviewV2LargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddNewReview, @NonNull LinearProgressIndicator progressBar,
      @NonNull AppCompatRatingBar ratingBar, @NonNull RecyclerView rvProductPage,
      @NonNull SSToolbar sstoolbar, @NonNull TextView tvRatingDescription,
      @NonNull TextView tvRatingTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnAddNewReview = btnAddNewReview;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.rvProductPage = rvProductPage;
    this.sstoolbar = sstoolbar;
    this.tvRatingDescription = tvRatingDescription;
    this.tvRatingTitle = tvRatingTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent-derived layout params and stays detached, so
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentReviewV2LargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false means parent, when given, only supplies layout params;
   * attaching happens afterwards through addView, so the returned binding's root is the inflated
   * view and not parent.
   */
  @NonNull
  public static FragmentReviewV2LargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_review_v2_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in declaration order, so the first absent one decides the error. For
   * example, with btn_add_new_review present and progress_bar absent, id ends as R.id.progress_bar
   * and the message names it; nothing is built until all eight are found.
   */
  @NonNull
  public static FragmentReviewV2LargeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_add_new_review;
      MaterialButton btnAddNewReview = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewReview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_product_page;
      RecyclerView rvProductPage = ViewBindings.findChildViewById(rootView, id);
      if (rvProductPage == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.tv_rating_description;
      TextView tvRatingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDescription == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // fails here with ClassCastException instead of the missing-view error.
      return new FragmentReviewV2LargeBinding((ConstraintLayout) rootView, btnAddNewReview,
          progressBar, ratingBar, rvProductPage, sstoolbar, tvRatingDescription, tvRatingTitle,
          vDivider);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, such as one ending in id/progress_bar, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
