package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO;

import rp.l_2;
import rp.x_2;

/**
 * Use case for cms page content
 */
public class GetMagentoCMSBlockUseCase
        extends UseCase<MagentoCMSPageDTO, String> {

    private MagentoServiceOld magentoServiceOld;

    public GetMagentoCMSBlockUseCase(x_2 subscribeScheduler,
                                     x_2 observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public l_2<MagentoCMSPageDTO> buildUseCaseObservable(
            String id) {
        // Returns the block as the service gives it, with no mapping, unlike the category use case
        // which builds a CMSItemsContainer.
        return magentoServiceOld.getCMSBlockById("application/json", id);
    }
}
