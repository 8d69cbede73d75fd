/*
 * Builds the slide menu's view tree, which has a row of icon ImageViews and one FrameLayout
 * holder, and binds typed references to it. The no-parent inflate() passes to the three-argument
 * version, which inflates the layout, attaches it to the parent if asked, and hands it to bind().
 * bind() checks the eight child ids one at a time and either returns a binding with every field
 * set or throws an exception that names the first id it could not find.
 */
package com.dalvomex.activity.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dalvomex.activity.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for dalvomex_fragment_slide_menu. It holds eight required child views plus the root, and
 * all of them are non-null in any instance.
 */
public final class DalvomexFragmentSlideMenuBinding implements ViewBinding {
  /**
   * getRoot() returns this reference, typed as RelativeLayout so no cast is needed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView menuAccessability;

  @NonNull
  public final ImageView menuAccount;

  @NonNull
  public final ImageView menuCart;

  @NonNull
  public final ImageView menuCustomerService;

  /**
   * The only child here that is a FrameLayout; all the other child fields are ImageViews.
   */
  @NonNull
  public final FrameLayout menuHolder;

  @NonNull
  public final ImageView menuLogo;

  @NonNull
  public final ImageView menuSearch;

  @NonNull
  public final ImageView menuSetting;

  private DalvomexFragmentSlideMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView menuAccessability, @NonNull ImageView menuAccount,
      @NonNull ImageView menuCart, @NonNull ImageView menuCustomerService,
      @NonNull FrameLayout menuHolder, @NonNull ImageView menuLogo, @NonNull ImageView menuSearch,
      @NonNull ImageView menuSetting) {
    this.rootView = rootView;
    this.menuAccessability = menuAccessability;
    this.menuAccount = menuAccount;
    this.menuCart = menuCart;
    this.menuCustomerService = menuCustomerService;
    this.menuHolder = menuHolder;
    this.menuLogo = menuLogo;
    this.menuSearch = menuSearch;
    this.menuSetting = menuSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalvomexFragmentSlideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate(inflater, null, false): the view is built detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalvomexFragmentSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; parent is used only to
    // build layout params, and the attach, when asked for, is done by addView.
    View root = inflater.inflate(R.layout.dalvomex_fragment_slide_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalvomexFragmentSlideMenuBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several are missing: the first one checked
      // wins.
      id = R.id.menu_accessability;
      // A child with this id but a different view class throws ClassCastException here instead of
      // the missing-view exception.
      ImageView menuAccessability = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuAccessability == null) {
        break missingId;
      }

      id = R.id.menu_account;
      ImageView menuAccount = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuAccount == null) {
        break missingId;
      }

      id = R.id.menu_cart;
      ImageView menuCart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuCart == null) {
        break missingId;
      }

      id = R.id.menu_customer_service;
      ImageView menuCustomerService = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuCustomerService == null) {
        break missingId;
      }

      id = R.id.menu_holder;
      FrameLayout menuHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuHolder == null) {
        break missingId;
      }

      id = R.id.menu_logo;
      ImageView menuLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuLogo == null) {
        break missingId;
      }

      id = R.id.menu_search;
      ImageView menuSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.menu_setting;
      ImageView menuSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuSetting == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new DalvomexFragmentSlideMenuBinding((RelativeLayout) rootView, menuAccessability,
          menuAccount, menuCart, menuCustomerService, menuHolder, menuLogo, menuSearch,
          menuSetting);
    }
    // If menu_logo is absent, the first five checks pass, id is R.id.menu_logo, menu_search and
    // menu_setting are never looked up, and the message names menu_logo through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
