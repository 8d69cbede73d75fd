/*
 * Picks a density helper once per instance by platform level: API 34 and later get tb.f_2.b, and
 * older releases get tb.c_2.f.
 */
package app.window

import android.os.Build
import kotlin.collections.c0_2
import tb.DensityCompatHelper

internal class WindowMetricsCalculatorImpl : WindowMetricsCalculator {
    val densityCompatHelper: DensityCompatHelper = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
            tb.f_2.b
        }
        else -> {
            tb.c_2.f
        }
    }

    init {
        // Bit flags 1 through 128; the result is not kept.
        c0_2.d(arrayOf(1, 2, 4, 8, 16, 32, 64, 128))
    }
}
