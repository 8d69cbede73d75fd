/*
 * Replaces the logged-in customer's address list and returns the updated user. Callers build the
 * request tree bottom-up: AddressItemParam entries, each with its own RegionParam, are wrapped by
 * AddAddressBookParam.forAddressBook into a CustomerParam, which fills in email and names from
 * UserStore. buildUseCaseObservable sends the tree with the user token and maps the response
 * through MagentoUserMapper.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;

public class AddressBookUpdateItemsUseCase extends UseCase<MagentoUser, AddressBookUpdateItemsUseCase.AddAddressBookParam> {
    MagentoServiceOld magentoServiceOld;

    public static final class AddAddressBookParam {
        private final CustomerParam customer;

        /**
         * The only way in for the top-level request; the address list is kept by reference, not
         * copied.
         */
        public static AddAddressBookParam forAddressBook(List<AddressItemParam> list) {
            return new AddAddressBookParam(CustomerParam.forCustomer(list));
        }

        public AddAddressBookParam(CustomerParam customerParam) {
            this.customer = customerParam;
        }
    }

    public static final class CustomerParam {
        private final List<AddressItemParam> addresses;
        private final String email;
        private final String firstname;
        private final String lastname;

        public static CustomerParam forCustomer(List<AddressItemParam> list) {
            return new CustomerParam(list);
        }

        /**
         * Identity is read from UserStore when this object is built, not when the request runs.
         * Params built before a login or a profile change therefore carry the older values.
         */
        public CustomerParam(List<AddressItemParam> list) {
            this.email = UserStore.getUserEmail();
            this.firstname = UserStore.getUserFirstName();
            this.lastname = UserStore.getUserLastName();
            this.addresses = list;
        }
    }

    /**
     * A nested region object; the same region id also sits on the address item itself.
     */
    public static final class RegionParam {
        private final String region;
        private final String region_code;
        private final Long region_id;

        public static RegionParam forRegion(String regionCode, String region, Long regionId) {
            return new RegionParam(regionCode, region, regionId);
        }

        public RegionParam(String regionCode, String region, Long regionId) {
            this.region_code = regionCode;
            this.region = region;
            this.region_id = regionId;
        }
    }

    public static final class AddressItemParam {
        private final String city;
        private final String company;
        private final String country_id;
        private final Boolean default_billing;
        private final Boolean default_shipping;
        private final String firstname;
        private final Long id;
        private final String lastname;
        private final String postcode;
        private final RegionParam region;
        private final Long region_id;
        private final List<String> street;
        private final String telephone;

        /**
         * regionCode comes before region in the argument list, and both are Strings, so swapping
         * them still compiles.
         */
        public static AddressItemParam forAddressItem(Long id, Long customerId, Long regionId, String countryId, List<String> street, String telephone, String postcode, String city, String firstname, String lastname, Boolean defaultShipping, Boolean defaultBilling, String regionCode, String region) {
            return new AddressItemParam(id, customerId, regionId, countryId, street, telephone, postcode, city, firstname, lastname, defaultShipping, defaultBilling, regionCode, region);
        }

        public AddressItemParam(Long id, Long customerId, Long regionId, String countryId, List<String> street, String telephone, String postcode, String city, String firstname, String lastname, Boolean defaultShipping, Boolean defaultBilling, String regionCode, String region) {
            this.id = id;
            this.region_id = regionId;
            this.country_id = countryId;
            this.street = street;
            this.telephone = telephone;
            this.postcode = postcode;
            this.city = city;
            // Company is always sent as an empty string, since the constructor takes no company
            // argument.
            this.company = "";
            this.firstname = firstname;
            this.lastname = lastname;
            this.default_shipping = defaultShipping;
            this.default_billing = defaultBilling;
            // Built from the same regionId stored in region_id above, so the two values never
            // differ.
            this.region = RegionParam.forRegion(regionCode, region, regionId);
        }
    }

    public AddressBookUpdateItemsUseCase(Scheduler executionProvider, Scheduler postExecutionProvider, MagentoServiceOld magentoServiceOld) {
        super(executionProvider, postExecutionProvider);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<MagentoUser> buildUseCaseObservable(AddAddressBookParam addAddressBookParam) {
        // The token is read at build time. MagentoUserMapper converts the response to MagentoUser,
        // and a failure in that mapping arrives as an error on the returned observable.
        return this.magentoServiceOld.updateAddressBookItems("application/json", UserStore.getUserToken(), addAddressBookParam).map(new MagentoUserMapper());
    }
}
