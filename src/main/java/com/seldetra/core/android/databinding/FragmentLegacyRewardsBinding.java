/*
 * Binds the rewards layout's close button, progress indicator and RecyclerView, whose root is a
 * NestedScrollView instead of a ConstraintLayout. The inflate overloads create the view and
 * delegate to bind. bind checks the three children in order and throws as soon as one is missing.
 * getRoot returns the root already typed as NestedScrollView.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentLegacyRewardsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearProgressIndicator piWaitCoupons;

  @NonNull
  public final RecyclerView rvRewards;

  private FragmentLegacyRewardsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView btnClose, @NonNull LinearProgressIndicator piWaitCoupons,
      @NonNull RecyclerView rvRewards) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.piWaitCoupons = piWaitCoupons;
    this.rvRewards = rvRewards;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The return type is narrowed to NestedScrollView, so callers can use scroll methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentLegacyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegacyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. If attachToParent is true, the addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_legacy_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegacyRewardsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a missing pi_wait_coupons leaves id equal to
    // R.id.pi_wait_coupons when the block breaks.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.pi_wait_coupons;
      LinearProgressIndicator piWaitCoupons = ViewBindings.findChildViewById(rootView, id);
      if (piWaitCoupons == null) {
        break missingId;
      }

      id = R.id.rv_rewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView makes this cast throw ClassCastException even after
      // all three children were found.
      return new FragmentLegacyRewardsBinding((NestedScrollView) rootView, btnClose, piWaitCoupons,
          rvRewards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
