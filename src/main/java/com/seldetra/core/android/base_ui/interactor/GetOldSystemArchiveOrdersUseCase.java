/*
 * Fetches the signed-in customer's orders from the older-orders call on MagentoServiceOld, using
 * the UserStore token. OldSystemOrdersMapper turns the response into a list of
 * OldSystemArchiveItem.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.OldSystemOrdersMapper;
import com.seldetra.core.android.base_ui.model.OldSystemArchiveItem;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class GetOldSystemArchiveOrdersUseCase extends UseCase<List<OldSystemArchiveItem>, String> {

    private MagentoServiceOld magentoServiceOld;

    public GetOldSystemArchiveOrdersUseCase(Scheduler threadExecutor, Scheduler postExecutionThread, MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<List<OldSystemArchiveItem>> buildUseCaseObservable(String param) {
        // The String param is unused; only the stored token read at build time identifies whose
        // archive is requested.
        return magentoServiceOld.getOlderKarmaloopOrders("application/json",UserStore.getUserToken()).map(new OldSystemOrdersMapper());
    }
}
