/*
 * Callbacks the release timer view makes for notify taps, release info, keyboard hiding and page
 * refresh.
 */
package com.seldetra.core.android.base_ui.customView.releaseTimer

interface ReleaseTimerListener {
    fun actionNotifyAnalytics(email: String?)
    fun actionNotifyAnalytics()
    fun actionOpenReleaseInfo()
    fun actionHideKeyboard()
    fun actionRefreshPage()

}
