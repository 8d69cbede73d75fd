/*
 * Holds the suspended state of SyncStore.sync for one owner: the fields keep values across a
 * suspension, and invokeSuspend stores the resume value, sets the sign bit of label and calls sync
 * again with this same object.
 */
package app.datastore

import java.io.Serializable
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation(@JvmField val owner: SyncStore, completion: ContinuationImpl) : ContinuationImpl(completion) {
    @JvmField var isMigrating = false
    @JvmField var state: Any? = null
    @JvmField var cursor: kotlin.jvm.internal.c0_2? = null
    @JvmField var payload: Serializable? = null
    @JvmField var resultIndex = 0
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        this.label = (this.label) or Int.MIN_VALUE
        return SyncStore.sync(owner, false, this)
    }
}
