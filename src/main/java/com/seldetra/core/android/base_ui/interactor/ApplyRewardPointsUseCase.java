/*
 * Applies reward points through MagentoServiceOld.applyRewardPoints, sending the JSON media type
 * string and the token read from UserStore, and returns that call's Observable<Boolean> unchanged.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class ApplyRewardPointsUseCase extends UseCase<Boolean, String> {

    private MagentoServiceOld magentoServiceOld;

    public ApplyRewardPointsUseCase(Scheduler subscribeOnThread,
                                    Scheduler observeOnThread,
                                    MagentoServiceOld magentoService) {
        super(subscribeOnThread, observeOnThread);
        this.magentoServiceOld = magentoService;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(String aBoolean) {
        // The String argument is never read, and there is no UserStore.checkUser() branch here, so
        // the token is sent whatever UserStore holds at the moment the Observable is built.
        return magentoServiceOld.applyRewardPoints(
                "application/json",
                UserStore.getUserToken()
        );
    }
}
