/*
 * Adds a product to the logged-in user's wishlist. The raw Retrofit response is mapped into a
 * WishListResponseDTO that holds the Boolean body and an item id read back from the request URL.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;

import retrofit2.Response;

public class AddToWishlistUseCase extends UseCase<WishListResponseDTO, String> {
    private MagentoServiceOld magentoServiceOld;

    public AddToWishlistUseCase(Scheduler executionProvider, Scheduler postExecutionProvider, MagentoServiceOld magentoServiceOld) {
        super(executionProvider, postExecutionProvider);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<WishListResponseDTO> buildUseCaseObservable(String productId) {
        return this.magentoServiceOld.addProductToWishList("application/json", UserStore.getUserToken(), productId).map(new Function() {
            @Override
            public Object apply(Object o) throws Throwable {
                // Bridges the untyped RxJava Function to the typed overload below.
                return apply((Response) o);
            }

            public WishListResponseDTO apply(Response<Boolean> response) throws Exception {
                WishListResponseDTO wishListResponseDTO = new WishListResponseDTO();
                // Retrofit's body() is null for an unsuccessful HTTP response, so the result can
                // be null.
                wishListResponseDTO.setResult(response.body());
                // The new item id is the path segment that is not part of the fixed endpoint path.
                java.util.List segments = response.raw().request().url().pathSegments();
                int size = segments.size();
                // The last segment that matches none of the three words wins. For a path
                // V1/wishlist/add/42 only "42" is kept, and any earlier segment, such as a prefix
                // before V1, is set first and then overwritten. If every segment matches, no item
                // id is set.
                for (int i = 0; i < size; i++) {
                    String segment = (String) segments.get(i);
                    if (!(segment.equalsIgnoreCase("V1") || segment.equalsIgnoreCase("wishlist") || segment.equalsIgnoreCase("add"))) {
                        wishListResponseDTO.setWishListItemId(segment);
                    }
                }
                return wishListResponseDTO;
            }
        });
    }
}
