/*
 * Holds consent choices: accept-all and deny-all, marketing as a group, and one flag for each
 * tracking service.
 */
package com.seldetra.core.android.data_store.repository

data class ConsentStatus(
    val acceptedAll: Boolean,
    val denyAll: Boolean,
    val acceptedAllMarketing: Boolean,
    val acceptedFacebook: Boolean,
    val acceptedGoogleAnalytics: Boolean,
    val acceptedAppsflyer: Boolean,
    val acceptedMixpanel: Boolean,
    val acceptedSelrotia: Boolean
)
