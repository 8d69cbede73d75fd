/*
 * Immutable app-wide settings. Only isDebug has a default, so every other value must be supplied
 * when constructing it.
 */
package com.seldetra.core.android.common.config

data class MainAppConfig(
    val isDebug: Boolean = false,
    val selectedServer: String,
    val loqateKey: String,
    val appId: String,
    val dbName: String,
    val awsWafUrl: String,
    val awsWafName: String,
    val isProdServer: Boolean,
    val liveSeverUrl: String,
    val stageServerUrl: String,
)
