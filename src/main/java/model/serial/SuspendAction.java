/*
 * Packs five small suspend bodies into one class, chosen by kind, each acting on the stored
 * argument. invoke makes a fresh copy through create and runs it at once with Unit. Every body
 * checks the incoming result with u_2.c and returns directly without suspending. Kind 0 returns
 * its ModelResult, kind 1 runs q0 and possibly v0 on an lc.d_2 under its lock, kind 2 recomputes a
 * field of an r_2, kind 3 only null-checks a c0_2, and the default kind calls a() on an i7_2.
 */
package model.serial;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import m2.r_2;

import app.coroutine.c0_2;

import app.common.wb_2;

import kotlinx.coroutines.CoroutineScope;

import app.sheet.i7_2;

import vb.u_2;

public final class SuspendAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final int kind;
    public final Object argument;

    public SuspendAction(Object argument, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Kinds above 3 become 4 in the copy. Because invokeSuspend sends every kind outside 0 to
        // 3 to the same default branch, behaviour is unchanged.
        switch (this.kind) {
            case 0:
                return new SuspendAction(this.argument, continuation, 0);
            case 1:
                return new SuspendAction(this.argument, continuation, 1);
            case 2:
                return new SuspendAction(this.argument, continuation, 2);
            case 3:
                return new SuspendAction(this.argument, continuation, 3);
            default:
                return new SuspendAction(this.argument, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument is cast only to check its type, since create ignores the value and
        // keeps this.argument. A wrong type fails with ClassCastException before any body runs.
        switch (this.kind) {
            case 0:
                return ((SuspendAction) create((ModelResult) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendAction) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendAction) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SuspendAction) create((sr.j) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendAction) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                vq.a_2 suspended = vq.a_2.COROUTINE_SUSPENDED;
                u_2.c(result);
                return (ModelResult) this.argument;
            }
            case 1: {
                vq.a_2 suspended = vq.a_2.COROUTINE_SUSPENDED;
                u_2.c(result);
                lc.d_2 cache = (lc.d_2) this.argument;
                // Everything runs while holding cache.j. Nothing happens unless q is true and v is
                // false.
                synchronized (cache.j) {
                    if (!cache.q || cache.v) {
                        return Unit.INSTANCE;
                    }
                    try {
                        // lets the checked IOException be caught around the call below
                        if (false) {
                            throw (IOException) null;
                        }
                        cache.q0();
                    } catch (IOException e) {
                        // A failing q0 only sets w, and the second step still runs.
                        cache.w = true;
                    }
                    try {
                        // lets the checked IOException be caught around the call below
                        if (false) {
                            throw (IOException) null;
                        }
                        boolean rebuild = true;
                        // v0 runs only once m reaches 2000, so an m of 1999 skips it and an m of
                        // 2000 runs it.
                        if (cache.m < 2000) {
                            rebuild = false;
                        }
                        if (rebuild) {
                            cache.v0();
                        }
                    } catch (IOException e) {
                        // A failing v0 sets x and replaces n with wb_2.a applied to a new et.g_2.
                        cache.x = true;
                        cache.n = wb_2.a(new et.g_2());
                    }
                    return Unit.INSTANCE;
                }
            }
            case 2: {
                vq.a_2 suspended = vq.a_2.COROUTINE_SUSPENDED;
                u_2.c(result);
                r_2 target = (r_2) this.argument;
                // Stores androidx.core.view.k.f over b and c into target.f and returns that same
                // value.
                return target.f = androidx.core.view.k.f(target.b, target.c);
            }
            case 3: {
                vq.a_2 suspended = vq.a_2.COROUTINE_SUSPENDED;
                u_2.c(result);
                ((c0_2) this.argument).getClass();
                return Unit.INSTANCE;
            }
            default: {
                vq.a_2 suspended = vq.a_2.COROUTINE_SUSPENDED;
                u_2.c(result);
                ((i7_2) this.argument).a();
                return Unit.INSTANCE;
            }
        }
    }
}
