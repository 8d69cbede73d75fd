/*
 * Turns a new-release raffle DTO into a RaffleNewRelease holding its id, available sizes, store
 * code, and the medium and large URLs of the first product image.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.networks.magento.model.MagentoNewReleaseRaffleDTO;
import com.seldetra.core.android.raffle.model.RaffleNewRelease;

import io.reactivex.rxjava3.functions.Function;

public class RaffleNewReleaseMapper implements Function<MagentoNewReleaseRaffleDTO,RaffleNewRelease> {

    @Override
    public RaffleNewRelease apply(MagentoNewReleaseRaffleDTO dto) throws Exception {
        RaffleNewRelease newRelease = new RaffleNewRelease();
        newRelease.setId(dto.getId());
        newRelease.setAvailableSize(dto.getProductAttributes());
        newRelease.setStoreCode(dto.getStoreCode());
        // Without a non-null first image, both image fields stay unset; any later images are
        // ignored.
        if (dto.getProductImages()!=null && dto.getProductImages().size() > 0 && dto.getProductImages().get(0)!=null){
            newRelease.setImageMedium(dto.getProductImages().get(0).getMediumUrl());
            newRelease.setImageLarge(dto.getProductImages().get(0).getLargeUrl());
        }
        return newRelease;
    }


}
