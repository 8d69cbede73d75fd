/*
 * Clears applied store credit through MagentoServiceOld.clearStoreCredit with the JSON media type
 * string and the UserStore token, returning that Observable<Boolean> unchanged.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class ClearStoreCreditUseCase extends UseCase<Boolean, String> {

    private MagentoServiceOld magentoServiceOld;

    public ClearStoreCreditUseCase(Scheduler subscribeOnThread,
                                   Scheduler observeOnThread,
                                   MagentoServiceOld magentoService) {
        super(subscribeOnThread, observeOnThread);
        this.magentoServiceOld = magentoService;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(String aBoolean) {
        // The String argument is ignored and no sign-in check is made; whatever token UserStore
        // holds when this runs is sent.
        return magentoServiceOld.clearStoreCredit(
                "application/json",
                UserStore.getUserToken()
        );
    }
}
