/*
 * Binds the dialog_review_add_media_caption layout to final typed fields. The layout is a
 * ConstraintLayout dialog with cancel and next buttons, a caption EditText, close and product
 * images, four TextViews and two divider views. inflate creates the views and bind resolves them,
 * looking up each of the eleven ids in a fixed order and building the binding only once all are
 * found. Because the constructor sets the fields once, holders reuse the same view references for
 * as long as the binding lives.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogReviewAddMediaCaptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final EditText etCaptionText;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final TextView tvCaptionLabel;

  @NonNull
  public final TextView tvCaptionTip;

  @NonNull
  public final TextView tvTermToUse;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both dividers are typed as plain View because bind applies no cast to them, so any view type
   * under these ids is accepted.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerBottom;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private DialogReviewAddMediaCaptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnNext,
      @NonNull EditText etCaptionText, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivProduct, @NonNull TextView tvCaptionLabel,
      @NonNull TextView tvCaptionTip, @NonNull TextView tvTermToUse, @NonNull TextView tvTitle,
      @NonNull View vDivider, @NonNull View vDividerBottom) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.etCaptionText = etCaptionText;
    this.ivClose = ivClose;
    this.ivProduct = ivProduct;
    this.tvCaptionLabel = tvCaptionLabel;
    this.tvCaptionTip = tvCaptionTip;
    this.tvTermToUse = tvTermToUse;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vDividerBottom = vDividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewAddMediaCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewAddMediaCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root below keeps one code path: bind receives the layout
    // root itself rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_review_add_media_caption, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewAddMediaCaptionBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Each cast assumes the layout declares this view type. A different type under the id fails
      // with ClassCastException rather than with the missing view message.
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_caption_text;
      EditText etCaptionText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCaptionText == null) {
        break missingId;
      }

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

      id = R.id.tv_caption_tip;
      TextView tvCaptionTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionTip == null) {
        break missingId;
      }

      id = R.id.tv_term_to_use;
      TextView tvTermToUse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTermToUse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_bottom;
      View vDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottom == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout. bind on any other
      // root type throws ClassCastException.
      return new DialogReviewAddMediaCaptionBinding((ConstraintLayout) rootView, btnCancel,
          btnNext, etCaptionText, ivClose, ivProduct, tvCaptionLabel, tvCaptionTip, tvTermToUse,
          tvTitle, vDivider, vDividerBottom);
    }
    // Only the first missing id in lookup order is reported. For example, if btn_next and tv_title
    // are both absent, btn_cancel is found, btn_next breaks out, and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
