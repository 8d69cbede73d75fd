/*
 * Declares the hook through which a GroupProductFilterFragment receives its injected members.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter;

public interface GroupProductFilterFragment_GeneratedInjector {
  void injectGroupProductFilterFragment(GroupProductFilterFragment groupProductFilterFragment);
}
