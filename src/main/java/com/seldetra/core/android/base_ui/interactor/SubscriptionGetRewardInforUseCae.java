/*
 * Fetches subscription reward info for the user token. The String argument is ignored.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.model.quiz.SubscriptionRewardInfoDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class SubscriptionGetRewardInforUseCae extends UseCase<SubscriptionRewardInfoDTO, String> {

    private MagentoServiceOld magentoServiceOld;

    public SubscriptionGetRewardInforUseCae(Scheduler jobScheduler, Scheduler uiScheduler, MagentoServiceOld magentoServiceOld) {
        super(jobScheduler, uiScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<SubscriptionRewardInfoDTO> buildUseCaseObservable(String cityId) {
        // No content type is sent and no login check is made, unlike most use cases in this
        // package.
        return magentoServiceOld.getSubscriptionRewardInfo(UserStore.getUserToken());
    }
}
