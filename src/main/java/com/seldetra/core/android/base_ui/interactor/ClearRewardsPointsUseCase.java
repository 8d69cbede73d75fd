package com.seldetra.core.android.base_ui.interactor;

import reactive.EventStream;
import reactive.TaskScheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

/**
 * Clears the reward points applied to the cart identified by the stored user token. The String
 * parameter is never read, so any value works.
 */
public class ClearRewardsPointsUseCase extends UseCase<Boolean, String> {

    private MagentoServiceOld magentoServiceOld;

    public ClearRewardsPointsUseCase(TaskScheduler subscribeOnThread,
                                     TaskScheduler observeOnThread,
                                     MagentoServiceOld magentoService) {
        super(subscribeOnThread, observeOnThread);
        this.magentoServiceOld = magentoService;
    }

    @Override
    public EventStream<Boolean> buildUseCaseObservable(String aBoolean) {
        return magentoServiceOld.clearRewardPoint(
                "application/json",
                UserStore.getUserToken()
        );
    }
}
