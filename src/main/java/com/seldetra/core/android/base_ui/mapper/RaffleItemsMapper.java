/*
 * Maps a list of raffle DTOs to RaffleItems one by one through RaffleItemMapper, keeping input
 * order; an exception from any element stops the whole list.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.networks.magento.model.MagentoRaffleItemDTO;
import com.seldetra.core.android.raffle.model.RaffleItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public class RaffleItemsMapper implements Function<List<MagentoRaffleItemDTO>,List<RaffleItem>> {

    @Override
    public List<RaffleItem> apply(List<MagentoRaffleItemDTO> list) throws Exception {
        List<RaffleItem> items = new ArrayList<>();
        for (MagentoRaffleItemDTO dto : list){
            // A fresh mapper is made for each element; the mapper holds no fields, so sharing one
            // would give the same result.
            RaffleItemMapper rffleItemMapper = new RaffleItemMapper();
            items.add(rffleItemMapper.apply(dto));
        }
        return items;
    }
}
