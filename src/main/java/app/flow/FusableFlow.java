/*
 * A flow that can be fused with a coroutine context, channel capacity and overflow policy, with
 * fuse returning the resulting flow.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.Flow;

public interface FusableFlow extends Flow {
    Flow fuse(CoroutineContext context, int capacity, BufferOverflow overflow);
}
