/*
 * Holds a shopping cart's numeric id, an item quantity and its list of CartProductItem entries,
 * exposed through plain getters and setters.
 */
package com.seldetra.core.android.base_ui.model;

import com.seldetra.core.android.cart.model.CartProductItem;

import java.util.List;

public class ShoppingCart {

    private int cartId;
    /**
     * Stored separately from productItems; nothing here keeps it equal to the list's size.
     */
    private int itemsQty;
    private List<CartProductItem> productItems;

    public int getCartId() {
        return cartId;
    }

    public int getItemsQty() {
        return itemsQty;
    }

    public List<CartProductItem> getProductItems() {
        return productItems;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setItemsQty(int itemsQty) {
        this.itemsQty = itemsQty;
    }

    public void setProductItems(List<CartProductItem> productItems) {
        this.productItems = productItems;
    }
}
