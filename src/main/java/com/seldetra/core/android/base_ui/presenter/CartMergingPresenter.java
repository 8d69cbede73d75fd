/*
 * Merges the stored guest cart into the signed-in user's cart and loads version info, passing
 * results to a MergeCartView fixed at construction. Each use case runs on RxJava's single-thread
 * scheduler with the Android main thread, and its inner observer sends success or failure to the
 * matching view method.
 */
package com.seldetra.core.android.base_ui.presenter;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.CartMergingUseCase;
import com.seldetra.core.android.base_ui.interactor.ChangePickUpStoreUseCase;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetVersionInfoUseCase;
import com.seldetra.core.android.base_ui.model.ShoppingCart;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.MergeCartView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CartMergingPresenter implements BasePresenter {
    private final ErrorHandler errorHandler;
    private final MergeCartView mergeCartView;
    private final CartMergingUseCase cartMergingUseCase;
    private final ChangePickUpStoreUseCase changePickUpStoreUseCase;
    private final GetVersionInfoUseCase getVersionInfoUseCase;

    @SuppressWarnings("WeakerAccess")
    public CartMergingPresenter(MergeCartView mergeCartView, BaseActivity baseActivity) {
        this.mergeCartView = mergeCartView;
        this.errorHandler = baseActivity.getErrorHandler();
        this.cartMergingUseCase = new CartMergingUseCase(Schedulers.single(),
                AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        this.changePickUpStoreUseCase = new ChangePickUpStoreUseCase(Schedulers.single(),
                AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        this.getVersionInfoUseCase = new GetVersionInfoUseCase(Schedulers.single(),
                AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
    }

    /**
     * Disposes the three use cases; the view reference is final and is not cleared.
     */
    @Override
    public void destroy() {
        this.cartMergingUseCase.dispose();
        this.getVersionInfoUseCase.dispose();
        this.changePickUpStoreUseCase.dispose();
    }

    public void loadVersionInfo() {
        // The version use case takes an empty string as its parameter.
        this.getVersionInfoUseCase.execute(new LoadVersionInfoObserver(), "");
    }
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @SuppressWarnings("WeakerAccess")
    public void mergeGuestCartAndMine() {

        // No request is made when the stored guest quote id is empty, so calling this with no
        // guest cart does nothing.
        String guestCartId = UserStore.getGuestQuoteId();
        if (!guestCartId.equalsIgnoreCase(""))
            this.cartMergingUseCase.execute(new MergeCartObserver(), guestCartId);
    }

    public class MergeCartObserver extends DefaultObserver<ShoppingCart> {

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return mergeCartView;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mergeCartView.showCartMergeError();
        }

        @Override
        public void onNext(ShoppingCart shoppingCart) {
            // The guest id is removed before the cart is inspected, so a second call to
            // mergeGuestCartAndMine after success finds nothing to merge.
            UserStore.removeGustId();

            // The item count is updated only when the cart and its product list are present; the
            // view is given the cart even when it is null.
            if (shoppingCart != null && shoppingCart.getProductItems() != null) {
                UserStore.setCartTotalItem(shoppingCart.getItemsQty());
            }
            mergeCartView.showSuccessfulMerge(shoppingCart);
        }
    }

    public final class ChangeMyStoreObserver extends DefaultObserver<StoreLocator> {

        /**
         * Private constructor: only this presenter can create it.
         */
        private ChangeMyStoreObserver() {
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return mergeCartView;
        }

        /**
         * Overridden empty, so completion does not reach DefaultObserver.onComplete.
         */
        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A failure is reported as false and a received StoreLocator as true; the locator
            // itself is not used.
            mergeCartView.showSuccesfullMergeMyStore(false);
        }

        @Override
        public void onNext(StoreLocator storeLocator) {
            mergeCartView.showSuccesfullMergeMyStore(true);
        }
    }

    public final class LoadVersionInfoObserver extends DefaultObserver<Boolean> {

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return mergeCartView;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mergeCartView.showSuccesfullLoadVersionInfo(false);
        }

        @Override
        public void onNext(Boolean result) {
            // The view gets the result before DefaultObserver.onNext runs, and gets false on
            // error.
            mergeCartView.showSuccesfullLoadVersionInfo(result);

            super.onNext(result);
        }
    }
}
