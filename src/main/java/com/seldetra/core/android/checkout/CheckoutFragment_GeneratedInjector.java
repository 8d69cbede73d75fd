/*
 * Lets Hilt_CheckoutFragment inject a CheckoutFragment through its generated component.
 */
package com.seldetra.core.android.checkout;

public interface CheckoutFragment_GeneratedInjector {
  void injectCheckoutFragment(CheckoutFragment checkoutFragment);
}
