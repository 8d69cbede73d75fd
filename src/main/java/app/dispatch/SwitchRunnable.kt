/*
 * Runs one of many small jobs chosen by an integer selector, with a single untyped argument that
 * `run()` casts per case. Many cases forward to a static helper. The inline cases release a
 * holder's surface, recreate an activity, drive pause and stop events on a process lifecycle
 * owner, unregister a receiver, and flush marked values from atomic references into an
 * `EventStore`. Others run a pending back action once, persist a string queue to shared
 * preferences, or warn about a slow Firebase intent. Any selector above 28 falls to
 * `BaseBrowserFragment`.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.ActivityRecreator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import audio.ConnectivityReceiver
import com.appsflyer.AFLogger
import com.bugsnag.android.AnrPlugin
import com.bugsnag.android.t1_2
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.bolts.CancellationTokenSource
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FileLruCache
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.messaging.f0_2
import com.seldetra.core.android.base_ui.fragment.cms.BaseBrowserFragment
import common.LazyViewModelDelegate
import dispatch.DispatchRunnable
import metadata.EventBundle
import metadata.EventStore
import navigation.BackPressCallback
import navigation.DeferredCallback
import player.SurfaceListener
import session.PendingRefresh
import java.io.File
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * `runnable` selects the branch, and `instance` is its only argument, whose type depends on that
 * selector.
 */
