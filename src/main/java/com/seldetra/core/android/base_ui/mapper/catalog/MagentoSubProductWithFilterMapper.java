/*
 * Turns a Retrofit response for a sub-product listing with filters into a
 * MagentoProductsWithFilters. It follows the same steps as MagentoProductsWithFilterMapper but
 * carries no category banners. Products go through MagentoProductDetailMapper, and the paginator's
 * total comes from the body. Page size and current page are parsed from the request URL's query
 * string. Filter groups with their values, the default sort key and direction, and the available
 * sort orders are then copied across.
 */
package com.seldetra.core.android.base_ui.mapper.catalog;

import com.seldetra.core.android.base_ui.model.MagentoProducts;
import com.seldetra.core.android.base_ui.model.MagentoProductsWithFilters;
import com.seldetra.core.android.base_ui.model.ProductFilterGroup;
import com.seldetra.core.android.base_ui.model.ProductFilterValue;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ProductsFilterPaginator;
import com.seldetra.core.android.networks.magento.model.AvailableOrderDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterGroupDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterValueDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO;
import com.seldetra.core.android.networks.searchspring.SPOption;

import java.util.ArrayList;

import retrofit2.Response;

import io.reactivex.rxjava3.functions.Function;

/**
 * Implements RxJava's Function, so an instance can be used wherever a Function from this response
 * type to the UI model is expected.
 */
public class MagentoSubProductWithFilterMapper implements Function<Response<MagentoProductsWithFilterDTO>, MagentoProductsWithFilters> {

    @Override
    public MagentoProductsWithFilters apply(Response<MagentoProductsWithFilterDTO> source) {

        // The body is dereferenced at once, so the response must carry one.
        MagentoProductsWithFilterDTO resObj = source.body();
        MagentoProductsDTO productsDTO = resObj.getProductsDTO();
        MagentoProductsWithFilters destination = new MagentoProductsWithFilters();
        MagentoProducts products = new MagentoProducts();
        ProductsFilterPaginator paginator = new ProductsFilterPaginator();
        ArrayList<ProductItem> products_array = new ArrayList<>();

        MagentoProductDetailMapper mapper = new MagentoProductDetailMapper();
        // A missing product list yields an empty products_array rather than null.
        if (productsDTO != null && productsDTO.getItems() != null) {
            for (MagentoProductDTO productDTO : productsDTO.getItems()) {
                ProductItem element = mapper.apply(productDTO);
                products_array.add(element);
            }
        }

        products.setProductItems(products_array);

        // Without a total count in the body, the paginator's total stays at its constructed value.
        if ((productsDTO != null) && (productsDTO.getTotalCount() != null)) {
            paginator.setTotalProductCount(productsDTO.getTotalCount());
        }

        // Paging values are taken from the originating request, not the body.
        // searchCriteria[pageSize]=20 with searchCriteria[currentPage]=3 gives the paginator 20
        // and 3.
        String pageSize = source.raw().request().url().queryParameter("searchCriteria[pageSize]");
        String currentPage = source.raw().request().url().queryParameter("searchCriteria[currentPage]");

        // Integer.parseInt throws on a missing or non-numeric parameter, so both must be present
        // in the request URL.
        paginator.setPageSize(Integer.parseInt(pageSize));
        paginator.setCurrentPage(Integer.parseInt(currentPage));
        products.setProductsFilterPaginator(paginator);

        destination.setProducts(products);

        //Filters
        ArrayList<ProductFilterGroup> filters_array = new ArrayList<>();
        // The filter list and each group's values are iterated without null checks; the body must
        // supply both, even if empty.
        for (MagentoProductsFilterGroupDTO filterGroupDTO : resObj.getFiltersDTO()) {
            ProductFilterGroup element = new ProductFilterGroup();
            ArrayList<ProductFilterValue> filterValues_array = new ArrayList<>();

            for (MagentoProductsFilterValueDTO valueDTO : filterGroupDTO.getValues()) {
                ProductFilterValue valueElement = new ProductFilterValue();
                valueElement.setCode(valueDTO.getCode());
                valueElement.setCount(valueDTO.getCount());
                valueElement.setName(valueDTO.getName());
                valueElement.setStoreCode(valueDTO.getStoreCode());
                filterValues_array.add(valueElement);
            }

            element.setValues(filterValues_array);

            element.setName(filterGroupDTO.getName());
            element.setCode(filterGroupDTO.getCode());
            filters_array.add(element);
        }

        destination.setFilters(filters_array);


        //Dynamic Filtering

        destination.setDefaultSortDirection(resObj.getDefaultOrderDirection());
        destination.setDefaultSortKey(resObj.getDefaultOrder());
        ArrayList<SPOption> spSortingOptions = new ArrayList<>();

        // Sorting options are set only when available orders exist; otherwise the destination
        // keeps its own default.
        if (resObj.getAvailableOrders() != null) {

            for (AvailableOrderDTO availableOrder : resObj.getAvailableOrders()) {
                // Key and label from each order fill the last two SPOption arguments; the first
                // two are fixed at 0 and an empty string.
                SPOption item = new SPOption(0, "", availableOrder.getKey(), availableOrder.getLabel());
                spSortingOptions.add(item);
            }

            destination.setSortingOptions(spSortingOptions);
        }

        return destination;
    }

}
