/*
 * Saves a billing address for the current cart and emits the String the request returns.
 * buildUseCaseObservable sends the same BillingInformationParam either to the customer endpoint
 * with the user token or to the guest endpoint with the stored guest quote id, choosing by
 * UserStore.checkUser(). BillingInformationParam.forBillingInformationParam turns an
 * AddressBookItem into a BillingAddress with exactly two street lines and wraps it as the request
 * body.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.ArrayList;
import java.util.List;

public class SaveBillingInformationUseCase extends UseCase<String, SaveBillingInformationUseCase.BillingInformationParam> {
    MagentoServiceOld magentoServiceOld;

    @Override
    public Observable<String> buildUseCaseObservable(BillingInformationParam billingInformationParam) {
        if (UserStore.checkUser()) {
            return saveBillingInfromationForCartMine(billingInformationParam);
        }
        return saveBillingInformationForGuestCart(billingInformationParam);
    }

    public SaveBillingInformationUseCase(
            Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    public Observable<String> saveBillingInformationForGuestCart(BillingInformationParam billingInformationParam) {
        // The guest quote id is read when the observable is built and sent as the cart key; no
        // guest cart is created here.
        String guestQuoteId = UserStore.getGuestQuoteId();
        return magentoServiceOld
                .saveBillingInformationGuestCart("application/json", guestQuoteId, billingInformationParam);
    }

    public Observable<String> saveBillingInfromationForCartMine(BillingInformationParam billingInformationParam) {
        return magentoServiceOld.saveBillingInformationCartMine("application/json", UserStore.getUserToken(),
                billingInformationParam);
    }

    public static final class BillingInformationParam {
        private final BillingAddress address;

        public BillingInformationParam(BillingAddress address) {
            this.address = address;
        }

        /**
         * A null address gives null rather than a body with empty fields.
         */
        public static BillingInformationParam forBillingInformationParam(AddressBookItem addressBookItem) {
            if (addressBookItem == null)
                return null;
            ArrayList<String> streetLines = new ArrayList<>();
            if (addressBookItem.getAddressLine1() != null) {
                streetLines.add(addressBookItem.getAddressLine1());
            } else {
                streetLines.add("");
            }

            if (addressBookItem.getAddressLine2() != null) {
                streetLines.add(addressBookItem.getAddressLine2());
            } else {
                streetLines.add("");
            }

            // All other fields pass through without defaults, so a missing city, zip or country
            // stays null, unlike the totals request, which defaults the country and region id.
            BillingAddress billingAddress = BillingAddress
                    .forAddressItem(addressBookItem.getRegionId(), addressBookItem.getCountryId(), streetLines,
                            addressBookItem.getPhone(), addressBookItem.getZip(), addressBookItem.getCity(),
                            addressBookItem.getFirstName(), addressBookItem.getLastName(),
                            addressBookItem.getRegionCode(), addressBookItem.getRegionName(),
                            addressBookItem.getEmail());
            return new BillingInformationParam(billingAddress);
        }
    }

    /**
     * Billing address body: region holds the region name, region_code holds the code, and
     * region_id stays a Long rather than the String used in the totals request. The constructor is
     * private, so instances come only from forAddressItem.
     */
    public static final class BillingAddress {
        private final String country_id;
        private final List<String> street;
        private final String telephone;
        private final String postcode;
        private final String city;
        private final String firstname;
        private final String lastname;
        private final String region;
        private final String region_code;
        private final Long region_id;
        private final String email;

        private BillingAddress(Long regionId, String countryId, List<String> streetList, String phoneNumber,
                               String postcode, String city, String firstName, String lastName, String regionCode,
                               String regionName, String email) {
            this.country_id = countryId;
            // The list is stored by reference, not copied, so later changes to it show up in the
            // body.
            this.street = streetList;
            this.telephone = phoneNumber;
            this.postcode = postcode;
            this.city = city;
            this.firstname = firstName;
            this.lastname = lastName;
            this.region = regionName;
            this.region_code = regionCode;
            this.region_id = regionId;
            this.email = email;
        }

        public static BillingAddress forAddressItem(Long regionId, String countryId, List<String> streetList,
                                                    String phoneNumber, String postcode, String city,
                                                    String firstName, String lastName, String regionCode,
                                                    String regionName, String email) {
            return new BillingAddress(regionId, countryId, streetList, phoneNumber, postcode, city, firstName,
                    lastName, regionCode, regionName, email);
        }
    }
}
