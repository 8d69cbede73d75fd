/*
 * Screen callbacks for page refresh, offline layout and progress display.
 */
package com.seldetra.core.android.base_ui.view;

public interface BaseBrowserView {
    void updatePage();

    void showNoInternetLayout();

    void showProgress();

    void hideProgress();
}
