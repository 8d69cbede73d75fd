/*
 * Loads a store locator by numeric id. When UserStore reports a user, it calls the customer
 * endpoint with that user's token; otherwise it calls the guest endpoint. Both responses pass
 * through StoreLocatorMapper, so callers receive the same StoreLocator type either way.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.StoreLocatorMapper;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class GetStoreLocatorByIdUseCase extends UseCase<StoreLocator, Long> {

    MagentoServiceOld magentoServiceOld;

    public GetStoreLocatorByIdUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<StoreLocator> buildUseCaseObservable(Long params) {
        // The user check runs when the observable is built, not when it is subscribed, so a login
        // or logout in between does not change the endpoint already chosen.
        if(UserStore.checkUser()){
            return getStoreLocatorCustomer(params);
        }else{
            return getStoreLocatorGuest(params);
        }
    }

    public Observable<StoreLocator> getStoreLocatorCustomer(Long long_params) {
        // The token is read at build time as well, together with the id and a JSON content type.
        return magentoServiceOld.getStoreLocatorByIdCustomer("application/json", long_params, UserStore.getUserToken())
                .map(new StoreLocatorMapper());
    }

    public Observable<StoreLocator> getStoreLocatorGuest(Long long_params) {
        return magentoServiceOld.getStoreLocatorByIdGuest("application/json", long_params)
                .map(new StoreLocatorMapper());
    }

}
