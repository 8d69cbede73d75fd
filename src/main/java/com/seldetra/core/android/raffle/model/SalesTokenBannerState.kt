/*
 * Three display modes for the sales-token banner: hidden, large or small.
 */
package com.seldetra.core.android.raffle.model

enum class SalesTokenBannerState {
    HIDDEN,
    SHOW_LARGE_BANNER,
    SHOW_SMALL_BANNER
}
