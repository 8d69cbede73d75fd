package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.StoreLocatorMapper;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import rp.l_2;
import rp.x_2;

/**
 * Looks up a store locator by store code, passed as a Long. The result goes through the same
 * mapper as the by-id lookup.
 */
public class GetStoreLocatorByStoreCodeUseCase extends UseCase<StoreLocator, Long> {

    private MagentoServiceOld magentoServiceOld;

    public GetStoreLocatorByStoreCodeUseCase(x_2 subscribeOnScheduler, x_2 observeOnScheduler, MagentoServiceOld apiService) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.magentoServiceOld = apiService;
    }

    @Override
    public l_2<StoreLocator> buildUseCaseObservable(Long params) {

        return magentoServiceOld.getStoreLocatorByStoreCode(params)
                .map(new StoreLocatorMapper());
    }
}
