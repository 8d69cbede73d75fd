/*
 * Places the order for the current cart. UserStore.checkUser() picks the endpoint: the user-token
 * endpoint for a signed-in user, otherwise the guest endpoint addressed by the stored guest quote
 * id. The request body is a CartPutOrderParam built by one of two factories, one for a chosen
 * payment method and one for free orders, and the response is mapped to a FinalConfirmationModel.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.FinalConfirmationMapper;
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class CartPutOrderUseCase extends UseCase<FinalConfirmationModel, CartPutOrderUseCase.CartPutOrderParam> {
    MagentoServiceOld magentoServiceOld;

    public CartPutOrderUseCase(Scheduler threadExecutor, Scheduler postExecutionThread, MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<FinalConfirmationModel> buildUseCaseObservable(CartPutOrderParam cartPutOrderParam) {
        // The branch is chosen when the observable is built, so UserStore is read at that time.
        if (UserStore.checkUser()) {
            return putOrderForCartMine(cartPutOrderParam);
        }
        return putOrderForGuestCart(cartPutOrderParam);
    }

    public Observable<FinalConfirmationModel> putOrderForGuestCart(CartPutOrderParam cartPutOrderParam) {
        // The guest quote id is read from UserStore at build time and sent as is.
        return magentoServiceOld.putOrderGuestCart("application/json", UserStore.getGuestQuoteId(), cartPutOrderParam).map(new FinalConfirmationMapper());
    }

    public Observable<FinalConfirmationModel> putOrderForCartMine(CartPutOrderParam cartPutOrderParam) {
        return magentoServiceOld.putOrderCartMine("application/json", UserStore.getUserToken(),cartPutOrderParam).map(new FinalConfirmationMapper());
    }

    public static final class CartPutOrderParam {
        private final String kountSessionId;
        private final PaymentMethod paymentMethod;
        private final Integer isPaypalAddress;
        private final String deviceInfo;
        private final Boolean subscribed;

        /**
         * Only the factories below can build this, since the constructor is private.
         */
        private CartPutOrderParam(String kountSessionId, PaymentMethod paymentMethod, Integer isPaypalAddress, String deviceInfo, Boolean subscribed) {
            this.kountSessionId = kountSessionId;
            this.paymentMethod = paymentMethod;
            this.isPaypalAddress = isPaypalAddress;
            // A null deviceInfo becomes "Android"; any other value, even an empty string, is kept.
            if (deviceInfo == null) {
                this.deviceInfo = "Android";
            } else {
                this.deviceInfo = deviceInfo;
            }
            this.subscribed = subscribed;
        }

        /**
         * nonceToken becomes the payment nonce; userCheckoutTokensEnabled is not stored itself but
         * decides whether the nonce is also sent as checkout_token.
         */
        public static CartPutOrderParam createOrderForParam(String kountSessionId, String paymentMethod, String nonceToken, Integer isPaypalAddress, boolean userCheckoutTokensEnabled, boolean is_active_payment_token_enabler, String device_data, String deviceInfo, Boolean subscribed) {
            AdditionData additionData = new AdditionData(nonceToken, userCheckoutTokensEnabled, is_active_payment_token_enabler, device_data);
            PaymentMethod method = new PaymentMethod(paymentMethod, additionData);
            return new CartPutOrderParam(kountSessionId, method, isPaypalAddress, deviceInfo, subscribed);
        }

        /**
         * A free order uses method "free" with an empty nonce and both flags false, so
         * checkout_token is null and isPaypalAddress is null.
         */
        public static CartPutOrderParam createOrderFree(String kountSessionId, String device_data, String deviceInfo, Boolean subscribed) {
            AdditionData additionData = new AdditionData("", false, false, device_data);
            PaymentMethod method = new PaymentMethod("free", additionData);
            return new CartPutOrderParam(kountSessionId, method, null, deviceInfo, subscribed);
        }

    }

    public static final class PaymentMethod {
        private final String method;
        private final AdditionData additional_data;

        private PaymentMethod(String method, AdditionData additional_data) {
            this.method = method;
            this.additional_data = additional_data;
        }
    }

    /**
     * is_active_payment_token_enabler is boxed from a primitive boolean, so it is never null.
     */
    public static final class AdditionData {
        private final String payment_method_nonce;
        private final Boolean is_active_payment_token_enabler;
        private final String device_data;
        private final String checkout_token;

        private AdditionData(String payment_method_nonce, boolean userCheckoutTokensEnabled, boolean is_active_payment_token_enabler, String device_data) {
            this.payment_method_nonce = payment_method_nonce;
            this.is_active_payment_token_enabler = is_active_payment_token_enabler;
            this.device_data = device_data;
            // The nonce doubles as the checkout token only when checkout tokens are enabled
            this.checkout_token = userCheckoutTokensEnabled ? payment_method_nonce : null;
        }
    }
}
