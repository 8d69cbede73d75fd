/*
 * Stores ReviewV2OrderReviewsViewModel's fully qualified name in lazyClassKeyName, next to an
 * unassigned field of that type.
 */
package com.seldetra.core.android.reviews.ui.viewmodel;

public final class ReviewV2OrderReviewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static ReviewV2OrderReviewsViewModel keepFieldType;
    public static String lazyClassKeyName = "com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2OrderReviewsViewModel";
}
