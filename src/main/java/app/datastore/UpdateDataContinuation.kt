/*
 * Runs every registered initializer against the store's current value, then closes initialization
 * and reports the resulting state. Initializers run in list order through a shared
 * DataStoreUpdater, and the list is cleared so they cannot run again. The initialized flag is then
 * set under the updater's mutex.
 */
package app.datastore

import app.core2.Holder
import locks.SuspendMutexes

class UpdateDataContinuation(val store: SyncStore<Any?>, val transforms: Holder) {

    suspend fun invoke(): ValueState {
        val mutex = SuspendMutexes.create()
        val initialized = kotlin.jvm.internal.y_2(0)
        val valueRef = kotlin.jvm.internal.c0_2(0)
        valueRef.a = (store.readState(true) as ValueState).value
        val updater =
            DataStoreUpdater(mutex, initialized, valueRef, store)
        val list = transforms.fourth as List<suspend (DataStoreUpdater) -> Any?>?
        if (list != null) {
            val it = list.iterator()
            while (it.hasNext()) {
                val function2 = it.next()
                function2.invoke(updater)
            }
        }
        transforms.fourth = null
        mutex.lock()
        try {
            initialized.a = true
        } finally {
            mutex.unlock(null)
        }
        val value = valueRef.a
        // A null value contributes a hash of 0 to the returned state.
        val hashCode = value?.hashCode() ?: 0
        val intValue = (store.versionCounter().getVersion() as Number).toInt()
        return ValueState(hashCode, intValue, value)
    }
}
