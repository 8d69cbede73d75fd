/*
 * Item conditions, each carrying the label shown for it.
 */
package com.seldetra.core.android.consignment.model

enum class Conditions(val label: String) {
    NEW("New"),
    USED("Used"),
    UNKNOWN("UNKNOWN")
}
