/*
 * Binds a group of text, icon, divider, email-field and button views that the layout places
 * straight into a caller-supplied container. The only inflate overload attaches the layout's views
 * into parent and then binds parent itself, so the binding's root is that container and its
 * seventeen child fields are found beneath it. No overload inflates a detached tree. bind can also
 * wrap any existing container that already holds views with these ids. As in the other bindings, a
 * child missing from the tree ends binding with an exception naming its id.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ProductAvailableTimerBinding implements ViewBinding {
  /**
   * Plain View type, because bind stores rootView with no cast and so accepts any container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView availableTimer;

  @NonNull
  public final MaterialButton btnNotify;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final AppCompatImageView ivDrawingIcon;

  @NonNull
  public final AppCompatImageView ivReleaseInfo;

  @NonNull
  public final TextView labelComingSoon;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final TextView tvDrawingBlockInformation;

  @NonNull
  public final TextView tvDrawingCloseLabel;

  @NonNull
  public final TextView tvDrawingCloseValue;

  @NonNull
  public final TextView tvDrawingDropsLabel;

  @NonNull
  public final TextView tvDrawingDropsValue;

  @NonNull
  public final TextView tvDrawingProductInfo;

  @NonNull
  public final TextView tvReleaseInfo;

  @NonNull
  public final TextView tvReleaseValue;

  /**
   * Receives every resolved child; bind is the only caller, and only after all seventeen lookups
   * succeed.
   */
  private ProductAvailableTimerBinding(@NonNull View rootView, @NonNull TextView availableTimer,
      @NonNull MaterialButton btnNotify, @NonNull EditText etEmail,
      @NonNull AppCompatImageView ivDrawingIcon, @NonNull AppCompatImageView ivReleaseInfo,
      @NonNull TextView labelComingSoon, @NonNull View leftLine, @NonNull View rightLine,
      @NonNull TextView tvAvailableTitle, @NonNull TextView tvDrawingBlockInformation,
      @NonNull TextView tvDrawingCloseLabel, @NonNull TextView tvDrawingCloseValue,
      @NonNull TextView tvDrawingDropsLabel, @NonNull TextView tvDrawingDropsValue,
      @NonNull TextView tvDrawingProductInfo, @NonNull TextView tvReleaseInfo,
      @NonNull TextView tvReleaseValue) {
    this.rootView = rootView;
    this.availableTimer = availableTimer;
    this.btnNotify = btnNotify;
    this.etEmail = etEmail;
    this.ivDrawingIcon = ivDrawingIcon;
    this.ivReleaseInfo = ivReleaseInfo;
    this.labelComingSoon = labelComingSoon;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvDrawingBlockInformation = tvDrawingBlockInformation;
    this.tvDrawingCloseLabel = tvDrawingCloseLabel;
    this.tvDrawingCloseValue = tvDrawingCloseValue;
    this.tvDrawingDropsLabel = tvDrawingDropsLabel;
    this.tvDrawingDropsValue = tvDrawingDropsValue;
    this.tvDrawingProductInfo = tvDrawingProductInfo;
    this.tvReleaseInfo = tvReleaseInfo;
    this.tvReleaseValue = tvReleaseValue;
  }

  /**
   * Returns the parent given to inflate or the view given to bind, not a view created by this
   * layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory here. A null parent is rejected before inflation with a
   * NullPointerException whose message is the word parent, so the layout is never inflated without
   * a container.
   */
  @NonNull
  public static ProductAvailableTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent. Its
    // result is therefore ignored, and parent itself is handed to bind.
    inflater.inflate(R.layout.product_available_timer, parent);
    return bind(parent);
  }

  /**
   * rootView is the container holding the views, not the layout's own top view. Lookups search
   * beneath it in declared order, so with only et_email absent the error names et_email and later
   * ids such as iv_drawing_icon are never checked.
   */
  @NonNull
  public static ProductAvailableTimerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // This first lookup decides the message when the container holds none of the layout's views,
      // since available_timer is tried before any other id.
      id = R.id.available_timer;
      TextView availableTimer = ViewBindings.findChildViewById(rootView, id);
      if (availableTimer == null) {
        break missingId;
      }

      id = R.id.btn_notify;
      MaterialButton btnNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnNotify == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_drawing_icon;
      AppCompatImageView ivDrawingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawingIcon == null) {
        break missingId;
      }

      id = R.id.iv_release_info;
      AppCompatImageView ivReleaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivReleaseInfo == null) {
        break missingId;
      }

      id = R.id.label_coming_soon;
      TextView labelComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (labelComingSoon == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.tv_available_title;
      TextView tvAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tv_drawing_block_information;
      TextView tvDrawingBlockInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingBlockInformation == null) {
        break missingId;
      }

      id = R.id.tv_drawing_close_label;
      TextView tvDrawingCloseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingCloseLabel == null) {
        break missingId;
      }

      id = R.id.tv_drawing_close_value;
      TextView tvDrawingCloseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingCloseValue == null) {
        break missingId;
      }

      id = R.id.tv_drawing_drops_label;
      TextView tvDrawingDropsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingDropsLabel == null) {
        break missingId;
      }

      id = R.id.tv_drawing_drops_value;
      TextView tvDrawingDropsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingDropsValue == null) {
        break missingId;
      }

      id = R.id.tv_drawing_product_info;
      TextView tvDrawingProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingProductInfo == null) {
        break missingId;
      }

      id = R.id.tv_release_info;
      TextView tvReleaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseInfo == null) {
        break missingId;
      }

      id = R.id.tv_release_value;
      TextView tvReleaseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseValue == null) {
        break missingId;
      }

      // rootView is stored as passed, so getRoot() returns the caller's container.
      return new ProductAvailableTimerBinding(rootView, availableTimer, btnNotify, etEmail,
          ivDrawingIcon, ivReleaseInfo, labelComingSoon, leftLine, rightLine, tvAvailableTitle,
          tvDrawingBlockInformation, tvDrawingCloseLabel, tvDrawingCloseValue, tvDrawingDropsLabel,
          tvDrawingDropsValue, tvDrawingProductInfo, tvReleaseInfo, tvReleaseValue);
    }
    // Reached only through a break; the id left from the failed lookup becomes a full resource
    // name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
