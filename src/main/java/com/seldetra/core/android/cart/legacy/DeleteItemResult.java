/*
 * Carries an int item id together with a CartTotal. Both are set once by the constructor and only
 * read afterwards.
 */
package com.seldetra.core.android.cart.legacy;

import com.seldetra.core.android.cart.model.CartTotal;

public class DeleteItemResult {

    /**
     * Not final, but no code shown writes either field after construction.
     */
    private CartTotal cartTotal;
    private int itemId;

    public DeleteItemResult(int itemId, CartTotal cartTotal) {
        this.itemId = itemId;
        this.cartTotal = cartTotal;
    }

    public CartTotal getCartTotal() {
        return cartTotal;
    }

    public int getItemId() {
        return itemId;
    }

}
