/*
 * Binds the fragment_product_page_reviews_list layout to final typed fields; its RelativeLayout
 * root holds a linear progress indicator, a RecyclerView, an SSToolbar and a SwipeRefreshLayout.
 * Both inflate overloads end in bind, which collects the four children by id in a fixed order. It
 * either returns a filled instance or throws NullPointerException with the resource name of the
 * first absent id. Callers keep the instance for as long as they use that view tree, and getRoot
 * hands back the RelativeLayout to place on screen.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentProductPageReviewsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points at the root layout itself, not at a child; bind passes the same cast root for both
   * rootView and mainView.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentProductPageReviewsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvReviews, @NonNull SSToolbar sstoolbar,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.rvReviews = rvReviews;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductPageReviewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductPageReviewsListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the parent supply the root's layout params. Attaching
    // is done separately below and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_product_page_reviews_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductPageReviewsListBinding bind(@NonNull View rootView) {
    // A root of any other type fails here with ClassCastException instead of the missing-view
    // error.
    RelativeLayout view = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.progress_bar;
      LinearProgressIndicator progressBar =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_reviews;
      RecyclerView rvReviews = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      // The element with id sstoolbar must be an SSToolbar or a subclass of it; any other view
      // type passes the null check but fails this cast.
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new FragmentProductPageReviewsListBinding((RelativeLayout) rootView, view, progressBar,
          rvReviews, sstoolbar, swipe);
    }
    // Reached only through a break, so id is the first required id that found no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
