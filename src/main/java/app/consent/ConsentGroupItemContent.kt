package app.consent

import androidx.compose.runtime.Composer
import callbacks.IndexedCallback
import com.seldetra.core.android.common.network.model.main.RCConsentGroupDescriptionItem
import ui.ChannelFlowSource

/**
 * ConsentGroupItemContent implements the ChannelFlowSource interface.
 */
class ConsentGroupItemContent(
    private val item: RCConsentGroupDescriptionItem?,
    private val consentState: ConsentViewModel,
    private val onToggle: (Boolean) -> Unit,
    private val testTag: String,
    private val kind: Int
) : ChannelFlowSource {

    /**
     * Composable body: p2 is the Composer and p3 the change flags, while p1 is never read. kind 0
     * draws the necessary row and any other value draws the marketing row.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Skipping needs flag bit 0x10 set and bit 0x01 clear. For example, flags 16 skip, but 17
        // or 0 draw.
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Nothing to redraw when the inputs are unchanged
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        when (kind) {
            0 -> {
                val service = ConsentService(
                    category = ConsentCategory.NECESSARY,
                    name = item?.name ?: "Necessary",
                    description = item?.description ?: "Required for the core functionality and stability of the app (includes essential and functional technologies)."
                )
                val enabled = consentState.preferences
                // Each branch opens a replace group with its own key, so each remembered callback
                // lives in a separate slot.
                composer.startReplaceGroup(568624972)
                var toggle = composer.rememberedValue()
                // This callback is created once per slot and is not keyed on consentState, so it
                // is kept even when a new consentState instance arrives.
                if (toggle === Composer.Empty) {
                    toggle = IndexedCallback(6)
                    composer.updateRememberedValue(toggle)
                }
                composer.endReplaceGroup()
                com.bumptech.glide.d_2.a(
                    service,
                    enabled,
                    toggle as (Boolean) -> Unit,
                    onToggle,
                    testTag,
                    composer,
                    384
                )
            }
            else -> {
                val service = ConsentService(
                    category = ConsentCategory.MARKETING,
                    name = item?.name ?: "Marketing",
                    description = item?.description ?: "Allows us to show you personalized ads and measure the effectiveness of our marketing campaigns."
                )
                val enabled = consentState.necessary.value
                composer.startReplaceGroup(568650408)
                // A different consentState forces a new bound reference. Otherwise the setter
                // would keep calling the earlier instance.
                val stateChanged = composer.changed(consentState)
                var toggle = composer.rememberedValue()
                if (stateChanged || toggle === Composer.Empty) {
                    toggle = consentState::onSetAllowMarketing
                    composer.updateRememberedValue(toggle)
                }
                composer.endReplaceGroup()
                com.bumptech.glide.d_2.a(
                    service,
                    enabled,
                    toggle as (Boolean) -> Unit,
                    onToggle,
                    testTag,
                    composer,
                    0
                )
            }
        }
        return Unit
    }
}
