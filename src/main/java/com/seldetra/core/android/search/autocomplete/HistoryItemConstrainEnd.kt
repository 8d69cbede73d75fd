/*
 * Stateless singleton that passes p1.f, p1.e and p1.g, each with a field of p1.c, to e0_2.p or
 * q_2.v, then calls p1.a with m_2("spread").
 */
package com.seldetra.core.android.search.autocomplete

import app.shared.e0_2
import io.q_2
import o5.c_2
import o5.m_2

internal object HistoryItemConstrainEnd : (c_2) -> Unit {

    override fun invoke(p1: c_2) {
        val endAnchor = p1.f
        val parent = p1.c
        e0_2.p(endAnchor, parent.e)
        q_2.v(p1.e, parent.d)
        q_2.v(p1.g, parent.f)
        p1.a(m_2("spread"))
    }
}
