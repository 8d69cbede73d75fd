/*
 * Fetches one subscription's details with the user token. The argument named cityId goes as the
 * third request argument, and no login check is made.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.model.quiz.SubscriptionDetailDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class SubscriptionDetailByIdUseCase extends UseCase<SubscriptionDetailDTO, String>{

    private MagentoServiceOld magentoServiceOld;

    public SubscriptionDetailByIdUseCase(Scheduler jobScheduler, Scheduler uiScheduler, MagentoServiceOld magentoServiceOld) {
        super(jobScheduler, uiScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<SubscriptionDetailDTO> buildUseCaseObservable(String cityId) {
        // There is no checkUser guard here, so a guest's token is passed as UserStore returns it.
        return magentoServiceOld.getSubscriptionDetailById("application/json", UserStore.getUserToken(), cityId);
    }
}
