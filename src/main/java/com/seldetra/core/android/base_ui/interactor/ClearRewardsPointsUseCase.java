/*
 * Clears applied reward points through MagentoServiceOld.clearRewardPoint with the JSON media type
 * string and the UserStore token, returning that Observable<Boolean> unchanged.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class ClearRewardsPointsUseCase extends UseCase<Boolean, String> {

    private MagentoServiceOld magentoServiceOld;

    public ClearRewardsPointsUseCase(Scheduler subscribeOnThread,
                                     Scheduler observeOnThread,
                                     MagentoServiceOld magentoService) {
        super(subscribeOnThread, observeOnThread);
        this.magentoServiceOld = magentoService;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(String aBoolean) {
        // The String argument is never read and there is no checkUser() test; the token is read
        // from UserStore each time the Observable is built.
        return magentoServiceOld.clearRewardPoint(
                "application/json",
                UserStore.getUserToken()
        );
    }
}
