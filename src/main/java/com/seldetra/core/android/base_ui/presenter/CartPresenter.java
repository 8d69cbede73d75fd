/*
 * Runs the cart and checkout actions of a MainCartView: most public methods show the loading
 * state, then start one Magento use case with a parameter and a new inner observer, and that
 * observer hides loading and passes the result or parsed error back to the view. The add-to-cart
 * and recovery observers handle a server cart that no longer exists by starting a second request,
 * resetCartMine for a logged-in user or createGuestCart for a guest. All observers read the shared
 * view field, which destroy sets to null after disposing every use case. needUpdateApp lets the
 * fast-cart and recovery observers stop early when the server asks for an app upgrade.
 */
package com.seldetra.core.android.base_ui.presenter;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase;
import com.seldetra.core.android.base_ui.interactor.CartCreateGuestCartUseCase;
import com.seldetra.core.android.base_ui.interactor.CartGetNonceByPublicHashUseCase;
import com.seldetra.core.android.base_ui.interactor.CartGiftCardToCartUseCase;
import com.seldetra.core.android.base_ui.interactor.CartPutOrderUseCase;
import com.seldetra.core.android.base_ui.interactor.CartResetCartMine;
import com.seldetra.core.android.base_ui.interactor.CreateFastUserShoppingCartUseCase;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.FastCartGiftCardToCartUseCase;
import com.seldetra.core.android.base_ui.interactor.GetOrderByIdUseCase;
import com.seldetra.core.android.base_ui.interactor.GetPickUpProductsStatusUseCase;
import com.seldetra.core.android.base_ui.interactor.GetPickUpStoreInventoryUseCase;
import com.seldetra.core.android.base_ui.interactor.RecoveryFastShoppingCartUseCase;
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO;
import com.seldetra.core.android.base_ui.model.product.BundleAddToCartParam;
import com.seldetra.core.android.base_ui.model.product.ProductAddState;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardDTO;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.MainCartView;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.errorParser.ParsedNetworkError;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoPickUpInventoryByProductsDTO;
import com.seldetra.core.android.product.model.GiftCardDescriptionMV;
import com.seldetra.core.android.utils.Constant;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import retrofit2.HttpException;

public class CartPresenter implements BasePresenter {

    /**
     * Not final because destroy sets it to null; observers read it directly and through getView on
     * each callback, so handlers without a null check need the view to be set when results arrive.
     */
    private MainCartView mainCartView;
    /**
     * Taken from the activity; only AddItemToFastCartObserver uses it, and it checks for null
     * before logging.
     */
    private final AnalyticsHelper analyticsHelper;
    /**
     * Returned by every observer's getErrorHandler, so all requests here share the activity's
     * ErrorHandler.
     */
    private final ErrorHandler errorHandler;
    private final CartCreateGuestCartUseCase cartCreateGuestCartUseCase;
    private final CartAddItemToCartUseCase cartAddItemToCartUseCase;
    /**
     * Both gift card use cases are given CartGiftCardToCartUseCase.AddToCartParam values; they
     * differ in the observer paired with them: this one is answered with a ProductItem, the fast
     * one with a CartTotal.
     */
    private final CartGiftCardToCartUseCase giftCardToCartUseCase;
    private final FastCartGiftCardToCartUseCase fastCartGiftCardToCartUseCase;
    private final CartPutOrderUseCase cartPutOrderUseCase;
    private final CartResetCartMine cartResetCartMine;
    private final GetOrderByIdUseCase getOrderByIdUseCase;
    /**
     * Receives CartAddItemToCartUseCase.AddToCartParam values, both simple and bundle, from the
     * two fast-cart add methods, and its results go to AddItemToFastCartObserver.
     */
    private final CreateFastUserShoppingCartUseCase createFastUserShoppingCartUseCase;
    private final RecoveryFastShoppingCartUseCase recoveryFastShoppingCartUseCase;
    private final GetPickUpStoreInventoryUseCase pickUpStoreInventoryUseCase;
    private final GetPickUpProductsStatusUseCase pickUpProductsStatusUseCase;
    private final CartGetNonceByPublicHashUseCase cartGetNonceByPublicHashUseCase;

