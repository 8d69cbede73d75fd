/*
 * Injection entry point that Hilt_SPSearchFragment.inject casts its component to.
 */
package com.seldetra.core.android.search.search;

public interface SPSearchFragment_GeneratedInjector
{
    void injectSPSearchFragment(final SPSearchFragment fragment);
}
