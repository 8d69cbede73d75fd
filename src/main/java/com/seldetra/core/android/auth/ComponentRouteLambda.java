/*
 * Maps an int variant to one of twelve composable entry points in the auth, catalog, cart,
 * checkout, filter, rewards, raffle and search packages. Every entry point takes the same three
 * inputs: the stored changed value plus the Composer and int given to invoke. That lets one class
 * stand in for all of them, and invoke returns whatever the chosen function returns.
 */
package com.seldetra.core.android.auth;

import com.seldetra.core.android.base_ui.fragment.products.productCatalog.ProductCatalogComponentKt;
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterPageKt;
import com.seldetra.core.android.cart.CartUIKt;
import com.seldetra.core.android.checkout.CheckoutUIKt;
import com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductFilterPageKt;
import com.seldetra.core.android.product.ui.ProductsUIKt;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationPageKt;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchivePageKt;
import com.seldetra.core.android.search.autocomplete.SPAutocompletePageKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ComponentRouteLambda implements Function2 {
    public final int variant;

    /**
     * Passed unchanged as the first argument to every target.
     */
    public final int changed;

    public ComponentRouteLambda( int changed, int variant ) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override
    public final Object invoke( Object obj, Object obj2 ) {
        // Both casts run before the switch, so a wrong Composer type or a null or non-Integer
        // second argument fails for every variant, including the default.
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch ( variant ) {
            case 0:
                return AuthComponentsKt.recomposeSocialLoginButtonsBlock( changed, composer, intValue );

            case 1:
                return AuthComponentsKt.recomposeAuthComponentsPreview( changed, composer, intValue );

            case 2:
                return ProductCatalogComponentKt.invokeProductCatalogPreview( changed, composer, intValue );

            case 3:
                return ProductCategoryFilterPageKt.productFilterPreviewEntry( changed, composer, intValue );

            case 4:
                return CartUIKt.renderPreview( changed, composer, intValue );

            case 5:
                return CheckoutUIKt.showPreview( changed, composer, intValue );

            case 6:
                return GroupProductFilterPageKt.optionItemPreviewCallback( changed, composer, intValue );

            case 7:
                return ProductsUIKt.renderSearchProductPreview( changed, composer, intValue );

            case 8:
                return RewardsInformationPageKt.invokeRewardsInformationPreview( changed, composer, intValue );

            case 9:
                return RaffleArchivePageKt.invokeRaffleItemPreviewDarkTheme( changed, composer, intValue );

            case 10:
                return RaffleArchivePageKt.invokeRaffleItemPreview( changed, composer, intValue );

            // Catches every value outside 0 through 10, e.g. 11 or -1, so no variant is left
            // without a target.
            default:
                return SPAutocompletePageKt.recomposeAutocompletePage( changed, composer, intValue );
        }
    }
}
