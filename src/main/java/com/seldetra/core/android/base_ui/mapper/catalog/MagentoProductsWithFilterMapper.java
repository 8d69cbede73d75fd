/*
 * Turns a Retrofit response for a product listing with filters into a MagentoProductsWithFilters
 * for the UI. apply reads the body and maps each product through MagentoProductDetailMapper. It
 * copies category banners and builds a paginator: the total comes from the body, while page size
 * and current page are read back from the request URL's query string. It then copies every filter
 * group with its values, the default sort key and direction, and the available sort orders as
 * SPOption entries.
 */
package com.seldetra.core.android.base_ui.mapper.catalog;

import com.seldetra.core.android.base_ui.model.MagentoProducts;
import com.seldetra.core.android.base_ui.model.MagentoProductsWithFilters;
import com.seldetra.core.android.base_ui.model.ProductFilterGroup;
import com.seldetra.core.android.base_ui.model.ProductFilterValue;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ProductsFilterPaginator;
import com.seldetra.core.android.networks.magento.model.AvailableOrderDTO;
import com.seldetra.core.android.networks.magento.model.product.CategoryBanner;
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
 * Implements RxJava's Function, so an instance can be passed wherever a Function from this
 * response type to the UI model is expected.
 */
public class MagentoProductsWithFilterMapper implements Function<Response<MagentoProductsWithFilterDTO>, MagentoProductsWithFilters> {

    @Override
    public MagentoProductsWithFilters apply(Response<MagentoProductsWithFilterDTO> source) {

        // The body is used without a null check, so a response must carry one. Products, banners
        // and the total are each null-checked below.
        MagentoProductsWithFilterDTO resObj = source.body();
        MagentoProductsDTO productsDTO = resObj.getProductsDTO();
        MagentoProductsWithFilters destination = new MagentoProductsWithFilters();
        MagentoProducts products = new MagentoProducts();
        ProductsFilterPaginator paginator = new ProductsFilterPaginator();
        ArrayList<ProductItem> products_array = new ArrayList<>();
        ArrayList<CategoryBanner> categoryBanners_array = new ArrayList<>();

        MagentoProductDetailMapper mapper = new MagentoProductDetailMapper();
        // A missing product list leaves products_array empty rather than null, so the UI model
        // always gets a list.
        if (productsDTO != null && productsDTO.getItems() != null) {
            for (MagentoProductDTO productDTO : productsDTO.getItems()) {
                ProductItem element = mapper.apply(productDTO);
                products_array.add(element);
            }
        }

        if (resObj.getCategoryBanner() != null) {
            categoryBanners_array.addAll(resObj.getCategoryBanner());
        }

        products.setProductItems(products_array);
        products.setCategoryBanners(categoryBanners_array);

        // When the body has no total count, the paginator keeps whatever total it was constructed
        // with.
        if ((productsDTO != null) && (productsDTO.getTotalCount() != null)) {
            paginator.setTotalProductCount(productsDTO.getTotalCount());
        }

        // Page size and page number come from the request that produced this response, not from
        // the body. For a URL carrying searchCriteria[pageSize]=20 and
        // searchCriteria[currentPage]=3, the paginator gets 20 and 3.
        String pageSize = source.raw().request().url().queryParameter("searchCriteria[pageSize]");
        String currentPage = source.raw().request().url().queryParameter("searchCriteria[currentPage]");

        // Both query parameters must be present and numeric. Integer.parseInt throws
        // NumberFormatException on null or non-numeric text, which aborts the whole mapping.
        paginator.setPageSize(Integer.parseInt(pageSize));
        paginator.setCurrentPage(Integer.parseInt(currentPage));
        products.setProductsFilterPaginator(paginator);

        destination.setProducts(products);

        //Filters
        ArrayList<ProductFilterGroup> filters_array = new ArrayList<>();
        // Unlike products and banners, the filter list and each group's value list are iterated
        // without null checks, so the body must carry both, even if they are empty.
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
        // Sorting options are set only when the body lists available orders. Otherwise the
        // destination keeps its own default for them.
        if (resObj.getAvailableOrders() != null) {
            for (AvailableOrderDTO availableOrder : resObj.getAvailableOrders()) {
                // Each order's key and label fill the last two SPOption arguments; the first two
                // are fixed at 0 and an empty string.
                SPOption item = new SPOption(0, "", availableOrder.getKey(), availableOrder.getLabel());
                spSortingOptions.add(item);
            }

            destination.setSortingOptions(spSortingOptions);
        }

        return destination;
    }

}
