/*
 * Keeps two composable lambdas as singletons for the cart UI, each wrapped in ComposableLambdaImpl
 * with a fixed key. The first takes a composer and a changed mask and builds a layout node around
 * one divider. The second takes a scope, composer and changed value, all typed as Any?, and
 * renders the remove button's text. Both return early through V() when their changed bits match
 * and E() reports true.
 */
package com.seldetra.core.android.cart

import app.common.ComposableLambdaHelper
import app.compose.tooltip.FramedText
import s1.c2_2

internal object ComposableSingletonsCartUIKt {
    // Column holding a single divider with a height of 20
    internal val lambda_1: Function2<androidx.compose.runtime.Composer, Int, Unit> = androidx.compose.runtime.internal.ComposableLambdaImpl(
        1067319440,
        fun(composer: androidx.compose.runtime.Composer, changed: Int) {
            // Only a changed mask whose low two bits are 2 can skip. For example, changed = 6
            // gives 6 and 3 = 2 and may skip, while changed = 1 gives 1 and always composes.
            if ((changed and 3) == 2) {
                val skippingComposer = composer as androidx.compose.runtime.Composer
                if (skippingComposer.E()) {
                    skippingComposer.V()
                    return
                }
            }
            val measurePolicy = s1.t_2.a(s1.h_2.c, j3.c_2.q, composer, 0)
            val composerImpl = composer as androidx.compose.runtime.Composer
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val modifier = j3.a_2.c(j3.o_2.b, composer)
            val nodeFactory = j4.g_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.o0()
            }
            u2.j.y(measurePolicy, j4.g_2.f, composer)
            u2.j.y(localMap, j4.g_2.e, composer)
            u2.j.s(composer, compositeKeyHash, j4.g_2.g)
            u2.j.v(composer, j4.g_2.h)
            u2.j.y(modifier, j4.g_2.d, composer)
            q2.z4_2.n(c2_2.f(j3.o_2.b, 20), 0.0f, 0L, composer, 6, 6)
            composerImpl.p(true)
        },
        false,
    )

    // Label of the remove button
    internal val lambda_2: kotlin.jvm.functions.Function3 = androidx.compose.runtime.internal.ComposableLambdaImpl(
        -1049491188,
        object : kotlin.jvm.functions.Function3 {
            override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
                val currentComposer = composer as androidx.compose.runtime.Composer
                val changedFlags = (changed as Number).toInt()
                // The mask 0x11 keeps bits 0 and 4, and only the result 16 (bit 4 set, bit 0
                // clear) allows skipping. So changedFlags = 16 may skip, while 17 always composes.
                if ((changedFlags and 0x11) == 16) {
                    val skippingComposer = currentComposer as androidx.compose.runtime.Composer
                    if (skippingComposer.E()) {
                        skippingComposer.V()
                        return Unit
                    }
                }
                // The label is fixed text sized with sp(14).
                FramedText(null, "Remove",
                    ComposableLambdaHelper.sp(14), q3.r_2.g, null, null, 0, 0L, 0L, 0,
                    currentComposer, 3504, 1009)
                return Unit
            }
        },
        false,
    )
}
