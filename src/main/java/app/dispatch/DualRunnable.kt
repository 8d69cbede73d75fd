/*
 * Runs one of many small jobs chosen by an integer selector, with two untyped arguments that
 * `run()` casts to whatever that selector expects. Some cases only forward both arguments to a
 * static helper. Others do the work inline: swapping a holder's surface, sending an event to
 * listeners, completing a Play Services task, applying a state function and posting a callback,
 * registering a connectivity receiver, or classifying the active network. Each selector must be
 * paired with arguments of matching types, or the cast throws `ClassCastException` when the job
 * runs.
 */
package app.dispatch

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.Surface
import androidx.room.w0_2
import audio.AudioSession
import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider
import com.amazonaws.waf.mobilesdk.token.WAFTokenResultCallback
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.codeless.`ViewIndexer$schedule$indexingTask$1`
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.imagepipeline.core.PriorityThreadFactory
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.o_2
import com.seldetra.core.android.captcha.CaptchaDialogFragment
import com.seldetra.core.android.captcha.CustomCaptchaDialogFragment
import com.seldetra.core.android.main.FullScannerActivity
import com.seldetra.core.android.order.ui.BaseCartOrderConfirmationFragment
import common.ListenerDispatch
import common.NetworkStateRunnable
import dispatch.ScannerCallback
import events.EventListener
import fonts.FontCallback
import navigation.BackDispatcher
import navigation.OnBackDispatcher
import player.StateFunction
import player.SurfaceListener
import support.AudioStateHolder
import support.LooperDispatcher
import support.NetworkMonitor
import support.NetworkTypeResolver
import support.StateCallback
import support.StateUpdater
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledFuture

/**
 * `runnable` picks the branch, and `instance` and `targetState` are its two arguments, whose types
 * change from one selector to the next.
 */
