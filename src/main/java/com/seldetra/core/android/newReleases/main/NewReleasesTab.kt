/*
 * Defines the two new-releases tabs and the label each one shows.
 */
package com.seldetra.core.android.newReleases.main

enum class NewReleasesTab(val displayName: String) {
    UPCOMING("Upcoming"),
    DROPPED("Dropped");

    companion object {
        fun fromString(value: String?): NewReleasesTab {
            // The name match ignores case, and a null or unknown value falls back to UPCOMING.
            return values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UPCOMING
        }
    }
}
