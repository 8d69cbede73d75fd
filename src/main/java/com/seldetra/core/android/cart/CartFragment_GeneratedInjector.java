/*
 * Injection entry point; Hilt_CartFragment casts its component to this type to inject.
 */
package com.seldetra.core.android.cart;

public interface CartFragment_GeneratedInjector {
  void injectCartFragment(CartFragment cartFragment);
}
