/*
 * Runs one of two resumable suspend bodies over a DataStore, chosen by _index and taking a Boolean
 * flag as its first argument. Body 0 reads a StoreState with DataStore.readState and returns it
 * paired with the flag, turning any failure into a SyncFailure. Body 1 reads a raw value with
 * readValue and wraps it in StoreData. With the flag set, the version comes from the store's
 * coordinator, which may suspend; without it, the version comes from function. label marks the
 * resume point, and __fallback and __rawResult carry the flag and the pending result across
 * suspensions.
 */
package app.datastore

import app.common.ResultChecks
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.intrinsics.CoroutineState
import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.Continuation

class SuspendBoolLambda(
    @JvmField val state: DataStore,
    @JvmField val function: Int,
    continuation: Continuation<*>?,
    @JvmField val _index: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Holds 0 before the read, 1 after the read suspended, and 2 after the coordinator version
     * call suspended; any other value makes invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Rewritten before each suspension because the local _readOnly does not survive one; a resumed
     * call reads the flag back from here.
     */
    @JvmField
    var __fallback: Boolean = false

    /**
     * Holds the caught failure (body 0) or the read value (body 1) while the version call is
     * suspended.
     */
    @JvmField
    var __rawResult: Any? = null

    /**
     * Copies store, version and body into a fresh instance; an _index other than 0 becomes 1, and
     * a non-Boolean first argument throws ClassCastException.
     */
    override fun create(
        thisRef: Any?,
        continuation: Continuation<*>?
    ): Continuation<Unit> {
        when (_index) {
            0 -> {
                val cont = SuspendBoolLambda(state, function, continuation, 0)
                cont.__fallback = thisRef as Boolean
                return cont
            }
            else -> {
                val cont = SuspendBoolLambda(state, function, continuation, 1)
                cont.__fallback = thisRef as Boolean
                return cont
            }
        }
    }

    /**
     * Runs a fresh copy made by create, so each call starts at label 0 with its own saved state.
     */
    override fun invoke(
        state: Any?,
        continuation: Any?
    ): Any? {
        val cowSelect = state as Boolean
        return (create(cowSelect, continuation as Continuation<*>?) as SuspendBoolLambda).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        when (_index) {
            0 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                var outcome = result
                val _readOnly: Boolean
                val cause: Throwable
                val version: Int
                when (label) {
                    0, 1 -> {
                        var caught: Throwable? = null
                        if (label == 0) {
                            ResultChecks.throwOnFailure(outcome)
                            _readOnly = __fallback
                            try {
                                __fallback = _readOnly
                                label = 1
                                outcome = DataStore.readState(state, _readOnly, this)
                                if (outcome === suspended) {
                                    return suspended
                                }
                            } catch (ex: Throwable) {
                                caught = ex
                            }
                        } else {
                            _readOnly = __fallback
                            try {
                                ResultChecks.throwOnFailure(outcome)
                            } catch (ex: Throwable) {
                                caught = ex
                            }
                        }
                        // Errors from readState, from a failed resume, or from the StoreState cast
                        // all end up in caught and take the failure path instead of escaping.
                        var loaded: StoreState? = null
                        if (caught == null) {
                            try {
                                loaded = outcome as StoreState
                            } catch (ex: Throwable) {
                                caught = ex
                            }
                        }
                        if (caught == null) {
                            return Pair(loaded, _readOnly)
                        }
                        // Without the flag the failure carries the given version instead of asking for it
                        if (!_readOnly) {
                            version = function
                            cause = caught
                        } else {
                            // The failure and the flag are saved before the coordinator call
                            // because a suspension ends this call, and label 2 resumes from them.
                            val coordinator = state.coordinator()
                            __rawResult = caught
                            __fallback = _readOnly
                            label = 2
                            val current = coordinator.version(this)
                            if (current === suspended) {
                                return suspended
                            }
                            cause = caught
                            version = (current as Number).toInt()
                        }
                    }
                    // Resumed after the version call: the saved failure comes back from
                    // __rawResult, and the delivered result is the version.
                    2 -> {
                        _readOnly = __fallback
                        cause = __rawResult as Throwable
                        ResultChecks.throwOnFailure(outcome)
                        version = (outcome as Number).toInt()
                    }
                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
                // The failure is returned as a value, not thrown, paired with the same flag.
                return Pair(SyncFailure(version, cause), _readOnly)
            }
            else -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                var outcome = result
                val value: Any?
                val version: Int
                when (label) {
                    0, 1 -> {
                        val _readOnly: Boolean
                        if (label == 0) {
                            ResultChecks.throwOnFailure(outcome)
                            _readOnly = __fallback
                            __fallback = _readOnly
                            label = 1
                            // Unlike body 0, failures from readValue are not caught here and
                            // propagate to the caller.
                            outcome = state.readValue(this)
                            if (outcome === suspended) {
                                return suspended
                            }
                        } else {
                            _readOnly = __fallback
                            ResultChecks.throwOnFailure(outcome)
                        }
                        if (!_readOnly) {
                            version = function
                            value = outcome
                        } else {
                            val coordinator = state.coordinator()
                            __rawResult = outcome
                            label = 2
                            val current = coordinator.version(this)
                            if (current === suspended) {
                                return suspended
                            }
                            value = outcome
                            version = (current as Number).toInt()
                        }
                    }
                    2 -> {
                        value = __rawResult
                        ResultChecks.throwOnFailure(outcome)
                        version = (outcome as Number).toInt()
                    }
                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
                // The first field is the value's hashCode, or 0 for null; the string "ab" gives 97
                // * 31 + 98 = 3105.
                return StoreData(value?.hashCode() ?: 0, version, value)
            }
        }
    }
}
