/*
 * Converts US state names to two-letter codes through a lookup table built once for each instance
 * from a single comma-separated string. Each entry is split at its last space, so multiword names
 * such as "New Hampshire" stay whole, and the names are stored lowercased.
 */
package com.seldetra.core.android.utils

/** Turns a US state name into its two-letter code for address lines; anything else comes back as given. */
class StateConverterUtil {
    private val codes = ("Alabama AL,Alaska AK,Arizona AZ,Arkansas AR,California CA,Colorado CO,Connecticut CT," +
        "Delaware DE,District of Columbia DC,Florida FL,Georgia GA,Hawaii HI,Idaho ID,Illinois IL,Indiana IN,Iowa IA," +
        "Kansas KS,Kentucky KY,Louisiana LA,Maine ME,Maryland MD,Massachusetts MA,Michigan MI,Minnesota MN," +
        "Mississippi MS,Missouri MO,Montana MT,Nebraska NE,Nevada NV,New Hampshire NH,New Jersey NJ,New Mexico NM," +
        "New York NY,North Carolina NC,North Dakota ND,Ohio OH,Oklahoma OK,Oregon OR,Pennsylvania PA,Puerto Rico PR," +
        "Rhode Island RI,South Carolina SC,South Dakota SD,Tennessee TN,Texas TX,Utah UT,Vermont VT,Virginia VA," +
        "Washington WA,West Virginia WV,Wisconsin WI,Wyoming WY").split(",")
        .associate { it.substringBeforeLast(' ').lowercase() to it.substringAfterLast(' ') }

    /**
     * The input is trimmed and lowercased only for the lookup, e.g. " new york " gives "NY",
     * "Ontario" comes back untouched, and null gives "".
     */
    fun getState(state: String?): String = state?.let { codes[it.trim().lowercase()] ?: it } ?: ""
}
