/*
 * Binds the base_row_review_item layout, a LinearLayout root with three required TextViews, to
 * final fields so callers need no findViewById calls. Either inflate overload ends in bind, which
 * checks the three ids in declaration order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseRowReviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView reviewLabel;

  @NonNull
  public final TextView summaryText;

  private BaseRowReviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nicknameText,
      @NonNull TextView reviewLabel, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.nicknameText = nicknameText;
    this.reviewLabel = reviewLabel;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached by the inflater, so a caller passing
    // attachToParent false gets a view it must add itself.
    View root = inflater.inflate(R.layout.base_row_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowReviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.nickname_text;
      // findChildViewById searches the children of rootView; its result is cast without a check,
      // so a view with this id of another class raises ClassCastException instead of the
      // missing-view error.
      TextView nicknameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.review_label;
      TextView reviewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewLabel == null) {
        break missingId;
      }

      // Last lookup: if only summary_text is absent, id is summary_text when the block is left, so
      // that name is reported.
      id = R.id.summary_text;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      return new BaseRowReviewItemBinding((LinearLayout) rootView, nicknameText, reviewLabel,
          summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
