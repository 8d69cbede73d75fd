/*
 * A single two-argument composable lambda shared by six pages: product category filter, loyalty
 * available coupons, orders main, search filter, SunbitMain and shop catalog. Each constructor
 * stores a view model, an action and up to four more values in the untyped slots callback, extra,
 * handler and listener, and sets kind. invoke casts the slots back to the types its target needs
 * and forwards them with both flag words, the Composer and the boxed Integer. What each slot holds
 * depends on kind, so a change to one constructor must be mirrored in its branch.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.common.arch.CoroutinesViewModel;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsPageKt;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsViewModel;
import com.seldetra.core.android.order.ordersMain.OrdersMainPageKt;
import com.seldetra.core.android.order.ordersMain.OrdersMainViewModel;
import com.seldetra.core.android.search.search.filter.SPSearchFilterPageKt;
import com.seldetra.core.android.search.search.filter.SPSearchFilterViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainPageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainViewModel;
import com.seldetra.core.android.shopCatalog.ShopCatalogPageKt;
import com.seldetra.core.android.shopCatalog.ShopCatalogViewModel;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rq.d_2;

import androidx.compose.runtime.Composer;

public final class ProductCategoryFilterScreenContent implements Function2 {

    // Selects which page composable the invocation is forwarded to.
    public final int kind;

    public final Modifier modifier;

    /**
     * Each branch casts this to its own page's view model, so it must match kind.
     */
    public final CoroutinesViewModel viewModel;

    /**
     * Always a Function0, and forwarded to every target.
     */
    public final Function0 action;

    // The following slots hold differently typed arguments depending on kind.
    public final Object callback;

    /**
     * Holds a Function0 for kinds 0 and 4, a UIConfig for kinds 1 and 2, a Function2 for kind 3
     * and a Function1 for kind 5.
     */
    public final Object extra;

    /**
     * A Function1 for every kind except 4, where it holds the UIConfig.
     */
    public final Object handler;

    /**
     * A ClickableHtmlTextViewListener for kinds 1 and 4; a Function1 for the rest.
     */
    public final Object listener;

    public final int changedFlags;

    public final int defaultFlags;

    /**
     * Kind 1 stores the UIConfig in extra, the last Function0 in callback and the html listener in
     * listener.
     */
    public ProductCategoryFilterScreenContent(Modifier modifier, LoyaltyAvailableCouponsViewModel loyaltyAvailableCouponsViewModel, Function0 action, Function1 handler, UIConfig uIConfig, Function0 callback, ClickableHtmlTextViewListener clickableHtmlTextViewListener, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.viewModel = loyaltyAvailableCouponsViewModel;
        this.action = action;
        this.handler = handler;
        this.extra = uIConfig;
        this.callback = callback;
        this.listener = clickableHtmlTextViewListener;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // callback is read as a Function0 for kinds 0, 1, 3 and 4, as a Function1 for kind 2 and
        // as the UIConfig for kind 5.
        switch (this.kind) {
            case 0: {
                ProductCategoryFilterViewModel productCategoryFilterViewModel = (ProductCategoryFilterViewModel) this.viewModel;
                Function0 callbackFunction = (Function0) this.callback;
                Function0 extraFunction = (Function0) this.extra;
                Function1 handlerFunction = (Function1) this.handler;
                Function1 listenerFunction = (Function1) this.listener;
                // Target order for kind 0: action, callback, extra, handler, listener, then the
                // flags, the Composer and the Integer.
                return ProductCategoryFilterPageKt.productCategoryFilterPageEntry(this.modifier, productCategoryFilterViewModel, this.action, callbackFunction, extraFunction, handlerFunction, listenerFunction, this.changedFlags, this.defaultFlags, (Composer) obj, (Integer) obj2);
            }
            case 1: {
                LoyaltyAvailableCouponsViewModel loyaltyAvailableCouponsViewModel = (LoyaltyAvailableCouponsViewModel) this.viewModel;
                Function1 handlerFunction = (Function1) this.handler;
                UIConfig uIConfig = (UIConfig) this.extra;
                Function0 callbackFunction = (Function0) this.callback;
                ClickableHtmlTextViewListener clickableHtmlTextViewListener = (ClickableHtmlTextViewListener) this.listener;
                return LoyaltyAvailableCouponsPageKt.showLoyaltyAvailableCouponsPage(this.modifier, loyaltyAvailableCouponsViewModel, this.action, handlerFunction, uIConfig, callbackFunction, clickableHtmlTextViewListener, this.changedFlags, this.defaultFlags, (Composer) obj, (Integer) obj2);
            }
            case 2: {
                OrdersMainViewModel ordersMainViewModel = (OrdersMainViewModel) this.viewModel;
                Function1 handlerFunction = (Function1) this.handler;
                Function1 listenerFunction = (Function1) this.listener;
                Function1 callbackFunction = (Function1) this.callback;
                // For the orders page, action comes after the three Function1 slots, and the
                // UIConfig from extra comes last before the flags.
                return OrdersMainPageKt.renderOrdersMainPage(this.modifier, ordersMainViewModel, handlerFunction, listenerFunction, callbackFunction, this.action, (UIConfig) this.extra, this.changedFlags, this.defaultFlags, (Composer) obj, (Integer) obj2);
            }
            case 3:
                // Kind 3 reads extra as a Function2, the only branch that does. It has no
                // dedicated constructor and is built only through the general one.
                return SPSearchFilterPageKt.SPFilterPageRecomposed(this.modifier, (SPSearchFilterViewModel) this.viewModel, this.action, (Function0) this.callback, (Function2) this.extra, (Function1) this.handler, (Function1) this.listener, this.changedFlags, this.defaultFlags, (Composer) obj, (Integer) obj2);
            case 4: {
                SunbitMainViewModel sunbitMainViewModel = (SunbitMainViewModel) this.viewModel;
                // Kind 4 keeps its UIConfig in handler, the slot that every other branch reads as
                // a Function1.
                UIConfig uIConfig = (UIConfig) this.handler;
                Function0 callbackFunction = (Function0) this.callback;
                Function0 extraFunction = (Function0) this.extra;
                ClickableHtmlTextViewListener clickableHtmlTextViewListener = (ClickableHtmlTextViewListener) this.listener;
                return SunbitMainPageKt.sunbitMainPageAdapter(this.modifier, sunbitMainViewModel, uIConfig, this.action, callbackFunction, extraFunction, clickableHtmlTextViewListener, this.changedFlags, this.defaultFlags, (Composer) obj, (Integer) obj2);
            }
            default: {
                // Every kind not matched above ends here and casts viewModel to
                // ShopCatalogViewModel. That includes any other value passed to the general
                // constructor.
                ShopCatalogViewModel shopCatalogViewModel = (ShopCatalogViewModel) this.viewModel;
                Function1 handlerFunction = (Function1) this.handler;
                UIConfig uIConfig = (UIConfig) this.callback;
                Function1 listenerFunction = (Function1) this.listener;
                Function1 extraFunction = (Function1) this.extra;
                return ShopCatalogPageKt.recomposeShopCatalogPage(this.modifier, shopCatalogViewModel, handlerFunction, this.action, uIConfig, listenerFunction, extraFunction, this.changedFlags, this.defaultFlags, (Composer) obj, (Integer) obj2);
            }
        }
    }

    /**
     * The general constructor takes kind from the caller. Its d_2 argument goes into extra, which
     * branch 0 casts to Function0 and branch 3 to Function2.
     */
    public ProductCategoryFilterScreenContent(Modifier modifier, CoroutinesViewModel coroutinesViewModel, Function0 action, Function0 callback, d_2 extra, Function1 handler, Function1 listener, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.viewModel = coroutinesViewModel;
        this.action = action;
        this.callback = callback;
        this.extra = extra;
        this.handler = handler;
        this.listener = listener;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Sets kind 4 and puts the UIConfig in handler rather than extra.
     */
    public ProductCategoryFilterScreenContent(Modifier modifier, SunbitMainViewModel sunbitMainViewModel, UIConfig uIConfig, Function0 action, Function0 callback, Function0 extra, ClickableHtmlTextViewListener clickableHtmlTextViewListener, int changedFlags, int defaultFlags) {
        this.kind = 4;
        this.modifier = modifier;
        this.viewModel = sunbitMainViewModel;
        this.handler = uIConfig;
        this.action = action;
        this.callback = callback;
        this.extra = extra;
        this.listener = clickableHtmlTextViewListener;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Sets kind 2, with the three Function1 values in handler, listener and callback and the
     * UIConfig in extra.
     */
    public ProductCategoryFilterScreenContent(Modifier modifier, OrdersMainViewModel ordersMainViewModel, Function1 handler, Function1 listener, Function1 callback, Function0 action, UIConfig uIConfig, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.modifier = modifier;
        this.viewModel = ordersMainViewModel;
        this.handler = handler;
        this.listener = listener;
        this.callback = callback;
        this.action = action;
        this.extra = uIConfig;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Sets kind 5, putting the UIConfig in callback and the last Function1 in extra.
     */
    public ProductCategoryFilterScreenContent(Modifier modifier, ShopCatalogViewModel shopCatalogViewModel, Function1 handler, Function0 action, UIConfig uIConfig, Function1 listener, Function1 extra, int changedFlags, int defaultFlags) {
        this.kind = 5;
        this.modifier = modifier;
        this.viewModel = shopCatalogViewModel;
        this.handler = handler;
        this.action = action;
        this.callback = uIConfig;
        this.listener = listener;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
