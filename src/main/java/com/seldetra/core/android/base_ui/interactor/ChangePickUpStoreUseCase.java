/*
 * Changes the pickup store for a signed-in user by sending the store code with the stored user
 * token and mapping the response to a StoreLocator. For a guest no request is made and the stream
 * is empty.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.StoreLocatorPickUpMapper;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class ChangePickUpStoreUseCase extends UseCase<StoreLocator, ChangePickUpStoreUseCase.ChangePickUpStoreParams> {
    MagentoServiceOld magentoServiceOld;

    public ChangePickUpStoreUseCase(Scheduler threadExecutor, Scheduler postExecutionThread, MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<StoreLocator> buildUseCaseObservable(ChangePickUpStoreParams changePickUpStoreParams) {
        // Signed-in state is checked when the observable is built.
        if (UserStore.checkUser()) {
            return magentoServiceOld.changePickUpStoreCustomer("application/json",  UserStore.getUserToken(), changePickUpStoreParams).map(new StoreLocatorPickUpMapper());
        }
        // The empty observable completes without emitting and without an error, so subscribers see
        // only completion for guests.
        return Observable.empty();
    }

    /**
     * The request body holds a single store_code value, set once at construction.
     */
    public static final class ChangePickUpStoreParams {
        private final String store_code;

        public ChangePickUpStoreParams(String store_code) {
            this.store_code = store_code;
        }

        public static ChangePickUpStoreParams forStoreCode(String store_code) {
            return new ChangePickUpStoreParams(store_code);
        }
    }
}
