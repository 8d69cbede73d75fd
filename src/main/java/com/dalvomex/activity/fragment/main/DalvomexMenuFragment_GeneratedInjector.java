/*
 * Declares the callback a component implements to inject members into a DalvomexMenuFragment.
 */
package com.dalvomex.activity.fragment.main;

public interface DalvomexMenuFragment_GeneratedInjector {
    void injectDalvomexMenuFragment(DalvomexMenuFragment dalvomexMenuFragment);
}
