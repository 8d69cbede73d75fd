/*
 * Adapts four one-argument callbacks to Function1. Ids 0 to 2 forward the flag, a
 * CheckoutViewModel, a MutableState and the invoke argument to CheckoutUIKt. The remaining branch
 * works inline: it builds four x1.n_2 objects from a PagerState and a CoroutineScope and passes
 * two of them to the argument's b method under a key pair chosen by the flag.
 */
package com.seldetra.core.android.checkout;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.checkout.l1_2;

import kotlinx.coroutines.CoroutineScope;

import r4.z_2;

import androidx.compose.foundation.pager.PagerState;

// invoke(T)
public final class CheckoutViewModelLambda implements Function1 {
    public final int switchId;
    public final boolean flag;
    public final Object source;
    public final Object target;

    /**
     * The order differs from the field order: target comes before source, switchId comes first and
     * the flag comes last.
     */
    public CheckoutViewModelLambda(int success, Object target, Object source, boolean flag) {
        this.switchId = success;
        this.flag = flag;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(final Object argument) {
        final int switchId = this.switchId;
        final Object source = this.source;
        final Object target = this.target;
        final boolean flag = this.flag;
        switch (switchId) {
            // Cases 0 to 2 need a CheckoutViewModel target, a MutableState source and an l1_2
            // argument. The default case needs PagerState, CoroutineScope and z_2.
            case 0:
                return CheckoutUIKt.invokeCheckoutSubmitResult(flag, (CheckoutViewModel) target, (MutableState) source, (l1_2) argument);
            case 1:
                return CheckoutUIKt.onPaymentChanged(flag, (CheckoutViewModel) target, (MutableState) source, (l1_2) argument);
            case 2:
                return CheckoutUIKt.onAddressCheckChanged(flag, (CheckoutViewModel) target, (MutableState) source, (l1_2) argument);
            default:
                final PagerState controller = (PagerState) target;
                final CoroutineScope scope = (CoroutineScope) source;
                final z_2 registrar = (z_2) argument;
                // A true flag passes keys r4.m_2.y and r4.m_2.A with n_2 int arguments 0 and 1. A
                // false flag passes r4.m_2.z and r4.m_2.B with 2 and 3. All four share the same
                // pager and scope, so only the key and the int differ.
                if (flag) {
                    final x1.n_2 onEnter = new x1.n_2(controller, scope, 0);
                    final mr.k[] properties = r4.x_2.a;
                    registrar.b(r4.m_2.y, new r4.a_2(null, onEnter));
                    final x1.n_2 onExit = new x1.n_2(controller, scope, 1);
                    registrar.b(r4.m_2.A, new r4.a_2(null, onExit));
                } else {
                    final x1.n_2 onEnter = new x1.n_2(controller, scope, 2);
                    final mr.k[] properties = r4.x_2.a;
                    registrar.b(r4.m_2.z, new r4.a_2(null, onEnter));
                    final x1.n_2 onExit = new x1.n_2(controller, scope, 3);
                    registrar.b(r4.m_2.B, new r4.a_2(null, onExit));
                }
                // The results of the b calls are dropped, and invoke returns Unit for either flag.
                return Unit.INSTANCE;
        }
    }
}
