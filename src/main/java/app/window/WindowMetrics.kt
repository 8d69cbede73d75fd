/*
 * Holds window bounds wrapped in rb.a_2 and a density as a value object. equals demands the exact
 * same runtime class, so a subclass never equals a base instance, and hashCode mixes both fields.
 */
package app.window

import android.graphics.Rect
import com.google.android.gms.internal.measurement.r4_2

internal class WindowMetrics(
    val _bounds: rb.a_2,
    val density: Float
) {
    /**
     * Secondary constructor that wraps a platform Rect in rb.a_2 before delegating to the primary
     * constructor.
     */
    constructor(
        bounds: Rect,
        density: Float,
    ) : this(rb.a_2(bounds), density)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (WindowMetrics::class.java != other?.javaClass) return false
        other as WindowMetrics
        if (_bounds != other._bounds) return false
        return density == other.density
    }

    override fun hashCode(): Int {
        return _bounds.hashCode() * 31 + density.hashCode()
    }

    override fun toString(): String {
        return r4_2.p(StringBuilder("WindowMetrics(_bounds=").append(_bounds).append(", density="), density, ')')
    }
}
