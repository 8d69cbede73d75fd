/*
 * Wraps a list of store DTOs into a single StoreLocator whose store list holds one mapped entry
 * per DTO, in input order. A single StoreLocatorItemMapper instance is shared across the loop.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.networks.magento.model.StoreLocatorItemsDTO;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public class StoreLocatorMapper implements Function {
    @Override
    public Object apply(Object value) throws Throwable {
        List<StoreLocatorItemsDTO> storeLocatorItemsDTO = (List<StoreLocatorItemsDTO>) value;
        return apply(storeLocatorItemsDTO);
    }

    public StoreLocator apply(List<StoreLocatorItemsDTO> magentoStoreLocatorItems)
            throws Exception {
        StoreLocator storeLocator = new StoreLocator();
        List<StoreLocatorItems> storeLocatorItemsList = new ArrayList<>();
        StoreLocatorItemMapper mapper = new StoreLocatorItemMapper();
        // Every DTO is mapped with no filtering, and an empty input list gives an empty store list
        // rather than null.
        for (StoreLocatorItemsDTO item : magentoStoreLocatorItems){
            storeLocatorItemsList.add(mapper.apply(item));
        }

        storeLocator.setStoreLocators(storeLocatorItemsList);

        return storeLocator;
    }
}
