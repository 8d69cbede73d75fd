/*
 * Reports a store visit through MagentoServiceOld.customerVisitStore, sending the user token from
 * UserStore and a CustomerVisitStoreParam that holds a numeric store code and a vendor string.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class CustomerVisitStoreUseCase extends UseCase<Boolean,
        CustomerVisitStoreUseCase.CustomerVisitStoreParam> {

    private MagentoServiceOld magentoServiceOld;

    public CustomerVisitStoreUseCase(Scheduler subscribeOnThread,
                                     Scheduler observeOnThread,
                                     MagentoServiceOld magentoService) {
        super(subscribeOnThread, observeOnThread);
        this.magentoServiceOld = magentoService;
    }

    /**
     * The visit is sent only when UserStore.checkUser() is true, with the param object passed as
     * the body unchanged. Otherwise no request is made and Observable.empty() is returned.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(CustomerVisitStoreParam param) {
        if (UserStore.checkUser()) {
            return magentoServiceOld.customerVisitStore(
                    "application/json",
                    UserStore.getUserToken(),
                    param
            );
        } else {
            // The empty Observable completes without emitting, so a subscriber gets no Boolean at
            // all in this branch.
            return Observable.empty();
        }
    }

    public static final class CustomerVisitStoreParam {

        /**
         * A primitive int, so the store code cannot be null, unlike vendor, which is kept as
         * given, null included.
         */
        private final int storeCode;
        private final String vendor;

        public CustomerVisitStoreParam(int storeCode, String vendor) {
            this.storeCode = storeCode;
            this.vendor = vendor;
        }

        /**
         * Same result as calling the public constructor with the same arguments.
         */
        public static CustomerVisitStoreParam forParam(int storeCode, String vendor) {
            return new CustomerVisitStoreParam(storeCode, vendor);
        }
    }
}
