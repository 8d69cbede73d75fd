/*
 * Bundles four coroutine bodies in one SuspendLambda, selected by kind. invoke builds a fresh copy
 * through create and runs invokeSuspend on it with Unit, so the captured first, second and item
 * values are read from that copy. Kinds 0 and 2 take item from the invoke receiver, while kinds 1
 * and 3 keep the item captured at construction. Any kind above 2 behaves as kind 3 in both create
 * and invokeSuspend.
 */
package app.checkout.ui;

import app.actions.ActionSource;
import androidx.compose.runtime.MutableState;
import app.device.data.DeviceData;
import app.startup2.StartupHolder;
import app.startup2.StartupStatus;
import app.requests.Options;
import app.requests.RequestData;
import app.session.SessionController;
import app.errors.ErrorCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SuspendActionLambda extends SuspendLambda implements Function2 {
    /**
     * Not final, because create writes the receiver into it for kinds 0 and 2 after building the
     * copy; the four-argument constructor leaves it null until then.
     */
    public Object item;
    public final Object first;
    public final Object second;
    public final int kind;

    public SuspendActionLambda(Object item, Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.item = item;
        this.first = first;
        this.second = second;
    }

    public SuspendActionLambda(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        SuspendActionLambda lambda;
        switch (this.kind) {
            case 0: 
                lambda = new SuspendActionLambda((ActionSource) this.first, (ActionController) this.second, continuation, 0);
                lambda.item = object;
                return lambda;
            case 1: 
                // Kinds 1 and 3 ignore object and copy this.item, so the receiver passed to invoke
                // never reaches their bodies.
                return new SuspendActionLambda((String) this.item, (com.google.firebase.messaging.t_2) this.first, (ErrorCallback) this.second, continuation, 1);
            case 2: 
                lambda = new SuspendActionLambda((RequestData) this.first, (Long) this.second, continuation, 2);
                lambda.item = object;
                return lambda;
            default: 
                return new SuspendActionLambda((SessionController) this.item, (MutableState) this.first, (MutableState) this.second, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every branch performs the same create-then-invokeSuspend step; only the receiver cast
        // differs, with kind 2 expecting an Options and the rest a CoroutineScope.
        switch (this.kind) {
            case 0: 
                return ((SuspendActionLambda) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 1: 
                return ((SuspendActionLambda) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 2: 
                return ((SuspendActionLambda) this.create((Options) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 3: 
                return ((SuspendActionLambda) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            default: 
        }
        return ((SuspendActionLambda) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object first = this.first;
        Object second = this.second;
        switch (this.kind) {
            case 0: {
                ResultKt.throwOnFailure(object);
                CoroutineScope scope = (CoroutineScope) this.item;
                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                ActionSource source = (ActionSource) first;
                ActionController controller = (ActionController) second;
                // Calls pr.b0_2.w twice on the same scope with UNDISPATCHED start, first with
                // CoroutineAction variant 1 and then with variant 2; only the second call's result
                // is returned.
                pr.b0_2.w(scope, null, start, new CoroutineAction(source, controller, null, 1), 1);
                return pr.b0_2.w(scope, null, start, new CoroutineAction(source, controller, null, 2), 1);
            }
            case 1: {
                com.google.firebase.messaging.t_2 message = (com.google.firebase.messaging.t_2) first;
                String value = (String) this.item;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                ErrorCallback errorCallback = (ErrorCallback) second;
                DeviceData deviceData = StartupHolder.deviceData;
                // The status becomes FAILED before the handler taken from message.e runs, so it is
                // already FAILED during that call; value and errorCallback are passed through
                // unchanged.
                StartupHolder.status = StartupStatus.FAILED;
                ((FailureHandler) message.e).invoke(value, errorCallback);
                return Unit.INSTANCE;
            }
            case 2: 
                ResultKt.throwOnFailure(object);
                ((Options) this.item).handle((RequestData) first, (Long) second);
                return Unit.INSTANCE;
            default: {
                MutableState shown = (MutableState) second;
                ResultKt.throwOnFailure(object);
                // first acts as a trigger and second as a shown flag. If first is true, shown is
                // set to true; otherwise the session is finished only when shown is already true.
                // For example, first false with shown true calls SessionController.finish, while
                // first true never finishes.
                if ((Boolean) ((MutableState) first).getValue()) {
                    shown.setValue(Boolean.TRUE);
                } else if ((Boolean) shown.getValue()) {
                    SessionController.finish((SessionController) this.item);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
