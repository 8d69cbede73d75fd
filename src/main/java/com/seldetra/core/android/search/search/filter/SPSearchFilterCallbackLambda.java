/*
 * A single Function1 class stands in for four SPSearchFilterDialog callbacks. The constructor
 * stores the dialog and a case number, and invoke casts the argument to the type that case's
 * target needs.
 */
package com.seldetra.core.android.search.search.filter;

import com.seldetra.core.android.networks.searchspring.SPFacet;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import kotlin.jvm.functions.Function1;

public final class SPSearchFilterCallbackLambda implements Function1 {
    /**
     * 0 expects SPFacet, 1 StoreLocatorItems and 2 String; every other value routes to
     * onBindView$lambda$7, which also takes a String.
     */
    public final int caseId;
    public final SPSearchFilterDialog dialog;

    public SPSearchFilterCallbackLambda(SPSearchFilterDialog dialog, int caseId) {
        this.caseId = caseId;
        this.dialog = dialog;
    }

    // Forwards to the lambda body selected by caseId.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return SPSearchFilterDialog$onCreateView$1$1$1.onCreateView$lambda$12$lambda$8$lambda$7(this.dialog, (SPFacet) obj);
            case 1:
                return SPSearchFilterDialog$onCreateView$1$1$1.onCreateView$lambda$12$lambda$11$lambda$10(this.dialog, (StoreLocatorItems) obj);
            case 2:
                // Case 2 and the default both take a String, so swapping those numbers still runs
                // without a cast failure.
                return SPSearchFilterDialog.onBindView$lambda$16$lambda$15$lambda$14$lambda$13(this.dialog, (String) obj);
            default:
                return SPSearchFilterDialog.onBindView$lambda$7(this.dialog, (String) obj);
        }
    }
}
