/*
 * Wish list callbacks driven by WishListPresenter: the loaded page, add and delete confirmations,
 * the total count and a login redirect.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.networks.magento.model.wishlist.WishListDTO;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO;

import java.util.List;

public interface WishListView extends BaseLoadDataView {

    void showLoadedWishList(List<WishListDTO> items);

    void confirmAddedProductToWishList(WishListResponseDTO result);

    void confirmDeleteProductFromWishListByProductId(WishListResponseDTO result);

    void confirmDeleteProductFromWishListByItemId(WishListResponseDTO result);

    /**
     * WishListPresenter calls this before showLoadedWishList, passing an int total widened to
     * long.
     */
    void setTotalCount(long totalCount);

    void openLogin();
}
