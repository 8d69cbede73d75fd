/*
 * Keeps ReviewV2ViewModel's fully qualified name as a string key; keepFieldType stays null.
 */
package com.seldetra.core.android.reviews.ui;

public final class ReviewV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static ReviewV2ViewModel keepFieldType = null;
    public static String lazyClassKeyName = "com.seldetra.core.android.reviews.ui.ReviewV2ViewModel";
}
