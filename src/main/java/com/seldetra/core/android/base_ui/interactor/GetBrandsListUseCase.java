/*
 * Fetches up to 500 brands from the first page of results, filtered by brand type and by an active
 * status. It then maps only the entries whose status is 1 into BrandItem. The type string chooses
 * the value of a "kazbah" filter, or no such filter at all.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.BrandItemMapper;
import com.seldetra.core.android.base_ui.model.BrandItem;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.BrandItemDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Use case for brands list
 */

public class GetBrandsListUseCase
        extends UseCase<List<BrandItem>, String> {

    /**
     * TYPE_KAZBAH is both a type the caller can pass and the name of the field the query filters
     * on.
     */
    public static final String TYPE_KAZBAH = "kazbah";
    public static final String TYPE_KARMALOOP = "karmaloop";
    public static final String TYPE_NORMAL = "normal";

    private MagentoServiceOld magentoServiceOld;

    public GetBrandsListUseCase(Scheduler subscribeScheduler,
                                Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<List<BrandItem>> buildUseCaseObservable(String type) {
        HashMap<String, String> queries = new HashMap<>();
        // A single request of page 1 with a page size of 500 means any brands past the first 500
        // matches are not returned.
        queries.put("criteria[pageSize]", "500");
        queries.put("criteria[currentPage]", "1");
        // Matching ignores case. Karmaloop filters kazbah = 0 and kazbah filters kazbah = 1, while
        // "normal" or any other value adds no type filter, so filter group 0 is absent and only
        // the status filter applies.
        if (type.equalsIgnoreCase(TYPE_KARMALOOP)) {
            queries.put("criteria[filter_groups][0][filters][0][field]", TYPE_KAZBAH);
            queries.put("criteria[filter_groups][0][filters][0][value]", "0");
        } else if (type.equalsIgnoreCase(TYPE_KAZBAH)) {
            queries.put("criteria[filter_groups][0][filters][0][field]", TYPE_KAZBAH);
            queries.put("criteria[filter_groups][0][filters][0][value]", "1");
        }
        // The status filter is added in its own group, index 1, whatever the type is.
        queries.put("criteria[filter_groups][1][filters][0][field]", "status");
        queries.put("criteria[filter_groups][1][filters][0][value]", "1");
        return magentoServiceOld.getBrandsList("application/json", queries)
                .map(GetBrandsListUseCase::toActiveBrandItems);
    }

    /**
     * The status is checked again on the client side: an entry with a null status or any value
     * other than 1 is dropped. For example, statuses 1, 0 and null yield a single BrandItem.
     */
    public static List<BrandItem> toActiveBrandItems(List<BrandItemDTO> data) throws Exception {
        List<BrandItem> result = new ArrayList<>();
        BrandItemMapper mapper = new BrandItemMapper();
        for (BrandItemDTO dto : data) {
            if (dto.getStatus() != null && dto.getStatus() == 1) {
                result.add(mapper.apply(dto));
            }
        }
        return result;
    }
}
