/*
 * Turns a RewardsInformationDialog into a one-argument Kotlin callback returning Unit. Kind 0
 * treats the argument as a deep-link string, and any other kind treats it as a MagentoUser update.
 */
package com.seldetra.core.android.profile.rewardsInfo;

import com.seldetra.core.android.profile.model.MagentoUser;

import kotlin.jvm.functions.Function1;

public final class RewardsDialogLambda implements Function1 {
    public final int kind;
    public final RewardsInformationDialog dialog;

    public RewardsDialogLambda(RewardsInformationDialog rewardsInformationDialog, int i) {
        this.kind = i;
        this.dialog = rewardsInformationDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The kind selects which of the merged lambdas runs.
        switch (this.kind) {
            case 0:
                this.dialog.openDeepLink((String) obj);
                return kotlin.Unit.INSTANCE;
            default:
                // An argument of the wrong type for the chosen kind throws ClassCastException at
                // the cast.
                this.dialog.onUserProfileChanged((MagentoUser) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
