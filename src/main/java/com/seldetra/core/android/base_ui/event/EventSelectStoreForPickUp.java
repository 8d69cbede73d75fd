/*
 * Holds a source int, a StoreLocatorItems and a list of MagentoQtyjsonDTO values; only the store
 * can be replaced afterwards, since the list and source have getters but no setters.
 */
package com.seldetra.core.android.base_ui.event;

import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import java.util.List;

public class EventSelectStoreForPickUp {
    private StoreLocatorItems storeLocatorItems;
    private List<MagentoQtyjsonDTO> magentoQtyjsonDTOs;
    private int source;

    /**
     * source comes first here, ahead of the store and the list; the list is stored as given, so
     * later changes by the caller show through its getter.
     */
    public EventSelectStoreForPickUp(int source, StoreLocatorItems storeLocatorItems, List<MagentoQtyjsonDTO> magentoQtyjsonDTOs) {
        this.storeLocatorItems = storeLocatorItems;
        this.magentoQtyjsonDTOs = magentoQtyjsonDTOs;
        this.source = source;
    }

    public List<MagentoQtyjsonDTO> getMagentoQtyjsonDTOs() {
        return magentoQtyjsonDTOs;
    }

    public int getSource() {
        return source;
    }

    public StoreLocatorItems getStoreLocatorItems() {
        return storeLocatorItems;
    }

    public void setStoreLocatorItems(StoreLocatorItems storeLocatorItems) {
        this.storeLocatorItems = storeLocatorItems;
    }
}
