/*
 * Requests cart totals for a chosen shipping address and shipping method. buildUseCaseObservable
 * picks the customer request (user token) or the guest request (stored guest quote id) from
 * UserStore.checkUser(), and both results pass through k_2.d. The nested static classes build the
 * request body: forTotalInformationParam fills an AddressItemParam, using defaults where the
 * address is missing, then wraps it with the method and carrier codes in an AddressInformation,
 * inside a TotalInformationParam.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import androidx.recyclerview.widget.k_2;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class GetCartTotalInformationUseCase
        extends UseCase<CartTotal, GetCartTotalInformationUseCase.TotalInformationParam> {
    private MagentoServiceOld magentoServiceOld;

    @Override
    public Observable<CartTotal> buildUseCaseObservable(TotalInformationParam totalInformationParam) {
        if (UserStore.checkUser()) {
            return getCartTotalInformationCustomer(totalInformationParam);
        }

        return getCartTotalInformationGuest(totalInformationParam);
    }

    public GetCartTotalInformationUseCase(
            Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    /**
     * The customer and guest requests receive the same TotalInformationParam body; only the cart
     * key differs.
     */
    public Observable<CartTotal> getCartTotalInformationCustomer(TotalInformationParam totalInformationParam) {
        return k_2.d(magentoServiceOld.getCartTotalInformationMine("application/json", UserStore.getUserToken(), totalInformationParam));
    }

    public Observable<CartTotal> getCartTotalInformationGuest(TotalInformationParam totalInformationParam) {
        // Read when the observable is built; this path creates no guest quote if none is stored.
        String guestQuoteId = UserStore.getGuestQuoteId();
        return k_2.d(magentoServiceOld.getCartTotalInformationGuest("application/json", guestQuoteId, totalInformationParam));
    }

    public static final class TotalInformationParam {
        private final AddressInformation addressInformation;

        public TotalInformationParam(AddressInformation addressInformation) {
            this.addressInformation = addressInformation;
        }

        /**
         * Returns null whenever shippingMethodItem is null, even if an address is given, so there
         * is no parameter until a method is chosen.
         */
        public static TotalInformationParam forTotalInformationParam(AddressBookItem addressBookItem,
                                                                     ShippingMethodItem shippingMethodItem) {
            // Defaults for any missing address part are region id "0", country "US", no postcode
            // and an empty region name. For example, an address with only country id "CA" yields
            // regionId "0", country "CA", postcode null and region "".
            String region_id = "0";
            String country_id = "US";
            String zip_code = null;
            String state = "";
            // A null addressBookItem keeps every default instead of failing.
            if (addressBookItem != null) {
                if (addressBookItem.getRegionId() != null) {
                    // The numeric region id is sent as a string, so 12 becomes "12".
                    region_id = String.valueOf(addressBookItem.getRegionId());
                }
                if (addressBookItem.getCountryId() != null) {
                    country_id = addressBookItem.getCountryId();
                }
                if (addressBookItem.getZip() != null) {
                    zip_code = addressBookItem.getZip();
                }
                if (addressBookItem.getRegionName() != null) {
                    state = addressBookItem.getRegionName();
                }
            }
            // Arguments go in the order region id, country, postcode, region name to match
            // forAddressItem's parameters, not the field order.
            AddressItemParam addressItemParam = AddressItemParam
                    .forAddressItem(region_id, country_id, zip_code, state);


            if (shippingMethodItem != null) {
                AddressInformation addressInformation = AddressInformation
                        .forAddressInformation(addressItemParam, shippingMethodItem.getMethodCode(),
                                shippingMethodItem.getCarrierCode());
                TotalInformationParam totalInformationParam = new TotalInformationParam(addressInformation);
                return totalInformationParam;
            }

            return null;
        }
    }

    /**
     * Address part of the totals body; the constructor is private and there are no getters, so
     * instances come only from forAddressItem.
     */
    public static final class AddressItemParam {
        private final String country_id;
        private final String postcode;
        private final String region;
        private final String regionId;

        private AddressItemParam(String regionId, String countryId, String postcode, String region) {
            this.country_id = countryId;
            this.postcode = postcode;
            this.region = region;
            this.regionId = regionId;
        }


        public static AddressItemParam forAddressItem(String regionId, String countryId, String postcode, String region) {
            return new AddressItemParam(regionId, countryId, postcode, region);
        }
    }


    /**
     * Pairs the address with the chosen method and carrier codes; forAddressInformation only
     * delegates to createAddressInformation.
     */
    public static final class AddressInformation {
        private final AddressItemParam address;
        private final String shipping_method_code;
        private final String shipping_carrier_code;

        private AddressInformation(AddressItemParam address, String shipping_method_code,
                                   String shipping_carrier_code) {
            this.address = address;
            this.shipping_method_code = shipping_method_code;
            this.shipping_carrier_code = shipping_carrier_code;
        }

        public static AddressInformation forAddressInformation(AddressItemParam addressItemParam,
                                                               String methodCode,
                                                               String carrierCode) {
            return createAddressInformation(addressItemParam, methodCode, carrierCode);
        }

        private static AddressInformation createAddressInformation(AddressItemParam addressItemParam,
                                                                   String methodCode,
                                                                   String carrierCode) {
            return new AddressInformation(addressItemParam, methodCode, carrierCode);
        }

    }
}
