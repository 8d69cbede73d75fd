/*
 * Loads store locator data and maps it into a StoreLocator. The endpoint depends on whether
 * UserStore reports a signed-in user. Customers are identified by their token. Guests call a
 * separate endpoint with only a content-type header map. Both paths share StoreLocatorMapper, so
 * the view receives one model type.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.StoreLocatorMapper;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class GetStoreLocatorUseCase extends UseCase<StoreLocator, GetStoreLocatorUseCase.StoreLocatorParams> {

    MagentoServiceOld magentoServiceOld;

    public GetStoreLocatorUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<StoreLocator> buildUseCaseObservable(StoreLocatorParams params) {
        // Login state is checked when the observable is built, not when it is subscribed.
        if (UserStore.checkUser())
            return getStoreLocatorCustomere(params);
        else return getStoreLocatorGuest(params);
    }

    public Observable<StoreLocator> getStoreLocatorCustomere(StoreLocatorParams params) {
        // Only the JSON content-type value and the user token are sent. The params values are not
        // part of this request.
        return magentoServiceOld.getStoreLocatorCustomer("application/json", UserStore.getUserToken())
                .map(new StoreLocatorMapper());
    }

    public Observable<StoreLocator> getStoreLocatorGuest(StoreLocatorParams params) {
        // The guest endpoint takes its content type inside a map of header-style options rather
        // than as a separate argument.
        HashMap<String, String> options = new HashMap<>();
        options.put("Content-Type", "application/json");
        return magentoServiceOld.getStoreLocatorGuest(options)
                .map(new StoreLocatorMapper());
    }

    /**
     * Immutable holder for radius, latitude, longitude and page, all kept as strings. forLocation
     * builds one exactly as the constructor does.
     */
    public final static class StoreLocatorParams {
        private final String radius;
        private final String latitude;
        private final String longitude;
        private final String page;

        public StoreLocatorParams(String radius, String latitude, String longitude, String page) {
            this.radius = radius;
            this.latitude = latitude;
            this.longitude = longitude;
            this.page = page;
        }

        public static StoreLocatorParams forLocation(String radius, String latitude, String longitude, String page) {
            return new StoreLocatorParams(radius, latitude, longitude, page);
        }

    }
}
