/*
 * Distinguishes the two kinds of new-release list: upcoming and dropped.
 */
package com.seldetra.core.android.newReleases

enum class NewReleasesListType {
    UPCOMING, DROPPED
}
