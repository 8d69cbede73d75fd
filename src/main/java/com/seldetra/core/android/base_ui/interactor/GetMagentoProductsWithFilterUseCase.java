/*
 * Builds the query map for a guest catalog search of one category, sends it through
 * MagentoServiceOld and maps the response into MagentoProductsWithFilters with
 * MagentoProductsWithFilterMapper. buildUseCaseObservable reads the MagentoProductsParam through
 * its static getters. It adds optional sort keys, then the category, page size and page, then one
 * searchCriteria filter group per selected category, and finally delegates to getProductForGuest.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.catalog.MagentoProductsWithFilterMapper;
import com.seldetra.core.android.base_ui.model.FilterCategoryOption;
import com.seldetra.core.android.base_ui.model.FilterProductOption;
import com.seldetra.core.android.base_ui.model.MagentoProductsWithFilters;
import com.seldetra.core.android.base_ui.model.ProductsFilterResult;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class GetMagentoProductsWithFilterUseCase extends UseCase<MagentoProductsWithFilters, GetMagentoProductsWithFilterUseCase.MagentoProductsParam> {

    private MagentoServiceOld magentoServiceOld;

    public GetMagentoProductsWithFilterUseCase(Scheduler threadExecutor, Scheduler postExecutionThread, MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }

    private Observable<MagentoProductsWithFilters> getProductForGuest(Map<String, String> mapObject) {
        // Always uses the guest endpoint with a JSON content type string; no user token is sent,
        // whatever the login state.
        return magentoServiceOld.getProductByCategoryWithFiltersForGuest("application/json", mapObject).map(new MagentoProductsWithFilterMapper());
    }


    @Override
    public Observable<MagentoProductsWithFilters> buildUseCaseObservable(MagentoProductsParam magentoProductsParam) {

        // Bracketed searchCriteria names are flattened into one String-to-String map, so each
        // filter value must already be a single string.
        Map<String,String> mapObject = new HashMap<>();

        // Sort keys are added only when sorting is requested and both field and direction are
        // non-null; otherwise no sortOrders key is sent. getFilterResult must not return null
        // here, or this check throws NullPointerException.
        if(MagentoProductsParam.getFilterResult(magentoProductsParam).isNeedSort() &&
                MagentoProductsParam.getFilterResult(magentoProductsParam).getSortField()!=null &&
                MagentoProductsParam.getFilterResult(magentoProductsParam).getSortDirection() !=null)
        {
            mapObject.put("searchCriteria[sortOrders][0][field]",MagentoProductsParam.getFilterResult(magentoProductsParam).getSortField());
            mapObject.put("searchCriteria[sortOrders][0][direction]",MagentoProductsParam.getFilterResult(magentoProductsParam).getSortDirection());
        }


        // String.valueOf on a null Integer gives the text "null" rather than throwing, so a
        // missing categoryId or pageSize is sent as that word.
        mapObject.put("catalogId",String.valueOf(MagentoProductsParam.getCategoryId(magentoProductsParam)));
        mapObject.put("searchCriteria[pageSize]",String.valueOf(MagentoProductsParam.getPageSize(magentoProductsParam)));
        mapObject.put("searchCriteria[currentPage]",String.valueOf(MagentoProductsParam.getCurrentPage(magentoProductsParam)));

        List<FilterCategoryOption> list = MagentoProductsParam.getFilterResult(magentoProductsParam).getFilterOptionsByCategory();

        if(list!=null && !list.isEmpty())
        {
            // The counter starts at 1 and advances for every category, including ones skipped for
            // having no options, so indices can have gaps: categories A (with options), B (none)
            // and C (with options) produce groups 1 and 3.
            int counter = 1;
            for(FilterCategoryOption filterCategoryOption : list) {
                StringBuilder sb = new StringBuilder("");
                if(filterCategoryOption.getFilterOptions()!=null && !filterCategoryOption.getFilterOptions().isEmpty()) {

                    for (FilterProductOption value : filterCategoryOption.getFilterOptions()) {

                        // The first code is appended bare and each later one gets an underscore
                        // before it, so codes 12, 34 and 56 become "12_34_56".
                        if (sb.toString().equalsIgnoreCase("")){
                            sb.append(value.getItemCode());
                        }
                        else {
                            sb.append("_");
                            sb.append(value.getItemCode());
                        }


                    }

                    // Each group carries exactly one filter, at index 0: its field is the category
                    // name and its value is the joined codes.
                    mapObject.put("searchCriteria[filter_groups][" + counter + "][filters][0][field]",filterCategoryOption.getCategory());

                    mapObject.put("searchCriteria[filter_groups][" + counter + "][filters][0][value]", sb.toString());
                }
                counter++;
            }
        }

        return getProductForGuest(mapObject);
    }

    /**
     * Holder whose fields are final and read only through the static getters below; categoryId and
     * pageSize are boxed and may be null, while currentPage is a primitive int.
     */
    public static final class MagentoProductsParam {

        private final Integer categoryId;
        private final Integer pageSize;
        private final int currentPage;
        private final ProductsFilterResult filterResult;

        public MagentoProductsParam(Integer categoryId, Integer pageSize, int currentPage, ProductsFilterResult filterResult) {
            this.categoryId = categoryId;
            this.pageSize = pageSize;
            this.currentPage = currentPage;
            this.filterResult = filterResult;
        }

        public static Integer getCategoryId(MagentoProductsParam param) {
            return param.categoryId;
        }

        public static int getCurrentPage(MagentoProductsParam param) {
            return param.currentPage;
        }

        public static ProductsFilterResult getFilterResult(MagentoProductsParam param) {
            return param.filterResult;
        }

        public static Integer getPageSize(MagentoProductsParam param) {
            return param.pageSize;
        }

        /**
         * Static factory that gives the same result as calling the constructor with the same four
         * arguments.
         */
        public static MagentoProductsParam forParam(Integer categoryId, Integer pageSize, int currentPage, ProductsFilterResult filterResult) {
            return new MagentoProductsParam(categoryId, pageSize, currentPage, filterResult);
        }
    }
}
