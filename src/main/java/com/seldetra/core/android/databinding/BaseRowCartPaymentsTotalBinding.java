/*
 * Binds the cart payment totals row, which holds a Compose host, an order total view and a pay
 * button under a LinearLayout root. Inflating base_row_cart_payments_total goes through bind,
 * which resolves the three children in order and builds the binding only when all of them exist.
 * Otherwise it throws with the name of the first absent id. The root also fills totalsLl.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.view.BaseOrderTotalView;

public final class BaseRowCartPaymentsTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ComposeView host, so Compose content can be set on it once binding is done.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final BaseOrderTotalView orderView;

  @NonNull
  public final MaterialButton payBtn;

  /**
   * Refers to the root itself, not a child.
   */
  @NonNull
  public final LinearLayout totalsLl;

  private BaseRowCartPaymentsTotalBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull BaseOrderTotalView orderView,
      @NonNull MaterialButton payBtn, @NonNull LinearLayout totalsLl) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.orderView = orderView;
    this.payBtn = payBtn;
    this.totalsLl = totalsLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowCartPaymentsTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCartPaymentsTotalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens on the next line
    // if requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_row_cart_payments_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowCartPaymentsTotalBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block with the id of the first missing one.
    int id;
    // The order is compose_view, orderView, pay_btn, so with compose_view present and both others
    // missing, the message names orderView.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.orderView;
      BaseOrderTotalView orderView = (BaseOrderTotalView) ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      MaterialButton payBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, so this step cannot leave the block.
      LinearLayout totalsLl = (LinearLayout) rootView;

      return new BaseRowCartPaymentsTotalBinding((LinearLayout) rootView, composeView, orderView,
          payBtn, totalsLl);
    }
    // Builds a readable resource name from the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
