/*
 * Loads one order of the signed-in customer by its id, sending the UserStore token, and maps the
 * response into a FinalConfirmationModel with FinalConfirmationMapper.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.FinalConfirmationMapper;
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class GetOrderByIdUseCase extends UseCase<FinalConfirmationModel,String> {

    private MagentoServiceOld magentoServiceOld;
    public GetOrderByIdUseCase(Scheduler threadExecutor, Scheduler postExecutionThread, MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);

        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<FinalConfirmationModel> buildUseCaseObservable(String orderId) {

        // orderId is passed to getOrderInformationMine unchanged. The token is read when the
        // observable is built, so the order is requested for whoever is signed in at that time.
        return magentoServiceOld.getOrderInformationMine("application/json", UserStore.getUserToken(),orderId).map(new FinalConfirmationMapper());
    }
}
