/*
 * Sends a subscription's shipping and billing addresses, plus its ship-to-store choice, to
 * MagentoServiceOld for the logged-in user. Callers build the request with
 * SubscriptionSaveAddressParam.forAddressParam, which passes both AddressBookItem objects through
 * AddressInformation and then AddressItem.forAddressBookItem, so the request is a tree of three
 * immutable classes. buildUseCaseObservable hands that tree unchanged to the service, together
 * with a JSON content type and the token held in UserStore. The payment-information use case also
 * uses AddressItem, so both subscription requests share one address shape.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.model.quiz.SubsciptionAddressResponseDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The base UseCase receives the response DTO type and the parameter type, and this class overrides
 * only buildUseCaseObservable.
 */
public class SubscriptionSaveMineAddressUseCase extends UseCase<SubsciptionAddressResponseDTO,
        SubscriptionSaveMineAddressUseCase.SubscriptionSaveAddressParam> {

    /**
     * Set once in the constructor and never reassigned in this class.
     */
    private MagentoServiceOld magentoServiceOld;

    public SubscriptionSaveMineAddressUseCase(Scheduler threadExecutor, Scheduler postExecutionThread,
                                              MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }

    /**
     * The user check and the token read happen each time the observable is built, not at
     * construction, so a logout between two runs changes the outcome.
     */
    @Override public Observable<SubsciptionAddressResponseDTO>
    buildUseCaseObservable(SubscriptionSaveAddressParam subscriptionSaveAddressParam) {
        // With no user, the service is never called and Observable.empty() is returned instead.
        if(UserStore.checkUser())
            return magentoServiceOld.subscriptionSaveMineAddress("application/json",
                    UserStore.getUserToken(), subscriptionSaveAddressParam);
        else
            return Observable.empty();
    }

    /**
     * The request body has AddressInformation as its single field; there are no getters, so its
     * contents reach the service only through the object itself.
     */
    public static final class SubscriptionSaveAddressParam {

        private final AddressInformation addressInformation;

        public SubscriptionSaveAddressParam(
                AddressInformation addressInformation) {
            this.addressInformation = addressInformation;
        }

        /**
         * The snake_case parameters are forwarded in the same order. Both address items must be
         * non-null, because AddressItem.forAddressBookItem dereferences them.
         */
        public static SubscriptionSaveAddressParam forAddressParam(AddressBookItem shipping_address,
                                                                   AddressBookItem billing_address,
                                                                   String subscribe_id,
                                                                   Boolean is_ship_to_store,
                                                                   String ship_to_store) {

            return new SubscriptionSaveAddressParam(AddressInformation.forAddressInformationParams(
                    shipping_address, billing_address,
                    subscribe_id, is_ship_to_store, ship_to_store));
        }
    }

    /**
     * Holds the two converted addresses, plus the subscription id and ship-to-store values exactly
     * as given. is_ship_to_store is a boxed Boolean, so a null passes through unchanged.
     */
    public static final class AddressInformation {

        private final AddressItem shipping_address;
        private final AddressItem billing_address;
        private final String subscribe_id;
        private final Boolean is_ship_to_store;
        private final String ship_to_store;

        public AddressInformation(AddressItem shipping_address, AddressItem billing_address,
                                  String subscribe_id, Boolean is_ship_to_store, String ship_to_store) {
            this.shipping_address = shipping_address;
            this.billing_address = billing_address;
            this.subscribe_id = subscribe_id;
            this.is_ship_to_store = is_ship_to_store;
            this.ship_to_store = ship_to_store;
        }

        /**
         * Shipping is converted before billing, and each conversion is independent. Passing the
         * same AddressBookItem twice therefore yields two separate AddressItem objects with the
         * same values.
         */
        public static AddressInformation forAddressInformationParams(AddressBookItem shipping_address,
                                                                     AddressBookItem billing_address,
                                                                     String subscribe_id,
                                                                     Boolean is_ship_to_store,
                                                                     String ship_to_store) {

            return new AddressInformation(
                    AddressItem.forAddressBookItem(shipping_address),
                    AddressItem.forAddressBookItem(billing_address),
                    subscribe_id, is_ship_to_store, ship_to_store);
        }
    }

    /**
     * A flattened, string-only form of an address. Numeric ids from AddressBookItem become
     * strings, and the two address lines become a street list.
     */
    public static final class AddressItem {

        private final String customerAddressId;
        private final String countryId;
        private final String regionId;
        private final String regionCode;
        private final String region;
        private final String customerId;
        private final List<String> street;
        private final String telephone;
        private final String postcode;
        private final String city;
        private final String firstname;
        private final String lastname;

        public AddressItem(String customerAddressId,
                           String countryId,
                           String regionId,
                           String regionCode,
                           String region,
                           String customerId,
                           List<String> street,
                           String telephone,
                           String postcode,
                           String city,
                           String firstname,
                           String lastname) {

            this.customerAddressId = customerAddressId;
            this.countryId = countryId;
            this.regionId = regionId;
            this.regionCode = regionCode;
            this.region = region;
            this.customerId = customerId;
            this.street = street;
            this.telephone = telephone;
            this.postcode = postcode;
            this.city = city;
            this.firstname = firstname;
            this.lastname = lastname;
        }

        /**
         * Converts one AddressBookItem; a null argument throws NullPointerException at the first
         * getter call.
         */
        public static AddressItem forAddressBookItem(AddressBookItem addressBookItem) {

            // This id, like customerId and regionId below, stays null when the source value is
            // null instead of becoming the text "null"; otherwise it holds the value's toString()
            // result.
            String customerAddressId = null;
            if (addressBookItem.getId() != null)
                customerAddressId = addressBookItem.getId().toString();

            List<String> street = new ArrayList<>();
            street.add(addressBookItem.getAddressLine1());
            street.add(addressBookItem.getAddressLine2());


            String customerId = null;
            if (addressBookItem.getCustomerId() != null)
                customerId = addressBookItem.getCustomerId().toString();


            String regionId = null;
            if (addressBookItem.getRegionId() != null)
                regionId = addressBookItem.getRegionId().toString();


            // The arguments are positional and mostly String, so their order must match the
            // constructor exactly; region takes getRegionName() and postcode takes getZip().
            return new AddressItem(
                    customerAddressId,
                    addressBookItem.getCountryId(),
                    regionId,
                    addressBookItem.getRegionCode(),
                    addressBookItem.getRegionName(),
                    customerId,
                    street,
                    addressBookItem.getPhone(),
                    addressBookItem.getZip(),
                    addressBookItem.getCity(),
                    addressBookItem.getFirstName(),
                    addressBookItem.getLastName());
        }
    }
}