    /**
     * Every use case gets the same worker scheduler, the same AndroidSchedulers.mainThread() result and
     * the activity's old Magento service. The error handler and analytics helper also come from
     * the activity.
     */
    public CartPresenter(MainCartView mainCartView, BaseActivity activity) {
        this.mainCartView = mainCartView;

        this.errorHandler = activity.getErrorHandler();
        this.analyticsHelper = activity.getAnalyticsHelper();

        this.cartCreateGuestCartUseCase = new CartCreateGuestCartUseCase(
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                activity.provideOldMagentoService()
        );

        this.cartAddItemToCartUseCase = new CartAddItemToCartUseCase(
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                activity.provideOldMagentoService()
        );

        this.fastCartGiftCardToCartUseCase = new FastCartGiftCardToCartUseCase(
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                activity.provideOldMagentoService()
        );

        this.giftCardToCartUseCase = new CartGiftCardToCartUseCase(
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                activity.provideOldMagentoService()
        );

        this.cartPutOrderUseCase = new CartPutOrderUseCase(
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                activity.provideOldMagentoService()
        );

        this.cartResetCartMine = new CartResetCartMine(
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                activity.provideOldMagentoService()
        );

        this.getOrderByIdUseCase = new GetOrderByIdUseCase(
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                activity.provideOldMagentoService()
        );

        this.createFastUserShoppingCartUseCase = new CreateFastUserShoppingCartUseCase(
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                activity.provideOldMagentoService()
        );

        this.recoveryFastShoppingCartUseCase = new RecoveryFastShoppingCartUseCase(
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                activity.provideOldMagentoService()
        );

        this.pickUpStoreInventoryUseCase = new GetPickUpStoreInventoryUseCase(
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                activity.provideOldMagentoService()
        );

        this.pickUpProductsStatusUseCase = new GetPickUpProductsStatusUseCase(
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                activity.provideOldMagentoService()
        );

        this.cartGetNonceByPublicHashUseCase = new CartGetNonceByPublicHashUseCase(
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                activity.provideOldMagentoService()
        );

    }

    /**
     * No request is paused or restarted here; only destroy disposes the use cases.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // All twelve use cases are disposed, then the view is cleared, so getView in every
        // observer returns null from then on and only the handlers that check for null skip their
        // view calls.
        this.cartCreateGuestCartUseCase.dispose();
        this.cartAddItemToCartUseCase.dispose();
        this.giftCardToCartUseCase.dispose();
        this.fastCartGiftCardToCartUseCase.dispose();
        this.cartPutOrderUseCase.dispose();
        this.cartResetCartMine.dispose();
        this.getOrderByIdUseCase.dispose();
        this.createFastUserShoppingCartUseCase.dispose();
        this.recoveryFastShoppingCartUseCase.dispose();
        this.pickUpStoreInventoryUseCase.dispose();
        this.pickUpProductsStatusUseCase.dispose();
        this.cartGetNonceByPublicHashUseCase.dispose();
        this.mainCartView = null;
    }


    /**
     * One of three entry points that check the view for null before showing loading; the result
     * goes through GetOrderInfoObserver to showCreatedOrder, the same view method the
     * order-placing calls use.
     */
    public void getOrderInfo(String orderId){
        if (mainCartView != null) {
            mainCartView.showLoading();
        }
        this.getOrderByIdUseCase.execute(new GetOrderInfoObserver(), orderId);
    }

    /**
     * The view is used without a check, so it must be set; CartGetNonceObserver hands the returned
     * nonce to showPaymentNonce.
     */
    public void getNonceByPublicHash(SubscriptionCardDTO subscriptionCardDTO){
        mainCartView.showLoading();
        this.cartGetNonceByPublicHashUseCase.execute(new CartGetNonceObserver(), subscriptionCardDTO);
    }

    public void resetCartMine() {
        mainCartView.showLoading();
        // The stored cart id is cleared before the request runs, so it stays null even if the
        // reset fails, and ResetCartMainObserver then only hides loading. The add and recovery
        // observers also call this for logged-in users.
        UserStore.setCartMineId(null);
        this.cartResetCartMine.execute(new ResetCartMainObserver(), "");
    }

    public void recoveryCart() {
        mainCartView.showLoading();
        // GetRecoveryCartObserver resets the fast cart status in UserStore on success and on HTTP
        // errors other than 400, 401 and 404.
        this.recoveryFastShoppingCartUseCase.execute(new GetRecoveryCartObserver(), "");
    }

