/*
 * Callbacks for a product listing screen, covering product results, brands, product detail, paging
 * counters, filters, sort options and search autocomplete.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.base_ui.model.BrandItem;
import com.seldetra.core.android.base_ui.model.MagentoProducts;
import com.seldetra.core.android.base_ui.model.ProductFilterGroup;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO;
import com.seldetra.core.android.networks.searchspring.SPOption;

import java.util.List;

public interface MagentoProductsView extends BaseLoadDataView {

    void showProducts(MagentoProducts result);

    void showBrandsList(List<BrandItem> brands);

    void showProductDetail(ProductItem item);

    /**
     * The total and the current page are long values, set through separate callbacks from the
     * products themselves.
     */
    void setTotalCount(long total);

    void setCurrentPage(long page);

    void showProductFilter(List<ProductFilterGroup> filters);

    void showProductSortOptions(List<SPOption> list);

    /**
     * Receives the sort field and direction together with the full list of sort options.
     */
    void showDefaultSorting(String sortField, String sortDirection, List<SPOption> list);

    void showSearchAutocompleteResult(NextopiaAutocompleteDTO result);

    void loadMerchandize(String category);
}
