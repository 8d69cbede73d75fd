/*
 * Changes the payment method of a subscription for a logged-in user. forParam builds the nested
 * body SubscriptionChangePaymentParam → PaymentInformation → PaymentData → AdditionData from a
 * subscription id, a method and a hash. buildUseCaseObservable sends the body together with the
 * user token. When no user is logged in it returns an empty observable, which completes without
 * emitting.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.model.quiz.SubscriptionPaymentResponseDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class SubscriptionChangePaymentsUseCase extends UseCase<SubscriptionPaymentResponseDTO, SubscriptionChangePaymentsUseCase.SubscriptionChangePaymentParam>{

    private MagentoServiceOld magentoServiceOld;

    public SubscriptionChangePaymentsUseCase(Scheduler jobScheduler, Scheduler uiScheduler, MagentoServiceOld magentoServiceOld) {
        super(jobScheduler, uiScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<SubscriptionPaymentResponseDTO> buildUseCaseObservable(SubscriptionChangePaymentParam cityId) {
        // For a guest, Observable.empty() gives subscribers onComplete with no item and no error,
        // so no response DTO arrives.
        if (UserStore.checkUser()) {
            // The argument named cityId is the whole param object, and it is sent as the request
            // argument after the content type and token.
            return magentoServiceOld.subscriptionChangePayment("application/json", UserStore.getUserToken(), cityId);
        } else {
            return Observable.empty();
        }
    }

    public static final class SubscriptionChangePaymentParam {

        private final PaymentInformation paymentInformation;

        public SubscriptionChangePaymentParam(PaymentInformation paymentInformation) {
            this.paymentInformation = paymentInformation;
        }
        /**
         * The subscribeId goes to PaymentInformation, while method and hash go down to PaymentData
         * and, for the hash, AdditionData.
         */
        public static SubscriptionChangePaymentParam forParam(String subscribeId, String method, String hash) {
            return new SubscriptionChangePaymentParam( PaymentInformation.forPaymentInformationParam(subscribeId, method, hash) );
        }
    }

    public  static final class PaymentInformation {

        private final String subscribe_id;
        private final PaymentData paymentData;
        private final SubscriptionSaveMineAddressUseCase.AddressItem  shippingAddress = null;
        private final SubscriptionSaveMineAddressUseCase.AddressItem  billingAddress = null;

        public PaymentInformation(String subscribeId, PaymentData paymentData) {
            this.subscribe_id = subscribeId;
            this.paymentData = paymentData;
        }

        public static PaymentInformation forPaymentInformationParam(String subscribeId, String method, String hash) {
            // The method and hash are split here: the method stays on PaymentData and the hash
            // moves into AdditionData.
            return new PaymentInformation(subscribeId, PaymentData.forParam(method, hash));
        }
    }

    public static final class PaymentData {
        private final AdditionData additional_data;
        private final String method;
        private final Boolean is_subscribe_in_store;
        private final String subscribe_store;
        private final String seller;

        public PaymentData(AdditionData additional_data, String method) {
            this.additional_data = additional_data;
            this.method = method;
            // These three values are fixed: is_subscribe_in_store is always FALSE, and
            // subscribe_store and seller are always null. No constructor argument can change them.
            this.is_subscribe_in_store = Boolean.FALSE;
            this.subscribe_store = null;
            this.seller = null;
        }

        public static PaymentData forParam(String method, String hash) {
            return new PaymentData(AdditionData.forParam(hash),method);
        }
    }

    public  static final class AdditionData {

        private final String public_hash;
        /**
         * The nonce is fixed at null, so public_hash is the only value the caller supplies in this
         * object.
         */
        private final String payment_method_nonce = null;

        public AdditionData(String public_hash) {
            this.public_hash = public_hash;
        }

        public static AdditionData forParam(String hash) {
            return new AdditionData( hash);
        }
    }
}
