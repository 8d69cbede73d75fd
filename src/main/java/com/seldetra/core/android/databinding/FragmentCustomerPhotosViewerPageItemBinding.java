/*
 * Binds one pager page made of an image, a rating bar, four text views and a plain view, all
 * children of a ConstraintLayout root. The inflate overloads build the layout and pass the root to
 * bind. bind looks up all seven children in a fixed order and builds the object only after every
 * lookup succeeds, so an instance never holds a missing view. getRoot returns the root that bind
 * was given.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentCustomerPhotosViewerPageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView reviewSubtitle;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final AppCompatImageView slide;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so callers must cast it to use anything beyond the base View API.
   */
  @NonNull
  public final View view2;

  private FragmentCustomerPhotosViewerPageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView reviewSubtitle,
      @NonNull TextView reviewTitle, @NonNull AppCompatImageView slide, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull View view2) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.reviewSubtitle = reviewSubtitle;
    this.reviewTitle = reviewTitle;
    this.slide = slide;
    this.subtitle = subtitle;
    this.title = title;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerPhotosViewerPageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerPhotosViewerPageItemBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The parent still shapes the root's
    // layout params, and the explicit addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.fragment_customer_photos_viewer_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerPhotosViewerPageItemBinding bind(@NonNull View rootView) {
    int id;
    // The seven checks run in declaration order and stop at the first null. If both subtitle and
    // title are missing, only subtitle is reported, because its check comes first.
    missingId: {
      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.review_subtitle;
      TextView reviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewSubtitle == null) {
        break missingId;
      }

      id = R.id.review_title;
      TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.slide;
      AppCompatImageView slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw even though
      // every child lookup succeeded.
      return new FragmentCustomerPhotosViewerPageItemBinding((ConstraintLayout) rootView, ratingBar,
          reviewSubtitle, reviewTitle, slide, subtitle, title, view2);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing slide view
    // produces a message ending in ":id/slide".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
