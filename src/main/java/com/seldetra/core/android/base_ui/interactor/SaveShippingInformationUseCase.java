/*
 * Saves the checkout shipping step through the Magento service and emits the updated CartTotal.
 * buildUseCaseObservable decides per call between the logged-in cart request, which sends the user
 * token, and the guest cart request, which sends the stored guest quote id. Each request result
 * goes through k_2.d before it is returned. The nested types form the request body:
 * forShippingInformationParam turns two AddressBookItem values and a ShippingMethodItem into two
 * AddressItemParam objects, wraps them in an AddressInformation, and wraps that in a
 * ShippingInformationParam. Callers build the param with that factory before they pass it to this
 * use case.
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

import java.util.ArrayList;
import java.util.List;

public class SaveShippingInformationUseCase extends UseCase<CartTotal, SaveShippingInformationUseCase.ShippingInformationParam> {
    /**
     * Service that both save paths call; it is set once in the constructor and left
     * package-private.
     */
    MagentoServiceOld magentoServiceOld;

    public SaveShippingInformationUseCase(Scheduler jobScheduler, Scheduler uiScheduler, MagentoServiceOld magentoServiceOld) {
        // The job and UI schedulers go to UseCase unchanged; this class only adds the service
        // dependency.
        super(jobScheduler, uiScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<CartTotal> buildUseCaseObservable(ShippingInformationParam shippingInformationParam) {
        // UserStore.checkUser() is read each time this method runs, so a login or logout between
        // two runs switches the request. True sends the user-token request and false sends the
        // guest-cart request.
        return UserStore.checkUser() ? saveShippingInfromationForCartMine(shippingInformationParam) : saveShippingInformationForGuestCart(shippingInformationParam);
    }

    public Observable<CartTotal> saveShippingInformationForGuestCart(ShippingInformationParam shippingInformationParams) {
        // The guest quote id is read at call time and names the guest cart in the request, in the
        // place where the logged-in path sends the user token.
        String cartId = UserStore.getGuestQuoteId();
        // The literal "application/json" goes first, then the cart id, then the whole param as the
        // request argument.
        return k_2.d(magentoServiceOld.saveShippingInformationGuestCart("application/json", cartId, shippingInformationParams));
    }

    public Observable<CartTotal> saveShippingInfromationForCartMine(ShippingInformationParam shippingInformationParams) {
        // Same request shape as the guest path, but UserStore.getUserToken() takes the place of
        // the guest quote id.
        return k_2.d(magentoServiceOld.saveShippingInformationCartMine("application/json", UserStore.getUserToken(), shippingInformationParams));
    }

    /**
     * Top-level request body that holds exactly one AddressInformation.
     */
    public static final class ShippingInformationParam {
        private final AddressInformation addressInformation;

        public ShippingInformationParam(AddressInformation addressInformation) {
            this.addressInformation = addressInformation;
        }

        /**
         * shippingAddress and billingAddress must be non-null, because both are dereferenced
         * before shippingMethodItem is checked. isPaypalAddress is passed on unchanged and may be
         * null.
         */
        public static ShippingInformationParam forShippingInformationParam(AddressBookItem shippingAddress
                , AddressBookItem billingAddress
                , ShippingMethodItem shippingMethodItem,
                Integer isPaypalAddress) {

            ArrayList<String> streetShipping = new ArrayList<>();
            ArrayList<String> streetBilling = new ArrayList<>();

            if (shippingAddress.getAddressLine1() != null) {
                streetShipping.add(shippingAddress.getAddressLine1());
            } else {
                streetShipping.add("");
            }
            if (shippingAddress.getAddressLine2() != null) {
                streetShipping.add(shippingAddress.getAddressLine2());
            } else {
                streetShipping.add("");
            }
            if (billingAddress.getAddressLine1() != null) {
                streetBilling.add(billingAddress.getAddressLine1());
            } else {
                streetBilling.add("");
            }
            if (billingAddress.getAddressLine2() != null) {
                streetBilling.add(billingAddress.getAddressLine2());
            } else {
                streetBilling.add("");
            }
            // The arguments follow forAddressItem's order: region id, country, street, phone, zip,
            // city, first name, last name, region code, region name, email. The region name fills
            // the region field.
            final AddressItemParam shippingAddressItem = AddressItemParam.forAddressItem(shippingAddress.getRegionId(), shippingAddress.getCountryId(),
                    streetShipping, shippingAddress.getPhone(), shippingAddress.getZip(),
                    shippingAddress.getCity(), shippingAddress.getFirstName(), shippingAddress.getLastName(),
                    shippingAddress.getRegionCode(), shippingAddress.getRegionName(), shippingAddress.getEmail());


            final AddressItemParam billingAddressItem = AddressItemParam.forAddressItem(billingAddress.getRegionId(), billingAddress.getCountryId(),
                    streetBilling, billingAddress.getPhone(), billingAddress.getZip(),
                    billingAddress.getCity(), billingAddress.getFirstName(), billingAddress.getLastName(),
                    billingAddress.getRegionCode(), billingAddress.getRegionName(), billingAddress.getEmail());

            // The method code and carrier code are both read from the same ShippingMethodItem.
            if (shippingMethodItem != null) {
                final AddressInformation addressInformation = AddressInformation.forAddressInformation(shippingAddressItem, billingAddressItem, shippingMethodItem.getMethodCode(), shippingMethodItem.getCarrierCode(), isPaypalAddress);
                return new ShippingInformationParam(addressInformation);
            }
            // With no shipping method the addresses built above are discarded and null is
            // returned, so callers must check the result before they pass it to the use case.
            return null;

        }
    }

    /**
     * Holds the shipping and billing addresses, the method and carrier codes, and the PayPal flag.
     * The constructor is private, so instances come only from forAddressInformation.
     */
    public static final class AddressInformation {
        private final AddressItemParam shipping_address;
        private final AddressItemParam billing_address;
        private final String shipping_method_code;
        private final String shipping_carrier_code;
        private final Integer is_paypal_address;

        private AddressInformation(AddressItemParam shipping_address, AddressItemParam billing_address, String shipping_method_code, String shipping_carrier_code, Integer is_paypal_address) {
            this.shipping_address = shipping_address;
            this.billing_address = billing_address;
            this.shipping_method_code = shipping_method_code;
            this.shipping_carrier_code = shipping_carrier_code;
            this.is_paypal_address = is_paypal_address;
        }

        /**
         * Passes through createAddressInformation to the constructor with no checks, so nulls are
         * kept as given.
         */
        public static AddressInformation forAddressInformation(AddressItemParam shipping_address, AddressItemParam billing_address, String shipping_method_code, String shipping_carrier_code, Integer is_paypal_address) {

            return createAddressInformation( shipping_address, billing_address, shipping_method_code, shipping_carrier_code, is_paypal_address );
        }

        private static AddressInformation createAddressInformation(AddressItemParam shipping_address, AddressItemParam billing_address, String shipping_method_code, String shipping_carrier_code, Integer is_paypal_address) {
            return new AddressInformation(shipping_address, billing_address, shipping_method_code, shipping_carrier_code, is_paypal_address);
        }
    }

    /**
     * Address as it is sent in the request. region_id stays a Long here, and the street list
     * reference is stored as passed.
     */
    public static final class AddressItemParam {

        private final String country_id;
        private final List<String> street;
        private final String telephone;
        private final String postcode;
        private final String city;
        private final String company;
        private final String firstname;
        private final String lastname;
        private final String region;
        private final String region_code;
        private final Long region_id;
        private final String email;

        private AddressItemParam(Long region_id, String country_id,
                                 List<String> street, String telephone,
                                 String postcode, String city,
                                 String firstname, String lastname,
                                 String region_code, String region,
                                 String email) {
            this.country_id = country_id;
            this.street = street;
            this.telephone = telephone;
            this.postcode = postcode;
            this.city = city;
            // Company is not a parameter and is always the empty string.
            this.company = "";
            this.firstname = firstname;
            this.lastname = lastname;
            this.region = region;
            this.region_code = region_code;
            this.region_id = region_id;
            this.email = email;
        }

        /**
         * Takes arguments in the same order as the private constructor, which differs from the
         * field declaration order, so match arguments by name and not by position.
         */
        public static AddressItemParam forAddressItem(Long region_id, String country_id,
                                                      List<String> street, String telephone,
                                                      String postcode, String city,
                                                      String firstname, String lastname,
                                                      String region_code, String region, String email) {
            return new AddressItemParam(region_id, country_id, street, telephone, postcode, city, firstname, lastname, region_code, region, email);
        }
    }
}
