/*
 * Binds a badge made of an AppCompatImageView and a TextView that are inflated directly into a
 * caller-supplied parent. Unlike a self-rooted layout, the binding's root is that parent, so
 * getRoot returns the caller's ViewGroup and both children are found beneath it.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewBadgeBoostBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final TextView badgeLabel;

  private ViewBadgeBoostBinding(@NonNull View rootView, @NonNull AppCompatImageView badgeIcon,
      @NonNull TextView badgeLabel) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.badgeLabel = badgeLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeBoostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge_icon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badge_label;
      TextView badgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (badgeLabel == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, since nothing here needs a specific layout
      // type.
      return new ViewBadgeBoostBinding(rootView, badgeIcon, badgeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBadgeBoostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: the two-argument inflate attaches the inflated content to it, and bind
    // then searches parent itself for the children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_badge_boost, parent);
    return bind(parent);
  }
}
