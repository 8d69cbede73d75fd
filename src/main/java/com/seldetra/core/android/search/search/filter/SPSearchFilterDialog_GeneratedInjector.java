/*
 * Implemented by the dialog's component; Hilt_SPSearchFilterDialog.inject casts the component to
 * this type.
 */
package com.seldetra.core.android.search.search.filter;

public interface SPSearchFilterDialog_GeneratedInjector
{
    void injectSPSearchFilterDialog(final SPSearchFilterDialog dialog);
}
