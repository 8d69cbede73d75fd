/*
 * Lets one listener class serve both buttons of a BaseActivity dialog. classId picks at click time
 * whether the positive or the negative handler runs, and the dialog and button index are passed
 * through unchanged.
 */
package com.seldetra.core.android.base_ui.activity;

import android.content.DialogInterface;

public final class BaseActivityDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog button handler this instance forwards to.
    public final int classId;
    public final BaseActivity activity;

    public BaseActivityDialogClickListener(BaseActivity baseActivity, int i) {
        this.classId = i;
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.classId) {
            case 0:
                BaseActivity.onDialogPositiveClick(this.activity, dialogInterface, i);
                return;
            // Any classId other than 0 lands here, not only 1.
            default:
                BaseActivity.onDialogNegativeClick(this.activity, dialogInterface, i);
                return;
        }
    }
}
