/*
 * Copies one address DTO field by field into an AddressBookItem, as an RxJava Function.
 * MagentoUserMapper applies it to each of a user's saved addresses.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.networks.magento.model.MagentoAddressDTO;

import io.reactivex.rxjava3.functions.Function;

public class MagentoAddressMapper implements Function<MagentoAddressDTO, AddressBookItem> {
    @Override
    public AddressBookItem apply(MagentoAddressDTO addressDTO) {
        AddressBookItem addressBook = new AddressBookItem();
        addressBook.setId(addressDTO.getId());
        addressBook.setCustomerId(addressDTO.getCustomerId());
        // The nested region object is dereferenced without a check, so it must be non-null.
        addressBook.setRegionCode(addressDTO.getRegion().getRegionCode());
        addressBook.setRegionName(addressDTO.getRegion().getRegion());
        addressBook.setRegionId(addressDTO.getRegion().getRegionId());
        // This call runs after the one above, so the item's region id ends up as the DTO's
        // top-level regionId value.
        addressBook.setRegionId(addressDTO.getRegionId());
        addressBook.setCountryId(addressDTO.getCountryId());


        if(addressDTO.getStreet() != null && addressDTO.getStreet().size() == 1 ){
            addressBook.setAddressLine1(addressDTO.getStreet().get(0));
            addressBook.setAddressLine2("");
        }

        if(addressDTO.getStreet() != null && addressDTO.getStreet().size() == 2){
            addressBook.setAddressLine1(addressDTO.getStreet().get(0));
            addressBook.setAddressLine2(addressDTO.getStreet().get(1));
        }


        addressBook.setPhone(addressDTO.getTelephone());
        addressBook.setZip(addressDTO.getPostcode());
        addressBook.setCity(addressDTO.getCity());
        addressBook.setFirstName(addressDTO.getFirstname());
        addressBook.setLastName(addressDTO.getLastname());
        addressBook.setDefaultBilling(addressDTO.getDefaultBilling());
        addressBook.setDefaultShipping(addressDTO.getDefaultShipping());
        addressBook.setReserveSubscription(addressDTO.getReserveSubscription());
        return addressBook;
    }
}
