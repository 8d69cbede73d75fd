package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoActiveRaffleStatusDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import kc.l_2;
import kc.x_2;

/**
 * Reports whether the signed-in user has an active raffle.
 */
public class CheckUserHasActiveRaffleUseCase extends UseCase<MagentoActiveRaffleStatusDTO, String> {
    private MagentoServiceOld magentoServiceOld;

    public CheckUserHasActiveRaffleUseCase(x_2 subscribeScheduler, x_2 observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public l_2<MagentoActiveRaffleStatusDTO> buildUseCaseObservable(String email) {
        // The request is identified by the stored user token alone, so a user must be signed in.
        return magentoServiceOld.checkUserHaveActiveRaffle("application/json", UserStore.getUserToken());
    }

}
