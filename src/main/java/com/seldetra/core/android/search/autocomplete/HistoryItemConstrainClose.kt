/*
 * Same steps as the category spread callback, but p1.f is paired with the captured closeBtn.c. It
 * sets m_2("spread") through both p1.a and the p1.h delegate.
 */
package com.seldetra.core.android.search.autocomplete

import app.shared.e0_2
import io.q_2
import o5.c_2
import o5.d_2
import o5.m_2

internal class HistoryItemConstrainClose (
    private val closeBtn: d_2
) : (c_2) -> Unit {

    override fun invoke(p1: c_2) {
        val startAnchor = p1.d
        val parent = p1.c
        e0_2.p(startAnchor, parent.c)
        q_2.v(p1.e, parent.d)
        q_2.v(p1.g, parent.f)
        e0_2.p(p1.f, closeBtn.c)
        p1.a(m_2("spread"))
        val height = m_2("spread")
        // Writes through the p1.h delegate, with the first entry of c_2.j as the property key.
        p1.h.setValue(
            p1,
            c_2.j[0],
            height
        )
    }
}
