/*
 * Contract the Hilt component implements to fill SPSearchSortingDialog's fields.
 */
package com.seldetra.core.android.search.search.sorting;

public interface SPSearchSortingDialog_GeneratedInjector {
    void injectSPSearchSortingDialog(SPSearchSortingDialog sPSearchSortingDialog);
}
