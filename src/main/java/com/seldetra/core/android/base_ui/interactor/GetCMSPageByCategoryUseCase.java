package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.compose.ui.cmsModule.model.CMSItemsContainer;
import com.seldetra.core.android.cmsmodule.BaseCMSPageContainerMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import rp.l_2;
import rp.x_2;

/**
 * Use case for cms page content
 */
public class GetCMSPageByCategoryUseCase
        extends UseCase<CMSItemsContainer, String> {

    private MagentoServiceOld magentoServiceOld;

    public GetCMSPageByCategoryUseCase(x_2 subscribeScheduler,
                                       x_2 observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public l_2<CMSItemsContainer> buildUseCaseObservable(
            String id) {
        // Loads the block for a category id, passed as text unchanged. The result is mapped into a
        // CMSItemsContainer instead of returning the raw response.
        return magentoServiceOld.getCMSBlockByCategoryId("application/json", id)
                .map(new BaseCMSPageContainerMapper());
    }
}
