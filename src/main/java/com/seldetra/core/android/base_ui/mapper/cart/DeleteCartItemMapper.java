/*
 * Turns the cart-totals response of an item-delete request into a DeleteItemResult that pairs the
 * new cart totals with the removed item's id. The id is read from the request URL the response
 * carries, not from the response body.
 */
package com.seldetra.core.android.base_ui.mapper.cart;

import com.seldetra.core.android.base_ui.mapper.CartTotalMapper;
import com.seldetra.core.android.cart.legacy.DeleteItemResult;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.networks.magento.model.MagentoCartTotalsDTO;

import java.util.ArrayList;

import retrofit2.Response;

import io.reactivex.rxjava3.functions.Function;

public class DeleteCartItemMapper implements Function<Response<MagentoCartTotalsDTO>, DeleteItemResult> {
    @Override
    public DeleteItemResult apply(Response<MagentoCartTotalsDTO> response) throws Exception {
        CartTotal total = new CartTotalMapper().apply(response.body());
        ArrayList<String> l = (ArrayList<String>) response.raw().request().url().pathSegments();
        // the deleted item id is the path segment following "items"
        boolean idNeeded = false;
        int id = 0;
        for (String str : l) {
            if (idNeeded) {
                id = Integer.parseInt(str);
                idNeeded = false;
            }

            if (str.equalsIgnoreCase("items"))
                idNeeded = true;
        }

        return new DeleteItemResult(id, total);
    }
}
