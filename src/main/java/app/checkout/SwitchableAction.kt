/*
 * Runs one of several actions chosen by caseId, casting receiver and argument to the types that
 * branch needs, so each caseId must be paired with matching objects or invoke throws
 * ClassCastException. Ids 0 to 15 have their own branches, and every other id falls into the
 * listener-removal branch at the end. Most branches return Unit; ids 2 and 5 return true, and ids
 * 8, 9, 13 and 14 return a value built from their inputs. Id 11 queues a new instance with id 12,
 * which reads the merged settings from a shared holder.
 */
package app.checkout

import android.net.ConnectivityManager
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableState
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.common.GlobalLayoutAction
import java.io.IOException

class SwitchableAction : Function0<Any?> {
    val caseId: Int
    val receiver: Any?
    val argument: Any?

    constructor(caseId: Int, receiver: Any?, argument: Any?) {
        this.caseId = caseId
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Drops key from the shared callback collection under the yb.g_2.b lock; once the collection
     * is empty, it calls ub.r_2.c(), unregisters yb.g_2.a from connectivityManager and resets d to
     * null and e to false, all still under the lock.
     */
    private fun unregisterCallback(): Any {
        val key = this.receiver as r2.v0_2
        val connectivityManager = this.argument as ConnectivityManager
        synchronized(yb.g_2.b) {
            val callbacks = yb.g_2.c
            callbacks.remove(key)
            if (callbacks.isEmpty()) {
                ub.r_2.c()
                connectivityManager.unregisterNetworkCallback(yb.g_2.a)
                yb.g_2.d = null
                yb.g_2.e = false
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (this.caseId) {
            0 -> {
                (this.receiver as ViewTreeObserver).removeOnGlobalLayoutListener(
                    this.argument as GlobalLayoutAction
                )
            }
            1 -> {
                val next = this.receiver as String
                val mutableState = this.argument as MutableState<Any?>
                val prev = (mutableState.value as q2.w1_2).a
                // Primary anchors always switch; the secondary one only when it is already current
                val a = if (!next.equals("PrimaryNotEditable")) {
                    if (!next.equals("PrimaryEditable")) {
                        next.equals("SecondaryEditable") && prev.equals("SecondaryEditable")
                    } else {
                        true
                    }
                } else {
                    true
                }
                // For example, next "SecondaryEditable" with prev "PrimaryEditable" gives false,
                // so the state keeps its old value; any name outside the three checked ones also
                // leaves it unchanged.
                if (a) {
                    mutableState.value = q2.w1_2(next)
                }

            }
            2 -> {
                val u5 = this.receiver as q2.u5_2
                val scope = this.argument as pr.y_2
                // u5.d.d is asked about PartiallyExpanded, and only a true answer launches q2.p3_2
                // in scope; true is returned either way.
                if ((u5.d.d as Function1<Any?, Any?>).invoke(q2.v5_2.PartiallyExpanded) as Boolean) {
                    pr.b0_2.w(
                        scope,
                        null,
                        null,
                        q2.p3_2(u5, null, 7),
                        3
                    )
                }

                return true
            }
            3 -> {
                val state = this.receiver as MutableState<Any?>
                val callback = this.argument as Function1<Any?, Any?>
                val nullable = state.value as ShippingMethodItem?
                if (null != nullable) {
                    callback.invoke(nullable)
                }

            }
            4 -> {
                (this.receiver as r2.l0_2).f(this.argument as AccessibilityManager)

            }
            5 -> {
                val scope = this.receiver as pr.y_2
                val tooltipState = this.argument as q2.i7_2
                pr.b0_2.w(
                    scope,
                    null,
                    null,
                    r2.q_2(tooltipState, null, 0),
                    3
                )
                return true
            }
            6 -> {
                val b = this.receiver as t8.b_2
                val k1 = this.argument as u2.k1_2
                // k1 runs only when b.c.get() returns exactly 0; any other value does nothing.
                if ((b.c as c3.a_2).get() == 0) {
                    k1.invoke()
                }
            }
            7 -> {
                val set = this.receiver as f1.k0_2
                val target = this.argument as u2.x_2
                val elements = set.b
                val metadata = set.a
                // lastIndex is size minus 2, so the final metadata word is never scanned, and
                // arrays shorter than 2 skip the loop.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    // Each metadata word covers 8 slots; a slot byte below 0x80 marks an occupied element
                    while (true) {
                        var slot = metadata[i]
                        // A word matching the whole mask is skipped without its per-byte loop;
                        // otherwise each of its bytes is tested against 128 in turn.
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 while i is below lastIndex and 7 at lastIndex; with
                            // metadata of size 3, word 0 scans 8 slots, word 1 scans 7, and slot j
                            // of word 1 maps to element 8 + j.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((0xffL and slot) < 128L) {
                                    target.A(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            }
            8 -> {
                val w = this.receiver as u2.d0_2
                val v = this.argument as v1.v_2
                val g = w.value as v1.g_2
                val g2_a = androidx.compose.foundation.lazy.layout.c_2((v.d.f.value as IntRange), g)
                return v1.h_2(v, g, g2_a)
            }
            9 -> {
                val pc = this.receiver as g3.g_2
                val mp = this.argument as g3.e_2
                return w1.w0_2(pc, kotlin.collections.s0_2.c(), mp)
            }
            10 -> {
                val connection = this.receiver as ws.o_2
                val stream = this.argument as ws.w_2
                try {
                    connection.a.b(stream)
                } catch (e: IOException) {
                    zs.e_2.a.j(4, "Http2Connection.Listener failure for " + connection.d, e)
                    try {
                        stream.c(ws.a_2.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }

            }
            11 -> {
                val h = this.receiver as qo.h_2
                val settings = this.argument as ws.a0_2
                val mergedRef = kotlin.jvm.internal.c0_2(0)
                val connection = h.d as ws.o_2
                var delta = 0L
                var streamsToUpdate: Array<ws.w_2>? = null
                // connection.Z is locked before connection, and Z.i is called after the inner lock
                // is released but while Z is still held.
                synchronized(connection.Z) {
                    synchronized(connection) {
                        val previous = connection.z
                        // merged gets previous first and settings second and then replaces
                        // connection.z; delta is the change in a() between them, so 100 before and
                        // 150 after gives 50.
                        val merged = ws.a0_2()
                        merged.b(previous)
                        merged.b(settings)
                        mergedRef.a = merged
                        delta = merged.a().toLong() - previous.a()
                        if (delta != 0L && !connection.c.isEmpty()) {
                            // Streams are copied out only when delta is non-zero and the stream
                            // map is non-empty, so the update loop below runs outside the
                            // connection lock.
                            streamsToUpdate = (connection.c.values as Collection<ws.w_2>).toTypedArray()
                        }
                        connection.z = mergedRef.a as ws.a0_2
                        // Queues id 12 on connection.m under the name "<d> onSettings"; that task
                        // reads the merged settings from mergedRef.
                        ss.c_2.c(connection.m, "${connection.d} onSettings", SwitchableAction(12, connection, mergedRef))
                    }
                    try {
                        connection.Z.i(mergedRef.a as ws.a0_2)
                    } catch (e: IOException) {
                        val a = ws.a_2.PROTOCOL_ERROR
                        // An IOException here shuts the connection through connection.i with
                        // PROTOCOL_ERROR for both codes.
                        connection.i(a, a, e)
                    }
                }
                val streams = streamsToUpdate
                if (streams != null) {
                    for (stream in streams) {
                        synchronized(stream) {
                            stream.g += delta
                            // A positive delta wakes threads waiting on the stream; a negative one
                            // only lowers g.
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }

            }
            12 -> {
                val connection = this.receiver as ws.o_2
                val mergedRef = this.argument as kotlin.jvm.internal.c0_2
                connection.a.a(connection, mergedRef.a as ws.a0_2)
            }
            13 -> {
                val w0 = this.receiver as x.w0_2
                val list = this.argument as List<*>
                return x.v0_2.a(
                    w0.m,
                    list
                )
            }
            14 -> {
                val z = this.receiver as u2.d0_2
                val a0 = this.argument as androidx.compose.foundation.pager.PagerState
                val p = z.value as x1.p_2
                val g2_a = androidx.compose.foundation.lazy.layout.c_2((a0.d.f as w1.e0_2)
                    .value as IntRange, p)
                return x1.q_2(a0, p, g2_a)
            }
            15 -> {
                return this.unregisterCallback()
            }
            else -> {
                val b = this.receiver as zb.b_2
                val listener = this.argument as zb.a_2
                val c2 = b.a

                // c2.d() runs only when this listener was present and its removal empties the set;
                // removing an unknown listener changes nothing.
                synchronized(c2.c) {
                    if (c2.d.remove(listener) && c2.d.isEmpty()) {
                        c2.d()
                    }
                }
            }
        }

        return Unit
    }
}
