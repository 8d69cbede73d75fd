/*
 * Applies the customer balance through MagentoServiceOld.applyCustomerBalance with the JSON media
 * type string and the UserStore token, returning that Observable<Boolean> unchanged; the class is
 * marked deprecated.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

@Deprecated
public class ApplyStoreCreditUseCase extends UseCase<Boolean, String> {

    private MagentoServiceOld magentoServiceOld;

    public ApplyStoreCreditUseCase(Scheduler subscribeOnThread,
                                   Scheduler observeOnThread,
                                   MagentoServiceOld magentoService) {
        super(subscribeOnThread, observeOnThread);
        this.magentoServiceOld = magentoService;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(String aBoolean) {
        // The String argument is ignored and no sign-in check is made; the token is read from
        // UserStore each time buildUseCaseObservable runs.
        return magentoServiceOld.applyCustomerBalance(
                "application/json",
                UserStore.getUserToken()
        );
    }
}
