/*
 * Fetches the CMS block content for a category id and maps the reply through
 * BaseCMSPageContainerMapper into a CMSItemsContainer for the screen to render.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.compose.ui.cmsModule.model.CMSItemsContainer;
import com.seldetra.core.android.cmsmodule.BaseCMSPageContainerMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Use case for cms page content
 */
public class GetCMSPageByCategoryUseCase
        extends UseCase<CMSItemsContainer, String> {

    private MagentoServiceOld magentoServiceOld;

    public GetCMSPageByCategoryUseCase(Scheduler subscribeScheduler,
                                       Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<CMSItemsContainer> buildUseCaseObservable(
            String id) {
        // The id is passed as a string exactly as the caller gave it; the mapper runs on each
        // emitted reply.
        return magentoServiceOld.getCMSBlockByCategoryId("application/json", id)
                .map(new BaseCMSPageContainerMapper());
    }
}
