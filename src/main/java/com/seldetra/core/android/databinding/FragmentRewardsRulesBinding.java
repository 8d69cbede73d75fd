/*
 * Binds the rewards rules layout, whose root is a NestedScrollView, to a close icon and a rewards
 * list. inflate builds R.layout.fragment_rewards_rules and calls bind. bind finds both children by
 * id and throws with the name of the first one missing.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldetra.core.android.R;

public final class FragmentRewardsRulesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RecyclerView rvRewards;

  private FragmentRewardsRulesBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView btnClose, @NonNull RecyclerView rvRewards) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvRewards = rvRewards;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsRulesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches the root only when attachToParent is
    // true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rewards_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are missing the error names btnClose.
      id = R.id.btnClose;
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_rewards;
      RecyclerView rvRewards = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups; a root that is not a NestedScrollView
      // throws ClassCastException at this point.
      return new FragmentRewardsRulesBinding((NestedScrollView) rootView, btnClose, rvRewards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
