/*
 * Loads one page of subscription referrals for the signed-in user. The page string goes unchanged,
 * together with the stored user token, to getSubscriptionReferralsByPage. Unlike most requests
 * here it passes no "application/json" argument, and it has no guest branch or login check.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.model.quiz.SubscriptionReferralPageDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class GetSubscriptionReferralByPageUseCase extends UseCase<SubscriptionReferralPageDTO, String> {
    private MagentoServiceOld magentoServiceOld;

    @Override
    public Observable<SubscriptionReferralPageDTO> buildUseCaseObservable(String page) {
        return magentoServiceOld.getSubscriptionReferralsByPage(UserStore.getUserToken(), page);
    }


    public GetSubscriptionReferralByPageUseCase(
            Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }
}
