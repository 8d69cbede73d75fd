/*
 * Forwards a warning dialog button click to the positive or negative handler in BaseActivity. It
 * passes along the caller's WarningDialogListener, the activity, the dialog and the button index.
 */
package com.seldetra.core.android.base_ui.activity;

import android.content.DialogInterface;

import com.seldetra.core.android.base_ui.listener.WarningDialogListener;

public final class WarningDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which warning dialog button handler this instance forwards to.
    public final int classId;
    /**
     * The listener is only passed on and this class never calls it, so null handling is left to
     * the BaseActivity handlers.
     */
    public final WarningDialogListener listener;
    public final BaseActivity activity;

    public WarningDialogClickListener(WarningDialogListener warningDialogListener, BaseActivity baseActivity, int i) {
        this.classId = i;
        this.listener = warningDialogListener;
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only classId 0 selects the positive handler; every other value runs the negative one,
        // not only 1.
        switch (this.classId) {
            case 0:
                BaseActivity.onWarningDialogPositiveClick(this.listener, this.activity, dialogInterface, i);
                return;
            default:
                BaseActivity.onWarningDialogNegativeClick(this.listener, this.activity, dialogInterface, i);
                return;
        }
    }
}