public final class DualRunnable(@JvmField public val runnable: Int, @JvmField public val instance: Any?, @JvmField public val targetState: Any?) : java.lang.Runnable {
  @Suppress("UNCHECKED_CAST")
  override public fun run() {
    when (runnable) {
      0 -> {
        val holder = instance as SurfaceTextureHolder
        val texture = targetState as SurfaceTexture
        val oldTexture = holder.surfaceTexture
        val oldSurface = holder.surface
        // The new surface is built and stored on the holder before any listener sees it, so every
        // player is switched to it before the old texture and surface are released.
        val surface = Surface(texture)
        holder.surfaceTexture = texture
        holder.surface = surface
        // Iterating a `CopyOnWriteArrayList` walks a snapshot, so listeners added or removed
        // during the loop don't cause `ConcurrentModificationException`.
        for (listener in holder.listeners as CopyOnWriteArrayList<SurfaceListener>) {
          listener.player.setSurface(surface)
        }
        oldTexture?.release()
        oldSurface?.release()
      }
      1 -> {
        val listeners = instance as List<EventListener>
        val dispatch = targetState as ListenerDispatch
        // Each listener gets the same `dispatch.event` in list order, and an exception from one
        // listener stops delivery to the rest.
        for (listener in listeners) {
          listener.onEvent(dispatch.event)
        }
      }
      2 -> {
        val task = instance as Runnable
        val executor = targetState as w0_2
        // The `finally` makes sure `executor.a()` runs even when the task throws, and the
        // exception still propagates afterwards.
        try {
          task.run()
        } finally {
          executor.a()
        }
      }
      3 -> {
        val context = instance as Context
        val holder = targetState as AudioStateHolder
        // The audio manager is stored before `holder.refresh()` is called, and it may be null if
        // the service lookup returns none.
        AudioSession.audioManager = context.getSystemService("audio") as AudioManager?
        holder.refresh()
      }
      4 -> {
        val owner = instance as OnBackDispatcher
        val dispatcher = targetState as BackDispatcher
        OnBackDispatcher.`_access$addObserverForBackInvoker`(owner, dispatcher)
      }
      5 -> WAFTokenProvider.a(instance as WAFTokenProvider, targetState as WAFTokenResultCallback)
      6 -> AccessTokenManager.c(instance as AccessTokenManager, targetState as AccessToken.AccessTokenRefreshCallback)
      7 -> FacebookSdk.d(instance as Context, targetState as String)
      8 -> GraphRequest.Companion.a(instance as ArrayList<*>, targetState as GraphRequestBatch)
      9 -> ProgressOutputStream.i(instance as GraphRequestBatch.OnProgressCallback, targetState as ProgressOutputStream)
      10 -> AppEventQueue.d(instance as AccessTokenAppIdPair, targetState as AppEvent)
      11 -> AppEventQueue.a(instance as AccessTokenAppIdPair, targetState as SessionEventsState)
      12 -> AppEventsLoggerImpl.Companion.b(instance as Context, targetState as AppEventsLoggerImpl)
      13 -> {
        val eventName = instance as String
        CodelessLoggingEventListener.a(targetState as Bundle, eventName)
      }
      14 -> ViewIndexer.b(instance as ViewIndexer, targetState as `ViewIndexer$schedule$indexingTask$1`)
      15 -> ViewIndexer.a(instance as String, targetState as ViewIndexer)
      16 -> Task.Companion.b(instance as ScheduledFuture<*>, targetState as TaskCompletionSource<*>)
      17 -> PriorityThreadFactory.a(instance as PriorityThreadFactory, targetState as Runnable)
      18 -> LoginButton.b(instance as LoginButton, targetState as FetchedAppSettings)
      19 -> LoginButton.c(instance as String, targetState as LoginButton)
      20 -> {
        val messaging = instance as FirebaseMessaging
        val source = targetState as com.google.android.gms.tasks.TaskCompletionSource
        FirebaseMessaging.l
        // An `Exception` from `messaging.a()` is delivered through the task instead of escaping
        // this thread, so the task always completes one way or the other; an `Error` is not
        // caught.
        try {
          source.setResult(messaging.a())
        } catch (e: Exception) {
          source.setException(e)
        }
      }
      21 -> {
        val subscriber = instance as o_2
        val source = targetState as com.google.android.gms.tasks.TaskCompletionSource
        try {
          // Same pattern as the case above: the value from `subscriber.i()` or its `Exception`
          // completes the task.
          source.setResult(subscriber.i())
        } catch (e: Exception) {
          source.setException(e)
        }
      }
      22 -> CaptchaDialogFragment.onDialogReady(instance as CaptchaDialogFragment, targetState as Dialog)
      23 -> CustomCaptchaDialogFragment.onDialogReady(instance as CustomCaptchaDialogFragment, targetState as Dialog)
      24 -> FullScannerActivity.handleScanCallback(instance as ScannerCallback, targetState as FullScannerActivity)
      25 -> BaseCartOrderConfirmationFragment.onContextReady(instance as Context, targetState as BaseCartOrderConfirmationFragment)
      26 -> (instance as FontCallback).onTypeface(targetState as Typeface)
      27 -> {
        val updater = instance as StateUpdater
        // The new state is computed from the current `updater.state` and stored before the
        // callback is built, so the callback carries exactly the stored value.
        val state = (targetState as StateFunction).apply(updater.state)
        updater.state = state
        val callback = StateCallback(updater, state, 1)
        val dispatcher = updater.dispatcher as LooperDispatcher
        // Only post while the target looper's thread is still running
        if (dispatcher.handler.looper.thread.isAlive) {
          dispatcher.post(callback)
        }
      }
      28 -> {
        val monitor = instance as NetworkMonitor
        val context = targetState as Context
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // The receiver wraps `monitor` and is registered for connectivity-change broadcasts, and
        // each run registers a new receiver object.
        context.registerReceiver(NetworkStateRunnable(1, monitor), filter)
      }
      else -> {
        // Selector 29 and any selector outside 0–28 reach this branch.
        val stateRunnable = instance as NetworkStateRunnable
        val context = targetState as Context
        val monitor = stateRunnable.target as NetworkMonitor
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
        // Map the active connection to a network type code: 0 unknown, 1 offline, 2 wifi, 3-6 and 9 cellular, 7 ethernet, 8 other
        val networkType = run {
          if (connectivityManager == null) {
            // A missing connectivity service gives code 0.
            return@run 0
          }
          val activeNetworkInfo = try {
            connectivityManager.activeNetworkInfo
          } catch (e: SecurityException) {
            // A `SecurityException` from reading the active network also gives code 0 instead of
            // failing the job.
            return@run 0
          }
          // No active network, or one that isn't connected, gives code 1.
          if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            return@run 1
          }
          // For example, type 1 gives 2, type 0 with subtype 13 gives 5, type 9 gives 7, and an
          // unlisted type such as 7 gives 8.
          when (activeNetworkInfo.type) {
            1 -> 2
            0, 4, 5 -> when (activeNetworkInfo.subtype) {
              1, 2 -> 3
              3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
              13 -> 5
              // Subtype 18 on a cellular type still maps to 2.
              18 -> 2
              // Subtype 20 gives 9 only on SDK 29 or later; on older releases it gives 0.
              20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
              else -> 6
            }
            6 -> 5
            9 -> 7
            else -> 8
          }
        }
        // On SDK 31+, code 5 goes to `NetworkTypeResolver` instead of being stored directly. For
        // example, type 6 on SDK 33 calls `resolve`, while the same network on SDK 30 calls
        // `updateNetworkType(5)`.
        if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
          NetworkTypeResolver.resolve(context, monitor)
        } else {
          monitor.updateNetworkType(networkType)
        }
      }
    }
  }
}
