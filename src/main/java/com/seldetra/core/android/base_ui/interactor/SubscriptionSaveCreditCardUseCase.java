/*
 * Attaches a card to a subscription for a logged-in user. forParam puts a subscription id and a
 * payment nonce into CardData inside SaveSubscriptionCreditCardParam, and buildUseCaseObservable
 * sends that with the user token. A guest gets an empty observable.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.model.quiz.SubscriptionSaveCardDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class SubscriptionSaveCreditCardUseCase extends UseCase<SubscriptionSaveCardDTO, SubscriptionSaveCreditCardUseCase.SaveSubscriptionCreditCardParam>{

    private MagentoServiceOld magentoServiceOld;

    public SubscriptionSaveCreditCardUseCase(Scheduler jobScheduler, Scheduler uiScheduler, MagentoServiceOld magentoServiceOld) {
        super(jobScheduler, uiScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<SubscriptionSaveCardDTO> buildUseCaseObservable(SaveSubscriptionCreditCardParam saveSubscriptionCreditCardParam) {
        // The content type, token and param are sent only when checkUser() is true; otherwise the
        // observable completes with no item.
        return UserStore.checkUser() ? magentoServiceOld.saveCreditCardToSubscription( "application/json", UserStore.getUserToken(), saveSubscriptionCreditCardParam ) : Observable.empty();
    }

    public static final class SaveSubscriptionCreditCardParam {
        private final CardData cardData;

        public SaveSubscriptionCreditCardParam(CardData cardData) {
            this.cardData = cardData;
        }

        /**
         * The subscription id is a primitive int here, while the other subscription use cases take
         * it as a String.
         */
        public static SaveSubscriptionCreditCardParam forParam(int subscrtionId, String nonce) {
            return new SaveSubscriptionCreditCardParam(CardData.forParam(subscrtionId, nonce));
        }
    }

    public static final class CardData {
        /**
         * Being a primitive, subscription_id can never be null and defaults to nothing other than
         * the value passed in. payment_nonce is a String and may be null.
         */
        private final int subscription_id;
        private final String payment_nonce;

        public CardData(int subscription_id, String payment_nonce) {
            this.subscription_id = subscription_id;
            this.payment_nonce = payment_nonce;
        }

        public static CardData forParam(int subscrtionId, String nonce) {
            return new CardData(subscrtionId, nonce);
        }
    }
}
