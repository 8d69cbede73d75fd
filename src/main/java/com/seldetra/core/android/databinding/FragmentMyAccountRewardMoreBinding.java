/*
 * Binds the reward-more layout, which has a close button and a text view inside a RelativeLayout
 * root. The inflate overloads create the view tree and hand it to bind. bind looks up both
 * children and stops at the first absent one; otherwise it returns an instance whose fields stay
 * fixed from then on.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentMyAccountRewardMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView rewardPointMoreInformation;

  private FragmentMyAccountRewardMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull RelativeLayout mainView,
      @NonNull TextView rewardPointMoreInformation) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.mainView = mainView;
    this.rewardPointMoreInformation = rewardPointMoreInformation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountRewardMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountRewardMoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView only when attachToParent is true, so a caller passing true
    // must also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_account_reward_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountRewardMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      // btnClose is checked before the root is cast, so a missing button is reported even when the
      // root's type would also be wrong.
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as mainView, so mainView and getRoot() return the
      // same object.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.reward_point_more_information;
      TextView rewardPointMoreInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardPointMoreInformation == null) {
        break missingId;
      }

      return new FragmentMyAccountRewardMoreBinding((RelativeLayout) rootView, btnClose, mainView,
          rewardPointMoreInformation);
    }
    // The resource name of the failing id points the message at the exact layout entry, e.g.
    // reward_point_more_information when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
