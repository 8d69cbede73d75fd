/*
 * Binds a small badge layout: a FrameLayout root holding a text badge and an icon. inflate builds
 * R.layout.kl_menu_badge and passes the root to bind. bind finds both children by id and builds
 * the binding only if both exist; otherwise it throws with the missing id's name.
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

public final class KlMenuBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView menuBadge;

  @NonNull
  public final AppCompatImageView menuBadgeIcon;

  private KlMenuBadgeBinding(@NonNull FrameLayout rootView, @NonNull TextView menuBadge,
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
  public static KlMenuBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KlMenuBadgeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached; the optional parent only supplies layout params, and addView
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.kl_menu_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KlMenuBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so the throw below can report which one failed.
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

      // The root is cast to FrameLayout after the lookups, so missing children are reported before
      // a wrong root type.
      return new KlMenuBadgeBinding((FrameLayout) rootView, menuBadge, menuBadgeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
