/*
 * Function1 over a KeyboardActionScope that runs a ChangePasswordUIKt handler with the stored
 * SessionController, chosen by classId. Id 0 runs hideKeyboardOnCurrentPasswordDone, id 1 runs
 * hideKeyboardOnNewPasswordDone, and any other id runs hideKeyboardOnConfirmDone. The handler's
 * result is returned unchanged. An argument that is not a KeyboardActionScope throws
 * ClassCastException.
 */
package com.seldetra.core.android.profile.changePassword;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.jvm.functions.Function1;

import session.SessionController;

public final class ChangePasswordUiHandler implements Function1 {

    public final int classId;
    public final SessionController sessionController;

    public ChangePasswordUiHandler(SessionController sessionController, int i) {
        this.classId = i;
        this.sessionController = sessionController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return ChangePasswordUIKt.hideKeyboardOnCurrentPasswordDone(sessionController, (KeyboardActionScope) obj);
            case 1:
                return ChangePasswordUIKt.hideKeyboardOnNewPasswordDone(sessionController, (KeyboardActionScope) obj);
            default:
                return ChangePasswordUIKt.hideKeyboardOnConfirmDone(sessionController, (KeyboardActionScope) obj);
        }
    }
}
