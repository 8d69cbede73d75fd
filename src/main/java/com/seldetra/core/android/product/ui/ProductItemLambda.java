/*
 * Lets one Function2 class serve three item composables. It holds a Modifier, a Parcelable item, a
 * width and two int values, and invoke(composer, flags) passes all of them to the function that
 * lambdaId picks. Ids 0 and 1 hand a BaseProduct to ProductsUIKt, and every other id hands a
 * Category to ShopCatalogPageKt.
 */
package com.seldetra.core.android.product.ui;

import android.os.Parcelable;

import com.seldetra.core.android.product.model.BaseProduct;
import com.seldetra.core.android.product.model.Category;
import com.seldetra.core.android.shopCatalog.ShopCatalogPageKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ProductItemLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;
    public final Modifier modifier;
    public final Parcelable item;
    public final float width;
    /**
     * changed and defaults are captured once and passed unchanged on every invoke call; only the
     * composer and flags differ from call to call.
     */
    public final int changed;
    public final int defaults;

    public ProductItemLambda(Modifier modifier, Parcelable item, float width, int changed, int defaults, int lambdaId) {
        this.lambdaId = lambdaId;
        this.modifier = modifier;
        this.item = item;
        this.width = width;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        Parcelable parcelable = this.item;
        // The item's cast depends on lambdaId, so an instance built with id 0 or 1 and a Category,
        // or with another id and a BaseProduct, throws ClassCastException here. flags must be an
        // Integer because it is unboxed with intValue().
        switch (this.lambdaId) {
            case 0: {
                BaseProduct baseProduct = (BaseProduct) parcelable;
                return ProductsUIKt.recomposeProductItem(this.modifier, baseProduct, this.width, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            }
            case 1: {
                BaseProduct baseProduct = (BaseProduct) parcelable;
                return ProductsUIKt.recomposeProductCard(this.modifier, baseProduct, this.width, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            }
            default: {
                Category category = (Category) parcelable;
                return ShopCatalogPageKt.recomposeCategoryItem(this.modifier, category, this.width, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            }
        }
    }
}
