/*
 * Declares the injection entry point for the order detail fragment.
 */
package com.seldetra.core.android.order.ui;

public interface BaseOrderDetailFragment_GeneratedInjector {
  void injectBaseOrderDetailFragment(BaseOrderDetailFragment baseOrderDetailFragment);
}
