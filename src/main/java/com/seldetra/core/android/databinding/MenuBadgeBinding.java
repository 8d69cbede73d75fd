/*
 * Binds R.layout.menu_badge, a FrameLayout holding a text badge and an icon, using the same ids as
 * KlMenuBadgeBinding. It follows the same inflate-then-bind path and throws NullPointerException
 * with the missing id's name when a child is absent.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.seldetra.core.android.R;

public final class MenuBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView menuBadge;

  @NonNull
  public final AppCompatImageView menuBadgeIcon;

  private MenuBadgeBinding(@NonNull FrameLayout rootView, @NonNull TextView menuBadge,
      @NonNull AppCompatImageView menuBadgeIcon) {
    this.rootView = rootView;
    this.menuBadge = menuBadge;
    this.menuBadgeIcon = menuBadgeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBadgeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_badge, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if menu_badge is present but menu_badge_icon is not, the second check breaks with
      // id equal to R.id.menu_badge_icon, and the message names that id.
      id = R.id.menu_badge;
      TextView menuBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuBadge == null) {
        break missingId;
      }

      id = R.id.menu_badge_icon;
      AppCompatImageView menuBadgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuBadgeIcon == null) {
        break missingId;
      }

      return new MenuBadgeBinding((FrameLayout) rootView, menuBadge, menuBadgeIcon);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
