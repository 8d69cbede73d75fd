/*
 * Loads a content page, identified by its page id, from MagentoServiceOld as a MagentoBlueFootDTO.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;
import com.seldetra.core.android.utils.UserStore;

public class SubscriptionSuccessPageLoadUseCase extends UseCase<MagentoBlueFootDTO, String> {

    MagentoServiceOld magentoServiceOld;

    public SubscriptionSuccessPageLoadUseCase(Scheduler threadExecutor, Scheduler postExecutionThread,
                                              MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }

    /**
     * There is no user check here: the token from UserStore is read on each build and passed on as
     * it is, and the page id is forwarded unchanged.
     */
    @Override
    public Observable<MagentoBlueFootDTO> buildUseCaseObservable(String pageId) {

        return magentoServiceOld.subscriptionLoadSuccessPage("application/json", UserStore.getUserToken(), pageId);
    }
}
