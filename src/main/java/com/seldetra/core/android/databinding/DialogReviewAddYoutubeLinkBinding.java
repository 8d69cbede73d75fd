/*
 * Binds the dialog_review_add_youtube_link layout to final typed fields. The layout is a
 * ConstraintLayout dialog with add and cancel buttons, a link EditText, close and product images,
 * five TextViews and two dividers. Both inflate overloads end in bind, which searches the twelve
 * ids one after another. bind constructs the binding only if every search succeeds; otherwise it
 * throws with the resource name of the id that failed. The fields are final and set once, so a
 * binding keeps pointing at the views of the tree it was built from.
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

public final class DialogReviewAddYoutubeLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Holds the EditText found under et_youtube_link_text. The binding stores the reference only and
   * neither reads nor checks its text.
   */
  @NonNull
  public final EditText etYoutubeLinkText;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final TextView tvProductLabel;

  @NonNull
  public final TextView tvTermToUse;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYoutubeLink;

  @NonNull
  public final TextView tvYoutubeLinkTip;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerBottom;

  /**
   * Takes the views in the same order bind finds them. Reordering parameters of the same type,
   * such as the five TextViews, would still compile but would swap fields.
   */
  private DialogReviewAddYoutubeLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull MaterialButton btnCancel,
      @NonNull EditText etYoutubeLinkText, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivProduct, @NonNull TextView tvProductLabel,
      @NonNull TextView tvTermToUse, @NonNull TextView tvTitle, @NonNull TextView tvYoutubeLink,
      @NonNull TextView tvYoutubeLinkTip, @NonNull View vDivider, @NonNull View vDividerBottom) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.etYoutubeLinkText = etYoutubeLinkText;
    this.ivClose = ivClose;
    this.ivProduct = ivProduct;
    this.tvProductLabel = tvProductLabel;
    this.tvTermToUse = tvTermToUse;
    this.tvTitle = tvTitle;
    this.tvYoutubeLink = tvYoutubeLink;
    this.tvYoutubeLinkTip = tvYoutubeLinkTip;
    this.vDivider = vDivider;
    this.vDividerBottom = vDividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewAddYoutubeLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewAddYoutubeLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent, while
    // inflate still returns the root rather than parent.
    View root = inflater.inflate(R.layout.dialog_review_add_youtube_link, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewAddYoutubeLinkBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      // Lookups run in declaration order. The first null jumps past the return to the throw, so
      // later ids are not searched.
      id = R.id.btn_add;
      MaterialButton btnAdd = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_youtube_link_text;
      EditText etYoutubeLinkText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etYoutubeLinkText == null) {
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

      id = R.id.tv_product_label;
      TextView tvProductLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductLabel == null) {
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

      id = R.id.tv_youtube_link;
      TextView tvYoutubeLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeLink == null) {
        break missingId;
      }

      id = R.id.tv_youtube_link_tip;
      TextView tvYoutubeLinkTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeLinkTip == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // No cast here: the divider fields are plain View, so any widget with this id satisfies the
      // check.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_bottom;
      View vDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottom == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every field of the new binding is
      // non-null.
      return new DialogReviewAddYoutubeLinkBinding((ConstraintLayout) rootView, btnAdd, btnCancel,
          etYoutubeLinkText, ivClose, ivProduct, tvProductLabel, tvTermToUse, tvTitle, tvYoutubeLink,
          tvYoutubeLinkTip, vDivider, vDividerBottom);
    }
    // getResourceName gives the id in package:id/name form. For example, a missing
    // tv_youtube_link_tip produces a message ending in id/tv_youtube_link_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
