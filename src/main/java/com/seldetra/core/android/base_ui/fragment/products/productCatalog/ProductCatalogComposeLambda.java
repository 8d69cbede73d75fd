/*
 * Stores the arguments of one composable call so it can be replayed as a Function2 of a composer
 * and a changed value. Three constructors fill shared slots. Two fix the variant, 3 for a rewards
 * history item and 1 for a shipping method item, and the third takes the variant from the caller.
 * invoke casts the slots back to the types each target expects, so a slot layout that does not
 * match the variant throws ClassCastException.
 */
package com.seldetra.core.android.base_ui.fragment.products.productCatalog;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.checkout.CheckoutUIKt;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.network.model.main.RCNewsletterCheckout;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryPageKt;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rq.d_2;

import androidx.compose.runtime.Composer;

// Recompose lambda; variant selects which composable gets invoked again.
public final class ProductCatalogComposeLambda implements Function2 {
    /**
     * Variant 0 selects the product catalog, 1 the shipping method item, 2 the newsletter
     * checkout, and any other value the rewards history item.
     */
    public final int variant;
    public final Modifier modifier;
    public final boolean flag;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * changedFlags and defaultFlags go to the target unchanged; the runtime's changed value from
     * invoke is passed separately after the composer.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Variant 3 falls to the default branch of invoke, where secondArg is read as UIConfig and
     * thirdArg as q3.r_2.
     */
    public ProductCatalogComposeLambda(Modifier modifier, RewardsHistoryItem rewardsHistoryItem, UIConfig uiConfig, q3.r_2 thirdArg, boolean flag, int changedFlags, int defaultFlags) {
        this.variant = 3;
        this.modifier = modifier;
        this.firstArg = rewardsHistoryItem;
        this.secondArg = uiConfig;
        this.thirdArg = thirdArg;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ProductCatalogComposeLambda(Modifier modifier, StoreLocatorItems storeLocatorItems, ShippingMethodItem shippingMethodItem, Function0 action, boolean flag, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.modifier = modifier;
        this.firstArg = storeLocatorItems;
        // The shipping item goes into thirdArg and the action into secondArg, the reverse of
        // parameter order. Case 1 of invoke reads them in the same swapped layout, so both places
        // must change together.
        this.thirdArg = shippingMethodItem;
        this.secondArg = action;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Used for variants 0 and 2. thirdArg is typed d_2 here, but invoke casts it to Function0 for
     * variant 0 and to Function1 for variant 2.
     */
    public ProductCatalogComposeLambda(Modifier modifier, boolean flag, Object firstArg, Object secondArg, d_2 thirdArg, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                // changedObject must be a boxed Integer; intValue() on null would throw
                // NullPointerException.
                return ProductCatalogComponentKt.recomposeProductCatalogComponent(this.modifier, this.flag, (String) this.firstArg, (Function0) this.secondArg, (Function0) this.thirdArg, this.changedFlags, this.defaultFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 1:
                Composer shippingComposer = (Composer) composerObject;
                return CheckoutUIKt.recomposeShippingMethodItem(this.modifier, (StoreLocatorItems) this.firstArg, (ShippingMethodItem) this.thirdArg, (Function0) this.secondArg, this.flag, this.changedFlags, this.defaultFlags, shippingComposer, ((Integer) changedObject).intValue());
            case 2:
                Composer newsletterComposer = (Composer) composerObject;
                // Variant 2 expects firstArg to be an RCNewsletterCheckout and secondArg a
                // ClickableHtmlTextViewListener.
                return CheckoutUIKt.recomposeNewsletterCheckout(this.modifier, this.flag, (RCNewsletterCheckout) this.firstArg, (ClickableHtmlTextViewListener) this.secondArg, (Function1) this.thirdArg, this.changedFlags, this.defaultFlags, newsletterComposer, ((Integer) changedObject).intValue());
            default:
                Composer historyComposer = (Composer) composerObject;
                // Reached by variant 3 from the first constructor and also by any variant outside
                // 0 to 2.
                return LoyaltyBalanceHistoryPageKt.recomposeRewardsHistoryItem(this.modifier, (RewardsHistoryItem) this.firstArg, (UIConfig) this.secondArg, (q3.r_2) this.thirdArg, this.flag, this.changedFlags, this.defaultFlags, historyComposer, ((Integer) changedObject).intValue());
        }
    }
}
