/*
 * Holds typed references to the views of the row_review_v2_item layout: a CardView root containing
 * a ConstraintLayout, a rating bar and text views for the reviewer, date, text and vote counts.
 * inflate creates the layout and passes its root to bind; bind can also take a root that is
 * already inflated. bind checks each child ID in a fixed order and throws on the first one it
 * cannot find, so an instance only exists when all eight children were found.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowReviewV2ItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvReviewDate;

  @NonNull
  public final TextView tvReviewText;

  @NonNull
  public final TextView tvReviewerName;

  @NonNull
  public final TextView tvVoteDislikeValue;

  @NonNull
  public final TextView tvVoteLikeValue;

  @NonNull
  public final TextView tvVoteWasHelpful;

  /**
   * Private; instances come only from bind, which has already found every argument, and the final
   * fields are never reassigned.
   */
  private RowReviewV2ItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView tvReviewDate, @NonNull TextView tvReviewText,
      @NonNull TextView tvReviewerName, @NonNull TextView tvVoteDislikeValue,
      @NonNull TextView tvVoteLikeValue, @NonNull TextView tvVoteWasHelpful) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ratingBar = ratingBar;
    this.tvReviewDate = tvReviewDate;
    this.tvReviewText = tvReviewText;
    this.tvReviewerName = tvReviewerName;
    this.tvVoteDislikeValue = tvVoteDislikeValue;
    this.tvVoteLikeValue = tvVoteLikeValue;
    this.tvVoteWasHelpful = tvVoteWasHelpful;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReviewV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params, since attachToRoot is always false
   * there; attaching is done by addView when attachToParent is true, which needs a non-null parent
   * or throws NullPointerException.
   */
  @NonNull
  public static RowReviewV2ItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_review_v2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReviewV2ItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // Unlike the root-typed fields elsewhere, constraintLayout is a child found by ID, not the
    // root. Each id is set before its lookup, so a break leaves id on the first missing view, and
    // the views after it are never checked.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_review_date;
      TextView tvReviewDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDate == null) {
        break missingId;
      }

      id = R.id.tv_review_text;
      TextView tvReviewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewText == null) {
        break missingId;
      }

      id = R.id.tv_reviewer_name;
      TextView tvReviewerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewerName == null) {
        break missingId;
      }

      id = R.id.tv_vote_dislike_value;
      TextView tvVoteDislikeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoteDislikeValue == null) {
        break missingId;
      }

      id = R.id.tv_vote_like_value;
      TextView tvVoteLikeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoteLikeValue == null) {
        break missingId;
      }

      id = R.id.tv_vote_was_helpful;
      TextView tvVoteWasHelpful = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoteWasHelpful == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException, even when all eight
      // children were found.
      return new RowReviewV2ItemBinding((CardView) rootView, constraintLayout, ratingBar,
          tvReviewDate, tvReviewText, tvReviewerName, tvVoteDislikeValue, tvVoteLikeValue,
          tvVoteWasHelpful);
    }
    // Turns the failing id into its package:type/entry name for the message; for example, a
    // missing tv_review_date gives a message ending in ":id/tv_review_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
