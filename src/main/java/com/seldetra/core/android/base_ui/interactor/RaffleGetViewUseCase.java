/*
 * Fetches one raffle by its Long id through magentoServiceOld and maps the reply into a RaffleItem
 * with RaffleItemMapper; UseCase supplies the scheduling and subscription, and this class only
 * builds the request stream.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.RaffleItemMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.raffle.model.RaffleItem;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

@Deprecated
public class RaffleGetViewUseCase extends UseCase<RaffleItem, Long> {

    MagentoServiceOld magentoServiceOld;

    public RaffleGetViewUseCase(Scheduler schedulerSubscribeOn, Scheduler schedulerObserveOn, MagentoServiceOld magentoServiceOld) {
        super(schedulerSubscribeOn, schedulerObserveOn);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<RaffleItem> buildUseCaseObservable(Long id) {
        // The user token is read from UserStore each time the stream is built, so every execute
        // call sends the token current at that moment.
        return magentoServiceOld.getRaffleById("application/json",
                UserStore.getUserToken(),
                id).map(new RaffleItemMapper());
    }
}
