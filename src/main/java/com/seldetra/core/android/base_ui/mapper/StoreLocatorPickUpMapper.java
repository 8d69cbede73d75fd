/*
 * Builds a pick-up StoreLocator from an inventory-by-products DTO. Stores with a missing or "0"
 * pick-up sell status are dropped, and the rest are mapped through StoreLocatorItemMapper. The
 * current store becomes the favorite store, and the qtyjson data is passed through untouched.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.networks.magento.model.StoreLocatorItemsDTO;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoPickUpInventoryByProductsDTO;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public class StoreLocatorPickUpMapper implements Function {
    @Override
    public Object apply(Object value) throws Throwable {
        MagentoPickUpInventoryByProductsDTO dto = (MagentoPickUpInventoryByProductsDTO) value;
        return apply(dto);
    }

    public StoreLocator apply(MagentoPickUpInventoryByProductsDTO dto) throws Exception {
        StoreLocator storeLocator = new StoreLocator();
        List<StoreLocatorItems> storeLocatorItemsList = new ArrayList<>();
        StoreLocatorItemMapper mapper = new StoreLocatorItemMapper();
        // A null or empty store list leaves the store list empty, but it is still set, so callers
        // never receive null from it.
        if (dto.getStores() != null && !dto.getStores().isEmpty()) {
            for (StoreLocatorItemsDTO item : dto.getStores()) {
                // A store is kept only when it is non-null and has a non-null status other than
                // "0". For example, statuses "1", "0" and null keep only the first store.
                if (item != null && item.getPickupSellStatus() != null && !item.getPickupSellStatus().equalsIgnoreCase("0"))
                    storeLocatorItemsList.add(mapper.apply(item));
            }
        }

        storeLocator.setStoreLocators(storeLocatorItemsList);

        // The current store skips the status filter, so it can become the favorite even when it
        // was excluded from the list.
        if (dto.getCurrent() != null) {
            storeLocator.setFavoriteStore(mapper.apply(dto.getCurrent()));
        }

        //--- Add qtyjson
        storeLocator.setQtyjsonDTOS(dto.getQtyjson());

        return storeLocator;

    }
}
