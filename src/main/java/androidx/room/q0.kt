package androidx.room

import datastore.ActionCollector
import app.datastore.DataStoreUpdater

object q0 {
    /**
     * Runs the update that fills a list of actions, then runs every action; the first failure is
     * thrown at the end with later ones added as suppressed.
     */
    @JvmStatic
    suspend fun a(list: List<*>, updater: DataStoreUpdater) {
        // Actions are only gathered during update and run after update returns.
        val actions = ArrayList<suspend () -> Unit>()
        updater.update(ActionCollector(list, actions, null))
        var t: Throwable? = null
        // Every action runs, even after an earlier one has failed.
        for (function in actions) {
            try {
                function()
            } catch (th: Throwable) {
                if (t != null) {
                    t.addSuppressed(th)
                } else {
                    t = th
                }
            }
        }
        if (t != null) {
            throw t
        }
    }

    /** Returns true unless the name is one of the hop-by-hop header names. */
    @JvmStatic
    fun b(name: String?): Boolean {
        // Comparisons ignore case. A null name matches none of the names, so it returns true.
        return !name.equals("Connection", true) && !name.equals("Keep-Alive", true) && !name.equals("Proxy-Authenticate", true) && !name.equals("Proxy-Authorization", true) && !name.equals("TE", true) && !name.equals("Trailers", true) && !name.equals("Transfer-Encoding", true) && !name.equals("Upgrade", true)
    }
}
