/*
 * Wraps one stored set of arguments for a product related-bundle composable as a two-argument
 * function that Compose can call again to redraw that composable. The constructor captures the
 * modifier, product, UI config, listener, item list and two flag words. invoke casts its first
 * argument to the Composer and forwards everything to one of three composables chosen by kind. The
 * second argument of invoke is never read, and every branch returns Unit.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents;

import com.seldetra.core.android.base_ui.listener.ProductPageListener;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.product.model.ProductItemMV;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProductRelatedBundleFunction implements Function2 {

    // Selects which composable the invocation is forwarded to.
    public final int kind;

    public final Modifier modifier;

    public final ProductItemMV productItemMV;

    public final UIConfig uIConfig;

    public final ProductPageListener productPageListener;

    /**
     * Passed as the items argument to whichever composable kind selects; it is not read or changed
     * here.
     */
    public final List list;

    /**
     * Held unchanged; at each invoke it is copied into a local and passed on with its lowest bit
     * forced on.
     */
    public final int changedFlags;

    /**
     * Passed through untouched as the last argument of every target composable.
     */
    public final int defaultFlags;

    /**
     * Kind is the last parameter but is stored first. Every other argument is passed through in
     * the same order for all kinds, changedFlags with its low bit set.
     */
    public ProductRelatedBundleFunction(Modifier modifier, ProductItemMV productItemMV, UIConfig uIConfig, ProductPageListener productPageListener, List list, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.productItemMV = productItemMV;
        this.uIConfig = uIConfig;
        this.productPageListener = productPageListener;
        this.list = list;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 goes to ProductRelatedItemsUI and 1 to ProductRelatedRelatedItemsUI. Every other
        // value, negative ones included, reaches ProductRelatedBundleSection.
        switch (this.kind) {
            case 0: {
                int defaults = this.defaultFlags;
                int changed = this.changedFlags;
                List items = this.list;
                ProductPageListener listener = this.productPageListener;
                UIConfig config = this.uIConfig;
                ProductItemMV product = this.productItemMV;
                // changed | 1 sets the lowest bit before updateChangedFlags runs on it, so a
                // stored 4 becomes 5 and a stored 5 stays 5. The same step is repeated in the
                // other two branches.
                ProductRelatedBundleUIKt.ProductRelatedItemsUI(this.modifier, product, config, listener, items, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                int defaults = this.defaultFlags;
                int changed = this.changedFlags;
                List items = this.list;
                ProductPageListener listener = this.productPageListener;
                UIConfig config = this.uIConfig;
                ProductItemMV product = this.productItemMV;
                ProductRelatedBundleUIKt.ProductRelatedRelatedItemsUI(this.modifier, product, config, listener, items, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            default: {
                int defaults = this.defaultFlags;
                int changed = this.changedFlags;
                List items = this.list;
                ProductPageListener listener = this.productPageListener;
                UIConfig config = this.uIConfig;
                ProductItemMV product = this.productItemMV;
                ProductRelatedBundleUIKt.ProductRelatedBundleSection(this.modifier, product, config, listener, items, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