    public void createGuestCart() {
        mainCartView.showLoading();
        // Also called by error handlers for guests right after removeGustId, so a fresh guest cart
        // id reaches the view through confirmCreateGuestCart.
        this.cartCreateGuestCartUseCase.execute(new CreateGuestCartObserver(), "");
    }

    public void addItemToCart(final ProductItem productItem,
                              final Integer qty,
                              final String quoteId,
                              final String sku) {
        // Loading and IN_PROCESSING are set before the request; AddToCartItemObserver sets the
        // adding state back to NOTHING on both success and error. productItem must not be null
        // since its sku is read, and the separate sku argument is passed as the fourth factory
        // value.
        mainCartView.showLoading();
        mainCartView.showProductAddingState(ProductAddState.IN_PROCESSING);
        this.cartAddItemToCartUseCase.execute(
                new AddToCartItemObserver(),
                CartAddItemToCartUseCase.AddToCartParam.forAddToCardParam(
                        productItem.getSku(),
                        quoteId,
                        qty,
                        sku
                )
        );
    }

    public void addBundleItemToCart(final String magentoCartId,
                                    final Integer cartItemId,
                                    final List<BundleAddToCartParam> bundleProductOptionList) {
        // If decoding fails the raw id is used. Decoding turns escapes into characters, e.g.
        // "ab%3Dcd" becomes "ab=cd", and a plus sign becomes a space. UTF-8 must be supported by
        // every Java platform, so the catch branch does not run in practice.
        String magentoCartIdDecoder = magentoCartId;
        try {
            magentoCartIdDecoder = URLDecoder.decode(magentoCartId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // keep the id as it was given
        }
        mainCartView.showLoading();
        mainCartView.showProductAddingState(ProductAddState.IN_PROCESSING);

        this.cartAddItemToCartUseCase.execute(
                new AddToCartItemObserver(),
                CartAddItemToCartUseCase.AddToCartParam.forBundleParam(
                        magentoCartIdDecoder,
                        cartItemId,
                        bundleProductOptionList
                )
        );
    }

    /**
     * Same decoding and bundle parameter as addBundleItemToCart, but sent through the fast-cart
     * use case, so the answer is a CartTotal handled by AddItemToFastCartObserver instead of a
     * ProductItem.
     */
    public void addBundleItemToFastCart(final String magentoCartId,
                                        final Integer cartItemId,
                                        final List<BundleAddToCartParam> bundleProductOptionList) {
        String magentoCartIdDecoder = magentoCartId;
        try {
            magentoCartIdDecoder = URLDecoder.decode(magentoCartId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // keep the id as it was given
        }
        mainCartView.showLoading();
        mainCartView.showProductAddingState(ProductAddState.IN_PROCESSING);

        this.createFastUserShoppingCartUseCase.execute(
                new AddItemToFastCartObserver(),
                CartAddItemToCartUseCase.AddToCartParam.forBundleParam(
                        magentoCartIdDecoder,
                        cartItemId,
                        bundleProductOptionList
                )
        );
    }

    /**
     * Same factory and arguments as addItemToCart, but a different use case and observer, so
     * success shows a cart total rather than an added item.
     */
    public void addItemToFastCart(final ProductItem productItem,
                                  final Integer qty,
                              final String quoteId,
                              final String sku) {
        mainCartView.showLoading();
        mainCartView.showProductAddingState(ProductAddState.IN_PROCESSING);
        this.createFastUserShoppingCartUseCase.execute(
                new AddItemToFastCartObserver(),
                CartAddItemToCartUseCase.AddToCartParam.forAddToCardParam(
                        productItem.getSku(),
                        quoteId,
                        qty,
                        sku
                )
        );
    }

    /**
     * The factory takes the values in the order qty, sku, sender email, gift option, which differs
     * from this method's parameter order; the result is a ProductItem handled like a normal add.
     */
    public void addGiftCardToCart(final String sku,
                                  final Integer qty,
                                  final String senderEmail,
                                  final GiftCardDescriptionMV giftOption) {
        mainCartView.showLoading();
        mainCartView.showProductAddingState(ProductAddState.IN_PROCESSING);
        this.giftCardToCartUseCase.execute(
                new AddToCartItemObserver(),
                CartGiftCardToCartUseCase.AddToCartParam.forGiftCardParam(
                        qty,
                        sku,
                        senderEmail,
                        giftOption
                )
        );
    }

    /**
     * Fast-cart version of addGiftCardToCart: same parameter factory, but
     * AddItemToFastCartObserver, so success shows a CartTotal and logs begin-checkout.
     */
    public void addGiftCardToFastCart(final String sku,
                                  final Integer qty,
                                  final String senderEmail,
                                  final GiftCardDescriptionMV giftOption) {
        mainCartView.showLoading();
        mainCartView.showProductAddingState(ProductAddState.IN_PROCESSING);
        this.fastCartGiftCardToCartUseCase.execute(
                new AddItemToFastCartObserver(),
                CartGiftCardToCartUseCase.AddToCartParam.forGiftCardParam(
                        qty,
                        sku,
                        senderEmail,
                        giftOption
                )
        );
    }

    /**
     * Only the loading call is null-checked. The factory gets cardHolder, then cvvSecurityNumber,
     * then cardNumber, which is not the order of this method's own parameters, so keep the two in
     * step when changing either signature.
     */
    public void putOrderNonce(String cardHolder,
                              String cardNumber,
                              String cvvSecurityNumber,
                              Integer month,
                              boolean year,
                              boolean half_year,
                              String token, String return_url , Boolean isUseCard) {
        if (null != mainCartView) {
            mainCartView.showLoading();
        }

        this.cartPutOrderUseCase.execute(new PutOrderObserver(), CartPutOrderUseCase.CartPutOrderParam.createOrderForParam(
                cardHolder,
                cvvSecurityNumber,
                cardNumber,
                month,
                year,
                half_year,
                token,
                return_url,
                isUseCard
        ));
    }

    /**
     * Shares PutOrderObserver with putOrderNonce, so both report through showCreatedOrder; only
     * the parameter factory differs.
     */
    public void putFreeOrder(String orderKey,
                              String payMethod,
                              String zip,
                              Boolean isGooglePay){
        if (null != mainCartView) {
            mainCartView.showLoading();
        }

        this.cartPutOrderUseCase.execute(new PutOrderObserver(), CartPutOrderUseCase.CartPutOrderParam.createOrderFree(
                orderKey,
                payMethod,
                zip,
                isGooglePay
        ));
    }

    /**
     * Returns true only when the error and its message are non-null and the internal code is
     * non-zero and equals Constant.Main.APP_NEED_UPGRADE_HTTP_CODE, and in that case it also shows
     * the upgrade dialog with the message. A null error or message, or any other code, returns
     * false without touching the view; callers return early on true.
     */
    public boolean needUpdateApp(final ParsedNetworkError parsedNetworkError) {
        if (parsedNetworkError != null && parsedNetworkError.getMessage() != null) {
            if (parsedNetworkError.getInternalErrorCode() != 0) {
                if (parsedNetworkError.getInternalErrorCode() == Constant.Main.APP_NEED_UPGRADE_HTTP_CODE) {
                    mainCartView.showNeedToUpgradeDialog(parsedNetworkError.getMessage());
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Passes the new guest cart id string to confirmCreateGuestCart; on error the parsed message
     * is shown, with the view calls guarded for null.
     */
    public final class CreateGuestCartObserver extends DefaultObserver<String> {

        @Override
        public ErrorHandler getErrorHandler() {
            return CartPresenter.this.errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return mainCartView;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            // Each observer here calls super.onError first and reads getParsedNetworkError only
            // after it.
            super.onError(e);
            if (mainCartView != null) {
                mainCartView.showError(getParsedNetworkError().getMessage());
                mainCartView.hideLoading();
            }
        }

        @Override
        public void onNext(String s) {
            super.onNext(s);
            mainCartView.hideLoading();
            mainCartView.confirmCreateGuestCart(s);
        }
    }

    /**
     * Shows the placed order through showCreatedOrder; the error path is guarded for a null view,
     * the success path is not.
     */
    public final class PutOrderObserver extends DefaultObserver<FinalConfirmationModel> {

        @Override
        public ErrorHandler getErrorHandler() {
            return CartPresenter.this.errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return mainCartView;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mainCartView != null) {
                mainCartView.hideLoading();
                mainCartView.showError(getParsedNetworkError().getMessage());
            }
        }

        @Override
        public void onNext(FinalConfirmationModel finalConfirmationModel) {
            super.onNext(finalConfirmationModel);
            mainCartView.hideLoading();
            mainCartView.showCreatedOrder(finalConfirmationModel);
        }
    }

    /**
     * Handles results the same way as PutOrderObserver; only the order of showError and
     * hideLoading on failure differs.
     */
    public final class GetOrderInfoObserver extends DefaultObserver<FinalConfirmationModel> {

        @Override
        public ErrorHandler getErrorHandler() {
            return CartPresenter.this.errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return mainCartView;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mainCartView != null) {
                mainCartView.showError(getParsedNetworkError().getMessage());
                mainCartView.hideLoading();
            }
        }

        @Override
        public void onNext(FinalConfirmationModel finalConfirmationModel) {
            super.onNext(finalConfirmationModel);
            mainCartView.hideLoading();
            mainCartView.showCreatedOrder(finalConfirmationModel);
        }
    }

    /**
     * Unlike the other observers this class is not final, and neither callback checks the view for
     * null.
     */
    public class CartGetNonceObserver extends DefaultObserver<PaymentNonceDTO> {

        @Override
        public ErrorHandler getErrorHandler() {
            return CartPresenter.this.errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return mainCartView;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mainCartView.showError(getParsedNetworkError().getMessage());
            mainCartView.hideLoading();
        }

        @Override
        public void onNext(PaymentNonceDTO paymentNonceDTO) {
            super.onNext(paymentNonceDTO);
            mainCartView.hideLoading();
            mainCartView.showPaymentNonce(paymentNonceDTO);
        }
    }

    /**
     * On error only loading is hidden and no message is shown; success calls showConfirmResetCart.
     */
    public final class ResetCartMainObserver extends DefaultObserver<String> {

        @Override
        public ErrorHandler getErrorHandler() {
            return CartPresenter.this.errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return mainCartView;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mainCartView.hideLoading();
        }

        @Override
        public void onNext(String s) {
            super.onNext(s);
            mainCartView.hideLoading();
            mainCartView.showConfirmResetCart();
        }
    }

    /**
     * Handles every fast-cart add, whether simple, bundle or gift card; success yields a
     * CartTotal.
     */
    public final class AddItemToFastCartObserver extends DefaultObserver<CartTotal> {

        @Override
        public ErrorHandler getErrorHandler() {
            return CartPresenter.this.errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return mainCartView;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The message is shown and loading hidden before any other check, so the upgrade and
            // missing-cart cases also display the raw message.
            mainCartView.showError(getParsedNetworkError().getMessage());
            mainCartView.hideLoading();

            // When an upgrade is required the method returns here, before the adding state is set
            // back to NOTHING, so the view stays in IN_PROCESSING.
            if (needUpdateApp(getParsedNetworkError())) {
                return;
            }

            mainCartView.hideLoading();

            // a missing cart is replaced by a new one
            if (getParsedNetworkError().getCode() == 404) {
                if (getParsedNetworkError().getMessage() != null) {
                    // The match is a substring test on the server's template text: a 404 whose
                    // message contains it starts a new cart, while a 404 with other text or a null
                    // message only ends with the NOTHING state. Logged-in users get resetCartMine;
                    // guests lose their stored guest id and get a new guest cart.
                    if (getParsedNetworkError().getMessage().contains("No such entity with %fieldName = %fieldValue")) {
                        if (UserStore.checkUser()) {
                            resetCartMine();
                        } else {
                            UserStore.removeGustId();
                            createGuestCart();
                        }
                    }
                }
            }
            mainCartView.showProductAddingState(ProductAddState.NOTHING);
        }

        @Override
        public void onNext(CartTotal cartTotal) {
            super.onNext(cartTotal);
            mainCartView.hideLoading();
            mainCartView.showCartTotal(cartTotal);
            if (analyticsHelper != null) {
                // Logs begin-checkout with the cart's base grand total, item count and products,
                // with the currency fixed to "USD" and the payment type to "Google Pay" whatever
                // the cart holds.
                analyticsHelper.eventBeginCheckout(cartTotal,
                        cartTotal.getBaseGrandTotal(),
                        "USD",
                        "Google Pay",
                        cartTotal.getItemQTY(),
                        cartTotal.getProductItems()
                );
            }
            mainCartView.showProductAddingState(ProductAddState.NOTHING);
        }
    }

    public final class GetRecoveryCartObserver extends DefaultObserver<CartTotal> {

        @Override
        public ErrorHandler getErrorHandler() {
            return CartPresenter.this.errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return mainCartView;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mainCartView.hideLoading();
            if (needUpdateApp(getParsedNetworkError())) {
                return;
            }
            // A non-HTTP error stops after hiding loading: no message and no fast cart reset. HTTP
            // 400, 401 or 404 replace the cart without showing an error; any other code, e.g. 500,
            // shows the message, resets the fast cart status and passes null to
            // showRecoveryCartTotal, so the view must accept null.
            if (e instanceof HttpException) {
                int code = ((HttpException) e).code();
                if (code == 400 || code == 401 || code == 404) {
                    if (UserStore.checkUser()) {
                        resetCartMine();
                    } else {
                        UserStore.removeGustId();
                        createGuestCart();
                    }
                } else {
                    mainCartView.showError(getParsedNetworkError().getMessage());
                    UserStore.resetFastCartStatus();
                    mainCartView.showRecoveryCartTotal(null);
                }
            }
        }

        @Override
        public void onNext(CartTotal cartTotal) {
            super.onNext(cartTotal);
            mainCartView.hideLoading();
            // The fast cart status is reset before the total is shown, as on the error path that
            // does not replace the cart.
            UserStore.resetFastCartStatus();
            mainCartView.showRecoveryCartTotal(cartTotal);
        }
    }

    public final class AddToCartItemObserver extends DefaultObserver<ProductItem> {

        @Override
        public ErrorHandler getErrorHandler() {
            return CartPresenter.this.errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return mainCartView;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mainCartView.hideLoading();

            // a missing cart is replaced by a new one, other errors are shown
            if (getParsedNetworkError().getCode() == 404) {
                if (getParsedNetworkError().getMessage() != null) {
                    if (getParsedNetworkError().getMessage().contains("No such entity with %fieldName = %fieldValue")) {
                        if (UserStore.checkUser()) {
                            resetCartMine();
                        } else {
                            UserStore.removeGustId();
                            createGuestCart();
                        }
                    } else {
                        mainCartView.showError(getParsedNetworkError().getMessage());
                    }
                } else {
                    mainCartView.showError(getParsedNetworkError().getMessage());
                }
            } else {
                mainCartView.showError(getParsedNetworkError().getMessage());
            }
            // Reset on every error path, including the replacement branch, where resetCartMine or
            // createGuestCart has already shown loading again.
            mainCartView.showProductAddingState(ProductAddState.NOTHING);
        }

        @Override
        public void onNext(ProductItem item) {
            super.onNext(item);
            mainCartView.hideLoading();
            mainCartView.showSuccesfullAddToMineCart(item);
            mainCartView.showProductAddingState(ProductAddState.NOTHING);
        }
    }

    /***************************************************************************************************************
     * STORE
     ***************************************************************************************************************/

    public void loadPickUpProductsStatus() {
        // The request is made only when the internal application name equals "Seldetra", ignoring
        // case. Otherwise nothing is requested and the view is never called. A null name would
        // throw NullPointerException. No loading state is shown for this call.
        if (UserStore.getInternalApplicationName().equalsIgnoreCase("Seldetra")) {
            // No loading is shown here, and PickUpStatusProductsObserver never hides it.
            this.pickUpProductsStatusUseCase.execute(new PickUpStatusProductsObserver(), "");
        }
    }

    /**
     * onComplete and onNext skip the super calls, and onNext passes only the quantity JSON from
     * getQtyjson to the view, with no null check on the view or the DTO.
     */
    public final class PickUpStatusProductsObserver extends DefaultObserver<MagentoPickUpInventoryByProductsDTO> {

        @Override
        public ErrorHandler getErrorHandler() {
            return CartPresenter.this.errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return mainCartView;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            // Errors go only to the base observer; the view gets no message for a failed status
            // request.
            super.onError(e);
        }

        @Override
        public void onNext(MagentoPickUpInventoryByProductsDTO status) {
            mainCartView.showPickUpProductsStatus(status.getQtyjson());
        }
    }
}
