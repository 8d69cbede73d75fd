/*
 * Asks the Magento service whether the signed-in user has an active raffle. The base use case
 * receives the two schedulers, and the raw status DTO is passed through unmapped.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoActiveRaffleStatusDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class CheckUserHasActiveRaffleUseCase extends UseCase<MagentoActiveRaffleStatusDTO, String> {
    private MagentoServiceOld magentoServiceOld;

    public CheckUserHasActiveRaffleUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<MagentoActiveRaffleStatusDTO> buildUseCaseObservable(String email) {
        // The request is identified only by the token read from UserStore when the observable is
        // built, together with a JSON content-type value.
        return magentoServiceOld.checkUserHaveActiveRaffle("application/json", UserStore.getUserToken());
    }

}
