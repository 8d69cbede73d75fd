/*
 * Marked @Deprecated. It sends the user token and a String to the referral init request and emits
 * the resulting DTO.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.model.quiz.SubscriptionReferralInitDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

@Deprecated
public class SubscriptionReferralInitUseCase extends UseCase<SubscriptionReferralInitDTO, String>{

    private MagentoServiceOld magentoServiceOld;

    public SubscriptionReferralInitUseCase(Scheduler jobScheduler, Scheduler uiScheduler, MagentoServiceOld magentoServiceOld) {
        super(jobScheduler, uiScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<SubscriptionReferralInitDTO> buildUseCaseObservable(String data) {
        // No login check is made; the data argument goes second, after the token.
        return magentoServiceOld.subscriptionReferralInit( UserStore.getUserToken(), data);
    }
}