public final class SwitchRunnable(@JvmField public val runnable: Int, @JvmField public val instance: Any?) : java.lang.Runnable {
  @Suppress("UNCHECKED_CAST")
  override public fun run() {
    when (runnable) {
      0 -> {
        val holder = instance as SurfaceTextureHolder
        val surface = holder.surface
        // Players are detached only when a surface exists, but the texture and surface are always
        // released and nulled, so a second run finds nulls and does nothing.
        if (surface != null) {
          for (listener in holder.listeners as CopyOnWriteArrayList<SurfaceListener>) {
            listener.player.setSurface(null)
          }
        }
        val texture = holder.surfaceTexture
        texture?.release()
        surface?.release()
        holder.surfaceTexture = null
        holder.surface = null
      }
      1 -> {
        val activity = instance as Activity
        // A finishing activity is left alone; on SDK 28+ it is always recreated directly.
        if (!activity.isFinishing) {
          val handler = ActivityRecreator.g
          val relaunchMethod = ActivityRecreator.f
          val sdk = Build.VERSION.SDK_INT
          if (sdk >= 28) {
            activity.recreate()
          } else {
            var recreated = false
            // Below API 28 the activity is relaunched through the ActivityThread internals; any failure falls back to recreate()
            if ((sdk != 26 && sdk != 27 || relaunchMethod != null) &&
                (ActivityRecreator.e != null || ActivityRecreator.d != null)) {
              try {
                // The token and activity thread are read reflectively, and both must be non-null;
                // otherwise `recreated` stays false and the code falls back to `recreate()`.
                val token = ActivityRecreator.c.get(activity)
                val activityThread = if (token != null) ActivityRecreator.b.get(activity) else null
                if (token != null && activityThread != null) {
                  val application = activity.application
                  val callbacks = ActivityRecreator.LifecycleCheckCallbacks(activity)
                  // The lifecycle callbacks are registered before the relaunch, and the second
                  // post sits in `finally`, so it is queued even when the invoke throws.
                  application.registerActivityLifecycleCallbacks(callbacks)
                  handler.post(DispatchRunnable(1, callbacks, token))
                  try {
                    if (sdk == 26 || sdk == 27) {
                      relaunchMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                    } else {
                      activity.recreate()
                    }
                  } finally {
                    handler.post(DispatchRunnable(2, application, callbacks))
                  }
                  recreated = true
                }
              } catch (ignored: Throwable) {
              }
            }
            if (!recreated) {
              activity.recreate()
            }
          }
        }
      }
      2 -> {
        val owner = instance as ProcessLifecycleOwner
        val registry = owner.h
        // `ON_PAUSE` is dispatched only when `c` is 0, and setting `d` here lets the next check
        // dispatch `ON_STOP` in the same run when `a` is also 0.
        if (owner.c == 0) {
          owner.d = true
          registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        if (owner.a == 0 && owner.d) {
          registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
          owner.e = true
        }
      }
      3 -> {
        val state = instance as SharedState
        (state.primary as Context).unregisterReceiver(state.secondary as ConnectivityReceiver)
      }
      4 -> {
        val receiver = instance as ConnectivityReceiver
        // The interruption is sent only while the shared state's `flag` is set.
        if ((receiver.state as SharedState).flag) {
          (receiver.listener as SurfaceListener).player.handleInterruption(3, false)
        }
      }
      5 -> MaterialButton.a(instance as MaterialButton)
      6 -> {
        val refresh = instance as PendingRefresh
        val pendingValue = refresh.pendingValue as AtomicMarkableReference<String?>
        var changed = false
        var reference: String? = null
        // The mark is tested and cleared under the reference's lock, but the store write happens
        // after the lock is released. Only a marked value is written, and a repeat run with no new
        // mark writes nothing.
        synchronized(pendingValue) {
          if (pendingValue.isMarked) {
            reference = pendingValue.reference
            pendingValue.set(reference, false)
            changed = true
          }
        }
        if (changed) {
          (refresh.store as EventStore).writeValue(refresh.id as String, reference)
        }
      }
      7 -> {
        val state = instance as SharedState
        val queued = state.secondary as AtomicReference<Any?>
        var map: Map<String, String>? = null
        // The queued reference is cleared before the snapshot is taken.
        queued.set(null)
        synchronized(state) {
          val keysReference = state.primary as AtomicMarkableReference<EventBundle?>
          if (keysReference.isMarked) {
            val bundle = keysReference.reference as EventBundle
            synchronized(bundle) {
              // `keys` is copied under the bundle's own lock and wrapped as unmodifiable, so later
              // changes to the bundle don't reach the map passed to `writeKeys`.
              map = Collections.unmodifiableMap(HashMap(bundle.keys))
            }
            // Clearing the mark keeps the same keys from being written again until something marks
            // them once more.
            keysReference.set(keysReference.reference, false)
          }
        }
        val keys = map
        if (keys != null) {
          val refresh = state.owner as PendingRefresh
          (refresh.store as EventStore).writeKeys(refresh.id as String, keys, state.flag)
        }
      }
      8 -> {
        val callback = instance as BackPressCallback
        val pendingAction = callback.pendingAction
        if (pendingAction != null) {
          // The action runs before the field is cleared, so if it throws, `pendingAction` stays
          // set.
          pendingAction.run()
          callback.pendingAction = null
        }
      }
      9 -> DeferredCallback.execute(instance as DeferredCallback)
      10 -> (instance as CarouselLayoutManager).requestLayout()
      11 -> AFLogger.a(instance as (Any?) -> Unit)
      12 -> AnrPlugin.a(instance as AnrPlugin)
      13 -> (instance as t1_2).a()
      14 -> AppEventQueue.b(instance as FlushReason)
      15 -> UserDataStore.a(instance as Bundle)
      16 -> AppEventsConversionsAPITransformerWebRequests.a(instance as GraphRequest)
      17 -> CodelessMatcher.a(instance as CodelessMatcher)
      18 -> CancellationTokenSource.i(instance as CancellationTokenSource)
      19 -> Task.Companion.f(instance as TaskCompletionSource<*>)
      20 -> FacebookWebFallbackDialog.d(instance as FacebookWebFallbackDialog)
      21 -> FetchedAppGateKeepersManager.b(instance as FetchedAppGateKeepersManager.Callback)
      22 -> FetchedAppSettingsManager.b(instance as FetchedAppSettingsManager.FetchedAppSettingsCallback)
      23 -> FileLruCache.a(instance as Array<File>)
      24 -> FileLruCache.b(instance as FileLruCache)
      25 -> DeviceAuthDialog.n(instance as DeviceAuthDialog)
      26 -> ToolTipPopup.a(instance as ToolTipPopup)
      27 -> {
        val delegate = instance as LazyViewModelDelegate
        // Holding the queue's lock keeps entries from changing while they are joined. Every entry
        // is followed by the separator, so `["a","b"]` with `","` is stored as `"a,b,"`;
        // `commit()` writes synchronously.
        synchronized(delegate.queue as ArrayDeque<*>) {
          val editor = (delegate.preferences as SharedPreferences).edit()
          val key = delegate.key as String
          val builder = StringBuilder()
          for (entry in delegate.queue as ArrayDeque<String>) {
            builder.append(entry)
            builder.append(delegate.separator as String)
          }
          editor.putString(key, builder.toString()).commit()
        }
      }
      28 -> {
        val request = instance as f0_2
        // The warning names the intent action from `request.a` before `request.b.d(null)` is
        // called.
        Log.w("FirebaseMessaging",
            "Service took too long to process intent: " + request.a.action + " finishing.")
        request.b.d(null)
      }
      else -> BaseBrowserFragment.handleDelayedAction(instance as BaseBrowserFragment)
    }
  }
}
