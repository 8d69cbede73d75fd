/*
 * Creates a new guest cart through the Magento service and emits the id String it returns; the
 * String parameter is not read.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class CartCreateGuestCartUseCase extends UseCase<String, String> {

    MagentoServiceOld magentoServiceOld;

    public CartCreateGuestCartUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<String> buildUseCaseObservable(String s) {
        // The returned id is not stored in UserStore here; the subscriber receives it as is.
        return magentoServiceOld.createGuestCard("application/json");
    }
}
