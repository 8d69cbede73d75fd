/*
 * Holds typed references to the views of the row_review_v2_media_item layout: a ConstraintLayout
 * root with a close icon, a product image and a caption label. inflate creates the layout and
 * passes its root to bind, which looks up the three children by ID in order and throws on the
 * first one that is absent.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowReviewV2MediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final TextView tvCaptionLabel;

  private RowReviewV2MediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivProduct,
      @NonNull TextView tvCaptionLabel) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivProduct = ivProduct;
    this.tvCaptionLabel = tvCaptionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReviewV2MediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false at the inflater, so the parent only shapes the root's layout
   * params; attachToParent true then adds the root by hand and needs a non-null parent.
   */
  @NonNull
  public static RowReviewV2MediaItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_review_v2_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReviewV2MediaItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing child; for example,
    // with iv_close present but iv_product absent, the message names iv_product and
    // tv_caption_label is never checked.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_product;
      AppCompatImageView ivProduct = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_caption_label;
      TextView tvCaptionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionLabel == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; a root of another class fails this
      // cast with ClassCastException.
      return new RowReviewV2MediaItemBinding((ConstraintLayout) rootView, ivClose, ivProduct,
          tvCaptionLabel);
    }
    // The name comes from the app resources in package:type/entry form, so the message names the
    // layout ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
