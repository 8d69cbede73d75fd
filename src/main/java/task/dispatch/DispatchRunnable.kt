/*
 * Bundles many unrelated small tasks into one Runnable whose kind, fixed at construction, selects
 * what run() does with its two captured values. Each branch casts first and second to the types it
 * needs and calls into them; nothing is kept between runs except what those objects hold. Several
 * branches feed or tear down camera surface processors; others finish a network callback or a
 * scheduled job, complete a result from a Callable, or notify listeners under a lock. Kind 3 takes
 * another DispatchRunnable and runs it while holding a lock, and any kind above 28 falls to the
 * channel branch.
 */
package task.dispatch

import android.app.job.JobParameters
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageWriter
import android.net.Uri
import android.os.StrictMode
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraUnavailableException
import b0.e_2
import app.checkout.ui.v2_2
import b9.b0_2
import com.braintreepayments.api.sharedutils.HttpClient
import com.braintreepayments.api.sharedutils.HttpResponse
import com.braintreepayments.api.sharedutils.NetworkResponseCallback
import com.facebook.appevents.aam.MetadataViewObserver
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import d8.g_2
import e0.h_2
import e0.i1_2
import e0.o_2
import e0.r1_2
import e0.z0_2
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import k0.g2_2
import k0.s1_2
import k0.u1_2
import app.core.m_2
import app.wrapper.t_2
import n8.i_2
import n8.j
import n8.p_2
import o0.d_2
import o8.b_2
import app.compose.tooltip.a7_2
import q8.c_2
import app.dispatch4.k
import t8.s0_2
import tk.l_2
import app.core3.y0_2
import x.u_2

