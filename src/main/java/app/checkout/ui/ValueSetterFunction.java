/*
 * Works as a one-argument function whose kind chooses between two jobs for a text state owner.
 * Kind 0 takes a text layout result, stores it in the owner's layout state and passes it on to an
 * optional callback. Any other kind adds the callback to the owner's callback list.
 */
package app.checkout.ui;

import app.core3.EffectScope;
import app.core3.SnapshotValueHolder;
import app.textlayout.TextLayoutInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueSetterFunction implements Function1 {
    public final int kind;
    public final ComposeTextState owner;
    public final Function1 callback;

    public ValueSetterFunction(ComposeTextState owner, Function1 callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                TextLayoutInfo result = (TextLayoutInfo) o;
                // In kind 0, owner and callback may each be null, and the step needing the missing
                // one is skipped; the function always returns Unit.
                if (this.owner != null) {
                    SnapshotValueHolder layoutState = (SnapshotValueHolder)this.owner.layoutState;
                    layoutState.setValue(result);
                }
                if (this.callback != null) {
                    this.callback.invoke(result);
                }

                return Unit.a;
            case 1:
            default:
                // Registers the callback and returns the handle that removes it again.
                EffectScope scope = (EffectScope) o;
                this.owner.callbacks.add(this.callback);
                return new CallbackDisposer(1, this.owner, this.callback);
        }
    }
}
