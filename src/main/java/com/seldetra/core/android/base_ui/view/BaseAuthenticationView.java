/*
 * Adds one confirmation callback for a received Magento token to the shared loading callbacks.
 */
package com.seldetra.core.android.base_ui.view;

public abstract interface BaseAuthenticationView extends BaseLoadDataView {
    void confirmReceiveMagentoToken();
}
