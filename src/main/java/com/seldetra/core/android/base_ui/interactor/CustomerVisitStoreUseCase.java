package com.seldetra.core.android.base_ui.interactor;

import reactive.EventStream;
import reactive.TaskScheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class CustomerVisitStoreUseCase extends UseCase<Boolean,
        CustomerVisitStoreUseCase.CustomerVisitStoreParam> {

    private MagentoServiceOld magentoServiceOld;

    public CustomerVisitStoreUseCase(TaskScheduler subscribeOnThread,
                                     TaskScheduler observeOnThread,
                                     MagentoServiceOld magentoService) {
        super(subscribeOnThread, observeOnThread);
        this.magentoServiceOld = magentoService;
    }

    /**
     * The visit is sent only when UserStore.checkUser() is true, with the param object passed as
     * the body unchanged. Otherwise no request is made and EventStream.empty() is returned.
     */
    @Override
    public EventStream<Boolean> buildUseCaseObservable(CustomerVisitStoreParam param) {
        if (UserStore.checkUser()) {
            return magentoServiceOld.customerVisitStore(
                    "application/json",
                    UserStore.getUserToken(),
                    param
            );
        } else {
            return EventStream.empty();
        }
    }

    /**
     * Body of the visit call. storeCode is a primitive int, so it can never be null; vendor may
     * be.
     */
    public static final class CustomerVisitStoreParam {

        private final int storeCode;
        private final String vendor;

        public CustomerVisitStoreParam(int storeCode, String vendor) {
            this.storeCode = storeCode;
            this.vendor = vendor;
        }

        public static CustomerVisitStoreParam forParam(int storeCode, String vendor) {
            return new CustomerVisitStoreParam(storeCode, vendor);
        }
    }
}
