/*
 * Inflates the main activity layout and resolves its divider, bottom navigation bar and fragment
 * container into final fields, so callers need no repeated id lookups. Both inflate overloads end
 * in bind, which is also the entry point for a view inflated elsewhere. bind checks the three
 * child views in a fixed order and stops at the first one that is absent.
 */
package com.dalvomex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalvomex.activity.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Typed view holder for dalvomex_activity_main. The layout root is stored twice, as rootView and as
 * viewMain.
 */
public final class DalvomexActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomNavDivider;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final ConstraintLayout viewMain;

  private DalvomexActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomNavDivider, @NonNull BottomNavigationView bottomNavigation,
      @NonNull FragmentContainerView fragment, @NonNull ConstraintLayout viewMain) {
    this.rootView = rootView;
    this.bottomNavDivider = bottomNavDivider;
    this.bottomNavigation = bottomNavigation;
    this.fragment = fragment;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalvomexActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalvomexActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and the addView
    // below does the attaching; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dalvomex_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalvomexActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_nav_divider;
      View bottomNavDivider = ViewBindings.findChildViewById(rootView, R.id.bottom_nav_divider);
      if (bottomNavDivider == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      // Besides the null check, this cast fails with ClassCastException if the view with this id
      // is not a BottomNavigationView.
      BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.bottom_navigation);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragment;
      FragmentContainerView fragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragment);
      if (fragment == null) {
        break missingId;
      }

      // This is the same object as rootView. A root that is not a ConstraintLayout fails here with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout viewMain = (ConstraintLayout) rootView;

      return new DalvomexActivityMainBinding((ConstraintLayout) rootView, bottomNavDivider,
          bottomNavigation, fragment, viewMain);
    }
    // Reached only through a break, where id holds the first lookup that returned null. For
    // example, if the divider is found but bottom_navigation is not, the message names
    // bottom_navigation and the fragment lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
