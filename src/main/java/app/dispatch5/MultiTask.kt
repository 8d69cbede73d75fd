/*
 * Implements several single-method callback interfaces in one class and uses the kind code and the
 * two stored fields to decide what to do. Each interface method casts first and second to the
 * types it needs, so an object must be built with inputs that match the method that will be
 * called, or the cast throws ClassCastException. Only resolve switches on kind, while accept,
 * apply, execute, check and handle assume their own field types. The secondary constructors fix
 * kind 9 for capture results, 4 for coroutines and 0 for GL setup.
 */
package app.dispatch5

import android.database.sqlite.SQLiteDatabase
import android.view.Surface
import androidx.fragment.app.c_2
import app.common.ProfileDialogClickListener
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import app.coroutines.JobKey
import app.shipping.compose.ServiceDescriptor
import app.shipping.compose.ServiceEvent
import blocks.SuspendBlock
import camera.CameraControl
import camera.Releasable
import capture.CaptureResultCallback
import capture.CaptureSession
import com.appsflyer.internal.n_2
import com.seldetra.core.android.base_ui.customView.toolbar.ToolbarInvoker
import concurrent.ResultFuture
import core.ColorRange
import core.ReleasableSurface
import executors.CameraExecutors
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import futures.ServiceConnector
import gesture.OffsetPair
import gesture.TouchTracker
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import jobs.JobCanceller
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import media.EventDispatcher
import persistence.DatabaseFunction
import persistence.EventMetadata
import persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import preview.PreviewHost
import preview.TextureViewPreview
import priority.Priority
import com.google.android.datatransport.runtime.TransportContext
import source.LoadData
import source.MediaEventListener
import surface.ResultForwarder
import tasks.CancelFlagRunnable
import tasks.DirectExecutor
import transforms.AsyncTransform
import ui.Condition
import util.Consumer
import work.CompleterBlock

// Each kind carries a different task; first and second hold its inputs.
class MultiTask : ServiceConnector, Consumer, DatabaseFunction, ServiceDescriptor, Condition, AsyncTransform {
    /**
     * Picks the branch in resolve; the other interface methods never read it.
     */
    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Reports a load event to the listener passed in, using the dispatcher's window index and
     * period id together with the stored load data.
     */
    override fun accept(obj: Any?) {
        val dispatcher = this.first as EventDispatcher
        val loadData = this.second as LoadData
        
        (obj as MediaEventListener).onLoadData(dispatcher.windowIndex, dispatcher.periodId, loadData)
    }
    
    /**
     * Ignores its argument, prepares the session, releases the surface and returns the future from
     * start, so the surface is released only after prepare has returned.
     */
    override fun apply(obj: Any?): ResultFuture {
        val session = this.first as CaptureSession
        val surface = this.second as ReleasableSurface
        
        val v  = obj as Void?
        
        session.prepare()
        
        (surface as Releasable).release()
        
        return session.start()
    }

    /**
     * Builds a kind 9 object so that resolve registers a capture callback on control and also adds
     * it to callbacks.
     */
    constructor(host: PreviewHost, control: CameraControl, callbacks: ArrayList<Any?>) {
        this.kind = 9
        this.first = control
        this.second = callbacks
    }

    /**
     * Loads up to loadBatchSize events, starting with the context's own priority, then reads all
     * their metadata rows in one query and rebuilds each event that has metadata so it carries it.
     * The list is returned in load order.
     */
    override fun execute(obj: Any?): Any? {
        val store = this.first as EventStore
        val context = this.second as TransportContext

        val database     = obj as SQLiteDatabase
        val arrayList = store.loadEvents(database, context, store.config.loadBatchSize)

        // Fill the batch from the other priorities while there is room left.
        for (priority in Priority.values()) {
            // The context's own priority was loaded above, so it is skipped here.
            if (priority != context.priority) {
                // With a batch size of 100 and 70 events already loaded, the next priority can add
                // at most 30, and once the batch is full the loop stops.
                val remaining = store.config.loadBatchSize - arrayList.size
                if (remaining <= 0) {
                    break
                }

                val priorityContext            = context.withPriority(priority)
                val moreEvents = store.loadEvents(database, priorityContext, remaining)
                arrayList.addAll(moreEvents)
            }
        }

        val hashMap = HashMap<Long, MutableSet<EventMetadata>>()
        // Builds a comma-separated id list, for example ids 3, 8 and 12 give event_id IN (3,8,12).
        val sb     = StringBuilder("event_id IN (")

        for (i in arrayList.indices) {
            val event = arrayList[i] as PersistedEvent
            sb.append(event.id)

            if (i < arrayList.size - 1) {
                sb.append(',')
            }
        }

        sb.append(')')

        val query = database.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            sb.toString(), null, null, null, null
        )
        try {
            while (query.moveToNext()) {
                val eventId = query.getLong(0)
                
                // The set for an id is created on its first row and reused for every later row
                // with that id.
                var set = hashMap[eventId]
                if (set == null) {
                    set = HashSet()
                    hashMap[eventId] = set
                }
                
                set.add(EventMetadata(
                    query.getString(1),
                    query.getString(2)
                ))
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            query.close()
        }

        // Attach the stored metadata to each loaded event.
        val listIterator = arrayList.listIterator()
        
        while (listIterator.hasNext()) {
            val storedEvent = listIterator.next() as PersistedEvent
            val storedId = storedEvent.id
            
            // Events that have no metadata rows stay in the list unchanged.
            if (!hashMap.containsKey(storedId)) {
                continue
            }
            
            val builder      = storedEvent.event.toBuilder()
            
            val sets = hashMap[storedId]
            
            for (metadata in sets!!) {
                builder.addMetadata(metadata.name, metadata.value)
            }
            
            // Replaces the entry in place through the iterator, keeping the id and context and
            // swapping in the rebuilt event.
            listIterator.set(PersistedEvent(storedId, storedEvent.context, builder.build()))
        }
        return arrayList
    }

