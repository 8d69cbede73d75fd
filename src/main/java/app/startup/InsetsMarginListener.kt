/*
 * Whenever insets are applied, sets the stored view's bottom margin to a value read from the
 * insets plus bottomOffset truncated to an Int (12.7 adds 12). The other margins are kept and the
 * insets are returned unchanged.
 */
package app.startup

import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener

public class InsetsMarginListener(
    public val view: View,
    public val bottomOffset: Float
) : OnApplyWindowInsetsListener {
    override fun B(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val layoutParams = this.view.getLayoutParams()
        // The cast throws if the stored view's layout params are not MarginLayoutParams. The view
        // argument is never used.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            windowInsets.a.g(519).d + bottomOffset.toInt()
        )
        this.view.setLayoutParams(params)
        return windowInsets
    }
}
