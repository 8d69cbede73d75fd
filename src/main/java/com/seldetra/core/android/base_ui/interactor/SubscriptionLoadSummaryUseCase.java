/*
 * Requests a subscription summary for a logged-in user. forSummaryParam converts two
 * AddressBookItem values into AddressItem objects inside a SubscriptionDate, along with
 * ship-to-store and store choices, and pairs that with an id. buildUseCaseObservable sends the id
 * as its own argument and the whole param as the body. A guest gets an empty observable.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionSummaryDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionLoadSummaryUseCase extends UseCase<SubscriptionSummaryDTO, SubscriptionLoadSummaryUseCase.SubscriptionSummaryParam>{

    private MagentoServiceOld magentoServiceOld;

    public SubscriptionLoadSummaryUseCase(Scheduler jobScheduler, Scheduler uiScheduler, MagentoServiceOld magentoServiceOld) {
        super(jobScheduler, uiScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<SubscriptionSummaryDTO> buildUseCaseObservable(SubscriptionSummaryParam cityId) {
        // The param must be non-null, since getSummaryId reads its id field. The id is sent twice,
        // once on its own and once inside the param.
        return UserStore.checkUser() ? magentoServiceOld.getSubscriptionSummary( UserStore.getUserToken(), SubscriptionSummaryParam.getSummaryId(cityId), cityId ) : Observable.empty();
    }

    public static final class SubscriptionSummaryParam {

        private final SubscriptionDate subscriptionData;
        private final String id;

        public SubscriptionSummaryParam(SubscriptionDate subscriptionData, String id) {
            this.subscriptionData = subscriptionData;
            this.id = id;
        }

        /**
         * A static accessor rather than an instance getter; it throws NullPointerException when
         * param is null.
         */
        public static String getSummaryId(SubscriptionSummaryParam param) {
            return param.id;
        }

        /**
         * isShipToStore, selectedStore and isSubscribeInStore are passed through unchanged, and
         * any of them may be null.
         */
        public static SubscriptionSummaryParam forSummaryParam(AddressBookItem shippinAddress, AddressBookItem billingAddress, Boolean isShipToStore, String selectedStore, Boolean isSubscribeInStore, String id) {

            return new SubscriptionSummaryParam(SubscriptionDate.forAddressInformationParams(shippinAddress, billingAddress, isShipToStore, selectedStore,isSubscribeInStore), id);

        }
    }

    /**
     * Holds both converted addresses plus the ship-to-store flag, the selected store and the
     * subscribe-in-store flag.
     */
    public static final class SubscriptionDate {
        private final AddressItem shippingAddress;
        private final AddressItem billingAddress;
        private final Boolean isShipToStore;
        private final String selectedStore;
        private final Boolean subscribeInStore;

        public SubscriptionDate(AddressItem shippingAddress, AddressItem billingAddress, Boolean isShipToStore, String selectedStore, Boolean subscribeInStore) {
            this.shippingAddress = shippingAddress;
            this.billingAddress = billingAddress;
            this.isShipToStore = isShipToStore;
            this.selectedStore = selectedStore;
            this.subscribeInStore = subscribeInStore;
        }

        public static SubscriptionDate forAddressInformationParams(AddressBookItem shipping_address, AddressBookItem billing_address, Boolean is_ship_to_store, String selected_store, Boolean subscribe_in_store) {
            // Both AddressBookItem arguments must be non-null, because forAddressBookItem reads
            // fields from each.
            return new SubscriptionDate(AddressItem.forAddressBookItem(shipping_address), AddressItem.forAddressBookItem(billing_address), is_ship_to_store, selected_store, subscribe_in_store);
        }
    }

    /**
     * Unlike AddressItemParam in the shipping use case, this form carries the address and customer
     * ids and sends every id as a String.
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

        public AddressItem(String customerAddressId, String countryId, String regionId, String regionCode, String region, String customerId, List<String> street, String telephone, String postcode, String city, String firstname, String lastname) {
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

        public static AddressItem forAddressBookItem(AddressBookItem bookItem) {
            // A numeric id becomes its toString text and null stays null. For example, id 42
            // becomes "42".
            final String cutstomerAdressID = bookItem.getId() != null ? bookItem.getId().toString() : null;
            final ArrayList<String> streets = new ArrayList<>();
            // The list always has two entries, but a null line stays null here, whereas the
            // shipping use case replaces it with "".
            streets.add(bookItem.getAddressLine1());
            streets.add(bookItem.getAddressLine2());
            // The customer id and region id follow the same rule as the address id: null stays
            // null and anything else becomes text.
            final String customerID = bookItem.getCustomerId() != null ? bookItem.getCustomerId().toString() : null;
            final String regionID = bookItem.getRegionId() != null ? bookItem.getRegionId().toString() : null;
            return new AddressItem(cutstomerAdressID, bookItem.getCountryId(), regionID, bookItem.getRegionCode(), bookItem.getRegionName(), customerID, streets, bookItem.getPhone(), bookItem.getZip(), bookItem.getCity(), bookItem.getFirstName(), bookItem.getLastName());
        }
    }
}