    /**
     * Starts work whose outcome goes to the completer and returns a label for it; kind 4 returns
     * the result of launchAsync instead, and any kind without its own branch falls to the surface
     * branch.
     */
    override fun resolve(completer: Completer): Any? {
        when (kind) {
            0 -> {
                val processor = this.first as GlSurfaceProcessor
                val colorRange = this.second as ColorRange
                val map = Collections.EMPTY_MAP
                processor.runSafely(
                    c_2(processor, colorRange, completer), n_2(0x11)
                )
                return "Init GlRenderer"
            }

            4 -> {
                val context = this.first as CoroutineContext
                val start: CoroutineStart = CoroutineStart.DEFAULT
                val block = this.second as SuspendBlock
                // Cancelling the future cancels this job through a listener that runs on the
                // direct executor.
                val job = context[JobKey.INSTANCE] as Job
                
                completer.addCancelListener(
                    JobCanceller(11, job),
                    DirectExecutor.INSTANCE
                )
                
                val scope = CoroutineLauncher.scopeOf(context)
                return CoroutineLauncher.launchAsync(scope, null, start, CompleterBlock(block as Function2<*, *, *>, completer, null), 1)
            }

            5 -> {
                val executor = this.first as Executor
                val invoker = this.second as ToolbarInvoker
                // The listener sets this flag when the future is cancelled, and the task queued on
                // the executor gets the flag along with the completer.
                val cancelled = AtomicBoolean(false)
                completer.addCancelListener(CancelFlagRunnable(cancelled, 0), DirectExecutor.INSTANCE)
                executor.execute(
                    c_2(
                        cancelled,
                        completer,
                        invoker, 0x1b
                    )
                )
                
                return "setForegroundAsync"
            }

            6 -> {
                val executor = this.first as Executor
                val action = this.second as Function0<*>
                val cancelled = AtomicBoolean(false)
                // Same pattern as kind 5, but the queued task gets the stored action, and the
                // return value is Unit.
                completer.addCancelListener(CancelFlagRunnable(cancelled, 1), DirectExecutor.INSTANCE)
                executor.execute(
                    c_2(
                        cancelled,
                        completer, action, 0x1c
                    )
                )
                return Unit
            }

            9 -> {
                val control = this.first as CameraControl
                val callbacks = this.second as ArrayList<Any?>
                
                val callback = CaptureResultCallback(completer, control)
                
                // The callback is kept in the shared list as well as being registered on the
                // control.
                callbacks.add(callback)
                
                val directExecutor = CameraExecutors.directExecutor()
                control.addCaptureCallback(directExecutor, callback)
                
                return "waitForCaptureResult"
            }

            else -> {
                // Hands the surface to the preview's surface request, and ResultForwarder passes
                // the outcome to the completer.
                val preview  = this.first as TextureViewPreview
                val surface = this.second as Surface

                ProfileDialogClickListener.log(
                    3, "TextureViewImpl"
                )
                
                val resultForwarder = ResultForwarder(
                    3, completer
                )
                
                preview.surfaceRequest.provideSurface(surface, CameraExecutors.directExecutor(), resultForwarder)
                
                // The label names both the request and the surface.
                return "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]"
            }
        }
    }

    /**
     * Each call advances the tracker, adds its origin to the stored offset and checks the offset
     * plus delta against the target. Done becomes true once that point falls outside the target
     * and then stays true, because the update is skipped from then on.
     */
    override fun check(): Boolean {
        val tracker = this.first  as TouchTracker
        val offsets = this.second as OffsetPair

        if (!tracker.done) {
            tracker.update()
            
            val offset = offsets.offset
            val combined = OffsetPair.combine(tracker.origin, offset)
            offsets.offset = combined

            val end = combined + offsets.delta
            val within = tracker.isWithin(tracker.target, end)
            tracker.done = !within
        }
        return tracker.done
    }

    /**
     * Sends the event to both descriptors, first before second.
     */
    override fun handle(event: ServiceEvent) {
        val firstDescriptor  = first as ServiceDescriptor
        val secondDescriptor = second as ServiceDescriptor

        firstDescriptor.handle(event)
        secondDescriptor.handle(event)
    }

    /**
     * Builds a kind 4 object; the function is cast to SuspendBlock here, so a mismatch throws at
     * construction rather than in resolve.
     */
    constructor(context: CoroutineContext, function: Function2<*, *, *>) {
        this.kind = 4
        val start: CoroutineStart = CoroutineStart.DEFAULT
        this.first = context
        
        this.second = function as SuspendBlock
    }

    /**
     * Builds a kind 0 object for the GL initialisation branch of resolve.
     */
    constructor(processor: GlSurfaceProcessor, colorRange: ColorRange) {
        this.kind = 0
        
        val map = Collections.EMPTY_MAP
        this.first = processor
        this.second = colorRange
    }
}
