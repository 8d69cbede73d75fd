/*
 * Resolves Android Typeface objects from a family name, a weight and a style, next to flag reads
 * chosen by variant and a predicate that accepts everything. c() first tries the family name with
 * a suffix derived from the weight. It keeps that typeface only when it differs from both the
 * default typeface and createTypeface's unnamed result; otherwise it falls back to the plain
 * family name. The companion's createTypeface turns a name, weight and style into a Typeface, and
 * oa_2.a supplies the style bits.
 */
package compat

import android.graphics.Typeface
import com.google.android.gms.internal.measurement.b7
import com.google.android.gms.internal.measurement.c8_2
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.d8_2
import com.google.android.gms.internal.measurement.e8_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.q7_2
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.r7_2
import com.google.android.gms.internal.measurement.s7
import app.common.oa_2
import androidx.compose.ui.text.font.FontWeight
import y4.t_2

public class FontTypefaces(
    @JvmField public val variant: Int,
) : FlagReader, io.reactivex.rxjava3.functions.Function, up.o_2, y4.x_2 {

    /**
     * Variants 0 to 2 touch FlagRegistry.flags before reading, but the else branch, taken by any
     * other value, reads its flag without doing so. Variant 0 narrows a Long with toInt.
     */
    public override fun read(): Any {
        when (variant) {
            0 -> {
                FlagRegistry.flags
                b7.c.get()
                return (d7_2.B.b() as Long).toInt()
            }
            1 -> {
                FlagRegistry.flags
                val source = q7_2.c.a.a as r7_2
                return s7.a.b() as Boolean
            }
            2 -> {
                FlagRegistry.flags
                o8_2.c.get()
                return q8_2.b.b() as Boolean
            }
            else -> {
                val source = c8_2.c.a.a as d8_2
                return e8_2.a.b() as Boolean
            }
        }
    }

    public override fun apply(o: Any?): Any? {
        val values = o as Array<Any?>
        // Only an array of exactly seven elements passes; any other size throws
        // IllegalArgumentException.
        require(values.size == 7) { "Array of size 7 expected but got ${values.size}" }
        val first = values[0]
        val second = values[1]
        val third = values[2]
        val fourth = values[3]
        val fifth = values[4]
        val sixth = values[5]
        val seventh = values[6]
        throw NullPointerException()
    }

    /**
     * No family name is passed, so style 0 with weight FontWeight.i yields Typeface.DEFAULT, and
     * any other pair gives the system default for the derived style.
     */
    public override fun b(weight: FontWeight, style: Int): Typeface {
        return createTypeface(null, weightStyle = weight, style = style)
    }

    public override fun c(font: t_2, weight: FontWeight, style: Int): Typeface {
        var familyName: String = font.h

        // Integer division buckets weight.a. For example, 350 gives 3 and so -light, 500 gives 5
        // and -medium, and 900 gives 9 and -black. Levels 4, 6 and 7 add no suffix.
        val weightLevel: Int = weight.a / 100

        when (weightLevel) {
            in 0..1 -> familyName += "-thin"
            in 2..3 -> familyName += "-light"
            5 -> familyName += "-medium"
            in 8..10 -> familyName += "-black"
        }

        var typeface: Typeface? = null

        // familyName can be empty only when font.h is empty and the level adds no suffix.
        if (familyName.length != 0) {
            val typefaceForFamily: Typeface = createTypeface(
                familyName,
                weightStyle = weight,
                style = style,
            )
            val fontWithoutWeight: Typeface =
                Typeface.create(Typeface.DEFAULT, oa_2.a(weight, style))
            val defaultForWeightAndStyle: Typeface =
                createTypeface(
                    null,
                    weightStyle = weight,
                    style = style,
                )

            // When Android has no family by the given name, Typeface.create returns a default
            // typeface. A match with either fallback is therefore treated as a missing suffixed
            // family.
            if (typefaceForFamily != fontWithoutWeight && typefaceForFamily != defaultForWeightAndStyle) {
                typeface = typefaceForFamily
            }
        }

        // Falls back to the plain family name when the weighted name gave no distinct typeface.
        if (typeface == null) {
            // When font.h is empty, this still yields Typeface.DEFAULT for style 0 with
            // FontWeight.i, or the style's system default otherwise.
            typeface = createTypeface(
                font.h, weightStyle = weight, style = style,
            )
        }

        return typeface
    }

    /**
     * Accepts every input, null included.
     */
    public override fun test(o: Any?): Boolean {
        return true
    }

    public companion object {
        @JvmField
        public val INT_READER: FontTypefaces = FontTypefaces(0)
        @JvmField
        public val FLAG_READER: FontTypefaces = FontTypefaces(1)
        @JvmField
        public val OTHER_FLAG_READER: FontTypefaces = FontTypefaces(2)
        @JvmField
        public val BOOL_READER: FontTypefaces = FontTypefaces(3)

        @JvmStatic
        public fun createTypeface(name: String?, weightStyle: FontWeight, style: Int): Typeface {
            // Only the combination of style 0, weight FontWeight.i and a null or empty name returns
            // Typeface.DEFAULT directly.
            if (style == 0 && weightStyle == FontWeight.i &&
                (name == null || name.length == 0)
            ) {
                return Typeface.DEFAULT
            }

            // The same combined int style goes to both Typeface calls below.
            val typefaceStyle: Int = oa_2.a(weightStyle, style)

            if (name != null && name.length != 0) {
                return Typeface.create(name, typefaceStyle)
            }

            // With no name, defaultFromStyle returns the system default family in the derived
            // style.
            return Typeface.defaultFromStyle(typefaceStyle)
        }
    }
}
