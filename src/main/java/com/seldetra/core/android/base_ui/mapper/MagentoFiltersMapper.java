/*
 * Converts a list of product filter group DTOs into ProductFilterGroup models, copying each
 * group's name and code and each value's code, count, name and store code. Groups and values keep
 * their input order, and nothing is filtered or merged.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.ProductFilterGroup;
import com.seldetra.core.android.base_ui.model.ProductFilterValue;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterGroupDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterValueDTO;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public class MagentoFiltersMapper implements Function<List<MagentoProductsFilterGroupDTO>, List<ProductFilterGroup>> {
    @Override
    public List<ProductFilterGroup> apply(List<MagentoProductsFilterGroupDTO> productFiltersDTOS) {
        List<ProductFilterGroup> productFilters = new ArrayList<>();

        // An empty input list gives an empty result. The input list and each group's value list
        // are iterated directly, so both must be non-null.
        for(MagentoProductsFilterGroupDTO productFilterGroupDTO : productFiltersDTOS) {
            ProductFilterGroup group = new ProductFilterGroup();

            List<ProductFilterValue> filterValues = new ArrayList<>();
            for(MagentoProductsFilterValueDTO filterValueDTO : productFilterGroupDTO.getValues()) {

                ProductFilterValue filterValue = new ProductFilterValue();
                filterValue.setCode(filterValueDTO.getCode());
                filterValue.setCount(filterValueDTO.getCount());
                filterValue.setName(filterValueDTO.getName());
                filterValue.setStoreCode(filterValueDTO.getStoreCode());
                filterValues.add(filterValue);

            }
            group.setValues(filterValues);
            group.setName(productFilterGroupDTO.getName());
            group.setCode(productFilterGroupDTO.getCode());

            productFilters.add(group);
        }

        return productFilters;
    }
}
