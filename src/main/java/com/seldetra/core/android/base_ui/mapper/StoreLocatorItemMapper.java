/*
 * Maps one store DTO into a StoreLocatorItems model, covering contact and location fields, an
 * opening-hours object for the weekdays, image URLs and an optional raffle entry. The optional
 * values (ids, store code, distance and raffle) are copied only when present, so otherwise the
 * model keeps its own defaults. A null favorite flag falls back to false. The list and pick-up
 * mappers reuse this class for each store by calling the typed apply directly.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.common.UtilsKt;
import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO;
import com.seldetra.core.android.networks.magento.model.StoreLocatorItemsDTO;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.store.model.StoreLocatorOpeningHour;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Function;

public class StoreLocatorItemMapper implements Function {
    @Override
    public Object apply(Object value) throws Throwable {
        StoreLocatorItemsDTO storeLocatorItemsDTO = (StoreLocatorItemsDTO) value;
        return apply(storeLocatorItemsDTO);
    }

    public StoreLocatorItems apply(StoreLocatorItemsDTO dto) throws Exception {
        StoreLocatorItems model = new StoreLocatorItems();

        if (dto.getFavorite() != null) {
            model.setFavorite(dto.getFavorite());
        } else {
            model.setFavorite(false);
        }

        model.setStoreName(dto.getStoreName());
        model.setPhone(dto.getPhone());
        model.setEmail(dto.getEmail());
        model.setAddress(dto.getAddress());
        model.setLatitude(dto.getLatitude());
        model.setLongitude(dto.getLongitude());
        model.setState(dto.getState());
        model.setCity(dto.getCity());
        model.setZipcode(dto.getZipcode());
        model.setSortorder(dto.getSortOrder());
        model.setBaseImage(dto.getBaseImage());
        if (dto.getStorelocatorId() != null) {
            model.setStoreLocatorId(dto.getStorelocatorId());
        }
        if (dto.getStoreCode() != null) {
            model.setStoreCode(dto.getStoreCode());
        }
        model.setVirtual(dto.isVirtual());
        if (dto.getDistance() != null){
            model.setDistanceFromApi(dto.getDistance());
        }

        // Set Store Opening hours
        StoreLocatorOpeningHour hours = new StoreLocatorOpeningHour();
        // Each day's status and its open and close values pass through unchanged, and the DTO's
        // time zone is stored alongside them.
        hours.setMondayStatus(dto.getMondayStatus());
        hours.setTuesdayStatus(dto.getTuesdayStatus());
        hours.setWednesdayStatus(dto.getWednesdayStatus());
        hours.setThursdayStatus(dto.getThursdayStatus());
        hours.setFridayStatus(dto.getFridayStatus());
        hours.setSaturdayStatus(dto.getSaturdayStatus());
        hours.setSundayStatus(dto.getSundayStatus());

        hours.setMondayOpen(dto.getMondayOpen());
        hours.setMondayClose(dto.getMondayClose());

        hours.setTuesdayOpen(dto.getTuesdayOpen());
        hours.setTuesdayClose(dto.getTuesdayClose());

        hours.setWednesdayOpen(dto.getWednesdayOpen());
        hours.setWednesdayClose(dto.getWednesdayClose());

        hours.setThursdayOpen(dto.getThursdayOpen());
        hours.setThursdayClose(dto.getThursdayClose());

        hours.setFridayOpen(dto.getFridayOpen());
        hours.setFridayClose(dto.getFridayClose());

        hours.setSaturdayOpen(dto.getSaturdayOpen());
        hours.setSaturdayClose(dto.getSaturdayClose());

        hours.setSundayOpen(dto.getSundayOpen());
        hours.setSundayClose(dto.getSundayClose());

        hours.setTimeZone(dto.getTimezone());

        model.setOpeningHour(hours);

        // The V2 base image takes priority, and the first entry of the V2 image list is the
        // fallback. With neither, the medium and large URLs both stay unset.
        if (dto.getBaseImageV2() != null && dto.getBaseImageV2().size() > 0) {
            BaseImageV2DTO image = dto.getBaseImageV2().get(0);
            model.setBaseImageMedium(image.getMediumUrl());
            model.setBaseImageLarger(image.getLargeUrl());
        } else if (dto.getImageListV2() != null && dto.getImageListV2().size() > 0) {
            BaseImageV2DTO image = dto.getImageListV2().get(0);
            model.setBaseImageMedium(image.getMediumUrl());
            model.setBaseImageLarger(image.getLargeUrl());
        }

        // The URL list starts with the plain base image and then adds string URLs converted from
        // the image list, before the helper removes duplicates by large URL. getBaseImage() must
        // be non-null here because isEmpty() is called on it.
        ArrayList<String> images = new ArrayList<>();
        if (!dto.getBaseImage().isEmpty()) images.add(dto.getBaseImage());
        if (dto.getImageList() != null && !dto.getImageList().isEmpty()) {
            images.addAll(UtilsKt.convertImageUrlToString(dto.getImageList()));
        }
        // When no URLs were gathered the setter is skipped, so the model keeps whatever image list
        // it holds by default.
        if (!images.isEmpty()) {
            model.setImageList(UtilsKt.filterUniqueByLargeUrl(images));
        }

        // The raffle is mapped through a new RaffleNewReleaseMapper on each call.
        if (dto.getRaffle() != null) {
            model.setRaffleNewRelease(new RaffleNewReleaseMapper().apply(dto.getRaffle()));
        }

        return model;
    }
}
