/*
 * Fetches the logged-in user's saved subscription cards as a list; a guest gets an empty
 * observable.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

public class SubscriptionGetCardsListUseCase extends UseCase<List<SubscriptionCardsDTO>, String> {

    private MagentoServiceOld magentoServiceOld;

    public SubscriptionGetCardsListUseCase(Scheduler jobScheduler, Scheduler uiScheduler, MagentoServiceOld magentoServiceOld) {
        super(jobScheduler, uiScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<List<SubscriptionCardsDTO>> buildUseCaseObservable(String cityId) {
        // The String argument is ignored. Only the content type and the user token are sent, and a
        // guest gets completion with no list.
        return UserStore.checkUser() ? magentoServiceOld.getSubscriptionCardsList("application/json", UserStore.getUserToken()) : Observable.empty();
    }
}
