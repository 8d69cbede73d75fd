/*
 * Gives typed access to the product_section_rewards_point layout: a ConstraintLayout root with an
 * AppCompatImageView icon and three TextViews. One serves as the customer title and two as guest
 * title and subtitle. bind searches the four children in a fixed order and returns a binding only
 * when all are found. Unlike the other section bindings here, no field re-exposes the root, so
 * getRoot is the only way to reach it.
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

public final class ProductSectionRewardsPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView rewardSubtitleGuest;

  @NonNull
  public final TextView rewardTitleCustomer;

  @NonNull
  public final TextView rewardTitleGuest;

  /**
   * Private; bind is the only constructor caller, so every field is set to a found view.
   */
  private ProductSectionRewardsPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView rewardSubtitleGuest,
      @NonNull TextView rewardTitleCustomer, @NonNull TextView rewardTitleGuest) {
    this.rootView = rootView;
    this.icon = icon;
    this.rewardSubtitleGuest = rewardSubtitleGuest;
    this.rewardTitleCustomer = rewardTitleCustomer;
    this.rewardTitleGuest = rewardTitleGuest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionRewardsPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionRewardsPointBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; if attachToParent is true the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.product_section_rewards_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionRewardsPointBinding bind(@NonNull View rootView) {
    int id;
    // Example: with icon and reward_subtitle_guest present but reward_title_customer absent, id
    // ends as reward_title_customer. reward_title_guest is never searched, and the exception names
    // reward_title_customer.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.reward_subtitle_guest;
      TextView rewardSubtitleGuest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardSubtitleGuest == null) {
        break missingId;
      }

      id = R.id.reward_title_customer;
      TextView rewardTitleCustomer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardTitleCustomer == null) {
        break missingId;
      }

      id = R.id.reward_title_guest;
      TextView rewardTitleGuest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardTitleGuest == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; another root type throws
      // ClassCastException.
      return new ProductSectionRewardsPointBinding((ConstraintLayout) rootView, icon,
          rewardSubtitleGuest, rewardTitleCustomer, rewardTitleGuest);
    }
    // Only reached by break, so id is always the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
