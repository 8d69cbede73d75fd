/*
 * Loading and error callbacks that the other view interfaces extend.
 */
package com.seldetra.core.android.base_ui.view;

public abstract interface BaseLoadDataView {

    void showLoading();

    void showError(String errorMessage);

    void hideLoading();

}
