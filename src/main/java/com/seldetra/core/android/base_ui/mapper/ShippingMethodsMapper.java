/*
 * Maps shipping-method DTOs to items through a single reused ShippingMethodMapper, keeping input
 * order.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.networks.magento.model.MagentoShippingMethodDTO;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public class ShippingMethodsMapper implements Function<List<MagentoShippingMethodDTO>, List<ShippingMethodItem>> {
    @Override
    public List<ShippingMethodItem> apply(List<MagentoShippingMethodDTO> list) {
        List<ShippingMethodItem> items = new ArrayList<>();
        ShippingMethodMapper mapper = new ShippingMethodMapper();
        for (MagentoShippingMethodDTO dto : list){
            // Null entries and entries with no availability value are dropped; a method whose
            // availability is false is still kept.
            if (dto != null && dto.getAvailable() != null){
                items.add(mapper.apply(dto));
            }
        }
        return items;
    }
}
