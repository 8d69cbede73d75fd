package com.seldetra.core.android.base_ui.interactor;

import K9.n_2;
import K9.y_2;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;
import com.seldetra.core.android.utils.UserStore;

/**
 * Loads the success page content for the given pageId.
 */
public class SubscriptionSuccessPageLoadUseCase extends UseCase<MagentoBlueFootDTO, String> {

    MagentoServiceOld magentoServiceOld;

    public SubscriptionSuccessPageLoadUseCase(y_2 threadExecutor, y_2 postExecutionThread,
                                              MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public n_2<MagentoBlueFootDTO> buildUseCaseObservable(String pageId) {

        // There is no checkUser call here, so the token is sent as UserStore returns it, whatever
        // the login state.
        return magentoServiceOld.subscriptionLoadSuccessPage("application/json", UserStore.getUserToken(), pageId);
    }
}
