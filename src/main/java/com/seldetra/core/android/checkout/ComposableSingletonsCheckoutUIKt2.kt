/*
 * Declares a composable that takes text and a selected flag and forwards both, plus wc_2.b(1), to
 * a1_2.b.
 */
package com.seldetra.core.android.checkout

import androidx.compose.runtime.Composable
import app.common.wc_2
import app.checkout.a1_2

internal val selectableTextContent: @Composable (text: String, selected: Boolean) -> Unit =
    { text, selected ->
        a1_2.b(text, selected, wc_2.b(1))
    }
