/*
 * Loads the signed-in customer's store credit history with the UserStore token, and turns the
 * response into a list of BalanceHistoryItem through StoreCreditHistoryMapper.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.StoreCreditHistoryMapper;
import com.seldetra.core.android.base_ui.model.BalanceHistoryItem;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class GetStoreCreditHistoryUseCase extends UseCase<List<BalanceHistoryItem>, String> {

    private MagentoServiceOld magentoServiceOld;

    public GetStoreCreditHistoryUseCase(Scheduler threadExecutor, Scheduler postExecutionThread, MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<List<BalanceHistoryItem>> buildUseCaseObservable(String param) {
        // The String param is unused; the token read at build time alone decides whose history is
        // requested.
        return magentoServiceOld.getStoreCreditHistory("application/json", UserStore.getUserToken()).map(new StoreCreditHistoryMapper());
    }
}
