/*
 * Function object that takes a clicked link string and forwards it to the listener's
 * openTextViewUrl.
 */
package app.pickupstore

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener

class LinkClickHandler(
    val listener: ClickableHtmlTextViewListener,
    val kind: Int
) : (String) -> Unit {
    override fun invoke(link: String) {
        when (kind) {
            0 -> {
                listener.openTextViewUrl(link)
            }

            else -> {
                listener.openTextViewUrl(link)
            }
        }
    }
}
