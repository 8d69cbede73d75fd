/*
 * Runs one of four suspendable actions chosen by kind on arg: kind 0 removes migrated keys from
 * SharedPreferences and deletes the emptied file, kind 1 forwards to a SuspendAction, kind 2 sends
 * a pending text request from a node, and other kinds suspend until the stored continuation is
 * resumed.
 */
package app.datastore

import android.content.SharedPreferences
import app.checkout.ui.i2_2
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.sheet.i7_2
import app.core3.j2_2

class SuspendLambda(
    @JvmField val arg: Any?,
    @JvmField val kind: Int,
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val migration = arg as c7.b_2
                val prefs = migration.e.value as SharedPreferences
                val editor = prefs.edit()
                val keys = migration.f
                // A null key set clears every entry, not just the migrated ones.
                if (keys == null) {
                    editor.clear()
                } else {
                    for (key in keys) {
                        editor.remove(key as String)
                    }
                }
                // commit is synchronous and returns false on failure, which surfaces here as an
                // IOException.
                if (!editor.commit()) {
                    throw IOException("Unable to delete migrated keys from SharedPreferences.")
                }
                // The file is deleted only once it is empty and only when both a context and a
                // name exist.
                if ((migration.e.value as SharedPreferences).all.isEmpty()) {
                    val context = migration.c
                    if (context != null) {
                        val prefNames = migration.d
                        if (prefNames != null) {
                            context.deleteSharedPreferences(prefNames)
                        }
                    }
                }
                // After this clear, a rerun finds an empty non-null set and removes nothing
                // instead of clearing everything.
                if (keys != null) {
                    keys.clear()
                }
                return Unit
            }
            1 -> {
                val action = arg as SuspendAction
                return action.invoke()
            }
            2 -> {
                val node = arg as m2.v0_2
                node.u()
                val pair = m2.v0_2.a(node)
                if (pair != null) {
                    val text = pair.first as String
                    val range = (pair.second as u4.t0_2).a
                    val handler = node.j_2
                    if (handler != null) {
                        val impl = handler as m2.r_2
                        // Empty text or a range rejected by u4.t0_2.c sends nothing; B is still
                        // set below.
                        if (!(text.length == 0 || u4.t0_2.c(range))) {
                            val request = i2_2(range, text, null, impl)
                            pr.b0_2.E(impl.a, m2.p_2(impl, request, null))
                        }
                    }
                }
                node.B = true
                return Unit
            }
            else -> {
                val state = arg as i7_2
                // The continuation is kept in state.c so that other code can resume it.
                suspendCancellableCoroutine<Unit> { continuation ->
                    (state.b.c as j2_2).value = true
                    state.c = continuation
                }
                return Unit
            }
        }
    }
}
