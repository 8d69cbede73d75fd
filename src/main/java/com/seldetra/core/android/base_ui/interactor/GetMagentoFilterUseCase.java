/*
 * Turns a category, a paging position and the user's current filter choices into a flat map of
 * searchCriteria query options. It then fetches the matching product filter groups from the
 * Magento service. Sorting falls back to position ascending unless a complete custom sort is
 * requested. Each chosen filter category becomes one numbered filter group. Its selected item
 * codes are joined into a single value. MagentoFiltersMapper converts the response into the list
 * of ProductFilterGroup.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.MagentoFiltersMapper;
import com.seldetra.core.android.base_ui.model.FilterCategoryOption;
import com.seldetra.core.android.base_ui.model.FilterProductOption;
import com.seldetra.core.android.base_ui.model.ProductFilterGroup;
import com.seldetra.core.android.base_ui.model.ProductsFilterResult;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

@Deprecated
public class GetMagentoFilterUseCase extends UseCase<List<ProductFilterGroup>, GetMagentoFilterUseCase.MagentoProductsParam> {
    private MagentoServiceOld magentoServiceOld;

    public GetMagentoFilterUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<List<ProductFilterGroup>> buildUseCaseObservable(MagentoProductsParam params) {
        // Each key repeats the bracketed searchCriteria path form. A repeated key would overwrite
        // the earlier entry.
        Map<String, String> options = new HashMap<>();

        //default
        if (MagentoProductsParam.getFilterResult(params).isNeedSort() && MagentoProductsParam.getFilterResult(params).getSortField() != null && MagentoProductsParam.getFilterResult(params).getSortDirection() != null) {
            // A custom sort needs all three: isNeedSort true, a non-null field and a non-null
            // direction. If any is missing, the defaults below are used. getFilterResult(params)
            // must not be null, or this condition throws.
            options.put("searchCriteria[sortOrders][0][field]", MagentoProductsParam.getFilterResult(params).getSortField());
            options.put("searchCriteria[sortOrders][0][direction]", MagentoProductsParam.getFilterResult(params).getSortDirection());
        } else {
            options.put("searchCriteria[sortOrders][0][field]", "position");
            options.put("searchCriteria[sortOrders][0][direction]", "ASC");
        }

        // categoryId and pageSize are boxed Integers. A null value becomes the text "null" through
        // String.valueOf.
        options.put("catalogId", String.valueOf(MagentoProductsParam.getCategoryId(params)));
        options.put("searchCriteria[pageSize]", String.valueOf(MagentoProductsParam.getPageSize(params)));
        options.put("searchCriteria[currentPage]", String.valueOf(MagentoProductsParam.getCurrentPage(params)));

        //values
        List<FilterCategoryOption> filterOptionsByCategory = MagentoProductsParam.getFilterResult(params).getFilterOptionsByCategory();
        // Group numbering starts at 1, so index 0 is never filled here. The counter advances for
        // every category, including ones with no options. Categories color (2 options), size
        // (none), brand (1) therefore produce groups 1 and 3 only.
        int count = 1;
        if (filterOptionsByCategory != null && !filterOptionsByCategory.isEmpty()) {
            for (FilterCategoryOption c : filterOptionsByCategory) {
                StringBuilder values = new StringBuilder("");


                if (c.getFilterOptions() != null && !c.getFilterOptions().isEmpty()) {
                    for (FilterProductOption l : c.getFilterOptions()) {
                        // Item codes are joined with underscores. Codes 12 then 34 give "12_34",
                        // and a single code gives just that code.
                        if (values.toString().equalsIgnoreCase(""))
                            values.append(l.getItemCode());
                        else
                            values.append("_").append(l.getItemCode());
                    }

                    // The category name is used as the filter field for this group.
                    options.put("searchCriteria[filter_groups][" + count + "][filters][0][field]", c.getCategory());
                    options.put("searchCriteria[filter_groups][" + count + "][filters][0][value]", values.toString());
                }
                count++;
            }
        }

        return getProductsFilters(options);
    }

    private Observable<List<ProductFilterGroup>> getProductsFilters(Map<String, String> options) {
        // Sends the option map with a JSON content-type value and maps the reply through
        // MagentoFiltersMapper.
        return magentoServiceOld.getProductsFilters("application/json", options)
                .map(new MagentoFiltersMapper());
    }

    /**
     * Immutable holder for one request. Its accessors are static and take the instance, so callers
     * read values as MagentoProductsParam.getPageSize(p).
     */
    public static final class MagentoProductsParam {

        private final Integer categoryId;
        private final Integer pageSize;
        /**
         * Unlike categoryId and pageSize, currentPage is a primitive int and can never be null.
         */
        private final int currentPage;

        private final ProductsFilterResult filterResult;

        public MagentoProductsParam(Integer categoryId, Integer pageSize, int currentPage, ProductsFilterResult filterResult) {
            this.categoryId = categoryId;
            this.pageSize = pageSize;
            this.currentPage = currentPage;
            this.filterResult = filterResult;
        }

        public static MagentoProductsParam forParam(Integer categoryId, Integer pageSize, int currentPage, ProductsFilterResult filterResult) {
            return new MagentoProductsParam(categoryId, pageSize, currentPage, filterResult);
        }

        public static Integer getCategoryId(MagentoProductsParam instance) {
            return instance.categoryId;
        }

        public static Integer getPageSize(MagentoProductsParam instance) {
            return instance.pageSize;
        }

        public static int getCurrentPage(MagentoProductsParam instance) {
            return instance.currentPage;
        }

        public static ProductsFilterResult getFilterResult(MagentoProductsParam instance) {
            return instance.filterResult;
        }
    }
}
