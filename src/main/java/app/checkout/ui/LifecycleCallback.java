/*
 * Adapts an ActionController into a no-argument callback whose kind picks the call: kind 0 calls
 * onStop, and every other kind calls onCancel; both return Unit.
 */
package app.checkout.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleCallback implements Function0 {
    public final int kind;
    public final ActionController owner;

    public LifecycleCallback(ActionController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.kind) {
            case 0: 
                this.owner.onStop();
                unit = Unit.INSTANCE;
                return unit;
            default: 
        }
        this.owner.onCancel();
        unit = Unit.INSTANCE;
        return unit;
    }
}
