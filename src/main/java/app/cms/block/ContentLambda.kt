/*
 * Implements a two-argument function whose behavior is picked by the integer kind fixed at
 * construction, with four untyped captured values cast to concrete types inside each branch. Both
 * branches take a Composer as the first argument and an Int flag word as the second, and both
 * return Unit. Kind 0 builds two nested nodes: an outer one with a column policy, and an inner one
 * holding a button plus either the CMS block list or a fallback node, chosen by the State list.
 * Every other kind builds one node around a modifier made from a MutableState, a shape and
 * padding, then invokes the captured content function inside it.
 */
package app.cms.block

import app.datastore.m1_2
import app.cms.list.CmsBlockListKt
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface
import h4.z_2
import j3.o_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import app.sheet.l4
import app.sheet.t4_2
import app.sheet.t6
import app.sheet.z4_2
import q3.y_2
import r2.a1_2
import r2.w0_2
import s1.c2_2
import s1.n_2
import s1.r1_2
import s1.t_2
import s1.u0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The four captured values have no fixed types; each branch casts them, so a value of the wrong
 * type for the chosen kind fails with ClassCastException when invoke runs, not at construction.
 */
class ContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Any kind other than 0 falls to the second branch, so kinds 1, 2 and higher all behave the
     * same.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val companion = o_2.b
        when (kind) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                // Only the low two bits of the flag word are examined: flags 6 give 6 and 3 = 2,
                // so the outcome then depends on composer.E(), while flags 4 give 0 and go
                // straight to building.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).E()) {
                    (composer as Composer).V()
                } else {
                    val modifier = m1.o_2.r(m1.o_2.e(companion, q3.r_2.f, y_2.b), m1.o_2.q(composer), true)
                    val listener = first as ClickableHtmlTextViewListener
                    val page = second as CMSPageInterface
                    val host = third as CmsContentHost
                    // items must be a State whose value is a List or null; its value is read twice
                    // below, once for the emptiness check and once as the list argument.
                    val items = fourth as State
                    val columnPolicy = t_2.a(s1.h_2.c, j3.c_2.q, composer, 0)
                    val impl = composer as Composer
                    // The hash, locals and materialized modifier are captured before e0() and
                    // handed to the setters afterward in the fixed order measure policy, locals,
                    // hash, modifier.
                    val hash = impl.T.hashCode()
                    val locals = impl.l()
                    val materialized = j3.a_2.c(modifier, composer)
                    val factory = j4.g_2.b
                    impl.e0()
                    // impl.S chooses between k(factory) and o0(); the same test recurs for each
                    // node built in this class.
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.o0()
                    }
                    val setMeasurePolicy = j4.g_2.f
                    u2.j.y(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = j4.g_2.e
                    u2.j.y(locals, setLocals, composer)
                    val setHash = j4.g_2.g
                    u2.j.s(composer, hash, setHash)
                    val applyHash = j4.g_2.h
                    u2.j.v(composer, applyHash)
                    val setModifier = j4.g_2.d
                    u2.j.y(materialized, setModifier, composer)

                    // Box holding the icon button and the block list or progress indicator.
                    val fillMax = c2_2.a
                    // The inner node's policy comes from n_2.d with false, whereas the second
                    // branch passes true.
                    val boxPolicy = n_2.d(j3.c_2.a, false)
                    val boxHash = impl.T.hashCode()
                    val boxLocals = impl.l()
                    val boxModifier = j3.a_2.c(fillMax, composer)
                    impl.e0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.o0()
                    }
                    u2.j.y(boxPolicy, setMeasurePolicy, composer)
                    u2.j.y(boxLocals, setLocals, composer)
                    `is`.c_2.t(boxHash, composer, setHash, composer, applyHash)
                    u2.j.y(boxModifier, setModifier, composer)
                    // The button modifier aligns the companion with j3.c_2.h and then passes it
                    // with 40f to c2_2.l.
                    val buttonModifier = c2_2.l(s1.r_2.a.a(companion, j3.c_2.h), 40f)
                    impl.a0(364896028)
                    // A new click function k2.t_2(5, host) is made and handed to l0 only when
                    // h(host) returns true or P() returns the exact sentinel u2.n_2.a; otherwise
                    // the object from P() is reused, so its identity stays the same across calls
                    // with an unchanged host.
                    val changed = impl.h(host)
                    var onClick = impl.P()
                    if (changed || onClick === u2.n_2.a) {
                        onClick = k2.t_2(5, host)
                        impl.l0(onClick)
                    }
                    val function = onClick as Function0<*>
                    impl.p(false)
                    z4_2.g(function, buttonModifier, false, null, null, ContentSingletons.iconContent, composer, 1572864, 60)
                    impl.p(true)
                    // A null list and an empty list both take the else branch.
                    val value = items.value as List<*>?
                    if (value != null && !value.isEmpty()) {
                        impl.a0(1884185170)
                        val fillWidth = c2_2.c
                        val spacing = 10f
                        // The spacing value 10f goes both to s1.c_2.E, with mask 13, and to
                        // s1.c_2.C, with mask 2, to build the list's modifier.
                        CmsBlockListKt.CmsBlockList(
                            s1.c_2.C(s1.c_2.E(fillWidth, 0.0f, spacing, 0.0f, 0.0f, 13), spacing, 0.0f, 2),
                            items.value as List<*>, listener, page, null, null, null, null, null, q3.r_2.k,
                            null, composer, 805306374, 1520
                        )
                        impl.p(false)
                    } else {
                        impl.a0(1883840388)
                        val center = j3.c_2.v
                        val padding = 100f
                        // The fallback modifier starts from u0_2(center), passes 100f in two
                        // positional slots of E with mask 5, then passes 25f to c2_2.l.
                        t4_2.a(
                            c2_2.l(s1.c_2.E(u0_2(center), 0.0f, padding, 0.0f, padding, 5), 25f), 0L, 0.0f, 0L, 0,
                            0.0f, composer, 0, 62
                        )
                        impl.p(false)
                    }
                    // This p(true) pairs with the outer node's e0(); the p(true) after the button
                    // pairs with the inner node's.
                    impl.p(true)
                }
                return Unit
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                // Flags 2 make shouldCompose false and flags 3 make it true; bit 0 of the flags
                // goes to S alongside it.
                val shouldCompose = (changed and 3) != 2
                val impl = composer as Composer
                if (impl.S(changed and 1, shouldCompose)) {
                    val base = z_2.m(companion, "Container")
                    // first must be a MutableState; it is passed to w0_2 together with its class,
                    // the property name and the getter's name and signature strings.
                    val valueRef = w0_2(first as MutableState, MutableState::class.java, "value", "getValue()Ljava/lang/Object;", 0)
                    val shape = a1_2.d(second as t6)
                    val padding = third as r1_2
                    l4.a
                    val modifier = n3.g_2.f(base, m1_2(valueRef, padding, shape, 23))
                    val content = fourth as Function2<Any?, Any?, *>
                    val policy = n_2.d(j3.c_2.a, true)
                    val hash = impl.T.hashCode()
                    val locals = impl.l()
                    val materialized = j3.a_2.c(modifier, impl)
                    val factory = j4.g_2.b
                    impl.e0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.o0()
                    }
                    u2.j.y(policy, j4.g_2.f, impl)
                    u2.j.y(locals, j4.g_2.e, impl)
                    val setHash = j4.g_2.g
                    // Unlike the first branch, the hash is written only when S is true or P()
                    // differs from hash, with the check done inline.
                    if (impl.S || impl.P() != hash) {
                        n1.g_2.o(hash, impl, hash, setHash)
                    }
                    u2.j.y(materialized, j4.g_2.d, impl)
                    // The content function runs after the modifier is set and before p(true), with
                    // flags 0.
                    content.invoke(impl, 0)
                    impl.p(true)
                } else {
                    impl.V()
                }
                return Unit
            }
        }
    }
}
