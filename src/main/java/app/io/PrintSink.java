/*
 * Wraps either a PrintStream or a PrintWriter, chosen by kind, so values print to either one
 * through a single chainable print call. A static helper calls c on an a0_2 owner with a name and
 * a new LambdaAdapter.
 */
package app.io;

import androidx.room.a0_2;

import app.datastore.LambdaAdapter;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrintSink {
    // 0 means the target is a PrintStream, anything else a PrintWriter.
    public final int kind;
    public final Object target;

    public PrintSink(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static final Object performAction(a0_2 owner, String name, ContinuationImpl continuation) {
        Object result = owner.c(name, new LambdaAdapter(1), continuation);
        // COROUTINE_SUSPENDED is returned as is so the caller suspends; any other outcome becomes
        // Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final PrintSink print(Serializable value) {
        // Any kind other than 0 casts target to PrintWriter. A mismatched pair, such as kind 1
        // with a PrintStream, throws ClassCastException at the first print.
        switch (kind) {
            case 0:
                ((PrintStream) target).print(value);
                return this;
            default:
                ((PrintWriter) target).print(value);
                return this;
        }
    }
}
