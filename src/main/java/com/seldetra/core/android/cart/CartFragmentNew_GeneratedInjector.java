/*
 * Declares the single method that the object returned by generatedComponent must implement to
 * inject a CartFragmentNew.
 */
package com.seldetra.core.android.cart;

public interface CartFragmentNew_GeneratedInjector {
  void injectCartFragmentNew(CartFragmentNew cartFragmentNew);
}
