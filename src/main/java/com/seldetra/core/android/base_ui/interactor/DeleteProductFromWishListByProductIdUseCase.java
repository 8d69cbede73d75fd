/*
 * Deletes a wishlist entry by product id for the logged-in user and emits a WishListResponseDTO.
 * The DTO carries the response body as its result, plus the id taken back from the request URL, so
 * the emitted result records which entry the deletion was for.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class DeleteProductFromWishListByProductIdUseCase extends UseCase<WishListResponseDTO, String> {

    private MagentoServiceOld magentoServiceOld;

    public DeleteProductFromWishListByProductIdUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }


    @Override
    public Observable<WishListResponseDTO> buildUseCaseObservable(String id) {
        return magentoServiceOld.deleteProductFromWishListByProductId("application/json", UserStore.getUserToken(), id)
                .map(response -> {
                    WishListResponseDTO wishListResponseDTO = new WishListResponseDTO();
                    // The body is stored as it comes, and it is null when the response had no
                    // body.
                    wishListResponseDTO.setResult(response.body());
                    // path segments of the request url; the one that is not a fixed part is the item id
                    List<String> segments = response.raw().request().url().pathSegments();
                    // This is the same filter as the item-id delete, with "product" also skipped.
                    // Any segment that passes all four checks is written, and the last one wins.
                    // For example, the segments V1, wishlist, delete, product, 17 leave 17, which
                    // is stored in the wish list item id field.
                    for (String segment : segments) {
                        if (!segment.equalsIgnoreCase("V1"))
                            if (!segment.equalsIgnoreCase("wishlist"))
                                if (!segment.equalsIgnoreCase("delete"))
                                    if (!segment.equalsIgnoreCase("product"))
                                        wishListResponseDTO.setWishListItemId(segment);
                    }
                    return wishListResponseDTO;
                });
    }
}
