/*
 * Loads CMS blocks for a page identifier: buildUseCaseObservable passes the identifier to
 * magentoServiceOld.getCMSBlockByIdentifier and maps the reply into a list of CMSBlockListItem
 * with BaseCMSPageMapper. The service comes in through the constructor, which also hands both
 * schedulers to UseCase.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.cmsmodule.BaseCMSPageMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import java.util.List;

@Deprecated
public class GetCMSPageByIdentifierUseCase extends UseCase<List<CMSBlockListItem>, String> {
    private MagentoServiceOld magentoServiceOld;

    @Override
    public Observable<List<CMSBlockListItem>> buildUseCaseObservable(String identifier) {
        // No user or guest check is made; the request needs only the identifier.
        return magentoServiceOld.getCMSBlockByIdentifier("application/json", identifier)
                .map(new BaseCMSPageMapper());
    }

    public GetCMSPageByIdentifierUseCase(
            Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }
}
