/*
 * Gives typed access to the custom_badge_parent_gray layout: a RelativeLayout root holding a badge
 * count TextView and an icon ImageView. inflate builds the view tree and hands its root to bind.
 * bind looks up both children by id and only then constructs the binding, so a returned instance
 * always has both fields set. A missing child makes bind throw instead of returning.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CustomBadgeParentGrayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView badgeCountView;

  @NonNull
  public final ImageView iconView;

  private CustomBadgeParentGrayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView badgeCountView, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.badgeCountView = badgeCountView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBadgeParentGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBadgeParentGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_badge_parent_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBadgeParentGrayBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      id = R.id.badge_count_view;
      TextView badgeCountView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeCountView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new CustomBadgeParentGrayBinding((RelativeLayout) rootView, badgeCountView,
          iconView);
    }
    // Turns the failing id into its package:id/name form, so a missing icon_view yields a message
    // ending in id/icon_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
