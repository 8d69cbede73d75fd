/*
 * Deletes a wishlist entry by its item id for the logged-in user and emits a WishListResponseDTO.
 * The DTO holds the response body as its result, and it also records which item was deleted by
 * reading the id back from the request URL.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class DeleteProductFromWishListByItemIdUseCase extends UseCase<WishListResponseDTO, String> {

    private MagentoServiceOld magentoServiceOld;

    public DeleteProductFromWishListByItemIdUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }


    @Override
    public Observable<WishListResponseDTO> buildUseCaseObservable(String id) {
        return magentoServiceOld.deleteProductFromWishListByItemId("application/json", UserStore.getUserToken(), id)
                .map(response -> {
                    WishListResponseDTO wishListResponseDTO = new WishListResponseDTO();
                    // The body is stored as it comes, and it is null when the response carried no
                    // body.
                    wishListResponseDTO.setResult(response.body());
                    // path segments of the request url; the one that is not a fixed part is the item id
                    List<String> segments = response.raw().request().url().pathSegments();
                    // Every segment that is not V1, wishlist or delete (ignoring case) is written
                    // to the item id, so if several such segments exist, the last one wins. For
                    // example, the segments V1, wishlist, delete, 42 leave only 42 after the
                    // checks, and it is stored as the item id.
                    for (String segment : segments) {
                        if (!segment.equalsIgnoreCase("V1"))
                            if (!segment.equalsIgnoreCase("wishlist"))
                                if (!segment.equalsIgnoreCase("delete"))
                                    wishListResponseDTO.setWishListItemId(segment);
                    }
                    return wishListResponseDTO;
                });
    }
}
