/*
 * Loads one page of subscription reward history for the signed-in user. The page string goes
 * unchanged, together with the stored user token, to getSubscriptionRewardHistoryByPage. It passes
 * no "application/json" argument and makes no login check, so there is no separate guest path.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.model.quiz.SubscriptionRewardHistoryPageDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class GetSubscriptionRewardHistoryByPageUseCase extends UseCase<SubscriptionRewardHistoryPageDTO, String> {
    private MagentoServiceOld magentoServiceOld;

    @Override
    public Observable<SubscriptionRewardHistoryPageDTO> buildUseCaseObservable(String page) {
        return magentoServiceOld.getSubscriptionRewardHistoryByPage(UserStore.getUserToken(), page);
    }


    public GetSubscriptionRewardHistoryByPageUseCase(
            Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }
}
