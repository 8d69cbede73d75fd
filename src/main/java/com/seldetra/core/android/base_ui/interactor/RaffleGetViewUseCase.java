package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.RaffleItemMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.raffle.model.RaffleItem;
import com.seldetra.core.android.utils.UserStore;

import rp.l_2;
import rp.x_2;

@Deprecated
public class RaffleGetViewUseCase extends UseCase<RaffleItem, Long> {

    MagentoServiceOld magentoServiceOld;

    public RaffleGetViewUseCase(x_2 schedulerSubscribeOn, x_2 schedulerObserveOn, MagentoServiceOld magentoServiceOld) {
        super(schedulerSubscribeOn, schedulerObserveOn);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public l_2<RaffleItem> buildUseCaseObservable(Long id) {
        return magentoServiceOld.getRaffleById("application/json",
                UserStore.getUserToken(),
                id).map(new RaffleItemMapper());
    }
}
