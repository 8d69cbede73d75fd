/*
 * Broadcasts loyalty events within the process through one shared flow, where emit publishes and
 * subscribe runs a handler for each event in the caller's scope.
 */
package com.seldetra.core.android.common.eventBus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoyaltyEventBus {

    /**
     * Without replay or buffer, events emitted while nobody subscribes are lost, and emit suspends
     * until each collector takes them.
     */
    private val _eventFlow = MutableSharedFlow<LoyaltyEvent>()

    suspend fun emit(event: LoyaltyEvent) {
        _eventFlow.emit(event)
    }

    /**
     * Cancelling the returned Job, or its scope, ends this subscription.
     */
    fun subscribe(scope: CoroutineScope, block: suspend (LoyaltyEvent) -> Unit): Job =
        _eventFlow
            .onEach(block)
            .launchIn(scope)
}
