/*
 * Routes a click on the address-correction sheet to its fragment. Mode 0 calls onUseMineClick, and
 * any other mode value calls onUseSuggestedClick, so one listener class serves both buttons.
 */
package com.seldetra.core.android.addressBook.ui;

import android.view.View;

public final class AddressBookAddressCorrectionClickListener implements View.OnClickListener {
    public final int mode;
    public final AddressBookAddressCorrectionFragment fragment;

    public AddressBookAddressCorrectionClickListener(AddressBookAddressCorrectionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.onUseMineClick(view);
                return;
            default:
                fragment.onUseSuggestedClick(view);
                return;
        }
    }
}
