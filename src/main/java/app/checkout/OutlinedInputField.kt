/*
 * Wraps the inner text field passed as p1 in a decoration built by defaults.b, using an 8-radius
 * shape, the given colors and icons, and a placeholder built from label, textColor and
 * cursorColor.
 */
package app.checkout

/** Decoration around the inner text field of an outlined input. */
class OutlinedInputField(
    val leadingIcon: Function2<*, *, *>?,
    val value: String,
    val singleLine: Boolean,
    val enabled: Boolean,
    val interactionShape: q1.k,
    val trailingIcon: Function2<*, *, *>?,
    val colors: q2.i6,
    val label: String,
    val textColor: Long,
    val cursorColor: Long
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val innerTextField = p1 as Function2<*, *, *>
        val composer = p2 as androidx.compose.runtime.Composer
        var changed = (p3 as Number).toInt()
        // When p1's status bits are open, 4 is set if composer.h returns true for innerTextField
        // and 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as androidx.compose.runtime.Composer).h(innerTextField)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && (composer as androidx.compose.runtime.Composer).E()) {
            composer.V()
        } else {
            val defaults = q2.n6_2.a
            val shape = a2.e_2.b(8f)
            // No start padding when a leading icon is shown
            val startPadding = if (leadingIcon != null) 0f else 12f
            val zero = 0f
            val contentPadding = s1.t1_2(startPadding, zero, zero, zero)
            val placeholder = c3.l_2.c(1631730833, LabelLambda(textColor, cursorColor, label), composer)
            // The mask shifts changed left by 3 into bits 0x70 and ORs in 0x6036000, so changed 4
            // gives 32 or 0x6036000.
            defaults.b(
                value, innerTextField, singleLine, enabled, z4.b0_2.a, interactionShape, false, null,
                placeholder, leadingIcon, trailingIcon, shape, colors, contentPadding, null, composer,
                ((changed shl 3) and 0x70) or 0x6036000, 145600
            )
        }
        return Unit
    }
}
