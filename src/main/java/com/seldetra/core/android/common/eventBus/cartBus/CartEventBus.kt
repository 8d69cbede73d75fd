/*
 * Publishes cart events to every current subscriber through one shared flow, and each subscription
 * is a coroutine launched in the given scope.
 */
package com.seldetra.core.android.common.eventBus.cartBus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CartEventBus {

    /**
     * No replay or buffer, so events sent with no subscriber are dropped.
     */
    private val _eventFlow = MutableSharedFlow<CartBusEvent>()

    suspend fun emit(event: CartBusEvent) {
        _eventFlow.emit(event)
    }

    /**
     * A slow handler delays emit, because the flow has no buffer.
     */
    fun subscribe(scope: CoroutineScope, block: suspend (CartBusEvent) -> Unit): Job =
        _eventFlow
            .onEach(block)
            .launchIn(scope)
}
