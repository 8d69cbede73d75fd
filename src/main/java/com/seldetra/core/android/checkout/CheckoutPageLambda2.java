/*
 * Adapts five composable calls to Kotlin's two-argument function type: two from checkout and three
 * from other pages. Each instance captures a modifier, a string and two ints. invoke adds the
 * Composer and an int from its own arguments and calls the helper chosen by switchId.
 */
package com.seldetra.core.android.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.seldetra.core.android.newReleases.main.NewReleasesMainV2PageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainPageKt;
import com.seldetra.core.android.shopCatalog.ShopCatalogPageKt;

import kotlin.jvm.functions.Function2;

// invoke(T, T)
public final class CheckoutPageLambda2 implements Function2 {
    public final int switchId;
    public final Modifier stateHolder;
    public final int first;
    public final int second;
    public final String text;

    /**
     * switchId comes from the last parameter, success. The other values are stored as given and
     * passed to every helper in the order modifier, text, first, second.
     */
    public CheckoutPageLambda2(Modifier stateHolder, String text, int first, int second, int success) {
        this.switchId = success;
        this.stateHolder = stateHolder;
        this.text = text;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object argument, final Object argument2) {
        // Ids 0 to 3 have their own branch, and any other id calls recomposeCategoryItem. argument
        // must be a Composer, and argument2 must be a non-null Integer because it is unboxed with
        // intValue.
        switch (switchId) {
            case 0:
                return CheckoutUIKt.showTitle(stateHolder, text, first, second, (Composer) argument, ((Integer) argument2).intValue());
            case 1:
                return CheckoutUIKt.showErrorMessage(stateHolder, text, first, second, (Composer) argument, ((Integer) argument2).intValue());
            case 2:
                return NewReleasesMainV2PageKt.invokeNewReleaseTime(stateHolder, text, first, second, (Composer) argument, ((Integer) argument2).intValue());
            case 3:
                return SunbitMainPageKt.rewardsCardUIAdapter(stateHolder, text, first, second, (Composer) argument, ((Integer) argument2).intValue());
            default:
                return ShopCatalogPageKt.recomposeCategoryItem(stateHolder, text, first, second, (Composer) argument, ((Integer) argument2).intValue());
        }
    }
}
