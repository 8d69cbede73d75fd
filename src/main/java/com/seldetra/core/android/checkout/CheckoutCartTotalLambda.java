/*
 * Adapts four CheckoutUIKt composable calls to Kotlin's two-argument function type, with switchId
 * choosing the call. Each call gets the same captured modifier, cart total, callback, flag and two
 * ints, followed by the Composer and the int passed to invoke.
 */
package com.seldetra.core.android.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.seldetra.core.android.cart.model.CartTotal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// invoke(T, T)
public final class CheckoutCartTotalLambda implements Function2 {
    public final int switchId;
    public final Modifier stateHolder;
    public final Function0 function;
    public final CartTotal total;
    public final boolean flag;
    public final int first;
    public final int second;

    /**
     * Both constructors store the same fields and differ only in whether CartTotal or Function0
     * comes second, so the argument order chooses the overload; switchId always comes from the
     * last parameter.
     */
    public CheckoutCartTotalLambda(Modifier stateHolder, CartTotal total, Function0 function, boolean flag, int first, int second, int success) {
        this.switchId = success;
        this.stateHolder = stateHolder;
        this.function = function;
        this.total = total;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    public CheckoutCartTotalLambda(Modifier stateHolder, Function0 function, CartTotal total, boolean flag, int first, int second, int success) {
        this.switchId = success;
        this.stateHolder = stateHolder;
        this.total = total;
        this.function = function;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object argument, final Object argument2) {
        // Ids 0 to 2 go to store credit, gift card and rewards points, and any other value, such
        // as 3 or -1, goes to the promo code call. argument2 must be a non-null Integer because it
        // is unboxed with intValue, and a null there throws NullPointerException.
        switch (switchId) {
            case 0:
                return CheckoutUIKt.showStoreCredit(stateHolder, total, function, flag, first, second, (Composer) argument, ((Integer) argument2).intValue());
            case 1:
                return CheckoutUIKt.showGiftCard(stateHolder, total, function, flag, first, second, (Composer) argument, ((Integer) argument2).intValue());
            case 2:
                return CheckoutUIKt.showRewardsPoint(stateHolder, total, function, flag, first, second, (Composer) argument, ((Integer) argument2).intValue());
            default:
                return CheckoutUIKt.invokeCheckoutUIPromoCode(stateHolder, total, function, flag, first, second, (Composer) argument, ((Integer) argument2).intValue());
        }
    }
}
