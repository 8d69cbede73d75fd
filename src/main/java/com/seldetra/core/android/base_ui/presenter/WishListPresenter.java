/*
 * Drives a wish list screen: each public action shows the view's loading state, then runs one of
 * four use cases with a new inner observer that hides loading and passes the result or failure to
 * the WishListView. The constructor gives each use case Schedulers.io() and the Android
 * main-thread scheduler. All observers share the presenter's error handler and view through
 * getErrorHandler and getView. destroy disposes the four use cases; resume and pause do nothing.
 */
package com.seldetra.core.android.base_ui.presenter;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.AddToWishlistUseCase;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.DeleteProductFromWishListByItemIdUseCase;
import com.seldetra.core.android.base_ui.interactor.DeleteProductFromWishListByProductIdUseCase;
import com.seldetra.core.android.base_ui.interactor.GetWisListItemUseCase;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.WishListView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.errorParser.ParsedNetworkError;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListPaginationDTO;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class WishListPresenter implements BasePresenter {

    /**
     * Returned by every inner observer's getErrorHandler, so all four observers use the activity's
     * handler.
     */
    private final ErrorHandler errorHandler;
    /**
     * The single view shared by the presenter methods and all observers; it receives both the
     * loading state and the results.
     */
    private final WishListView wishListView;

    private final GetWisListItemUseCase getWisListItemUseCase;
    private final AddToWishlistUseCase addToWishlistUseCase;
    private final DeleteProductFromWishListByProductIdUseCase deleteProductFromWishListByProductIdUseCase;
    private final DeleteProductFromWishListByItemIdUseCase deleteProductFromWishListByItemIdUseCase;


    /**
     * All four use cases share Schedulers.io(), AndroidSchedulers.mainThread() and
     * the activity's old Magento service. The error handler also comes from the activity.
     */
    public WishListPresenter(final WishListView wishListView, final BaseActivity activity) {
        this.wishListView = wishListView;
        this.errorHandler = activity.getErrorHandler();

        this.getWisListItemUseCase = new GetWisListItemUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.addToWishlistUseCase = new AddToWishlistUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.deleteProductFromWishListByItemIdUseCase = new DeleteProductFromWishListByItemIdUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.deleteProductFromWishListByProductIdUseCase = new DeleteProductFromWishListByProductIdUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
    }

    /**
     * Shows loading before the request starts; LoadWishListObserver hides it again in onNext or
     * onError. Each call creates a new observer, so overlapping calls each report to the view.
     */
    public void loadWishList(int page, int included) {
        wishListView.showLoading();
        // forParam receives included first and page second, the reverse of this method's parameter
        // order.
        this.getWisListItemUseCase.execute(new LoadWishListObserver(),
                GetWisListItemUseCase.MagentoWishProductsParam.forParam(included, page));
    }

    /**
     * The SKU goes to the use case unchanged; on success the view gets
     * confirmAddedProductToWishList, and on failure it only sees loading hidden.
     */
    public void addProductToWishList(String sku) {
        wishListView.showLoading();
        this.addToWishlistUseCase.execute(new AddProductToWishListObserver(), sku);
    }

    /**
     * There are two delete paths: this one takes a product id, the other a wish list item id, and
     * each has its own use case, observer and confirm callback on the view.
     */
    public void deleteProductFromWishListByProductId(String id) {
        wishListView.showLoading();
        this.deleteProductFromWishListByProductIdUseCase.execute(new DeleteFromWishListByProductIdObserver(), id);
    }

    public void deleteProductFromWishListByWishItemId(String wishItemIid) {
        wishListView.showLoading();
        this.deleteProductFromWishListByItemIdUseCase.execute(new DeleteFromWishListByWishlistItemIdObserver(), wishItemIid);
    }


    /**
     * Handles wish list pages; it is the only observer here that shows an error message and can
     * route to login.
     */
    public final class LoadWishListObserver extends DefaultObserver<WishListPaginationDTO> {

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return wishListView;
        }

        /**
         * Only delegates; loading is hidden in onNext or onError, not on completion.
         */
        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onNext(WishListPaginationDTO result) {
            // The total count is set before the items are passed on. Example: a getTotalCount() of
            // 42 goes through intValue() to the int 42, which setTotalCount's long parameter
            // widens back to 42.
            wishListView.hideLoading();
            wishListView.setTotalCount(result.getTotalCount().intValue());
            wishListView.showLoadedWishList(result.getItems());
        }

        @Override
        public void onError(Throwable e) {
            // super.onError runs first; getParsedNetworkError() is then read twice, once for the
            // message and once for the login check.
            super.onError(e);
            wishListView.showError(getParsedNetworkError().getMessage());
            wishListView.hideLoading();
            // A 401 code sends the user to login after the error message has been shown.
            checkLogin(getParsedNetworkError());
        }
    }

    /**
     * On failure this observer only hides loading: it shows no message and makes no login check,
     * the same as both delete observers.
     */
    public final class AddProductToWishListObserver extends DefaultObserver<WishListResponseDTO> {

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return wishListView;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onNext(WishListResponseDTO result) {
            wishListView.hideLoading();
            wishListView.confirmAddedProductToWishList(result);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            wishListView.hideLoading();
        }
    }

    public final class DeleteFromWishListByWishlistItemIdObserver extends DefaultObserver<WishListResponseDTO> {

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return wishListView;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onNext(WishListResponseDTO result) {
            wishListView.hideLoading();
            wishListView.confirmDeleteProductFromWishListByItemId(result);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            wishListView.hideLoading();
        }
    }

    public final class DeleteFromWishListByProductIdObserver extends DefaultObserver<WishListResponseDTO> {

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return wishListView;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onNext(WishListResponseDTO result) {
            wishListView.hideLoading();
            wishListView.confirmDeleteProductFromWishListByProductId(result);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            wishListView.hideLoading();
        }
    }

    @Override
    public void resume() {
        // nothing to do
    }

    @Override
    public void pause() {
        // nothing to do
    }

    /**
     * Disposes each of the four use cases built in the constructor.
     */
    @Override
    public void destroy() {
        this.getWisListItemUseCase.dispose();
        this.addToWishlistUseCase.dispose();
        this.deleteProductFromWishListByItemIdUseCase.dispose();
        this.deleteProductFromWishListByProductIdUseCase.dispose();
    }

    /**
     * Any code other than 401 leaves the view unchanged. Example: code 401 calls openLogin, and
     * code 500 returns at once.
     */
    private void checkLogin(ParsedNetworkError parsedNetworkError) {
        if (parsedNetworkError.getCode() != 401) return;
        wishListView.openLogin();
    }
}
