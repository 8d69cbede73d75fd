/*
 * Holds typed references to the views of the row_review_v2_order_item layout: a ConstraintLayout
 * root with submit and cancel MaterialButtons, an EditText for the review, a product image and two
 * labels. inflate creates the layout and passes its root to bind; bind can also take a root that
 * is already inflated. bind looks up the six children by ID in a fixed order and either returns an
 * instance with every field set or throws naming the first ID it could not find.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowReviewV2OrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddSubmit;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final EditText etReviewText;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final TextView tvProductLabel;

  @NonNull
  public final TextView tvReviewLabel;

  private RowReviewV2OrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddSubmit, @NonNull MaterialButton btnCancel,
      @NonNull EditText etReviewText, @NonNull AppCompatImageView ivProduct,
      @NonNull TextView tvProductLabel, @NonNull TextView tvReviewLabel) {
    this.rootView = rootView;
    this.btnAddSubmit = btnAddSubmit;
    this.btnCancel = btnCancel;
    this.etReviewText = etReviewText;
    this.ivProduct = ivProduct;
    this.tvProductLabel = tvProductLabel;
    this.tvReviewLabel = tvReviewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReviewV2OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attachToRoot false, so it only supplies layout
   * params; when attachToParent is true the root is added here, and a null parent then throws
   * NullPointerException.
   */
  @NonNull
  public static RowReviewV2OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_review_v2_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReviewV2OrderItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // Each id is assigned just before its lookup, so breaking out leaves id on the view that was
    // missing; the buttons must be MaterialButton and et_review_text an EditText, or the cast
    // throws ClassCastException before the null check runs.
    missingId: {
      id = R.id.btn_add_submit;
      MaterialButton btnAddSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubmit == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_review_text;
      EditText etReviewText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etReviewText == null) {
        break missingId;
      }

      id = R.id.iv_product;
      AppCompatImageView ivProduct = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_label;
      TextView tvProductLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductLabel == null) {
        break missingId;
      }

      id = R.id.tv_review_label;
      TextView tvReviewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewLabel == null) {
        break missingId;
      }

      // Only reached after all six children were found, so every field of the instance is
      // non-null.
      return new RowReviewV2OrderItemBinding((ConstraintLayout) rootView, btnAddSubmit, btnCancel,
          etReviewText, ivProduct, tvProductLabel, tvReviewLabel);
    }
    // For example, if btn_cancel is absent, id still holds R.id.btn_cancel and the message ends in
    // ":id/btn_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
