/*
 * Routes a dialog button press to one of three fragment handlers, chosen by kind when the listener
 * is built. What first and second hold depends on kind, so callers must pair each kind with
 * matching object types. Otherwise onClick throws ClassCastException.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import android.content.DialogInterface;

import com.seldetra.core.android.profile.model.InAppMessageModel;
import com.seldetra.core.android.raffle.model.RaffleItem;
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailFragment;
import com.seldetra.core.android.raffle.raffleList.RaffleListFragment;

public final class ProfileDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProfileDialogClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the message first and the fragment second, the reverse of the
                // raffle cases.
                BaseMyAccountInAppMessagesFragment.onMessageDialogClick((InAppMessageModel) this.first, (BaseMyAccountInAppMessagesFragment) this.second, dialogInterface, i);
                return;
            case 1:
                RaffleDetailFragment.onRaffleDialogClick((RaffleDetailFragment) this.first, (RaffleItem) this.second, dialogInterface, i);
                return;
            default:
                // Any kind other than 0 or 1 lands here, so an unknown value calls the raffle list
                // handler instead of failing.
                RaffleListFragment.onRaffleDialogClick((RaffleListFragment) this.first, (RaffleItem) this.second, dialogInterface, i);
                return;
        }
    }
}
