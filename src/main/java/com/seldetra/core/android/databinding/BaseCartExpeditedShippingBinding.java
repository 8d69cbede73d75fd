/*
 * Binds the base_cart_expedited_shipping layout, whose root is a LinearLayout containing an
 * ExpeditedShippingTimerView. inflate builds the tree and passes it to bind, which checks only the
 * timer id, because the second public view is the root itself. The binding therefore exposes the
 * same LinearLayout twice, through getRoot and through sectionNewReleaseMainView.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.releaseTimer.ExpeditedShippingTimerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BaseCartExpeditedShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpeditedShippingTimerView productReleaseTimer;

  /**
   * Same object as rootView; it is never looked up by id, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout sectionNewReleaseMainView;

  private BaseCartExpeditedShippingBinding(@NonNull LinearLayout rootView,
      @NonNull ExpeditedShippingTimerView productReleaseTimer,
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
  public static BaseCartExpeditedShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCartExpeditedShippingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout parameters; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.base_cart_expedited_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCartExpeditedShippingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    missingId: {
      id = R.id.product_release_timer;
      ExpeditedShippingTimerView productReleaseTimer = (ExpeditedShippingTimerView) ViewBindings.findChildViewById(rootView, id);
      if (productReleaseTimer == null) {
        break missingId;
      }

      // The root is reused rather than found by id; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      LinearLayout sectionNewReleaseMainView = (LinearLayout) rootView;

      return new BaseCartExpeditedShippingBinding((LinearLayout) rootView, productReleaseTimer,
          sectionNewReleaseMainView);
    }
    // Reachable only when the timer is absent, so the message always names product_release_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
