/*
 * Kotlin Function0 whose invoke result depends on classId, so one class serves several no-argument
 * callbacks of the filter page and the filter fragment's view.
 */
package com.seldetra.core.android.product.searchCriteriaProductsFilter;

import kotlin.jvm.functions.Function0;

// Shared Function0 for several lambdas; classId selects which body runs.
public final class SearchCriteriaLambda
        implements Function0 {
    public SearchCriteriaLambda(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        // Only ids 0 to 3 have their own case; any other id, such as 4 or a negative value, falls
        // through to emptyAction4.
        switch (this.classId) {
            case 0:
                return SearchCriteriaProductFilterPageKt$SellerProductFilterPage$1$2$1$1$1.noOpUnit();
            case 1:
                return SearchCriteriaProductsFilterFragment$onCreateView$1$1$1.emptyAction1();
            case 2:
                return SearchCriteriaProductsFilterFragment$onCreateView$1$1$1.emptyAction2();
            case 3:
                return SearchCriteriaProductsFilterFragment$onCreateView$1$1$1.emptyAction3();
        }
        return SearchCriteriaProductsFilterFragment$onCreateView$1$1$1.emptyAction4();
    }

    /**
     * Fixed at construction, so an instance always runs the same body.
     */
    public final int classId;
}
