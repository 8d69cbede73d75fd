/*
 * Bundle display kinds, parsed from text with BUNDLE as the default.
 */
package com.seldetra.core.android.common.network.model.product

enum class BundleRenderType {
    BUNDLE, RELATED;

    companion object {
        fun fromString(stringValue: String?): BundleRenderType {
            // Matching ignores case, so "Related" gives RELATED, while null or any other text
            // gives BUNDLE.
            return when(stringValue?.lowercase()) {
                "related" -> RELATED
                else -> BUNDLE
            }
        }
    }
}
