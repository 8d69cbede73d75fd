/*
 * Fetches the signed-in user's raffle archive with the token from UserStore. The reply goes
 * through RaffleItemsMapper, the same mapper the store events use for raffles, to produce a list
 * of RaffleItem.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.RaffleItemsMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.raffle.model.RaffleItem;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

@Deprecated
public class RaffleGetArchiveListUseCase extends UseCase<List<RaffleItem> , String> {

    MagentoServiceOld magentoServiceOld;

    public RaffleGetArchiveListUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<List<RaffleItem>> buildUseCaseObservable(String stringParam) {

        // The token is read when the observable is built, so a token that changes before
        // subscription is not picked up.
        return magentoServiceOld.getRaffleArchiveList("application/json", UserStore.getUserToken())
                .map(new RaffleItemsMapper());
    }

}
