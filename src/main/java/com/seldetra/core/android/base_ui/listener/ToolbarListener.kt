/*
 * Toolbar callbacks for home and menu navigation, plus two that drive the sales token banner
 * through boolean flags.
 */
package com.seldetra.core.android.base_ui.listener

import com.seldetra.core.android.raffle.model.SalesTokenBannerState

interface ToolbarListener {
    fun actionOpenHomePage()
    fun actionOpenMenu()
    fun handleSalesTokenBannerState(salesTokenBannerState: SalesTokenBannerState, hide: Boolean)
    fun removeSalesToken(remove: Boolean)
}
