/*
 * Fetches one Magento CMS block by its id and emits the service's MagentoCMSPageDTO as it is,
 * without mapping.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Use case for cms page content
 */
public class GetMagentoCMSBlockUseCase
        extends UseCase<MagentoCMSPageDTO, String> {

    private MagentoServiceOld magentoServiceOld;

    public GetMagentoCMSBlockUseCase(Scheduler subscribeScheduler,
                                     Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<MagentoCMSPageDTO> buildUseCaseObservable(
            String id) {
        // Passes the caller's id straight to the service with no check, so an unknown id surfaces
        // as whatever the service emits or errors with.
        return magentoServiceOld.getCMSBlockById("application/json", id);
    }
}
