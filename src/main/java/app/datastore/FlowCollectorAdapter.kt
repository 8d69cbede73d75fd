/*
 * Passes each emitted flow value on to one of several destinations, chosen by the integer kind
 * fixed at construction. The emit method dispatches on kind and casts both target and value to the
 * types that kind expects, so a mismatched pair fails with a ClassCastException. Kinds 5 and 7
 * delegate to the two helper methods.
 */
package app.datastore

import android.os.Build
import android.view.View
import androidx.lifecycle.LiveDataScope
import app.anim.FloatHolder
import app.channels.Notifier
import app.common.ValuePair
import app.data.Mode
import app.data.Repo
import app.data.Settings
import app.flows.NullSentinel
import app.holder.StateHolder
import app.model.ChannelSender
import app.model.SendEvent
import app.model.ViewState
import app.sink.Sink
import app.state.MutableValue
import app.ui.ViewHost
import app.ui.WindowHelper
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector whose handling of each emitted value is selected by [kind]; [target] is the
 * object that kind passes the values on to.
 */
class FlowCollectorAdapter(val kind: Int, val target: Any?) : FlowCollector<Any?> {

  /**
   * Fixes kind 6, so every emitted value is sent to this channel.
   */
  constructor(channel: SendChannel<Any?>) : this(6, channel)

  suspend fun emitIndexed(value: IndexedValue<*>) {
    // The value reaches the sink in first only after the collector in second has finished emitting
    // it.
    val pair = target as ValuePair
    (pair.second as FlowCollector<IndexedValue<*>>).emit(value)
    (pair.first as Sink).write(value)
  }

  suspend fun sendEvent(event: SendEvent) {
    // Only a closed channel is tolerated here; any other exception from send propagates to the
    // emitter.
    try {
      (target as ChannelSender).channel.send(event)
    } catch (e: ClosedSendChannelException) {
      // The receiving side is closed; the event is dropped.
    }
  }

  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        val dataStore = target as DataStoreInstance<*>
        // Kind 0 ignores the emitted value and reloads only while the cache has not reached
        // FinalState.
        if (dataStore.cache.currentState !is FinalState) {
          dataStore.reloadData(true)
        }
      }
      1 -> (target as LiveDataScope<Any?>).emit(value)
      2 -> {
        val settings = value as Settings
        val repo = target as Repo
        repo.settings = settings
        repo.refresh(settings.source.id, Mode.GENERAL)
      }
      3 -> {
        val host = target as ViewHost
        // Below API 34 the emission is ignored.
        if (Build.VERSION.SDK_INT >= 34) {
          WindowHelper.apply(host.manager(), host.view as View)
        }
      }
      // Any Number is accepted; for example an Int 3 becomes 3.0f.
      4 -> (target as FloatHolder).target.update((value as Number).toFloat())
      5 -> emitIndexed(value as IndexedValue<*>)
      6 -> (target as SendChannel<Any?>).send(value)
      7 -> sendEvent(value as SendEvent)
      8 -> (target as Notifier).signal(value as Unit)
      9 -> ((target as StateHolder).state as MutableValue<Any?>).value = value as ViewState
      // Null values are sent as a sentinel, since the channel cannot carry null.
      else -> (target as ProducerScope<Any>).channel.send(value ?: NullSentinel)
    }
  }
}
