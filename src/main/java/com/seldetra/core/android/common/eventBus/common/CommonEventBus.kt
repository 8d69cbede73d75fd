/*
 * Broadcasts CommonBusEvent values to every subscribed coroutine; each subscriber collects in its
 * own scope until its Job or scope is cancelled.
 */
package com.seldetra.core.android.common.eventBus.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CommonEventBus {

    /**
     * No replay is set, so subscribers never receive events emitted before they subscribed.
     */
    private val _eventFlow = MutableSharedFlow<CommonBusEvent>()

    suspend fun emit(event: CommonBusEvent) = _eventFlow.emit(event)

    fun subscribe(scope: CoroutineScope, block: suspend (CommonBusEvent) -> Unit): Job =
        _eventFlow.onEach(block).launchIn(scope)

}
