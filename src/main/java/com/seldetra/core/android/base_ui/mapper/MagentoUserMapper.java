/*
 * Builds a MagentoUser profile from a user DTO, as an RxJava Function. A null DTO yields an empty
 * MagentoUser rather than null. The addresses go through MagentoAddressMapper one by one. Balances
 * default to 0.0 and email to "", and the custom-fields JSON string is parsed into
 * MagentoUserCustomFields with Moshi.
 */
package com.seldetra.core.android.base_ui.mapper;


import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.networks.magento.model.MagentoAddressDTO;
import com.seldetra.core.android.networks.magento.model.MagentoUserDTO;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.profile.model.MagentoUserCustomFields;

import com.squareup.moshi.Moshi;


import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public class MagentoUserMapper implements Function<MagentoUserDTO, MagentoUser> {
    @Override
    public MagentoUser apply(MagentoUserDTO m) {

        MagentoUser member = new MagentoUser();
        if(m != null) {
            member.setFirstName(m.getFirstname());
            member.setLastName(m.getLastname());
            // The id is stored in its string form.
            member.setId(String.valueOf(m.getId()));
            member.setMyStoreCode(m.getMyStoreCode());
            // map address book
            MagentoAddressMapper addressMapper = new MagentoAddressMapper();

            // The address list is iterated directly, so it must be non-null. The result keeps the
            // DTO's address order.
            List<AddressBookItem> magentoAddress = new ArrayList<>();
            for (MagentoAddressDTO addressDTO : m.getAddresses()) {
                magentoAddress.add(addressMapper.apply(addressDTO));
            }
            member.setAddresses(magentoAddress);

            // Reward balance, reward amount and store credit fall back to 0.0, so consumers always
            // get a number.
            if(m.getRewardPointBalance() != null){
                member.setRewardPointBalance(m.getRewardPointBalance());
            }else {
                member.setRewardPointBalance(0.0);
            }

            if(m.getRewardCurrencyAmount() != null){
                member.setRewardCurrencyAmount(m.getRewardCurrencyAmount());
            }else {
                member.setRewardCurrencyAmount(0.0);
            }

            // Reward info, uid, loyalty flag and green-point status are copied only when present.
            // Otherwise they keep the model's defaults.
            if(m.getRewardInfo() != null){
                member.setMagentoRewardInfoDTO(m.getRewardInfo());
            }

            if(m.getStoreCredit() != null){
                member.setStoreCredit(m.getStoreCredit());
            }else{
                member.setStoreCredit(0.0);
            }

            if(m.getEmail() != null){
                member.setEmail(m.getEmail());
            }else{
                member.setEmail("");
            }

            if(m.getUid() != null){
                member.setUid(m.getUid());
            }

            if(m.getLoyaltyCardActivate() != null){
                member.setLoyaltyCardActive(m.getLoyaltyCardActivate());
            }

            if(m.getGreenPointStatus() != null){
                member.setGreenRewardsStatus(m.getGreenPointStatus());
            }

            // The flag is true only when the status string equals "enabled", ignoring case. A null
            // or any other value gives false.
            if(m.getSunbitStatus() != null && m.getSunbitStatus().equalsIgnoreCase("enabled")){
                member.setSunbitEnabled(true);
            }else{
                member.setSunbitEnabled(false);
            }

            if(m.getSunbitInfo() != null){
                member.setSunbitInfo(m.getSunbitInfo());
            }

            // A new Moshi instance with only its built-in adapters is created for each user
            // mapped.
            if(m.getCustomFields() != null){
                String customFields = m.getCustomFields();
                try {
                    // parse the custom fields JSON; parse failures are ignored
                    MagentoUserCustomFields productDTO = new Moshi.Builder().build()
                            .adapter(MagentoUserCustomFields.class)
                            .fromJson(customFields);
                    // A JSON null literal makes fromJson return null, which also leaves the custom
                    // fields unset.
                    if(productDTO != null){
                        member.setCustomFields(productDTO);
                    }
                } catch (Exception e) {

                }
            }
        }
        return member;
    }
}
