/*
 * Drives a store detail screen. It loads one store's locator data by id or by store code, loads
 * the store's events, and turns call, map, directions and back actions into StoreLocatorDetailView
 * calls. Store loads show loading and share LoadStoreListObserver, which hides loading and passes
 * the StoreLocator to the view, or shows a fixed message on error. Event loads run without a
 * loading indicator. destroy clears the view and disposes all three use cases.
 */
package com.seldetra.core.android.base_ui.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetStoreEventsUseCase;
import com.seldetra.core.android.base_ui.interactor.GetStoreLocatorByIdUseCase;
import com.seldetra.core.android.base_ui.interactor.GetStoreLocatorByStoreCodeUseCase;
import com.seldetra.core.android.base_ui.model.MagentoBeaconMessage;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.StoreLocatorDetailView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.raffle.model.RaffleItem;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class StoreLocatorDetailPresenter implements BasePresenter {

    /**
     * This field is package-private and non-final because destroy nulls it, and each observer
     * reads it when its callbacks run.
     */
    StoreLocatorDetailView storeLocatorDetailView;
    private final ErrorHandler errorHandler;
    private final GetStoreLocatorByIdUseCase getStoreLocatorByIdUseCase;
    private final GetStoreEventsUseCase getStoreEventsUseCase;
    private final GetStoreLocatorByStoreCodeUseCase getStoreLocatorByStoreCodeUseCase;

    public StoreLocatorDetailPresenter(StoreLocatorDetailView storeLocatorDetailView, BaseActivity baseActivity) {
        this.storeLocatorDetailView = storeLocatorDetailView;
        this.errorHandler = baseActivity.getErrorHandler();
        this.getStoreLocatorByIdUseCase = new GetStoreLocatorByIdUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        this.getStoreEventsUseCase = new GetStoreEventsUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        this.getStoreLocatorByStoreCodeUseCase = new GetStoreLocatorByStoreCodeUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
    }

    @Override
    public void resume() {
        // nothing to do here
    }

    @Override
    public void pause() {
        // nothing to do here
    }

    @Override
    public void destroy() {
        this.storeLocatorDetailView = null;
        getStoreLocatorByIdUseCase.dispose();
        getStoreEventsUseCase.dispose();
        getStoreLocatorByStoreCodeUseCase.dispose();
    }

    /**
     * The item is dereferenced directly, so a null StoreLocatorItems throws before the view is
     * reached.
     */
    public void startCall(StoreLocatorItems storeLocatorSave) {
        this.storeLocatorDetailView.callStore(storeLocatorSave.getPhone());
    }

    public class LoadStoreListObserver extends DefaultObserver<StoreLocator> {

        /**
         * The constructor is private, so only the enclosing presenter creates these observers, as
         * loadStoreList and loadStoreListByStoreCode do.
         */
        private LoadStoreListObserver() {}

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return storeLocatorDetailView;
        }

        @Override
        public void onNext(StoreLocator storeLocator) {
            super.onNext(storeLocator);
            storeLocatorDetailView.hideLoading();
            storeLocatorDetailView.confirmLoadStoreLocator(storeLocator);
        }

        /**
         * hideLoading also runs here as well as in onNext, so a stream that completes without
         * emitting still clears the indicator.
         */
        @Override
        public void onComplete() {
            storeLocatorDetailView.hideLoading();
            super.onComplete();
        }

        /**
         * Every failure, whatever its type, gets the same fixed message after the base observer's
         * onError.
         */
        @Override
        public void onError(final Throwable e) {
            super.onError(e);
            storeLocatorDetailView.hideLoading();
            storeLocatorDetailView.showError("Store Locator not available, please try again later");
        }
    }

    public void loadStoreList(long storeId) {
        this.storeLocatorDetailView.showLoading();
        this.getStoreLocatorByIdUseCase.execute(new LoadStoreListObserver(), storeId);
    }

    /**
     * This uses the same observer as loadStoreList, so a store found by code reaches the view
     * through confirmLoadStoreLocator just like one found by id.
     */
    public void loadStoreListByStoreCode(long storeCode) {
        this.storeLocatorDetailView.showLoading();
        this.getStoreLocatorByStoreCodeUseCase.execute(new LoadStoreListObserver(), storeCode);
    }

    public void back() {
        this.storeLocatorDetailView.backScreen();
    }

    public class LoadStoreEventsObserver extends DefaultObserver<List<MagentoBeaconMessage>> {

        private LoadStoreEventsObserver() {}

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return storeLocatorDetailView;
        }

        /**
         * Does not touch loading, matching loadStoreEvents, which never shows it.
         */
        @Override
        public void onNext(List<MagentoBeaconMessage> beaconMessages) {
            super.onNext(beaconMessages);
            storeLocatorDetailView.showStoreEvents(beaconMessages);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        /**
         * Beyond the base observer's onError, a failure to load events produces nothing here.
         */
        @Override
        public void onError(final Throwable e) {
            super.onError(e);

        }
    }

    /**
     * There is no showLoading here, and the events observer never hides loading. This call can
     * therefore run beside a store load without clearing that load's indicator.
     */
    public void loadStoreEvents(int storeId) {
        this.getStoreEventsUseCase.execute(new LoadStoreEventsObserver(), storeId);
    }

    public class LoadRafflesObserver extends DefaultObserver<List<RaffleItem>> {

        private LoadRafflesObserver() {}

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return storeLocatorDetailView;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            storeLocatorDetailView.hideLoading();
        }

        @Override
        public void onNext(List<RaffleItem> raffles) {
            super.onNext(raffles);
            storeLocatorDetailView.hideLoading();
            // The emitted list is copied into a new ArrayList, so the view gets its own list
            // rather than the one the use case emitted.
            storeLocatorDetailView.confirmLoadRaffles(new ArrayList<>(raffles));
        }
    }

    /**
     * Builds a LatLng from the item's latitude and longitude and passes it to the view with the
     * store name. startDirections does the same but asks the view for directions.
     */
    public void showMap(StoreLocatorItems item) {
        LatLng latLng = new LatLng(item.getLatitude(), item.getLongitude());
        this.storeLocatorDetailView.openMap(latLng, item.getStoreName());
    }

    public void startDirections(StoreLocatorItems item) {
        LatLng latLng = new LatLng(item.getLatitude(), item.getLongitude());
        this.storeLocatorDetailView.openDirections(latLng, item.getStoreName());
    }
}
