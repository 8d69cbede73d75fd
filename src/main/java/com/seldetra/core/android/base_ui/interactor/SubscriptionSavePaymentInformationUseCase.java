/*
 * Sends a subscription's payment details, together with its shipping and billing addresses, to
 * MagentoServiceOld for the logged-in user. SubscriptionSavePaymentInformationParam.forParam takes
 * nine flat values and distributes them through PaymentInformation, PaymentData and AdditionData,
 * so the request body is nested four levels deep. Address conversion is delegated to
 * SubscriptionSaveMineAddressUseCase.AddressItem, so both subscription requests share one address
 * shape. buildUseCaseObservable sends the finished tree with a JSON content type and the current
 * user token.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionPaymentResponseDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class SubscriptionSavePaymentInformationUseCase extends UseCase<SubscriptionPaymentResponseDTO,
        SubscriptionSavePaymentInformationUseCase.SubscriptionSavePaymentInformationParam> {

    private MagentoServiceOld magentoServiceOld;

    public SubscriptionSavePaymentInformationUseCase(Scheduler threadExecutor, Scheduler postExecutionThread,
                                                     MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<SubscriptionPaymentResponseDTO> buildUseCaseObservable(SubscriptionSavePaymentInformationParam subscriptionSavePaymentInformationParam) {
        // With no user there is no network call, and Observable.empty() is returned instead. The token is
        // read fresh on every run.
        if(UserStore.checkUser())
            return magentoServiceOld.subscriptionSavePaymentInformation("application/json",
                    UserStore.getUserToken(), subscriptionSavePaymentInformationParam);
        else
            return Observable.empty();
    }

    /**
     * The top-level request object, whose single field is the PaymentInformation tree.
     */
    public static final class SubscriptionSavePaymentInformationParam {

        private final PaymentInformation paymentInformation;

        public SubscriptionSavePaymentInformationParam(PaymentInformation paymentInformation) {
            this.paymentInformation = paymentInformation;
        }

        /**
         * The nine arguments are forwarded by position, and most are String, so swapping two of
         * them still compiles but sends the wrong data.
         */
        public static SubscriptionSavePaymentInformationParam forParam(
                AddressBookItem shipping_address,
                AddressBookItem billing_address,
                String subscribe_id,
                Boolean is_subscribe_in_store,
                String subscribe_store,
                String seller,
                String method,
                String payment_method_nonce,
                String public_hash
        ) {

            return new SubscriptionSavePaymentInformationParam(PaymentInformation
                    .forPaymentInformationParam(shipping_address, billing_address, subscribe_id,
                            is_subscribe_in_store,
                            subscribe_store, seller, method, payment_method_nonce, public_hash));
        }
    }

    /**
     * Groups the two addresses and the subscription id with the PaymentData block.
     */
    public static final class PaymentInformation {

        /**
         * Uses the other use case's AddressItem, so any change to its fields or to
         * forAddressBookItem also alters this request.
         */
        private final SubscriptionSaveMineAddressUseCase.AddressItem shippingAddress;
        private final SubscriptionSaveMineAddressUseCase.AddressItem billingAddress;
        private final String subscribe_id;
        private final PaymentData paymentData;

        public PaymentInformation(SubscriptionSaveMineAddressUseCase.AddressItem shippingAddress,
                                  SubscriptionSaveMineAddressUseCase.AddressItem billingAddress,
                                  String subscribe_id,
                                  PaymentData paymentData) {
            this.shippingAddress = shippingAddress;
            this.billingAddress = billingAddress;
            this.subscribe_id = subscribe_id;
            this.paymentData = paymentData;
        }

        /**
         * The shipping and billing items must be non-null because forAddressBookItem dereferences
         * them; the last six arguments pass straight to PaymentData.forParam.
         */
        public static PaymentInformation forPaymentInformationParam(
                AddressBookItem shipping_address,
                AddressBookItem billing_address,
                String subscribe_id,
                Boolean is_subscribe_in_store,
                String subscribe_store,
                String seller,
                String method,
                String payment_method_nonce,
                String public_hash) {

            return new PaymentInformation(
                    SubscriptionSaveMineAddressUseCase.AddressItem.forAddressBookItem(shipping_address),
                    SubscriptionSaveMineAddressUseCase.AddressItem.forAddressBookItem(billing_address),
                    subscribe_id,
                    PaymentData.forParam(is_subscribe_in_store, subscribe_store, seller, method,
                            payment_method_nonce, public_hash)
            );
        }
    }

    /**
     * Holds the store-subscription flag and store, the seller and the payment method, with the
     * nonce and public hash nested one level further down in additional_data.
     */
    public static final class PaymentData {

        private final Boolean is_subscribe_in_store;
        private final String subscribe_store;
        private final String seller;
        private final AdditionData additional_data;
        private final String method;

        public PaymentData(Boolean is_subscribe_in_store,
                           String subscribe_store,
                           String seller,
                           AdditionData additional_data,
                           String method) {
            this.is_subscribe_in_store = is_subscribe_in_store;
            this.subscribe_store = subscribe_store;
            this.seller = seller;
            this.additional_data = additional_data;
            this.method = method;
        }

        /**
         * This parameter list puts method before the nonce, while the constructor takes
         * additional_data before method; the call below reorders them, so keep both orders in step
         * when editing.
         */
        public static PaymentData forParam(
                Boolean is_subscribe_in_store,
                String subscribe_store,
                String seller,
                String method,
                String payment_method_nonce,
                String public_hash) {

            return new PaymentData(is_subscribe_in_store,
                    subscribe_store, seller,
                    AdditionData.forParam(payment_method_nonce, public_hash), method);
        }
    }

    /**
     * Holds the payment-method nonce and public hash; nothing here checks either for null.
     */
    public static final class AdditionData {

        private final String payment_method_nonce;
        private final String public_hash;

        public AdditionData(String payment_method_nonce, String public_hash) {
            this.payment_method_nonce = payment_method_nonce;
            this.public_hash = public_hash;
        }

        /**
         * A plain factory with the same effect as the constructor, following the forParam style of
         * the other classes.
         */
        public static AdditionData forParam(String payment_method_nonce, String public_hash) {
            return new AdditionData(payment_method_nonce, public_hash);
        }
    }
}
