/*
 * Runs a keyword product search through a Nextopia endpoint reached via MagentoServiceOld, and
 * maps the answer into MagentoProductsWithFilters with MagentoNextopiaProductWithFilterMapper.
 * buildUseCaseObservable fills one flat String map with the search term, the page, fixed switches
 * and the client id from UserStore. It then adds an optional initial_sort and one entry per
 * selected filter category. It follows the same steps as the Magento category search but uses
 * different key names and joins codes with a caret.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.MagentoNextopiaProductWithFilterMapper;
import com.seldetra.core.android.base_ui.model.FilterCategoryOption;
import com.seldetra.core.android.base_ui.model.FilterProductOption;
import com.seldetra.core.android.base_ui.model.MagentoProductsWithFilters;
import com.seldetra.core.android.base_ui.model.ProductsFilterResult;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class GetNextopiaProductsWithFiltersUseCase extends UseCase<MagentoProductsWithFilters, GetNextopiaProductsWithFiltersUseCase.NextopiaProductsSearchParam> {

    private MagentoServiceOld magentoServiceOld;

    public GetNextopiaProductsWithFiltersUseCase(Scheduler threadExecutor, Scheduler postExecutionThread, MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<MagentoProductsWithFilters> buildUseCaseObservable(GetNextopiaProductsWithFiltersUseCase.NextopiaProductsSearchParam param) {


        // Each key can appear only once: a filter category whose name equals one of the fixed keys
        // below, such as page, overwrites that entry because filters are added later.
        HashMap<String,String> requestMap = new HashMap<>();
        // A null search term is stored as a null value, unlike the page number, which
        // String.valueOf always turns into text.
        requestMap.put("keywords", NextopiaProductsSearchParam.getSearchTerm(param));
        requestMap.put("page", String.valueOf(NextopiaProductsSearchParam.getCurrentPage(param)));
        requestMap.put("json", "1");
        requestMap.put("client_id", UserStore.getNextopiaPrivateClientId());
        requestMap.put("refine", "y");
        requestMap.put("Type", "configurable");
        requestMap.put("Mobilehidden", "No");
        requestMap.put("force_or_search", "1:0");

        // Sorting is sent as one field:direction value, so price and asc become "price:asc". It is
        // added only when sorting is wanted and both parts are non-null, and a null filter result
        // throws NullPointerException here.
        if (NextopiaProductsSearchParam.getFilterResult(param).isNeedSort() &&
                NextopiaProductsSearchParam.getFilterResult(param).getSortField() != null &&
                NextopiaProductsSearchParam.getFilterResult(param).getSortDirection() != null) {
            requestMap.put("initial_sort", NextopiaProductsSearchParam.getFilterResult(param).getSortField() + ":" + NextopiaProductsSearchParam.getFilterResult(param).getSortDirection());
        }

        List<FilterCategoryOption> list = NextopiaProductsSearchParam.getFilterResult(param).getFilterOptionsByCategory();
        if (list != null && !list.isEmpty()) {
            // Unlike the Magento variant, no group counter is needed, because the category name
            // itself is the map key.
            for (FilterCategoryOption filterCategoryOption : list) {
                StringBuilder sb = new StringBuilder("");
                if (filterCategoryOption.getFilterOptions() != null && !filterCategoryOption.getFilterOptions().isEmpty()) {

                    for (FilterProductOption value : filterCategoryOption.getFilterOptions()) {

                        // Codes are joined with '^', so 7, 8 and 9 give "7^8^9"; categories with
                        // no options add no key at all.
                        if (sb.toString().equalsIgnoreCase("")) {
                            sb.append(value.getItemCode());
                        } else {
                            sb.append("^");
                            sb.append(value.getItemCode());
                        }
                    }
                    requestMap.put(filterCategoryOption.getCategory(), sb.toString());
                }
            }
        }

        return magentoServiceOld.getNextopiaSearchProductsResultWithFilter(requestMap).map(new MagentoNextopiaProductWithFilterMapper());
    }


    /**
     * Holder read through the static getters; it carries only the search term, page and filter
     * state, because the client id is taken from UserStore at build time.
     */
    public static final class NextopiaProductsSearchParam {

        private final String searchTerm;
        private final int currentPage;
        private final ProductsFilterResult filterResult;

        public NextopiaProductsSearchParam(String searchTerm, int currentPage, ProductsFilterResult filterResult) {
            this.searchTerm = searchTerm;
            this.currentPage = currentPage;
            this.filterResult = filterResult;
        }

        public static int getCurrentPage(NextopiaProductsSearchParam param) {
            return param.currentPage;
        }

        public static ProductsFilterResult getFilterResult(NextopiaProductsSearchParam param) {
            return param.filterResult;
        }

        public static String getSearchTerm(NextopiaProductsSearchParam param) {
            return param.searchTerm;
        }

        public static NextopiaProductsSearchParam forParam(String searchTerm, int currentPage, ProductsFilterResult filterResult) {
            return new NextopiaProductsSearchParam(searchTerm, currentPage, filterResult);
        }
    }
}
