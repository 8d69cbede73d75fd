/*
 * Names two server environments, Staging and Live.
 */
package com.seldetra.core.android.profile

enum class ServerChoice {
    Staging,
    Live
}
