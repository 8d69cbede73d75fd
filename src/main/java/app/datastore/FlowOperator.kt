package app.datastore

import app.flows.CombineBlock
import app.flows.ProducerCollector
import kotlinx.coroutines.flow.internal.flowScope
import app.functions.ArrayFactory
import app.model.CombineTransform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

// A flow whose collecting behaviour is selected by [kind]; [source] holds what that kind reads from.
class FlowOperator<out T>(val kind: Int, val source: Any?) : Flow<T> {

  /**
   * A producer block always selects kind 3.
   */
  constructor(block: suspend ProducerCollector<T>.() -> Unit) : this(3, block)

  override suspend fun collect(collector: FlowCollector<T>) {
    when (kind) {
      // Casts are checked only when collecting, so a mismatched source fails then with
      // ClassCastException.
      0 -> (source as Flow<T>).collect(ForwardingCollector(collector, 0))
      1 -> (source as SharedFlow<T>).collect(ForwardingCollector(collector, 2))
      2 -> {
        // Emits the elements of an array in order.
        for (element in source as Array<T>) {
          // Elements are emitted one by one, in order.
          collector.emit(element)
        }
      }
      3 -> {
        val block = source as suspend ProducerCollector<T>.() -> Unit
        val safeCollector = ProducerCollector(collector, kotlin.coroutines.coroutineContext)
        try {
          safeCollector.block()
        } finally {
          // Runs even when the block throws or is cancelled.
          safeCollector.releaseIntercepted()
        }
      }
      else -> {
        // Combines the latest values of several flows.
        val flows = source as Array<Flow<T>>
        // Every kind other than 0 to 3 ends up here.
        flowScope(
          CombineBlock(flows, ArrayFactory(3, flows), CombineTransform(3, 2, null), collector, null)
        )
      }
    }
  }
}
