/*
 * Bundles a privacy display name with privacy policy and terms-of-use link strings.
 */
package com.seldetra.core.android.common.config

data class PrivacyConfig(
    val privacyName: String,
    val privacyPolicyLink: String,
    val termOfUseLink: String,
)
