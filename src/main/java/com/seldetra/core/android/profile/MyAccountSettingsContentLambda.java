/*
 * Lets three callbacks share one captured MutableState. invoke() passes the state to updateState
 * for id 0, to toggleState for id 1 and to settingsStateAction for any other id, and returns that
 * call's result. Instances built with the same state object pass the callee that same instance.
 */
package com.seldetra.core.android.profile;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class MyAccountSettingsContentLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;
    public final MutableState state;

    public MyAccountSettingsContentLambda(MutableState state, int i) {
        this.lambdaId = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState state = this.state;
        switch (this.lambdaId) {
            case 0:
                return MyAccountSettingFragmentKt$MyAccountSettingsContent$2.updateState(state);
            case 1:
                return MyAccountSettingFragmentKt$MyAccountSettingsContent$5.toggleState(state);
            default:
                return MyAccountSettingFragmentKt.settingsStateAction(state);
        }
    }
}
