package com.seldetra.core.android.groupProduct.groupProductDetail;

/**
 * Injects the dependencies of a {@link GroupProductDetailFragment}.
 */
public interface GroupProductDetailFragment_GeneratedInjector {
  /**
   * This is called from Hilt_GroupProductDetailFragment.inject(), whose injected flag limits it to
   * once per fragment.
   */
  void injectGroupProductDetailFragment(GroupProductDetailFragment groupProductDetailFragment);
}
