package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import rp.l_2;
import rp.x_2;

/**
 * Creates a guest cart and returns its id.
 */
public class CartCreateGuestCartUseCase extends UseCase<String, String> {

    MagentoServiceOld magentoServiceOld;

    public CartCreateGuestCartUseCase(x_2 subscribeOnScheduler, x_2 observeOnScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    /**
     * The argument is ignored. Unlike the add-to-cart path, this does not store the new id in
     * UserStore.
     */
    @Override
    public l_2<String> buildUseCaseObservable(String s) {
        return magentoServiceOld.createGuestCard("application/json");
    }
}
