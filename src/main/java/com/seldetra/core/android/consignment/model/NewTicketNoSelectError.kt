/*
 * Validation result for the new-ticket form: none, or the field that failed, with a separate
 * disallowed-brand case.
 */
package com.seldetra.core.android.consignment.model

enum class NewTicketNoSelectError {
    NO_ERROR,
    STORE_ERROR,
    CATEGORY_ERROR,
    BRAND_ERROR,
    BRAND_ERROR_DISALLOW,
    MODEL_ERROR,
    COLOR_ERROR,
    GENDER_ERROR,
    DESCRIPTION_ERROR,
    SIZE_ERROR,
    CONDITION_ERROR,
    PRICE_ERROR,
    IMAGE_ERROR,
}
