/*
 * Declares the callback a component implements to inject members into a
 * DalvomexCatalogMainFragment.
 */
package com.dalvomex.activity.fragment.product;

public interface DalvomexCatalogMainFragment_GeneratedInjector {
    void injectDalvomexCatalogMainFragment(DalvomexCatalogMainFragment dalvomexCatalogMainFragment);
}
