/*
 * Defers one of three no-argument lambda bodies, chosen by $case. Cases 0 and 1 pass the captured
 * value as a RestorePasswordFragment, and any other case passes it as a Function0.
 */
package com.seldetra.core.android.auth.restorePassword;

import kotlin.jvm.functions.Function0;

public final class RestorePasswordFunction0 implements Function0 {
    public final int $case;
    public final Object captured;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The captured value must match the cast for its case, or invoke throws
        // ClassCastException.
        switch (this.$case) {
            case 0:
                return RestorePasswordFragment$onCreateView$1$1$1.invoke$lambda$0((RestorePasswordFragment) this.captured);
            case 1:
                return RestorePasswordFragment$onCreateView$1$1$1.invoke$lambda$1((RestorePasswordFragment) this.captured);
            default:
                return RestorePasswordPageKt.RestorePasswordPage$lambda$2$lambda$0((Function0) this.captured);
        }
    }

    public RestorePasswordFunction0(int i, Object obj) {
        this.$case = i;
        this.captured = obj;
    }
}
