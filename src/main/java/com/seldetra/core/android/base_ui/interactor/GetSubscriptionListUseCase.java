/*
 * Fetches the signed-in user's subscription list as SubscriptionMainInitDTO values, sending the
 * stored user token to magentoServiceOld.getSubscriptionList. The String parameter is ignored.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.model.quiz.SubscriptionMainInitDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

public class GetSubscriptionListUseCase extends UseCase<List<SubscriptionMainInitDTO>, String> {
    private MagentoServiceOld magentoServiceOld;

    @Override
    public Observable<List<SubscriptionMainInitDTO>> buildUseCaseObservable(String param) {
        if (UserStore.checkUser()) {
            return magentoServiceOld.getSubscriptionList("application/json", UserStore.getUserToken());
        }
        // Guests get Observable.empty(), which completes at once without emitting a list or an
        // error, so subscribers see only completion.
        return Observable.empty();
    }


    public GetSubscriptionListUseCase(
            Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }
}
