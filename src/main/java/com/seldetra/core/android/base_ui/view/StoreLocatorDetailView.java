/*
 * Callbacks for a single store's detail screen: the loaded store, its raffles and events, and
 * actions to open a map or directions to a LatLng, call a phone number, or go back.
 */
package com.seldetra.core.android.base_ui.view;

import com.google.android.gms.maps.model.LatLng;
import com.seldetra.core.android.base_ui.model.MagentoBeaconMessage;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.raffle.model.RaffleItem;

import java.util.List;

public abstract interface StoreLocatorDetailView extends BaseLoadDataView {

    void confirmLoadStoreLocator(StoreLocator result);

    void confirmLoadRaffles(List<RaffleItem> result);

    void openMap(LatLng destination,String name);

    void openDirections(LatLng destination, String name);

    void backScreen();

    void callStore(String phone);

    void showStoreEvents(List<MagentoBeaconMessage> events);
}
