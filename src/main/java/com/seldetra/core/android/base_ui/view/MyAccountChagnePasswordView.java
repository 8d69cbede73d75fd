/*
 * Callbacks a password-change screen offers: open login, or confirm the change.
 */
package com.seldetra.core.android.base_ui.view;

public interface MyAccountChagnePasswordView extends BaseLoadDataView {
    void openLogin();
    void confirmChangePassword();
}
