/*
 * Runs one initialization transform on the shared value while holding the mutex, and writes the
 * result to the store only when it differs from the current value. UpdateDataContinuation builds
 * this, passes it to each initializer, and then sets the initialized flag under the same mutex, so
 * any later updateData call throws.
 */
package app.datastore

import kotlinx.coroutines.sync.Mutex

class DataStoreUpdater(
    val mutex: Mutex,
    val initialized: kotlin.jvm.internal.y_2,
    val valueRef: kotlin.jvm.internal.c0_2,
    val store: SyncStore<Any?>
) {

    suspend fun updateData(transform: SyncCoroutine): Any? {
        val updater = this
        updater.mutex.lock()
        try {
            if (updater.initialized.a) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val obj = updater.valueRef.a
            val value = transform(obj)
            // The comparison uses equals, so a transform that returns an equal value skips the
            // store write.
            if (value != updater.valueRef.a) {
                updater.store.writeData(value, false)
                updater.valueRef.a = value
            }
            return updater.valueRef.a
        } finally {
            updater.mutex.unlock(null)
        }
    }
}
