/*
 * Turns a BrandItemDTO into a BrandItem field by field, for use in an RxJava map; the untyped
 * apply casts its input and forwards it to the typed overload.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.BrandItem;
import com.seldetra.core.android.networks.magento.model.BrandItemDTO;

import io.reactivex.rxjava3.functions.Function;

public class BrandItemMapper implements Function {
    // Untyped entry point; delegates to the typed apply
    @Override
    public Object apply(Object o) throws Throwable {
        return apply((BrandItemDTO) o);
    }

    public BrandItem apply(BrandItemDTO brandItem) throws Exception {
        final BrandItem item = new BrandItem();
        item.setId(brandItem.getId());
        item.setName(brandItem.getName());
        item.setImageUrl(brandItem.getImageUrl());
        item.setImageUrlPng(brandItem.getImageUrlPng());
        item.setStatus(brandItem.getStatus());
        item.setBrandValueId(brandItem.getBrandValueId());
        item.setFeatured(brandItem.isFeatured());
        item.setFeaturedOrder(brandItem.getFeaturedOrder());
        // Set to false for every brand whatever the DTO holds; this is the one field not taken
        // from the input.
        item.setCategoryName(false);
        item.setUrlCategory(brandItem.getUrlCategory());
        return item;
    }
}
