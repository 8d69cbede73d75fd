/*
 * Builds the shop main screen's view tree, with a toolbar, a progress indicator and a FrameLayout
 * holder, and binds typed references to it. inflate() builds the tree and then calls bind(), which
 * either returns a complete binding or throws for the first required view it cannot find.
 */
package com.dalvomex.activity.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dalvomex.activity.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for dalvomex_fragment_shop_main. An instance exists only if menu_holder, progress_bar and
 * sstoolbar were all found, so its fields are never null.
 */
public final class DalvomexFragmentShopMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout menuHolder;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final SSToolbar sstoolbar;

  private DalvomexFragmentShopMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout menuHolder, @NonNull LinearProgressIndicator progressBar,
      @NonNull SSToolbar sstoolbar) {
    this.rootView = rootView;
    this.menuHolder = menuHolder;
    this.progressBar = progressBar;
    this.sstoolbar = sstoolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalvomexFragmentShopMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the inflater and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalvomexFragmentShopMainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the attach is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dalvomex_fragment_shop_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalvomexFragmentShopMainBinding bind(@NonNull View rootView) {
    // Still holds the last id tried when a break leaves the block, and the error message is built
    // from it.
    int id;
    missingId: {
      id = R.id.menu_holder;
      FrameLayout menuHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuHolder == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DalvomexFragmentShopMainBinding((RelativeLayout) rootView, menuHolder, progressBar,
          sstoolbar);
    }
    // If progress_bar is absent, the menu_holder check passes, id stays R.id.progress_bar,
    // sstoolbar is never looked up, and the message names progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
