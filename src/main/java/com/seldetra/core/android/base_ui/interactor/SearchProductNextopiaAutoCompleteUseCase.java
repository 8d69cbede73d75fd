/*
 * Requests autocomplete suggestions for a search query through magentoServiceOld and hands back
 * the raw NextopiaAutocompleteDTO, with no mapping step.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class SearchProductNextopiaAutoCompleteUseCase extends UseCase<NextopiaAutocompleteDTO, String> {

    private MagentoServiceOld magentoServiceOld;

    public SearchProductNextopiaAutoCompleteUseCase(Scheduler schedulerSubscribeOn, Scheduler schedulerObserveOn, MagentoServiceOld magentoServiceOld) {
        super(schedulerSubscribeOn, schedulerObserveOn);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<NextopiaAutocompleteDTO> buildUseCaseObservable(String query) {
        // Only the query varies per call; the empty string and 1 are fixed, and the CID is read
        // from UserStore each time the stream is built.
        return magentoServiceOld.getNextopiaAutocomplete(query, "", UserStore.getNextopiaCID(), 1);
    }
}
