/*
 * Converts an added-to-cart item DTO into a ProductItem by copying id, sku, quantity, name and
 * price, so it can be passed directly to an RxJava map.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.networks.magento.model.MagentoAddToCartItemDTO;

import io.reactivex.rxjava3.functions.Function;

public class AddToCartItemMapper implements Function {
    // Untyped entry point; delegates to the typed apply
    @Override
    public Object apply(Object o) throws Throwable {
        // The cast makes overload resolution pick the typed apply below rather than calling this
        // method again; an input of any other type throws ClassCastException.
        return apply((MagentoAddToCartItemDTO) o);
    }

    public ProductItem apply(MagentoAddToCartItemDTO item) {
        ProductItem productItem = new ProductItem();
        productItem.setId(item.getItemId());
        productItem.setSku(item.getSku());
        productItem.setQty(item.getQty());
        productItem.set_name(item.getName());
        productItem.setPrice(item.getPrice());
        return productItem;
    }
}
