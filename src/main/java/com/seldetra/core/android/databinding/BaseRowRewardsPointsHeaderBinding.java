/*
 * Holds typed references to the views of the base_row_rewards_points_header layout: a
 * RelativeLayout root, a MaterialButton and three TextViews. Both inflate overloads produce the
 * root and call bind, which resolves the four children by id in a fixed order and builds the
 * immutable binding, or throws a NullPointerException naming the first id that was not found. The
 * root is stored twice, as rootView and as mainView.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseRowRewardsPointsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnLearnMore;

  /**
   * Same object as rootView; bind assigns the root here rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView rewardBalanceText;

  @NonNull
  public final TextView rewardPointTitle;

  @NonNull
  public final TextView rewardRulesText;

  private BaseRowRewardsPointsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnLearnMore, @NonNull RelativeLayout mainView,
      @NonNull TextView rewardBalanceText, @NonNull TextView rewardPointTitle,
      @NonNull TextView rewardRulesText) {
    this.rootView = rootView;
    this.btnLearnMore = btnLearnMore;
    this.mainView = mainView;
    this.rewardBalanceText = rewardBalanceText;
    this.rewardPointTitle = rewardPointTitle;
    this.rewardRulesText = rewardRulesText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowRewardsPointsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowRewardsPointsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_row_rewards_points_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowRewardsPointsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_learn_more;
      // Checked first, so a missing btn_learn_more is reported even if the TextViews are missing
      // too; the unchecked cast needs the view with this id to be a MaterialButton.
      MaterialButton btnLearnMore = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      // No lookup and no change to id, so the root itself can never be the reported missing view.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.reward_balance_text;
      TextView rewardBalanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardBalanceText == null) {
        break missingId;
      }

      id = R.id.reward_point_title;
      TextView rewardPointTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardPointTitle == null) {
        break missingId;
      }

      id = R.id.reward_rules_text;
      TextView rewardRulesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardRulesText == null) {
        break missingId;
      }

      return new BaseRowRewardsPointsHeaderBinding((RelativeLayout) rootView, btnLearnMore, mainView,
          rewardBalanceText, rewardPointTitle, rewardRulesText);
    }
    // Example: with reward_balance_text and reward_rules_text both absent, the block is left at
    // reward_balance_text, so only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
