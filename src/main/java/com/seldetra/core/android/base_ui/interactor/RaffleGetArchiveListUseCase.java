package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.RaffleItemsMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.raffle.model.RaffleItem;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

import rp.l_2;
import rp.x_2;

/**
 * Fetches the archived raffles for the stored user token and maps them to RaffleItem. The request
 * depends only on that token.
 */
@Deprecated
public class RaffleGetArchiveListUseCase extends UseCase<List<RaffleItem> , String> {

    MagentoServiceOld magentoServiceOld;

    public RaffleGetArchiveListUseCase(x_2 subscribeOnScheduler, x_2 observeOnScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public l_2<List<RaffleItem>> buildUseCaseObservable(String stringParam) {

        return magentoServiceOld.getRaffleArchiveList("application/json", UserStore.getUserToken())
                .map(new RaffleItemsMapper());
    }

}
