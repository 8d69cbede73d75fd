/*
 * A single Function1 that picks one of three ChangePasswordFragment callbacks by classId and
 * always returns Unit. Id 0 casts the argument to SSToolbar for setupBackToolbar. Id 1 ignores it
 * and calls handleUnauthorized. Any other id, such as 2 or -1, casts it to String for
 * showErrorMessage. An argument of the wrong type throws ClassCastException.
 */
package com.seldetra.core.android.profile.changePassword;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import kotlin.jvm.functions.Function1;

public final class ChangePasswordFragmentHandler implements Function1 {

    public final ChangePasswordFragment fragment;
    public final int classId;

    public ChangePasswordFragmentHandler(ChangePasswordFragment changePasswordFragment, int i) {
        this.classId = i;
        this.fragment = changePasswordFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        switch (classId) {
            case 0:
                fragment.setupBackToolbar((SSToolbar) obj);
                return kotlin.Unit.INSTANCE;
            // For 1, the argument is not used.
            case 1:
                fragment.handleUnauthorized();
                return kotlin.Unit.INSTANCE;
            default:
                fragment.showErrorMessage((String) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
