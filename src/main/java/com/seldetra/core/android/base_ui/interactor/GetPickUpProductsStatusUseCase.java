/*
 * Reads pickup inventory status for the current cart's products, choosing the customer or guest
 * endpoint with UserStore.checkUser(). Both paths return the raw
 * MagentoPickUpInventoryByProductsDTO without a mapper. They differ only in which value is sent:
 * the user token or the guest quote id.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoPickUpInventoryByProductsDTO;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class GetPickUpProductsStatusUseCase extends UseCase<MagentoPickUpInventoryByProductsDTO, String> {

    private MagentoServiceOld magentoServiceOld;

    public GetPickUpProductsStatusUseCase(Scheduler threadExecutor,
                                          Scheduler postExecutionThread,
                                          MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);

        this.magentoServiceOld = magentoServiceOld;
    }

    public Observable<MagentoPickUpInventoryByProductsDTO> getPickUpProductStatusGuest() {
        // A guest cart is identified by its quote id, passed in the same argument slot that the
        // customer path uses for the user token.
        String token = UserStore.getGuestQuoteId();
        return magentoServiceOld.getPickUpProductsGuest("application/json", token);
    }

    public Observable<MagentoPickUpInventoryByProductsDTO> getPickUpProductsStatusCustomer() {

        String token = UserStore.getUserToken();
        return magentoServiceOld.getPickUpProductsMine("application/json", token);
    }


    @Override
    public Observable<MagentoPickUpInventoryByProductsDTO> buildUseCaseObservable(String param) {

        if (UserStore.checkUser()) {
            return getPickUpProductsStatusCustomer();
        }
        else {
            return getPickUpProductStatusGuest();
        }
    }
}
