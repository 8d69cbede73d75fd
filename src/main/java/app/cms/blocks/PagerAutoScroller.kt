/*
 * Moves the pager one page ahead in a loop that ends only when its coroutine is cancelled. The
 * flags are checked on every tick, so disabled polling or a scroll in progress just skips that
 * tick.
 */
package app.cms.blocks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

/** Moves the pager to the next page every [pollIntervalMs] while it is neither paused nor scrolling. */
class PagerAutoScroller(
    private val pollIntervalMs: Long,
    private val enablePolling: Boolean,
    private val pagerState: PagerState,
    private val itemCount: Int,
    private val isDestroyed: State<Boolean>,
) {
    suspend fun run(scope: CoroutineScope) {
        if (isDestroyed.value) return
        while (true) {
            delay(pollIntervalMs)
            if (enablePolling && !isDestroyed.value && !pagerState.isScrollInProgress) {
                // The index wraps around: itemCount 3 on page 2 gives page 0.
                val nextIndex = (pagerState.currentPage + 1) % itemCount
                // A failed or interrupted animation is swallowed so the loop keeps going.
                runCatching { pagerState.animateScrollToPage(nextIndex) }
            }
        }
    }
}
