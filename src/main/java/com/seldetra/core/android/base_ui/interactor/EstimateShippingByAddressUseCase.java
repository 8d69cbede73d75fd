/*
 * Estimates shipping methods for an address and emits them as a List<ShippingMethodItem> through
 * ShippingMethodsMapper. buildUseCaseObservable sends the EstimateParam with the user token when
 * UserStore.checkUser() is true, or with the guest quote id otherwise. EstimateParam wraps one
 * EstimateAddress built by one of two factories, one filling city and the other filling region id
 * and region, each leaving the other pair null.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.mapper.ShippingMethodsMapper;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

public class EstimateShippingByAddressUseCase
        extends UseCase<List<ShippingMethodItem>, EstimateShippingByAddressUseCase.EstimateParam> {

    MagentoServiceOld magentoServiceOld;

    public EstimateShippingByAddressUseCase(Scheduler subscribeScheduler,
                                            Scheduler observeScheduler,
                                            MagentoServiceOld magentoService) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoService;
    }

    @Override
    public Observable<List<ShippingMethodItem>> buildUseCaseObservable(EstimateParam params) {
        // Example: a guest gets estimateShippingMethodGuestCart with the JSON media type string,
        // getGuestQuoteId() and params; both paths apply the same mapper, so callers see one
        // result type.
        if (UserStore.checkUser()) {
            return estimateForCartMine(params);
        } else {
            return estimateForGuestCart(params);
        }
    }

    /**
     * Private, so the checkUser() test in buildUseCaseObservable is the only way in; the param is
     * passed to the service as is.
     */
    private Observable<List<ShippingMethodItem>> estimateForCartMine(EstimateParam estimateParam) {
        return magentoServiceOld.estimateShippingMethod("application/json",
                                                        UserStore.getUserToken(), estimateParam)
                                .map(new ShippingMethodsMapper());
    }

    private Observable<List<ShippingMethodItem>> estimateForGuestCart(EstimateParam estimateParam) {
        return magentoServiceOld.estimateShippingMethodGuestCart("application/json",
                                                                 UserStore.getGuestQuoteId(),
                                                                 estimateParam)
                                .map(new ShippingMethodsMapper());
    }

    /**
     * The private constructor leaves forParam and forParamCartPage as the only ways to build one
     * outside this class; each wraps exactly one address.
     */
    public static final class EstimateParam {

        private final EstimateAddress address;

        private EstimateParam(EstimateAddress address) {
            this.address = address;
        }

        /**
         * Example: "US", "10001", "Springfield" and a one-street array give an address with city
         * set and region_id and region null.
         */
        public static EstimateParam forParam(String countryID,
                                             String postCode,
                                             String city,
                                             String[] streets) {
            EstimateAddress address = EstimateAddress.forAddress(countryID,
                                                                 postCode,
                                                                 city,
                                                                 streets);
            return new EstimateParam(address);
        }

        /**
         * Parameters come region first, unlike forParam, and city ends up null; the streets array
         * is kept by reference, so later changes to it show up in the address.
         */
        public static EstimateParam forParamCartPage(String regionID,
                                                     String region,
                                                     String countryID,
                                                     String postCode,
                                                     String[] streets) {
            EstimateAddress address = EstimateAddress.forCartAddress(regionID,
                                                                     region,
                                                                     countryID,
                                                                     postCode,
                                                                     streets);
            return new EstimateParam(address);
        }
    }

    /**
     * The two constructors differ only in arity, four arguments versus five, which is how Java
     * picks between the city form and the region form.
     */
    public static final class EstimateAddress {

        private final String country_id;
        private final String postcode;
        private final String region_id;
        private final String region;
        private final String city;
        private final String[] street;

        /**
         * City form: region_id and region are set to null explicitly, since every final field must
         * be assigned in each constructor.
         */
        private EstimateAddress(String country_id,
                                String postcode,
                                String city,
                                String[] street) {
            this.country_id = country_id;
            this.postcode = postcode;
            this.city = city;
            this.region_id = null;
            this.region = null;
            this.street = street;
        }

        /**
         * Region form: region_id and region come before country_id in this parameter list, so call
         * sites must follow this order; city is set to null.
         */
        private EstimateAddress(String region_id,
                                String region,
                                String country_id,
                                String postcode,
                                String[] street) {
            this.country_id = country_id;
            this.postcode = postcode;
            this.city = null;
            this.region_id = region_id;
            this.region = region;
            this.street = street;
        }

        public static EstimateAddress forAddress(String country_id,
                                                 String postcode,
                                                 String city,
                                                 String[] street) {
            return createAddress(country_id, postcode, city, street);
        }

        public static EstimateAddress forCartAddress(String region_id,
                                                     String region,
                                                     String country_id,
                                                     String postcode,
                                                     String[] street) {
            return createAddressForCart(region_id, region, country_id, postcode, street);
        }

        /**
         * createAddress and createAddressForCart only forward to the matching constructor;
         * forAddress and forCartAddress are their public entries.
         */
        private static EstimateAddress createAddress(String country_id,
                                                     String postcode,
                                                     String city,
                                                     String[] street) {
            return new EstimateAddress(country_id, postcode, city, street);
        }

        private static EstimateAddress createAddressForCart(String region_id,
                                                            String region,
                                                            String country_id,
                                                            String postcode,
                                                            String[] street) {
            return new EstimateAddress(region_id, region, country_id, postcode, street);
        }
    }
}
