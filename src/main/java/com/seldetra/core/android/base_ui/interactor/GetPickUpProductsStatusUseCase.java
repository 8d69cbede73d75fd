package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoPickUpInventoryByProductsDTO;
import com.seldetra.core.android.utils.UserStore;

import rp.l_2;
import rp.x_2;

/**
 * Reads pickup availability for the current quote. The login state picks between the customer and
 * guest endpoints.
 */
public class GetPickUpProductsStatusUseCase extends UseCase<MagentoPickUpInventoryByProductsDTO, String> {

    private MagentoServiceOld magentoServiceOld;

    public GetPickUpProductsStatusUseCase(x_2 threadExecutor,
                                          x_2 postExecutionThread,
                                          MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);

        this.magentoServiceOld = magentoServiceOld;
    }

    public l_2<MagentoPickUpInventoryByProductsDTO> getPickUpProductStatusGuest() {
        // Guests have no user token, so the guest quote id is sent in the token's place.
        String token = UserStore.getGuestQuoteId();
        return magentoServiceOld.getPickUpProductsGuest("application/json", token);
    }

    public l_2<MagentoPickUpInventoryByProductsDTO> getPickUpProductsStatusCustomer() {

        String token = UserStore.getUserToken();
        return magentoServiceOld.getPickUpProductsMine("application/json", token);
    }


    @Override
    public l_2<MagentoPickUpInventoryByProductsDTO> buildUseCaseObservable(String param) {

        // The login state is checked on every build, so the endpoint follows the state at that
        // moment.
        if (UserStore.checkUser()) {
            return getPickUpProductsStatusCustomer();
        }
        else {
            return getPickUpProductStatusGuest();
        }
    }
}
