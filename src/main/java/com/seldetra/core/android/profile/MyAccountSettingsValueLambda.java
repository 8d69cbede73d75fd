/*
 * Pairs a value with a MutableState and passes both on. Id 0 needs the value to be a Function0 and
 * calls invokeWithState. Any other id needs a ServerChoice and calls selectServer. A value of the
 * wrong type throws ClassCastException.
 */
package com.seldetra.core.android.profile;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class MyAccountSettingsValueLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;
    public final Object value;
    public final MutableState state;

    public MyAccountSettingsValueLambda(Object obj, MutableState state, int i) {
        this.lambdaId = i;
        this.value = obj;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.value;
        MutableState state = this.state;
        switch (this.lambdaId) {
            case 0:
                return MyAccountSettingFragmentKt$MyAccountSettingsContent$2.invokeWithState((Function0) obj, state);
            default:
                return MyAccountSettingFragmentKt$MyAccountSettingsContent$6.selectServer((ServerChoice) obj, state);
        }
    }
}
