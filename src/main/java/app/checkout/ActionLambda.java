/*
 * Wraps a one-shot action that hands a fixed event object to a stored callback and then runs a
 * stored dismiss callback. The kind chosen at construction picks which object is sent. Every
 * branch calls both callbacks, onEvent first, and returns Unit. Some kinds share an object: 0 and
 * 1, 4 and 5, 6 and 7, and 8 and 9 each send the same singleton, so the event alone cannot tell
 * the two kinds in a pair apart.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.events.SheetEvent;
import app.shipping.ShippingSheetSingletons;

public final class ActionLambda implements Function0 {
    /**
     * Read only in invoke. The values 0 to 10 select fixed singletons, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    public final Function1 onEvent;
    public final Function0 onDismiss;

    public ActionLambda(Function1 onEvent, Function0 onDismiss, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // Every branch calls onEvent before onDismiss. If onEvent throws, the exception leaves
        // invoke and onDismiss is skipped.
        switch (this.kind) {
        case 0: {
            InputSingletons event = InputSingletons.INSTANCE;
            onEvent.invoke(event);
            onDismiss.invoke();
            return Unit.INSTANCE;
        }
        case 1: {
            InputSingletons event = InputSingletons.INSTANCE;
            onEvent.invoke(event);
            onDismiss.invoke();
            return Unit.INSTANCE;
        }
        case 2: {
            ErrorState event = ErrorState.INSTANCE;
            onEvent.invoke(event);
            onDismiss.invoke();
            return Unit.INSTANCE;
        }
        case 3: {
            EmptyState event = EmptyState.INSTANCE;
            onEvent.invoke(event);
            onDismiss.invoke();
            return Unit.INSTANCE;
        }
        case 4: {
            SheetState event = SheetState.INSTANCE;
            onEvent.invoke(event);
            onDismiss.invoke();
            return Unit.INSTANCE;
        }
        case 5: {
            SheetState event = SheetState.INSTANCE;
            onEvent.invoke(event);
            onDismiss.invoke();
            return Unit.INSTANCE;
        }
        case 6: {
            LoadingStateGroup event = LoadingStateGroup.INSTANCE;
            onEvent.invoke(event);
            onDismiss.invoke();
            return Unit.INSTANCE;
        }
        case 7: {
            LoadingStateGroup event = LoadingStateGroup.INSTANCE;
            onEvent.invoke(event);
            onDismiss.invoke();
            return Unit.INSTANCE;
        }
        case 8: {
            DefaultState event = DefaultState.INSTANCE;
            onEvent.invoke(event);
            onDismiss.invoke();
            return Unit.INSTANCE;
        }
        case 9: {
            DefaultState event = DefaultState.INSTANCE;
            onEvent.invoke(event);
            onDismiss.invoke();
            return Unit.INSTANCE;
        }
        case 10: {
            ShippingSheetSingletons event = ShippingSheetSingletons.INSTANCE;
            onEvent.invoke(event);
            onDismiss.invoke();
            return Unit.INSTANCE;
        }
        // Taken for kind 11, -1 or any other value outside 0 to 10, and sends SheetEvent.INSTANCE.
        default: {
            SheetEvent event = SheetEvent.INSTANCE;
            onEvent.invoke(event);
            onDismiss.invoke();
            return Unit.INSTANCE;
        }
        }
    }
}
