/*
 * Resets the signed-in user's shopping cart through the service with the stored user token and
 * emits the response string. The input parameter is ignored.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class CartResetCartMine extends UseCase<String, String> {
    private MagentoServiceOld magentoServiceOld;

    public CartResetCartMine(Scheduler threadExecutor, Scheduler postExecutionThread, MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<String> buildUseCaseObservable(String s) {
        // The token is read when the observable is built.
        return magentoServiceOld.resetUserShoppingCart("application/json", UserStore.getUserToken());
    }
}
