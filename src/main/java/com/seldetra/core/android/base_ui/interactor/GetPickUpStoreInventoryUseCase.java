/*
 * Finds pickup stores for a set of products and returns a StoreLocator mapped by
 * StoreLocatorPickUpMapper. Callers build a GetPickUpStoreInventoryParams with forParams, which
 * turns each ParamPickUpInventory into a Product and wraps the products in a FilterParams with a
 * fixed order and radius. buildUseCaseObservable then sends that object to the customer or guest
 * store endpoint, depending on UserStore.checkUser(). The nested classes have no getters and
 * expose only their fields.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.StoreLocatorPickUpMapper;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class GetPickUpStoreInventoryUseCase extends UseCase<StoreLocator, GetPickUpStoreInventoryUseCase.GetPickUpStoreInventoryParams> {

    MagentoServiceOld magentoServiceOld;

    public GetPickUpStoreInventoryUseCase(Scheduler threadExecutor,
                                          Scheduler postExecutionThread,
                                          MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }

    private Observable<StoreLocator> getPickUpStoreInventoryCustomer(GetPickUpStoreInventoryParams getPickUpStoreInventoryParams) {

        String token = UserStore.getUserToken();
        // The customer path passes the content type and the user token as separate arguments.
        return magentoServiceOld.getPickUpStoresCustomer("application/json", token,getPickUpStoreInventoryParams).map(new StoreLocatorPickUpMapper());
    }

    private Observable<StoreLocator> getPickUpStoreInventoryGuest(GetPickUpStoreInventoryParams getPickUpStoreInventoryParams) {

        // The guest path sends its headers as a map holding only Content-Type, with no token.
        HashMap<String,String> map = new HashMap<>();
        map.put("Content-Type","application/json");

        return magentoServiceOld.getPickUpStoresGuest(map,getPickUpStoreInventoryParams).map(new StoreLocatorPickUpMapper());
    }

    @Override
    public Observable<StoreLocator> buildUseCaseObservable(GetPickUpStoreInventoryParams getPickUpStoreInventoryParams) {

        // Login state is checked at build time, the same way as in the pickup status use case.
        if (UserStore.checkUser()) {
            return getPickUpStoreInventoryCustomer(getPickUpStoreInventoryParams);
        }
        else {
            return getPickUpStoreInventoryGuest(getPickUpStoreInventoryParams);
        }
    }

    public static final class GetPickUpStoreInventoryParams {

        private final FilterParams filterParams;

        public GetPickUpStoreInventoryParams(FilterParams filterParams) {
            this.filterParams = filterParams;
        }

        /**
         * Each item in params becomes one Product, kept in the same order. A null params list
         * throws NullPointerException in the loop, and an empty list yields an empty products
         * list.
         */
        public static GetPickUpStoreInventoryParams forParams(Integer storesMaxCount,
                                                              boolean isSearch,
                                                              String latitude,
                                                              String longitude,
                                                              List<ParamPickUpInventory> params) {

            List<Product> products = new ArrayList<>();

            for(ParamPickUpInventory item : params) {
                products.add(Product.forIdAndSku(item.getId(), item.getSku()));
            }
            // order is always "distance" and radius always "90000000"; callers of this factory
            // cannot change either value.
            FilterParams filterParams = FilterParams.forParams(storesMaxCount, isSearch, latitude, longitude, "distance", "90000000", products);
            return new GetPickUpStoreInventoryParams(filterParams);
        }
    }

    /**
     * Search filter sent to the store endpoints, with isSearch held as an int flag rather than a
     * boolean.
     */
    public static final class FilterParams {
        private final Integer stores_count;
        private final int isSearch;
        private final String latitude;
        private final String longitude;
        private final String order;
        private final String radius;
        private final List<Product> products;

        public FilterParams(Integer stores_count, boolean isSearch, String latitude, String longitude, String order, String radius, List<Product> products) {
            this.stores_count = stores_count ;
            // true is stored as 1 and false as 0, so the object holds a number where the caller
            // passed a boolean.
            if (!isSearch) {
                this.isSearch = 0;
            } else {
                this.isSearch = 1;
            }
            this.latitude = latitude;
            this.longitude = longitude;
            this.order = order;
            this.radius = radius;
            this.products = products;
        }

        public static FilterParams forParams(Integer stores_count, boolean isSearch, String latitude, String longitude, String order, String radius, List<Product> products) {
            return new FilterParams(stores_count, isSearch, latitude, longitude, order, radius, products);
        }
    }

    /**
     * Pairs a product id with its sku, both taken from a ParamPickUpInventory in forParams.
     */
    public static final class Product {
        private final String id;
        private final String sku;

        public Product(String id, String sku) {
            this.id = id;
            this.sku = sku;
        }

        public static Product forIdAndSku(String id, String sku) {
            return new Product(id, sku);
        }
    }

}
