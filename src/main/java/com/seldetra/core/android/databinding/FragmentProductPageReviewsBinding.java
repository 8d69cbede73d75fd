/*
 * Holds typed references to the views of the fragment_product_page_reviews layout: a progress bar,
 * two Material buttons, a RecyclerView and a FrameLayout, all under a RelativeLayout root. Callers
 * either inflate the layout through one of the inflate overloads, which both end in bind, or call
 * bind on a view tree they already hold. bind looks up every required child by id and builds the
 * object only when all of them are found; otherwise it throws, naming the first id it could not
 * find. The references are final, so one instance stays tied to the one view tree it was bound to.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentProductPageReviewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root once and passes it for both, so
   * changing mainView changes the root.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton reviewsNew;

  @NonNull
  public final MaterialButton reviewsOpenAll;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final FrameLayout shadowOpenAll;

  private FragmentProductPageReviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull ProgressBar progress,
      @NonNull MaterialButton reviewsNew, @NonNull MaterialButton reviewsOpenAll,
      @NonNull RecyclerView rvReviews, @NonNull FrameLayout shadowOpenAll) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.progress = progress;
    this.reviewsNew = reviewsNew;
    this.reviewsOpenAll = reviewsOpenAll;
    this.rvReviews = rvReviews;
    this.shadowOpenAll = shadowOpenAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductPageReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; its layout
    // attributes take effect only once it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductPageReviewsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_product_page_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductPageReviewsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the supplied root is not a RelativeLayout, before any lookup
    // runs.
    RelativeLayout view = (RelativeLayout) rootView;

    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first id that
    // was not found. Lookups run in this order: if both progress and rv_reviews are absent, the
    // message names progress.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reviews_new;
      MaterialButton reviewsNew = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (reviewsNew == null) {
        break missingId;
      }

      id = R.id.reviews_open_all;
      MaterialButton reviewsOpenAll = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (reviewsOpenAll == null) {
        break missingId;
      }

      id = R.id.rv_reviews;
      RecyclerView rvReviews = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.shadow_open_all;
      FrameLayout shadowOpenAll = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadowOpenAll == null) {
        break missingId;
      }

      return new FragmentProductPageReviewsBinding((RelativeLayout) rootView, view, progress,
          reviewsNew, reviewsOpenAll, rvReviews, shadowOpenAll);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
