/*
 * Declares the single method through which Hilt injects a cart order confirmation fragment.
 */
package com.seldetra.core.android.order.ui;

public interface BaseCartOrderConfirmationFragment_GeneratedInjector {
  void injectBaseCartOrderConfirmationFragment(
      BaseCartOrderConfirmationFragment baseCartOrderConfirmationFragment);
}
