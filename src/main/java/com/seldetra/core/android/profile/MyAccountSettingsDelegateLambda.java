/*
 * Wraps a captured Function0. invoke() hands it to invokeCallback for id 0 or to
 * invokeSecondaryCallback for any other id and returns the result. The constructor takes the id
 * first, unlike most of the profile lambdas.
 */
package com.seldetra.core.android.profile;

import kotlin.jvm.functions.Function0;

public final class MyAccountSettingsDelegateLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;
    public final Function0 callback;

    public MyAccountSettingsDelegateLambda(int i, Function0 function0) {
        this.lambdaId = i;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 function0 = this.callback;
        switch (this.lambdaId) {
            case 0:
                return MyAccountSettingFragmentKt$MyAccountSettingsContent$2.invokeCallback(function0);
            default:
                return MyAccountSettingFragmentKt$MyAccountSettingsContent$2.invokeSecondaryCallback(function0);
        }
    }
}
