/*
 * Fetches the signed-in customer's orders as OrderElementDTO values by passing the stored user
 * token to magentoServiceOld.getOrdersMine. The String parameter is ignored. Unlike the cart use
 * cases there is no guest branch, so the token is sent whatever UserStore.checkUser() would
 * return.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.OrderElementDTO;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

public class GetOrdersUseCase extends UseCase<List<OrderElementDTO>, String> {
    private MagentoServiceOld magentoServiceOld;

    @Override
    public Observable<List<OrderElementDTO>> buildUseCaseObservable(String param) {

        return magentoServiceOld.getOrdersMine("application/json", UserStore.getUserToken());
    }


    public GetOrdersUseCase(
            Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }
}
