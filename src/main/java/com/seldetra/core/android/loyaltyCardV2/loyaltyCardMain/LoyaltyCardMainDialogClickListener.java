/*
 * Dialog button listener that passes the dialog and the clicked button index to
 * LoyaltyCardMainFragment.dismissDialog.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

import android.content.DialogInterface;

public final class LoyaltyCardMainDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LoyaltyCardMainFragment.dismissDialog(dialogInterface, i);
    }
}
