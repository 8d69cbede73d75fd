/*
 * Converts a search response into MagentoProductsWithFilters. It builds three parts: a paginator
 * with a fixed page size, a list of ProductItem built from the results, and filter groups built
 * from the refinables map. Both sections are optional, and a missing one gives an empty list.
 * Number parsing of price and id is unguarded, so bad values abort the whole mapping.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.MagentoProducts;
import com.seldetra.core.android.base_ui.model.MagentoProductsWithFilters;
import com.seldetra.core.android.base_ui.model.ProductFilterGroup;
import com.seldetra.core.android.base_ui.model.ProductFilterValue;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ProductsFilterPaginator;
import com.seldetra.core.android.networks.nextopia.general.NextopiaFilterValueDTO;
import com.seldetra.core.android.networks.nextopia.general.NextopiaSearchProductDTO;
import com.seldetra.core.android.networks.nextopia.general.NextopiaSearchResultDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public class MagentoNextopiaProductWithFilterMapper implements Function<NextopiaSearchResultDTO, MagentoProductsWithFilters> {
    @Override
    public MagentoProductsWithFilters apply(NextopiaSearchResultDTO magentoProductsDTO) throws Exception {

        // The page size is fixed at 10 for the paginator, whatever the response contains.
        Integer pageSize = 10;
        MagentoProductsWithFilters result = new MagentoProductsWithFilters();
        MagentoProducts mainRes = new MagentoProducts();
        ProductsFilterPaginator paginator = new ProductsFilterPaginator();

        // Response pagination is used only when both the current page and the total count are
        // present. Otherwise the paginator reports page 1 with 0 products.
        if(magentoProductsDTO.getPagination() != null && magentoProductsDTO.getPagination().getCurrentPage() != null &&
                magentoProductsDTO.getPagination().getTotalProducts() != null){
            paginator.setCurrentPage(magentoProductsDTO.getPagination().getCurrentPage());
            paginator.setPageSize(pageSize);
            paginator.setTotalProductCount(magentoProductsDTO.getPagination().getTotalProducts());
        }else {
            paginator.setCurrentPage(1);
            paginator.setPageSize(pageSize);
            paginator.setTotalProductCount(0);
        }
        if(magentoProductsDTO.getMerchandizing() != null){
            result.setMerchandizing(magentoProductsDTO.getMerchandizing());
        }
        // The suggested spelling is copied whether or not pagination was present.
        paginator.setSuggestedSpelling(magentoProductsDTO.getSuggestedSpelling());
        mainRes.setProductsFilterPaginator(paginator);


        List<ProductItem> items = new ArrayList<>();
        if(magentoProductsDTO.getResults() != null){
            for(NextopiaSearchProductDTO product : magentoProductsDTO.getResults()){
                ProductItem item = new ProductItem();
                // The product's sku is taken from the item group id, not from a sku field.
                item.setSku(product.getItemgroupid());
                item.set_name(product.getName());
                // A null or non-numeric price throws here and fails the whole mapping. The sale
                // price below instead swallows its NullPointerException or NumberFormatException
                // and leaves the min price at its default.
                item.setPrice(Double.parseDouble(product.getPrice()));
                try{
                    item.setMinPrice(Double.parseDouble(product.getSaleprice()));
                }catch (Exception e){
                    //pass
                }

                item.setDescription(product.getDescription());
                // The same image URL fills both the medium and the larger image slots.
                item.setImageMedium(product.getImage());
                item.setImageLarger(product.getImage());
                item.setUrlPath(product.getUrl());
                // The brand string serves as both the brand name and the brand id.
                item.setBrand(product.getBrand());
                item.setBrandId(product.getBrand());
                item.setColor(product.getColor());
                // The id must be a decimal integer string. Otherwise Integer.parseInt throws out
                // of apply.
                item.setId(Integer.parseInt(product.getId()));
                items.add(item);
            }
        }

        mainRes.setProductItems(items);

        result.setProducts(mainRes);

        List<ProductFilterGroup> filterGroups = new ArrayList<>();
        if(magentoProductsDTO.getRefinables() != null){
            // Each refinable key becomes both the code and the name of its group. Group order
            // follows the map's entry iteration order.
            for(Map.Entry<String,NextopiaFilterValueDTO> refinables : magentoProductsDTO.getRefinables().entrySet()) {
                ProductFilterGroup newGroup = new ProductFilterGroup();
                String groupName = refinables.getKey();
                newGroup.setCode(groupName);
                newGroup.setName(groupName);
                Map<String, Integer> filterValue = refinables.getValue().getValue();
                List<ProductFilterValue> newValues = new ArrayList<>();
                for (Map.Entry<String, Integer> value : filterValue.entrySet()){
                    ProductFilterValue newValue = new ProductFilterValue();
                    String valueName = value.getKey();
                    // The count is stored as a string; for example, 12 becomes "12".
                    String countStr = String.valueOf(value.getValue().intValue());
                    newValue.setCode(valueName);
                    newValue.setCount(countStr);
                    newValue.setName(valueName);
                    newValues.add(newValue);
                }
                newGroup.setValues(newValues);
                filterGroups.add(newGroup);

            }
        }
        result.setFilters(filterGroups);
        return result;
    }
}
