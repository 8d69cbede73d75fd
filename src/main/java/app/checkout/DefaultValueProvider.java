/*
 * Returns a default value chosen by the kind fixed at construction. The value may be Unit, a
 * shared static object, a boolean, the float 1, a random UUID or a fresh instance, or the call may
 * throw an exception. Kinds 10, 13 to 16, 18, 24, 26, 28 and every unlisted kind build a new
 * object on each call, so repeated calls never return the same instance for them.
 */
package app.checkout;

import java.util.UUID;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.sheet.l5_2;
import app.sheet.n7_2;
import app.sheet.v2_2;
import app.sheet.w2_2;
import app.sheet.y3_2;
import app.sheet.y4_2;

import app.core3.q2_2;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2, 19, 20, 22 and 23 return Unit; 7 and 9 return TRUE, 11 returns FALSE and 8
        // returns 1f.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3: {
                float value = q2.j.a;
                return q2.i1_2.a;
            }
            case 4: {
                u2.a0_2 value = q2.r_2.a;
                return q2.m1_2.a;
            }
            case 5: {
                u2.a0_2 value = q2.r_2.a;
                return q2.n1_2.a;
            }
            case 6: {
                long p0 = 0;
                return q2.z0_2.e(p0, p0, p0, p0, p0, p0, p0, p0, p0, -1);
            }
            case 7: {
                q2_2 value = q2.z0_2.a;
                return Boolean.TRUE;
            }
            case 8:
                return 1f;
            case 9: {
                h4.m_2 value = v2_2.a;
                return Boolean.TRUE;
            }
            case 10:
                // Kind 10 wraps 48 in a new h5.f_2, and kind 16 wraps 0.
                return new h5.f_2(48);
            case 11: {
                q2_2 value = w2_2.a;
                return Boolean.FALSE;
            }
            case 12:
                return y3_2.a;
            case 13: {
                // A new random UUID on each call, so two calls with kind 13 give different values.
                UUID value = UUID.randomUUID();
                return value;
            }
            case 14:
                return new y4_2();
            case 15:
                return new l5_2();
            case 16:
                return new h5.f_2(0);
            case 17:
                return t2.r0_2.a;
            case 18:
                return new n7_2();
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                // Kind 21 never yields a value; any call fails with this message about
                // LocalLifecycleOwner.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return new s2.q_2(new i1.c_2(Float.valueOf(0f), i1.d_2.j_2, null, 12));
            case 25:
                return tc.c_2.a;
            case 26:
                return new u1.y_2(0, 0);
            case 27: {
                // Kind 27 calls u2.s_2.b with the message and then throws, so it cannot return
                // normally even if that call does.
                u2.s_2.b("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            }
            case 28:
                return new v1.v_2(0, 0);
            // Unlisted kinds create a new okhttp3.OkHttpClient client and a new wrapper on each invocation.
            default: {
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                return new wc.b_2(client);
            }
        }
    }
}
