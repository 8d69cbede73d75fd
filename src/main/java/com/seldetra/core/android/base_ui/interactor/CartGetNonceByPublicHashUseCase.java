/*
 * Requests a payment nonce from the Magento service and wraps the returned String in a
 * PaymentNonceDTO. The request uses the public hash from the given SubscriptionCardDTO and the
 * user token from UserStore.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.functions.Function;

public class CartGetNonceByPublicHashUseCase extends UseCase<PaymentNonceDTO, SubscriptionCardDTO> {

    private MagentoServiceOld magentoServiceOld;

    public CartGetNonceByPublicHashUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<PaymentNonceDTO> buildUseCaseObservable(SubscriptionCardDTO requestDTO) {
        // Both the token and the public hash are read when the chain is built, so requestDTO must
        // be non-null. The raw Function bridge casts the emitted Object to String.
        return magentoServiceOld.getNonceByPublicHashURL(UserStore.getUserToken(), requestDTO.getPublicHash()).map(new Function() {
            @Override
            public Object apply(Object o) throws Throwable {
                return apply((String) o);
            }

            // Only setPaymentMethodNonce is called on the new DTO; a fresh instance is created for
            // each emitted nonce.
            public PaymentNonceDTO apply(String s) throws Exception {
                PaymentNonceDTO paymentNonceDTO = new PaymentNonceDTO();
                paymentNonceDTO.setPaymentMethodNonce(s);
                return paymentNonceDTO;
            }
        });
    }
}
