/*
 * Binds the product_section_expedited_shipping layout, exposing its LinearLayout root twice and
 * one ExpeditedProductTimerView child. inflate builds the tree and hands it to bind. bind finds
 * the timer by id, or throws a NullPointerException that names product_release_timer. The root is
 * taken by casting rather than by lookup, so it can only fail on type and not by being missing.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.releaseTimer.ExpeditedProductTimerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ProductSectionExpeditedShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpeditedProductTimerView productReleaseTimer;

  /**
   * This is an alias of rootView, assigned from the same cast in bind.
   */
  @NonNull
  public final LinearLayout sectionNewReleaseMainView;

  private ProductSectionExpeditedShippingBinding(@NonNull LinearLayout rootView,
                                                @NonNull ExpeditedProductTimerView productReleaseTimer,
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
  public static ProductSectionExpeditedShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionExpeditedShippingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; when attachToParent is true, the root is added
    // afterwards, so the parent must not be null.
    View root = inflater.inflate(R.layout.product_section_expedited_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionExpeditedShippingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.product_release_timer;
      // findChildViewById is generic, so the assignment casts the found view; a view with this id
      // but of another class throws ClassCastException rather than reaching the null check.
      ExpeditedProductTimerView productReleaseTimer = ViewBindings.findChildViewById(rootView, id);
      if (productReleaseTimer == null) {
        break missingId;
      }

      LinearLayout sectionNewReleaseMainView = (LinearLayout) rootView;

      return new ProductSectionExpeditedShippingBinding((LinearLayout) rootView, productReleaseTimer,
          sectionNewReleaseMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
