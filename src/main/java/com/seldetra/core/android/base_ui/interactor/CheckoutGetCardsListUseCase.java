/*
 * Fetches the checkout card list, emitted as List<SubscriptionCardsDTO>, using the user token from
 * UserStore and the JSON media type string; the service's Observable is returned unchanged.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

public class CheckoutGetCardsListUseCase
        extends UseCase<List<SubscriptionCardsDTO>, String> {

    private MagentoServiceOld magentoServiceOld;

    public CheckoutGetCardsListUseCase(Scheduler subscribeOnThread,
                                       Scheduler observeOnThread,
                                       MagentoServiceOld magentoService) {
        super(subscribeOnThread, observeOnThread);
        this.magentoServiceOld = magentoService;
    }

    /**
     * Only when UserStore.checkUser() is true is the service called. Otherwise Observable.empty()
     * is returned and no request is made. params is never read.
     */
    @Override
    public Observable<List<SubscriptionCardsDTO>> buildUseCaseObservable(String params) {
        if (UserStore.checkUser()) {
            return magentoServiceOld.getCheckoutCardsList(
                    "application/json",
                    UserStore.getUserToken()
            );
        }
        else {
            // Subscribers see onComplete with no item, not an empty list, so code that waits for a
            // list to arrive receives nothing in this case.
            return Observable.empty();
        }
    }
}
