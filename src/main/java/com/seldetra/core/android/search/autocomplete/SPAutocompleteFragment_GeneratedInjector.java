/*
 * Interface that Hilt_SPAutocompleteFragment.inject casts its component to, then hands the
 * fragment to.
 */
package com.seldetra.core.android.search.autocomplete;

public interface SPAutocompleteFragment_GeneratedInjector {
    public void injectSPAutocompleteFragment(SPAutocompleteFragment fragment);
}
