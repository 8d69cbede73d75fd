/*
 * Backs a store list screen with two actions: fetching pickup-store inventory for an item, and
 * changing the user's pickup store. Both run only when UserStore's internal application name
 * matches one literal, ignoring case; otherwise the call does nothing and shows no loading.
 * Results reach StoreLocatorListView from inner observers in onNext, and loading is hidden on
 * completion or error. pause hides loading, and destroy clears the view and disposes both use
 * cases.
 */
package com.seldetra.core.android.base_ui.presenter;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.ChangePickUpStoreUseCase;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetPickUpStoreInventoryUseCase;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.StoreLocatorListView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class StoreLocatorListPresenter implements BasePresenter {

    private StoreLocatorListView storeLocatorListView;
    private final ErrorHandler errorHandler;
    private final GetPickUpStoreInventoryUseCase getPickUpStoreInventoryUseCase;
    private final ChangePickUpStoreUseCase changePickUpStoreUseCase;

    public StoreLocatorListPresenter(StoreLocatorListView storeLocatorListView, BaseActivity supportActivity) {
        this.storeLocatorListView = storeLocatorListView;
        this.errorHandler = supportActivity.getErrorHandler();
        this.getPickUpStoreInventoryUseCase = new GetPickUpStoreInventoryUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), supportActivity.provideOldMagentoService());
        this.changePickUpStoreUseCase = new ChangePickUpStoreUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), supportActivity.provideOldMagentoService());
    }

    @Override
    public void resume() {
        // nothing to do here
    }

    @Override
    public void pause() {
        // Only hides the indicator. The running use case is not disposed, so its observer can
        // still report to the view.
        this.storeLocatorListView.hideLoading();
    }

    @Override
    public void destroy() {
        this.storeLocatorListView = null;
        this.getPickUpStoreInventoryUseCase.dispose();
        this.changePickUpStoreUseCase.dispose();
    }

    /**
     * All five values go unchanged into GetPickUpStoreInventoryParams.forParams. scopeId is a
     * boxed Integer, so a null passes through and is not rejected here.
     */
    public void loadPickUpStoreInventory(final Integer scopeId,
                                         final boolean pickNearestStore,
                                         final String distanceUnit,
                                         final String itemCode,
                                         final List<ParamPickUpInventory> params) {
        // The returned name must be non-null because equalsIgnoreCase is called on it. A
        // non-matching name makes the method a no-op.
        if (UserStore.getInternalApplicationName().equalsIgnoreCase("Seldetra")) {
            this.storeLocatorListView.showLoading();
            this.getPickUpStoreInventoryUseCase.execute(new GetPickUpStoreInvenoryObserver(), GetPickUpStoreInventoryUseCase.GetPickUpStoreInventoryParams.forParams(scopeId, pickNearestStore, distanceUnit, itemCode, params));
        }
    }

    public void changeMyStore(final String storeCode) {
        if (UserStore.getInternalApplicationName().equalsIgnoreCase("Seldetra")) {
            this.storeLocatorListView.showLoading();
            // forStoreCode wraps the store code. The reply is a StoreLocator that goes to the view
            // in onNext, before the confirmation sent in onComplete.
            this.changePickUpStoreUseCase.execute(new ChangeMyStoreObserver(), ChangePickUpStoreUseCase.ChangePickUpStoreParams.forStoreCode(storeCode));
        }
    }

    public final class GetPickUpStoreInvenoryObserver extends DefaultObserver<StoreLocator> {

        private GetPickUpStoreInvenoryObserver() {}

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return storeLocatorListView;
        }

        /**
         * Shows the result but leaves loading up. Loading is hidden in onComplete, or in onError
         * on failure.
         */
        @Override
        public void onNext(StoreLocator stores) {
            storeLocatorListView.showPickUpStoreInventoryResult(stores);
        }

        @Override
        public void onComplete() {
            storeLocatorListView.hideLoading();
        }

        @Override
        public void onError(final Throwable e) {
            super.onError(e);
            storeLocatorListView.hideLoading();
        }
    }

    public final class ChangeMyStoreObserver extends DefaultObserver<StoreLocator> {

        private ChangeMyStoreObserver() {}

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return storeLocatorListView;
        }

        @Override
        public void onNext(StoreLocator storeLocator) {
            storeLocatorListView.showChangeMyStoreResult(storeLocator);
        }

        /**
         * Confirmation comes only on completion, after any onNext result. An RxJava stream that
         * fails ends with onError instead, so a failed change never confirms.
         */
        @Override
        public void onComplete() {
            storeLocatorListView.hideLoading();
            storeLocatorListView.confirChangeMyStore();
        }

        /**
         * Hides loading after the base observer's onError and shows no store-specific message.
         */
        @Override
        public void onError(final Throwable e) {
            super.onError(e);
            storeLocatorListView.hideLoading();
        }
    }
}
