package app.startup

import android.view.View
import android.view.ViewGroup

import androidx.core.view.l2_2
import androidx.core.view.x_2

public class InsetsMarginListener(
    public val view: View,
    public val bottomOffset: Float
) : x_2 {
    override fun B(view: View, windowInsets: l2_2): l2_2 {
        val layoutParams = this.view.getLayoutParams()
        val params = layoutParams as ViewGroup.MarginLayoutParams
        // Only the bottom margin changes: the d read for mask 519 plus bottomOffset truncated, so
        // 48 and 16.7 give 64.
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            windowInsets.a.g(519).d + bottomOffset.toInt()
        )
        return windowInsets
    }
}
