/*
 * Implemented by the fragment component; Hilt_SPCatalogDetailFragment.inject casts the component
 * to it.
 */
package com.seldetra.core.android.search.search.catalogDetail;

public interface SPCatalogDetailFragment_GeneratedInjector
{
    void injectSPCatalogDetailFragment(final SPCatalogDetailFragment fragment);
}
