/*
 * Lets a component inject a SearchProductFragment; Hilt_SearchProductFragment casts its component
 * to this.
 */
package com.seldetra.core.android.consignment.searchProduct;

public interface SearchProductFragment_GeneratedInjector {
  void injectSearchProductFragment(SearchProductFragment searchProductFragment);
}
