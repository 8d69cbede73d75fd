/*
 * Gives typed access to the views of the product_section_new_release_timer layout: a LinearLayout
 * root and one ProductReleaseTimerView child. Both inflate overloads end in bind, which looks the
 * child up and reuses the root for the section field. It then either returns a fully populated
 * instance or throws, so no instance holds a null field.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.releaseTimer.ProductReleaseTimerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ProductSectionNewReleaseTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductReleaseTimerView productReleaseTimer;

  @NonNull
  public final LinearLayout sectionNewReleaseMainView;

  /**
   * Private, so instances come only from inflate or bind, after every view has been checked.
   */
  private ProductSectionNewReleaseTimerBinding(@NonNull LinearLayout rootView,
      @NonNull ProductReleaseTimerView productReleaseTimer,
      @NonNull LinearLayout sectionNewReleaseMainView) {
    this.rootView = rootView;
    this.productReleaseTimer = productReleaseTimer;
    this.sectionNewReleaseMainView = sectionNewReleaseMainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionNewReleaseTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionNewReleaseTimerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout parameters while the add happens
    // below. If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.product_section_new_release_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionNewReleaseTimerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the absent view, so the exception below
    // reports that exact resource.
    missingId: {
      id = R.id.product_release_timer;
      ProductReleaseTimerView productReleaseTimer =
          (ProductReleaseTimerView) ViewBindings.findChildViewById(rootView, id);
      if (productReleaseTimer == null) {
        break missingId;
      }

      // The section field is the root itself, taken by cast rather than by child lookup, so it and
      // getRoot are the same object. A root of another type throws ClassCastException.
      LinearLayout sectionNewReleaseMainView = (LinearLayout) rootView;

      return new ProductSectionNewReleaseTimerBinding((LinearLayout) rootView, productReleaseTimer,
          sectionNewReleaseMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
