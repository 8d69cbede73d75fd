/*
 * Function1 whose classId decides what the stored target is. For id 0, target is a View passed
 * with the Boolean argument to ChangePasswordFragment.showSuccessMessage. For any other id, target
 * is a Function1 passed with the SSToolbar argument to ChangePasswordUIKt.invokeToolbarSetup. A
 * target or argument of the wrong type throws ClassCastException.
 */
package com.seldetra.core.android.profile.changePassword;

import android.view.View;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import kotlin.jvm.functions.Function1;

public final class ChangePasswordViewHandler implements Function1 {

    public final int classId;
    public final Object target;

    public ChangePasswordViewHandler(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return ChangePasswordFragment.showSuccessMessage((View) this.target, (Boolean) obj);
            default:
                return ChangePasswordUIKt.invokeToolbarSetup((Function1) this.target, (SSToolbar) obj);
        }
    }
}
