/*
 * Sections of the new-ticket form that can hold focus, or none.
 */
package com.seldetra.core.android.consignment.model

enum class NewTicketFocusableSection {
    NO_SECTION, STORE, CATEGORY, BRAND, MODEL, COLOR, GENDER, DESCRIPTION, SIZE, CONDITION, PRICE, IMAGE
}
