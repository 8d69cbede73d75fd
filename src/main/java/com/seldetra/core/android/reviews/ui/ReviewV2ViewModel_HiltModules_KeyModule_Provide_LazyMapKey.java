/*
 * Holds the same ReviewV2ViewModel class-name key for KeyModule's provide binding; keepFieldType
 * stays null.
 */
package com.seldetra.core.android.reviews.ui;

public final class ReviewV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static ReviewV2ViewModel keepFieldType = null;
    public static String lazyClassKeyName = "com.seldetra.core.android.reviews.ui.ReviewV2ViewModel";
}
