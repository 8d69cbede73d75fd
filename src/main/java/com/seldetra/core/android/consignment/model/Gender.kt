/*
 * Gender options for an item, each with its display label.
 */
package com.seldetra.core.android.consignment.model

enum class Gender(val label: String) {
    FEMALE("Female"),
    MALE("Male"),
    UNISEX("Unisex"),
    UNKNOWN("UNKNOWN")
}
