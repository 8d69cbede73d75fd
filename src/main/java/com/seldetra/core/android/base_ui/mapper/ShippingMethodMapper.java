/*
 * Copies one shipping-method DTO into a ShippingMethodItem field by field with no conversion, and
 * starts every item unselected. Besides carrier, method, amounts, availability and error text, it
 * carries the expedited-shipping settings: the use flag, date, several messages, vendor name,
 * local time zone and schedule.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.networks.magento.model.MagentoShippingMethodDTO;

import io.reactivex.rxjava3.functions.Function;

public class ShippingMethodMapper implements Function<MagentoShippingMethodDTO,ShippingMethodItem> {
    @Override
    public ShippingMethodItem apply(MagentoShippingMethodDTO dto) {
        ShippingMethodItem item = new ShippingMethodItem();
        // Every mapped method begins unselected, whatever the server data says.
        item.setSelected(false);
        item.setCarrierCode(dto.getCarrierCode());
        item.setMethodCode(dto.getMethodCode());
        item.setCarrierTitle(dto.getCarrierTitle());
        item.setMethodTitle(dto.getMethodTitle());
        item.setAmount(dto.getAmount());
        item.setBaseAmount(dto.getBaseAmount());
        item.setAvailable(dto.getAvailable());
        item.setErrorMessage(dto.getErrorMessage());
        item.setPriceExclTax(dto.getPriceExclTax());
        item.setPriceInclTax(dto.getPriceInclTax());

        item.setExpeditedShippingUse(dto.getExpeditedShippingUse());
        item.setExpeditedShippingDate(dto.getExpeditedShippingDate());
        item.setExpeditedShippingTodayMessage(dto.getExpeditedShippingTodayMessage());
        item.setExpeditedShippingTomorrowMessage(dto.getExpeditedShippingTomorrowMessage());
        item.setExpeditedShippingCommonMessage(dto.getExpeditedShippingCommonMessage());
        item.setExpeditedShippingVendorName(dto.getExpeditedShippingVendorName());
        // The DTO's local-zone value goes into the item's time-zone field, and the on-day message
        // likewise lands under a shorter setter name.
        item.setExpeditedTimeZone(dto.getExpeditedShippingLocalZone());
        item.setExpeditedOnDayMessage(dto.getExpeditedShippingOnDayMessage());
        item.setExpeditedScheduleDTO(dto.getExpeditedScheduleDTO());

        return item;
    }
}
