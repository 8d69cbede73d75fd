/*
 * Groups login settings: logo resource id, Google server client id and privacy details.
 */
package com.seldetra.core.android.common.config

data class LoginConfig(
    val logoResId: Int,
    val googleServerClientId: String,
    val privacyConfig: PrivacyConfig,
)
