package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO;
import com.seldetra.core.android.utils.UserStore;

import rp.l_2;
import rp.x_2;

public class SearchProductNextopiaAutoCompleteUseCase extends UseCase<NextopiaAutocompleteDTO, String> {

    private MagentoServiceOld magentoServiceOld;

    public SearchProductNextopiaAutoCompleteUseCase(x_2 schedulerSubscribeOn, x_2 schedulerObserveOn, MagentoServiceOld magentoServiceOld) {
        super(schedulerSubscribeOn, schedulerObserveOn);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public l_2<NextopiaAutocompleteDTO> buildUseCaseObservable(String query) {
        // Sends the query with an empty second argument, the stored Nextopia CID and 1. The raw
        // DTO is returned without any mapping.
        return magentoServiceOld.getNextopiaAutocomplete(query, "", UserStore.getNextopiaCID(), 1);
    }
}
