/*
 * Binds the row_coupon layout to typed fields: an action button, cost and title texts, a status
 * text, a section title, two image views and the ConstraintLayout at its root. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * id and throws with the resource name of the first one it cannot find. The finished binding only
 * holds these references and does no further work.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowCouponBinding implements ViewBinding {
  /**
   * Same object as rowBg. getRoot returns it, so a caller can place the row in a parent or a list
   * cell.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final TextView cost;

  @NonNull
  public final AppCompatImageView icChevron;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Not a child of the root: bind sets it to the root view itself.
   */
  @NonNull
  public final ConstraintLayout rowBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCost;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvStatus;

  private RowCouponBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAction,
      @NonNull TextView cost, @NonNull AppCompatImageView icChevron,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout rowBg, @NonNull TextView title,
      @NonNull TextView titleCost, @NonNull TextView tvSectionTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cost = cost;
    this.icChevron = icChevron;
    this.icon = icon;
    this.rowBg = rowBg;
    this.title = title;
    this.titleCost = titleCost;
    this.tvSectionTitle = tvSectionTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params; the
    // addView below attaches the root when asked. When attachToParent is true, parent is
    // dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.row_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCouponBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each lookup writes id before searching, so a break leaves id naming the view that was not
    // found. Lookups run in constructor-argument order and stop at the first null. If both cost
    // and title are missing, only cost is reported.
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.ic_chevron;
      AppCompatImageView icChevron = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by a lookup, so it cannot trigger the break. A root
      // that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout rowBg = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_cost;
      TextView titleCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleCost == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new RowCouponBinding((ConstraintLayout) rootView, btnAction, cost, icChevron, icon,
          rowBg, title, titleCost, tvSectionTitle, tvStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
