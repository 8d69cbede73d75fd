/*
 * Click listener that holds three untyped values and a class id that selects the handler. Id 0
 * casts the values to a ProductItem, a swatch view holder and its ProductsMainListAdapter. Id 1
 * casts them to a ShippingOrderFragment and two strings. Any other id casts them to a Context, a
 * string and a TextView for TextViewUtils.copySkuOnClick.
 */
package com.seldetra.core.android.base_ui.adapter.catalog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.trackingOrders.ui.ShippingOrderFragment;
import com.seldetra.core.android.utils.composeUtils.TextViewUtils;

public final /* synthetic */ class DispatchClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;

    /**
     * The arguments must be passed in the order that onClick casts them for the given id, or the
     * click throws ClassCastException.
     */
    public /* synthetic */ DispatchClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                ProductsMainListAdapter.ViewHolderProductItemSwatch.bind$lambda$3$lambda$2$lambda$0((ProductItem) this.f$0, (ProductsMainListAdapter.ViewHolderProductItemSwatch) this.f$1, (ProductsMainListAdapter) this.f$2, view);
                return;
            case 1:
                ShippingOrderFragment.setOnTrackClick$lambda$31$lambda$30((ShippingOrderFragment) this.f$0, (String) this.f$1, (String) this.f$2, view);
                return;
            default:
                TextViewUtils.copySkuOnClick((Context) this.f$0, (String) this.f$1, (TextView) this.f$2, view);
                return;
        }
    }
}
