/*
 * Fetches one page of the signed-in user's wish list. The caller's page size and page number are
 * turned into Magento searchCriteria query keys and sent with the token from UserStore. The
 * pagination DTO comes back unmapped.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListPaginationDTO;
import com.seldetra.core.android.utils.UserStore;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class GetWisListItemUseCase
        extends UseCase<WishListPaginationDTO, GetWisListItemUseCase.MagentoWishProductsParam> {

    MagentoServiceOld magentoServiceOld;

    public GetWisListItemUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<WishListPaginationDTO> buildUseCaseObservable(MagentoWishProductsParam params) {

        // For page size 20 and page 2, the map holds "searchCriteria[pageSize]"="20" and
        // "searchCriteria[currentPage]"="2". A null page size goes to String.valueOf(Object) and
        // is sent as the text "null".
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("searchCriteria[pageSize]", String.valueOf(params.getPageSize()));
        queryMap.put("searchCriteria[currentPage]", String.valueOf(params.getCurrentPage()));

        return getWishList(queryMap);
    }

    /**
     * This is public so callers can send their own query map. The token is read each time the
     * method is called.
     */
    public Observable<WishListPaginationDTO> getWishList(Map<String, String> queryMap) {
        return magentoServiceOld.getWishList("application/json", UserStore.getUserToken(), queryMap);
    }

    /**
     * Page size is a boxed Integer and may be null, while the current page is a primitive int and
     * always has a value.
     */
    public static final class MagentoWishProductsParam {
        private final Integer pageSize;
        private final int currentPage;

        public MagentoWishProductsParam(Integer pageSize, int currentPage) {
            this.pageSize = pageSize;
            this.currentPage = currentPage;
        }

        Integer getPageSize() {
            return pageSize;
        }

        int getCurrentPage() {
            return currentPage;
        }

        public static MagentoWishProductsParam forParam(Integer pageSize, int currentPage) {
            return new MagentoWishProductsParam(pageSize, currentPage);
        }

    }
}
