/*
 * Binds the pick-up description row. inflate turns the layout into a LinearLayout-rooted tree, and
 * bind pulls out the info icon, the see-requirements text and the title text. Each lookup must
 * succeed, in that order, before the binding is built, and the first missing one aborts with a
 * NullPointerException naming its ID. Unlike rows whose root doubles as a field, the root here is
 * stored only as rootView.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

public final class BaseRowPickUpDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPickupInfo;

  @NonNull
  public final TextView tvSeeRequirements;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static BaseRowPickUpDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowPickUpDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent adds the root afterwards, so the caller's
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.base_row_pick_up_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private BaseRowPickUpDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPickupInfo, @NonNull TextView tvSeeRequirements,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPickupInfo = ivPickupInfo;
    this.tvSeeRequirements = tvSeeRequirements;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BaseRowPickUpDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // A layout that lacks both tv_see_requirements and tv_title reports only tv_see_requirements,
    // since the block exits at the first absent view.
    missingId: {
      id = R.id.iv_pickup_info;
      AppCompatImageView ivPickupInfo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPickupInfo == null) {
        break missingId;
      }

      id = R.id.tv_see_requirements;
      TextView tvSeeRequirements = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeRequirements == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // LinearLayout therefore surfaces as ClassCastException rather than as a missing-ID error.
      return new BaseRowPickUpDescriptionBinding((LinearLayout) rootView, ivPickupInfo,
          tvSeeRequirements, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
