/*
 * Declares the single method through which a CartFragmentLegacy instance receives its injected
 * members.
 */
package com.seldetra.core.android.cart.legacy;

public interface CartFragmentLegacy_GeneratedInjector {
  void injectCartFragmentLegacy(CartFragmentLegacy cartFragmentLegacy);
}
