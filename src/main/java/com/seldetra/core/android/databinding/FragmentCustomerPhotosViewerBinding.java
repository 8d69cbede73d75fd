/*
 * Binds the photos viewer layout's close button, tab indicator and ViewPager2 so callers get typed
 * references without looking them up again. Either inflate overload builds the layout and passes
 * its root to bind, which finds every child before the constructor runs. bind can also be called
 * alone on a view already inflated from this layout. getRoot returns the same ConstraintLayout
 * that bind received.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentCustomerPhotosViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ViewPager2 pagerSlider;

  private FragmentCustomerPhotosViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull TabLayout indicator,
      @NonNull ViewPager2 pagerSlider) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.indicator = indicator;
    this.pagerSlider = pagerSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerPhotosViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerPhotosViewerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching happens
    // afterwards through addView, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customer_photos_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerPhotosViewerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first view not
    // found. For example, if btnClose is present but indicator is absent, the exception names
    // R.id.indicator.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager_slider;
      ViewPager2 pagerSlider = ViewBindings.findChildViewById(rootView, id);
      if (pagerSlider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new FragmentCustomerPhotosViewerBinding((ConstraintLayout) rootView, btnClose,
          indicator, pagerSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
