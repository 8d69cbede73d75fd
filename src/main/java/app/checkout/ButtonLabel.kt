/*
 * Draws text in a frame through FramedText, with textColor and backgroundColor in its third and
 * fourth slots; invoke reads the composer and flags from its second and third arguments.
 */
package app.checkout

import androidx.compose.runtime.Composer
import app.compose.tooltip.TextComposablesKt
import app.coroutines.ChannelFlowSource

class ButtonLabel(val textColor: Long, val backgroundColor: Long, val text: String) : ChannelFlowSource {

    override fun invoke(scope: Any?, composerArg: Any?, flags: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (flags as Number).toInt()
        // Flags 16 pass this mask test and 17 fails it; E() is checked only on a pass.
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).E()) {
            (composer as androidx.compose.runtime.Composer).V()
        } else {
            TextComposablesKt.FramedText(
            null,
            text,
            textColor,
            backgroundColor,
            null,
            null,
            0,
            0L,
            0L,
            0,
            composer,
            0,
            1009
            )
        }
        return Unit
    }
}
