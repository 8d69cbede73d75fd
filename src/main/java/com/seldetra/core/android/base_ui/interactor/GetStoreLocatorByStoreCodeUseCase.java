/*
 * Looks up a store locator by a Long store code and maps the reply with StoreLocatorMapper. Unlike
 * the lookup by id, this call sends neither a content type nor a user token.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.StoreLocatorMapper;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class GetStoreLocatorByStoreCodeUseCase extends UseCase<StoreLocator, Long> {

    private MagentoServiceOld magentoServiceOld;

    public GetStoreLocatorByStoreCodeUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler, MagentoServiceOld apiService) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.magentoServiceOld = apiService;
    }

    @Override
    public Observable<StoreLocator> buildUseCaseObservable(Long params) {

        // The code is passed unchanged, and a failed request reaches subscribers as an error from
        // the stream.
        return magentoServiceOld.getStoreLocatorByStoreCode(params)
                .map(new StoreLocatorMapper());
    }
}
