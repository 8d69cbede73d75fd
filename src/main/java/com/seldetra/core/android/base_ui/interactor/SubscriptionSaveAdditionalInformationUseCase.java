/*
 * Saves additional information on a subscription for a logged-in user. forParam builds the body
 * from a subscription id and a type string, and buildUseCaseObservable sends it with the user
 * token, returning an empty observable for a guest.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class SubscriptionSaveAdditionalInformationUseCase extends UseCase<Object, SubscriptionSaveAdditionalInformationUseCase.SubscriptionSaveAdditionalInformationParam>{

    private MagentoServiceOld magentoServiceOld;

    public SubscriptionSaveAdditionalInformationUseCase(Scheduler jobScheduler, Scheduler uiScheduler, MagentoServiceOld magentoServiceOld) {
        super(jobScheduler, uiScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<Object> buildUseCaseObservable(SubscriptionSaveAdditionalInformationParam data) {
        // The result is typed Object, so callers get back the response with no specific DTO type.
        return UserStore.checkUser() ? magentoServiceOld.subscriptionSaveAdditionalInformation("application/json", UserStore.getUserToken(), data) : Observable.empty();
    }

    public static final class SubscriptionSaveAdditionalInformationParam {

        private final AdditionalInformation additionalInformation;

        public SubscriptionSaveAdditionalInformationParam(AdditionalInformation additionalInformation) {
            this.additionalInformation = additionalInformation;
        }

        /**
         * The productVaritionType argument becomes subscribe_type in AdditionalInformation.
         */
        public static SubscriptionSaveAdditionalInformationParam forParam(String subscribeId, String productVaritionType) {
            return new SubscriptionSaveAdditionalInformationParam( AdditionalInformation.forParam(subscribeId, productVaritionType) );
        }
    }

    public  static final class AdditionalInformation {

        /**
         * Both values are stored as given with no checks, so either may be null.
         */
        private final String subscribe_id;
        private final String subscribe_type;

        public AdditionalInformation(String subscribeId, String subscribeType) {
            this.subscribe_id = subscribeId;
            this.subscribe_type = subscribeType;
        }

        public static AdditionalInformation forParam(String subscribeId, String productVaritionType) {
            return new AdditionalInformation(subscribeId, productVaritionType);
        }
    }


}
