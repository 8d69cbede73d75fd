package com.seldetra.core.android.base_ui.interactor;

import reactive.EventStream;
import reactive.TaskScheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

/**
 * Applies the customer balance to the cart identified by the stored user token. The String
 * parameter is never read, so callers may pass anything, including null.
 */
@Deprecated
public class ApplyStoreCreditUseCase extends UseCase<Boolean, String> {

    private MagentoServiceOld magentoServiceOld;

    public ApplyStoreCreditUseCase(TaskScheduler subscribeOnThread,
                                   TaskScheduler observeOnThread,
                                   MagentoServiceOld magentoService) {
        super(subscribeOnThread, observeOnThread);
        this.magentoServiceOld = magentoService;
    }

    @Override
    public EventStream<Boolean> buildUseCaseObservable(String aBoolean) {
        return magentoServiceOld.applyCustomerBalance(
                "application/json",
                UserStore.getUserToken()
        );
    }
}