/**
 * The captured values are untyped; values that do not match the branch for kind raise
 * ClassCastException when run() executes.
 */
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    // Runs the task selected by kind with its two captured values.
    override fun run() {
        when (kind) {
            0 -> {
                HttpClient.a(first as NetworkResponseCallback, second as HttpResponse)
            }
            1 -> {
                val tracker = first as p_2
                val playlist = second as i_2
                // The entry is looked up by playlist.q in a map reached through tracker.d; a
                // missing entry makes the non-null cast of the null result throw.
                val owner = tracker.d
                val url = playlist.q
                ((owner.a as j).c.e.get(url) as b_2).c(true)
            }
            2 -> {
                val loader = first as b_2
                val uri = second as Uri
                // l is cleared before d(uri), so that call sees it false.
                loader.l = false
                loader.d(uri)
            }
            3 -> {
                val task = first as c_2
                // next runs on the current thread inside the block synchronized on lockHolder.a,
                // after task.c.r() and lockHolder.b(); other code locking the same object waits
                // until both finish.
                val next = second as DispatchRunnable
                task.c.r()
                val lockHolder = task.b
                synchronized(lockHolder.a) {
                    lockHolder.b()
                    next.run()
                }
            }
            4 -> {
                val target = first as q8.p_2
                val item = second as m_2
                // The value from y(item, target.Z, 0) replaces whatever q1 held.
                target.q1.set(target.y(item, target.Z, 0))
            }
            5 -> {
                MetadataViewObserver.a(first as View, second as MetadataViewObserver)
            }
            6 -> {
                (first as pr.i_2).C(second as qr.c_2, Unit)
            }
            7 -> {
                val processor = first as s0.c_2
                val output = second as k
                // The surface from output.s is passed to processor.a.k and also stored in
                // processor.j under output, so a later lookup with the same output finds it; a
                // repeated output replaces the earlier entry.
                val surface = output.s(processor.d, d_2(1, processor, output))
                processor.a.k(surface)
                processor.j.put(output, surface)
            }
            8 -> {
                val processor = first as s0.c_2
                val request = second as r1_2
                // l is incremented before any setup, so a failure later in this branch still
                // leaves it raised.
                processor.l++
                val renderer = processor.a
                u0.i_2.d(renderer.d as AtomicBoolean, true)
                u0.i_2.c(renderer.g as Thread)
                val textureName = renderer.c
                // The SurfaceTexture is bound to renderer.c and sized to the request's width and
                // height before the Surface wrapping it is made.
                val surfaceTexture = SurfaceTexture(textureName)
                val bounds = request.b
                surfaceTexture.setDefaultBufferSize(bounds.width, bounds.height)
                val surface = Surface(surfaceTexture)
                val executor = processor.d
                // Both callbacks use the same executor; only the second is built with the texture
                // and surface as well as the processor and request.
                request.b(executor, v2_2(26, processor, request))
                request.a(surface, executor, s0.b_2(processor, request, surfaceTexture, surface))
                // The frame listener is attached last, after the surface has gone to the request,
                // and is registered with processor.e.
                surfaceTexture.setOnFrameAvailableListener(processor, processor.e)
            }
            9 -> {
                // The consumer is read from the AtomicReference when run() executes, so a value
                // set after construction is the one used; a null value makes the cast throw.
                val output = first as k
                ((second as AtomicReference<*>).get() as m6.a_2).accept(h_2(output))
            }
            10 -> {
                val service = first as JobInfoSchedulerService
                val params = second as JobParameters
                JobInfoSchedulerService.a
                // wantsReschedule is false, so the job is reported finished with no retry
                // requested.
                service.jobFinished(params, false)
            }
            11 -> {
                val processor = first as t0.f_2
                val request = second as r1_2
                processor.g++
                val renderer = processor.a
                val useFirstTexture = request.e
                val bounds = request.b
                u0.i_2.d(renderer.d as AtomicBoolean, true)
                u0.i_2.c(renderer.g as Thread)
                // request.e decides which texture backs the surface: true uses renderer.v and
                // stores the texture in l, false uses renderer.w, stores it in m and is the only
                // case that attaches the frame listener.
                val textureName = if (useFirstTexture) renderer.v else renderer.w
                val surfaceTexture = SurfaceTexture(textureName)
                surfaceTexture.setDefaultBufferSize(bounds.width, bounds.height)
                val surface = Surface(surfaceTexture)
                request.a(surface, processor.d, t0.d_2(processor, surfaceTexture, surface))
                if (useFirstTexture) {
                    processor.l = surfaceTexture
                } else {
                    processor.m = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.e)
                }
            }
            12 -> {
                val processor = first as t0.f_2
                val output = second as k
                // Same flow as the s0.c_2 output branch, but for a t0.f_2, and with 2 instead of 1
                // as the first argument to d_2.
                val surface = output.s(processor.d, d_2(2, processor, output))
                processor.a.k(surface)
                processor.j.put(output, surface)
            }
            13 -> {
                (first as g_2).accept(second)
            }
            14 -> {
                (first as s0_2).E(second as b0_2)
            }
            15 -> {
                val provider = first as tk.m_2
                val delegate = second as ul.b_2
                // While b still holds the sentinel tk.m_2.d no delegate is set; once one is
                // stored, a later run throws. Inside the lock, a is taken and cleared and b is set
                // in one step.
                if (provider.b !== tk.m_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler = synchronized(provider) {
                    val pending = provider.a
                    provider.a = null
                    provider.b = delegate
                    pending
                }
                // The pending handler is called after the lock is released, so its d runs without
                // holding the provider's monitor.
                handler.d(delegate)
            }
            16 -> {
                val target = first as l_2
                val provider = second as ul.b_2
                synchronized(target) {
                    // While b is null the provider itself is queued in a; once b exists,
                    // provider.get() is called and its result is added to b instead, all under
                    // target's lock.
                    if (target.b == null) {
                        target.a.add(provider)
                    } else {
                        target.b.add(provider.get())
                    }
                }
            }
            17 -> {
                val factory = first as uk.a_2
                val task = second as Runnable
                // Thread priority and, when e is non-null, the StrictMode thread policy are
                // applied to the current thread before task runs, and neither is restored
                // afterward.
                android.os.Process.setThreadPriority(factory.d)
                val policy = factory.e
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                task.run()
            }
            18 -> {
                val callable = first as Callable<*>
                val completion: n5.g_2 = (second as t_2).a as uk.h_2
                // Only Exception is caught, so errors thrown by call() leave run(); a normal
                // result goes to j and an exception to k.
                try {
                    completion.j(callable.call())
                } catch (e: Exception) {
                    completion.k(e)
                }
            }
            19 -> {
                val owner = first as vb.d_2
                val item = second as cc.k
                // size is read once before the loop, and listeners are called in index order with
                // false, all under owner.k's lock.
                synchronized(owner.k) {
                    val listeners = owner.j
                    val size = listeners.size
                    var index = 0
                    while (index < size) {
                        val listener = listeners.get(index)
                        index++
                        (listener as vb.b_2).b(item, false)
                    }
                }
            }
            20 -> {
                val owner = first as wb.d_2
                val item = second as vb.i_2
                (owner.d as y0_2).y(item, 3)
            }
            21 -> {
                val control = first as x.i_2
                val callback = second as k0.m_2
                // callback is removed from both the HashSet and the ArrayMap held by control.y;
                // removing one that is absent changes neither.
                val callbacks = control.y
                (callbacks.b as HashSet<Any?>).remove(callback)
                (callbacks.c as ArrayMap<Any?, Any?>).remove(callback)
            }
            22 -> {
                val control = first as x.i_2
                val completer = second as n5.h_2
                // The value from control.p() is taken now and bundled with control into tf.f_2.
                val stamp = control.p()
                n0.i_2.e(a7_2.a(tf.f_2(control, stamp)), completer)
            }
            23 -> {
                val listener = first as e_2
                val result = second as TotalCaptureResult
                // Callbacks whose d returns true are gathered into a separate set and removed
                // after the loop, because removing from pending while iterating it would throw
                // ConcurrentModificationException.
                val completed = HashSet<x.h_2>()
                val pending = listener.b as HashSet<x.h_2>
                for (callback in pending) {
                    if (callback.d(result)) {
                        completed.add(callback)
                    }
                }
                if (!completed.isEmpty()) {
                    pending.removeAll(completed)
                }
            }
            24 -> {
                (first as s1_2).a(second as u1_2)
            }
            25 -> {
                val surface = first as Surface
                val surfaceTexture = second as SurfaceTexture
                // The Surface is released before the SurfaceTexture it was made from.
                surface.release()
                surfaceTexture.release()
            }
            26 -> {
                val camera = first as u_2
                val useCaseId = second as String
                // For an id "a1" the logged text is "Use case a1 INACTIVE".
                camera.v("Use case " + useCaseId + " INACTIVE")
                val attachments = camera.a.a
                // An unknown id skips straight to L(); a known one has f cleared and is dropped
                // only when e is also false.
                if (attachments.containsKey(useCaseId)) {
                    val attachment = attachments.get(useCaseId) as g2_2
                    attachment.f = false
                    if (!attachment.e) {
                        attachments.remove(useCaseId)
                    }
                }
                camera.L()
            }
            27 -> {
                val presence = first as z0_2
                val completer = second as n5.h_2
                try {
                    val cameraIds = (presence.h as y.p_2).c()
                    // Each camera id becomes its own o_2 holding a one-element list, so three ids
                    // give three entries; the joinToString result is discarded.
                    val identifiers = ArrayList<o_2>(cameraIds.size)
                    for (cameraId in cameraIds) {
                        identifiers.add(o_2(arrayListOf(cameraId), null))
                    }
                    identifiers.joinToString()
                    presence.A(identifiers, null)
                    completer.b(identifiers)
                } catch (e: CameraAccessExceptionCompat) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e)
                    val error = CameraUnavailableException(e)
                    presence.A(null, error)
                    completer.d(error)
                }
            }
            28 -> {
                val processor = first as i1_2
                val writerHolder = second as s0.m_2
                // i() runs before the flag in d is cleared and the writer is closed; a null writer
                // is skipped.
                processor.i()
                (writerHolder.d as AtomicBoolean).set(false)
                val writer = writerHolder.c as ImageWriter?
                writer?.close()
            }
            else -> {
                // Every kind outside 0 to 28 lands here; channel is cast from xr.f_2 to xr.e_2, so
                // it must be both types.
                val channel = first as xr.f_2
                val element = second as xr.b_2
                (channel as xr.e_2).g(element, Unit)
            }
        }
    }
}
