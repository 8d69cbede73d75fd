/*
 * Adapts four CreateCouponsFragment handlers to the Kotlin one-argument function type. The handler
 * is chosen by the index fixed at construction. invoke casts its argument to the type that handler
 * expects, so a value of the wrong type throws ClassCastException.
 */
package com.seldetra.core.android.profile.createCoupons;

import com.seldetra.core.android.profile.model.CouponResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes each observed view-model value to the matching fragment handler.
public final class CreateCouponsCallback implements Function1 {
    public final int caseIndex;
    public final CreateCouponsFragment fragment;

    public CreateCouponsCallback(CreateCouponsFragment createCouponsFragment, int i) {
        this.caseIndex = i;
        this.fragment = createCouponsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return CreateCouponsFragment.onCouponsLoaded(this.fragment, (List) obj);
            case 1:
                // Unboxing: a null value here throws NullPointerException.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return CreateCouponsFragment.onLoadingChanged(this.fragment, booleanValue);
            case 2:
                return CreateCouponsFragment.onCouponCreated(this.fragment, (CouponResponse) obj);
            // Every index other than 0, 1 and 2, not only 3, lands here and casts the value to
            // String.
            default:
                return CreateCouponsFragment.onErrorMessage(this.fragment, (String) obj);
        }
    }
}
