/*
 * Adapts a Function0 to Runnable so a block can be posted to a Handler. Every kind value takes a
 * branch that simply invokes the function.
 */
package app.checkout.compose;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final int kind;
    public final Function0 function;

    public InvokeRunnable(int i, Function0 function0) {
        this.kind = i;
        this.function = function0;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.function.invoke();
                return;
            case 1:
                this.function.invoke();
                return;
            case 2:
                this.function.invoke();
                return;
            case 3:
                this.function.invoke();
                return;
            case 4:
                this.function.invoke();
                return;
            case 5:
                this.function.invoke();
                return;
            default:
                this.function.invoke();
                return;
        }
    }
}
