/*
 * Holds three untyped slots (primary, secondary, tertiary) plus a fixed kind, and each constructor
 * fills the slots for one role. Methods cast the slots to the types their role needs. The roles
 * include paging load-state tracking, encoder lookup, jsoup node writing, upload job scheduling,
 * QR segment and version selection, an audio processor chain, a camera frame queue, object
 * pooling, route button swapping and a toString builder. A method called on an instance built for
 * another role fails with a ClassCastException at its first cast. Within this class, kind is read
 * only by toString(), to pick the output format.
 */
package scheduling

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.os.Build
import android.os.PersistableBundle
import android.util.Base64
import android.util.Log
import android.util.Size
import android.view.View
import android.view.ViewGroup
import com.google.common.util.concurrent.ListenableFuture
import dispatch.DispatchRunnable
import androidx.camera.core.impl.utils.futures.Futures
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.SonicAudioProcessor
import androidx.media3.common.audio.AudioProcessor.AudioFormat
import back.Api33Callback
import back.Api34Callback
import back.BackHandler
import camera.CameraHandle
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraCaptureMetaData.AeState
import androidx.camera.core.impl.CameraCaptureMetaData.AfState
import camera.NotifyTask
import camera.ValueObserver
import camera.ValueSource
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState
import capture.CaptureInfo
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.encoders.EncodingException
import diagnostics.LogGate
import dynamics.DynamicValue
import encoders.EncoderRegistry
import encoding.BaseEncoder
import com.google.firebase.encoders.ValueEncoder
import expressions.Expression
import expressions.Literal
import expressions.Reference
import flow.FlowBuilders
import flow.MutableState
import flow.ReadOnlyState
import frames.FrameListener
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import futures.FutureResolver
import handlers.HandlerExecutor
import handlers.HandlerFuture
import app.dispatch4.TaggedHolder
import androidx.camera.core.ImageProxy
import imaging.ImageMetadata
import imaging.TransformInfo
import io.HolderLink
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.zip.Adler32
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import listeners.ChangeCallback
import com.google.android.datatransport.runtime.util.PriorityMapping
import org.jsoup.nodes.Element
import org.jsoup.nodes.Entities
import org.jsoup.nodes.LeafNode
import org.jsoup.nodes.Node
import org.jsoup.nodes.Document.OutputSettings
import org.jsoup.nodes.TextNode
import observers.StateObserver
import options.EncodeOptions
import outputs.OutputSpec
import androidx.paging.LoadState.Loading
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState.Error
import androidx.paging.LoadState.NotLoading
import androidx.paging.LoadType
import androidx.paging.LoadState
import androidx.paging.LoadStates
import util.pool.ObjectConsumer
import util.pool.ObjectFactory
import util.pool.ReleasableProvider
import pooling.BackingPool
import pooling.Pool
import com.google.android.datatransport.Priority
import processing.LinkCallback
import processing.LinkTransform
import processing.PendingSurface
import processing.SurfaceNode
import com.google.zxing.qrcode.decoder.Mode
import com.google.zxing.qrcode.decoder.Version
import results.ResultCallback
import app.runner.TaskRunnable
import segments.Capacity
import segments.Edge
import segments.Segment
import session.SessionHolder
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import streams.StreamSink
import streams.StreamSource
import support.Conditions
import com.google.android.datatransport.runtime.logging.Logging
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import support.FallbackEncoder
import androidx.camera.core.impl.utils.Threads
import text.Paddings
import text.TextSink
import com.google.android.datatransport.runtime.TransportContext
import traversal.NodeWalker
import ui.RouteButtonBinder
import ui.RouteIds
import updates.StateUpdate
import util.StringBuilderFactory
import validation.Checks

class MultiHolder : ValueSource, ResultCallback, FutureResolver,
                    EncoderRegistry, Pool, NodeWalker {
   /**
    * The types held in the three slots depend on the constructor used. kind is assigned once and
    * never changes afterwards.
    */
   var primary: Any? = null; var secondary: Any? = null; var tertiary: Any? = null; val kind: Int
   /**
    * The argument order is crossed: arg1 goes to secondary and arg2 to primary.
    */
   constructor(kind: Int, arg1: Any?, arg2: Any?) { this.kind = kind; this.secondary = arg1; this.primary = arg2 }
   /**
    * arg4 is ignored. arg1 goes to tertiary, arg2 to primary and arg3 to secondary.
    */
   constructor(kind: Int, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Boolean) { this.kind = kind; this.tertiary = arg1; this.primary = arg2; this.secondary = arg3 }

   /**
    * Leaves every slot null. appendNode and the String constructor use such instances as list
    * nodes: the name goes in primary, the value in secondary and the next node in tertiary.
    */
   constructor(kind: Int, arg2: Boolean) {
      this.kind = kind
   }

   /**
    * The arguments land in slot order, unlike the other multi-argument constructors.
    */
   constructor(arg1: Any?, arg2: Any?, arg3: Any?, kind: Int) { this.kind = kind; this.primary = arg1; this.secondary = arg2; this.tertiary = arg3 }

   /**
    * Allocates the empty containers that the matching role's methods cast the slots to.
    */
   constructor(kind: Int) {
      this.kind = kind
      when (kind) {
         9 -> {  // listeners, mutable state and its read-only view
            // These are the listeners that updateState notifies. The state starts at null, so the
            // first update is compared against null.
            primary = CopyOnWriteArrayList<Any?>()
            val state: MutableState = FlowBuilders.stateOf(null)
            secondary = state
            tertiary = ReadOnlyState(state)
         }
         // setStateFor, getStateFor and toStates map slots to load types: primary is refresh,
         // secondary is prepend and tertiary is append.
         10 -> {  // every load kind starts with the same default status
            val initial = NotLoading.DEFAULT
            primary = initial
            secondary = initial
            tertiary = initial
         }
         14 -> {
            primary = IntArray(16); secondary = IntArray(16); tertiary = IntArray(16)
         }
         17 -> {  // encoders, value encoders and the fallback encoder
            primary = HashMap<Any?, Any?>()
            secondary = HashMap<Any?, Any?>()
            tertiary = FallbackEncoder.INSTANCE
         }
         // Three separate empty maps, none shared with another instance.
         29 -> {
            primary = HashMap<Any?, Any?>()
            secondary = HashMap<Any?, Any?>()
            tertiary = HashMap<Any?, Any?>()
         }
         else -> {
            primary = androidx.lifecycle.MutableLiveData()
            secondary = HashMap<Any?, Any?>()
         }
      }
   }

   /**
    * Picks a callback by SDK level: 34 and up gets Api34Callback, 33 gets Api33Callback, and
    * anything lower leaves primary null.
    */
   constructor(holder: BackHandler, view: View) {
      this.kind = 12
      val version = Build.VERSION.SDK_INT
      primary = if (version >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) Api34Callback() else if (version >= Build.VERSION_CODES.TIRAMISU) Api33Callback() else null
      secondary = holder; tertiary = view
   }

   /**
    * Sets up the toString() builder. primary is the printed name, secondary is a fixed head node
    * and tertiary is the current tail that appendNode links after.
    */
   constructor(className: String) {
      this.kind = 2
      // head of the linked list of name/value nodes used by toString()
      val inner: MultiHolder = MultiHolder(1, false)
      secondary = inner
      tertiary = inner
      this.primary = className
   }

   /**
    * secondary is a private lock object and primary a deque for at most three images. enqueueImage
    * and pollOldest use both under that lock.
    */
   constructor(textView: FrameListener) {
      this.kind = 24
      secondary = Any()
      primary = ArrayDeque<Any?>(3)
      tertiary = textView
   }

   /**
    * The stage array holds the given processors followed by the silence trimmer and then the Sonic
    * processor. With two given processors the array has 4 entries, and indexes 2 and 3 are the
    * trimmer and Sonic.
    */
   constructor(js: Array<AudioProcessor>) {
      this.kind = 0
      val interpolator = SilenceTrimmer()
      val matrixHelper = SonicAudioProcessor()
      // Speed and pitch of 1 leave the audio's rate and pitch unchanged until they are set
      // otherwise.
      matrixHelper.speed = 1f
      matrixHelper.pitch = 1f
      val notSet = AudioFormat.NOT_SET
      matrixHelper.pendingInputFormat = notSet
      matrixHelper.pendingOutputFormat = notSet
      matrixHelper.inputFormat = notSet
      matrixHelper.outputFormat = notSet
      matrixHelper.buffer = AudioProcessor.EMPTY_BUFFER
      matrixHelper.outputBuffer = AudioProcessor.EMPTY_BUFFER
      matrixHelper.pendingOutputRate = -1
      val stages = arrayOfNulls<AudioProcessor>(js.size + 2)
      primary = stages
      System.arraycopy(js, 0, stages, 0, js.size)
      secondary = interpolator
      tertiary = matrixHelper
      stages[js.size] = interpolator
      stages[js.size + 1] = matrixHelper
   }

   /**
    * Builds the QR segment list from the edge chain. The chain is walked from the last edge back
    * to the first, and each segment is inserted at index 0, so the finished list reads front to
    * back. buffer adds up the character counts of adjacent edges that share a mode until a segment
    * boundary is reached.
    */
   constructor(options: EncodeOptions, version: Version, start: Edge?) {
      this.kind = 23
      tertiary = options
      val items = ArrayList<Segment>()
      primary = items
      var buffer = 0
      var edge: Edge? = start
      var eci = false
      // walk the edges back to front, merging runs of the same mode and charset
      while (edge != null) {
         val charset = edge.charsetIndex
         buffer += edge.charCount
         val previous = edge.previous
         val mode = edge.mode
         // An ECI switch is needed when the first edge is byte mode with a nonzero charset index,
         // or when the charset index differs from the previous edge's. For example, charsets 0
         // then 3 mark the second edge.
         val exp = mode == Mode.BYTE && previous == null && charset != 0 || previous != null && charset != previous.charsetIndex
         if (exp) {
            eci = true
         }
         // A segment closes at the first edge, at a mode change or at a charset switch. It takes
         // the start of the current edge and all characters gathered since the last boundary.
         if (previous == null || previous.mode != mode || exp) {
            items.add(0, Segment(this, mode, edge.start, charset, buffer))
            buffer = 0
         }
         // This is added at index 0 after its segment, so the ECI lands directly in front of the
         // segment it switches.
         if (exp) items.add(0, Segment(this, Mode.ECI, edge.start, edge.charsetIndex, 0))
         edge = previous
      }
      val gs1 = options.fnc1
      val ecLevel = options.errorLevel
      // In FNC1 mode, if any ECI was needed but the list does not start with one, a charset-0 ECI
      // is put first. The FNC1 marker then goes right after a leading ECI, or first when there is
      // none.
      if (gs1) {
         val first = items[0]
         if (first != null && first.mode != Mode.ECI && eci) {
            items.add(0, Segment(this, Mode.ECI, 0, 0, 0))
         }
         val head = items[0]
         items.add(if (head.mode == Mode.ECI) 1 else 0, Segment(this, Mode.FNC1_FIRST_POSITION, 0, 0, 0))
      }
      // The when keeps the search inside the starting version's group: branch 0 gives 1..9, branch
      // 1 gives 10..26 and any other branch gives 27..40. In QR codes, the widths of the count
      // fields change only between these groups.
      var number = version.number
      var lowest = 1
      var highest = 26
      when (StringBuilderFactory.ordinalOf(if (number <= 9) 1 else if (number <= 26) 2 else 3)) {
         0 -> highest = 9
         1 -> lowest = 10
         else -> { lowest = 27; highest = 40 }
      }
      // Bits are computed once, for the starting version, and reused for every version in its
      // group. For example, starting at 5 with data that fits down to 3 but not 2, the first loop
      // stays at 5 and the second steps down to 3.
      val bits = computeBits(version)
      // grow until the data fits, then shrink while the smaller version still fits
      while (number < highest && !Capacity.fits(bits, Version.forNumber(number), ecLevel)) number++
      while (number > lowest && Capacity.fits(bits, Version.forNumber(number - 1), ecLevel)) number--
      secondary = Version.forNumber(number)
   }

   /**
    * The session setters and getters below all reach through tertiary. primary links back to this
    * instance.
    */
   constructor(session: SessionHolder) {
      this.kind = 27
      tertiary = session
      primary = HolderLink(this)
   }

   /**
    * Serves as the TransportContext builder: primary is the backend name, secondary the extras and
    * tertiary the priority. build() checks that the required ones are present.
    */
   fun setBackendName(s: String?) {
      if (s == null) throw NullPointerException("Null backendName")
      primary = s
   }

   /**
    * Hands out the token buffered in tertiary and clears it, so the next ensureToken call loads a
    * fresh one.
    */
   fun nextLine(): String {
      if (!ensureToken()) throw NoSuchElementException()
      val line = tertiary as String
      tertiary = null
      return line
   }

   /**
    * If no token is buffered, takes the next queued string; once the queue is empty, reads lines
    * from the reader. Read lines are trimmed and blank ones skipped. Returns false only when the
    * reader is exhausted. Queued strings are used as they are, without trimming.
    */
   fun ensureToken(): Boolean {
      val queue = secondary as ArrayDeque<String>
      if (tertiary == null) {
         if (queue.isEmpty()) {
            do {
               tertiary = (primary as BufferedReader).readLine()
               if (tertiary == null) {
                  return false
               }
               tertiary = (tertiary as String).trim()
            } while ((tertiary as String).isEmpty())
         } else {
            tertiary = queue.poll()
            (tertiary as String).javaClass
         }
      }
      return true
   }

   /**
    * Starts a new line, then indents by indentAmount times the depth, capped by maxPaddingWidth
    * unless that is -1. For example, an amount of 1 and a depth of 40 with a cap of 30 gives 30
    * spaces.
    */
   fun writeSpaces(spaceNeeded: Int) {
      val wrapper = (secondary as TextSink).appendChar('\n')
      val offset: OutputSettings = tertiary as OutputSettings
      val length = offset.indentAmount * spaceNeeded
      val maxLength = offset.maxPaddingWidth
      Checks.requireArgument("width must be >= 0", length >= 0)
      // -1 means no cap; any smaller value is rejected.
      Checks.requireState(maxLength >= -1)

      val width: Int
      width = if (maxLength != -1) {
         Math.min(length, maxLength)
      } else {
         length
      }

      var padding: String
      val paddings = Paddings.SPACES

      // Widths 0 to 20 are read from the ready-made Paddings.SPACES table, so that table needs at
      // least 21 entries. Wider padding is built fresh.
      if (width < 21) {
         padding = paddings[width]
      } else {
         val out = CharArray(width)
         for (i in 0..<width) {
            out[i] = ' '
         }
         padding = String(out)
      }
      wrapper.appendText(padding)
   }

   /**
    * The job id is an Adler32 checksum of the package name, backend name, priority number and
    * extras. The same context therefore always maps to the same id, and JobScheduler replaces a
    * pending job that has that id.
    */
   fun scheduleUpload(request: TransportContext, attempt: Int, force: Boolean) {
      val info = tertiary as SchedulerConfig
      val base = primary as Context
      val component = ComponentName(base, JobInfoSchedulerService::class.java)
      val scheduler = base.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
      val checksum = Adler32()
      checksum.update(base.packageName.toByteArray(Charset.forName("UTF-8")))
      val backendName = request.backendName
      checksum.update(request.backendName.toByteArray(Charset.forName("UTF-8")))
      val priority = request.priority
      // The priority number is added to the checksum as 4 big-endian bytes.
      val buffer: ByteBuffer = ByteBuffer.allocate(4)
      checksum.update(buffer.putInt(PriorityMapping.toInt(priority)).array())
      val extras = request.extras
      if (extras != null) {
         checksum.update(extras)
      }
      // The 32-bit checksum is narrowed to Int, so the job id can be negative.
      val jobId = checksum.value.toInt()
      // Unless forced, scheduling is skipped when a pending job with this id already carries an
      // attempt number at least as high. The loop stops at the first matching id.
      if (!force) {
         for (job in scheduler.allPendingJobs) {
            val jobAttempt = job.extras.getInt("attemptNumber")
            if (job.id == jobId) {
               if (jobAttempt >= attempt) {
                  Logging.d("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", request)
                  return
               }
               break
            }
         }
      }
      var nextCallTimestamp: Long
      // Reads the backend's next allowed call time for this priority. Without a row, the time is
      // 0. The cursor is closed even if the read throws.
      val cursor: Cursor = (secondary as SQLiteEventStore).openDatabase().rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
         arrayOf(backendName, PriorityMapping.toInt(priority).toString()))
      try {
         if (cursor.moveToNext()) nextCallTimestamp = cursor.getLong(0) else nextCallTimestamp = 0
      } finally {
         cursor.close()
      }
      val timestamp = nextCallTimestamp
      val builder = JobInfo.Builder(jobId, component)
      // The start delay comes from the SchedulerConfig, based on the priority, the backend
      // timestamp and the attempt number.
      builder.setMinimumLatency(info.delayFor(priority, timestamp, attempt))

      // Maps the priority's configured flags to job constraints. Without the unmetered flag, any
      // network is accepted.
      val constraints = (info.configs.get(priority) as ConfigValue).flags
      if (constraints.contains(Flag.NETWORK_UNMETERED)) {
         builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
      } else {
         builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
      }
      if (constraints.contains(Flag.DEVICE_CHARGING)) {
         builder.setRequiresCharging(true)
      }
      if (constraints.contains(Flag.DEVICE_IDLE)) {
         builder.setRequiresDeviceIdle(true)
      }
      // These extras carry everything needed to rebuild the context and attempt when the job runs.
      // The raw extras are Base64-encoded with default flags.
      val extras1 = PersistableBundle()
      extras1.putInt("attemptNumber", attempt)
      extras1.putString("backendName", backendName)
      extras1.putInt("priority", PriorityMapping.toInt(priority))
      if (extras != null) {
         extras1.putString("extras", Base64.encodeToString(extras, 0))
      }
      builder.setExtras(extras1)
      val args = arrayOf<Any?>(
         request,
         jobId,
         info.delayFor(priority, timestamp, attempt),
         timestamp,
         attempt)
      // Level 3 is DEBUG, so the message is formatted only when debug logging is enabled for this
      // tag.
      if (Log.isLoggable("TRuntime.JobInfoScheduler", 3)) {
         String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", *args)
      }
      scheduler.schedule(builder.build())
   }

   /**
    * Wraps the source and mediator states in a StateUpdate and applies it through updateState.
    */
   fun dispatchStates(sourceLoadStates: LoadStates, incoming: LoadStates?) {
      updateState(StateUpdate(this, sourceLoadStates, incoming, 4))
   }

   /**
    * Compare-and-set loop. It recomputes from the latest value whenever another thread changed the
    * state in between. If the function returns an equal value, it returns at once and no listener
    * is called. After a successful set, each listener gets the new value once, unless the value is
    * null. The copy-on-write list lets listeners change during the loop.
    */
   fun updateState(function: (CombinedLoadStates?) -> CombinedLoadStates?) {
      val stateFlow = secondary as MutableState
      var newValue: CombinedLoadStates?
      do {
         val oldValue = stateFlow.value
         newValue = function.invoke(oldValue as CombinedLoadStates?)
         if (oldValue == newValue) {
            return
         }
      } while (!stateFlow.compareAndSet(oldValue, newValue))
      if (newValue != null) {
         val listeners = primary as CopyOnWriteArrayList<(CombinedLoadStates) -> Any?>
         for (listener in listeners) {
            listener.invoke(newValue)
         }
      }
   }

   /**
    * The ordinals follow LoadType's order: 0 is refresh, 1 is prepend and 2 is append. These are
    * the same slots that setStates and toStates use.
    */
   fun setStateFor(loadType: LoadType, state: LoadState) {
      when (loadType.ordinal) {
         0 -> primary = state
         1 -> secondary = state
         2 -> tertiary = state
         else -> throw NoWhenBranchMatchedException()
      }
   }

   fun getStateFor(loadType: LoadType): LoadState {
      when (loadType.ordinal) {
         0 -> return primary as LoadState
         1 -> return secondary as LoadState
         2 -> return tertiary as LoadState
         else -> throw NoWhenBranchMatchedException()
      }
   }

   /**
    * Writes through to the state object held by the session, so every holder of that session sees
    * the change.
    */
   fun setCallback(callback: ChangeCallback) {
      (tertiary as SessionHolder).state.callback = callback
   }

   fun setStreamSource(source: StreamSource?) {
      (tertiary as SessionHolder).state.source = source
   }

   fun setStreamSink(sink: StreamSink?) {
      (tertiary as SessionHolder).state.sink = sink
   }

   fun setTimestamp(timestamp: Long) {
      (tertiary as SessionHolder).state.timestamp = timestamp
   }

   fun getCallback(): ChangeCallback { return (tertiary as SessionHolder).state.callback }

   fun getTimestamp(): Long { return (tertiary as SessionHolder).state.timestamp }

   /**
    * Passes the slots in LoadStates' constructor order: refresh, prepend, append.
    */
   fun toStates(): LoadStates {
      return LoadStates(primary as LoadState, secondary as LoadState, tertiary as LoadState)
   }

   /**
    * Links a new node after the current tail and makes it the new tail, so entries print in the
    * order they were added. For example, adding (5, "x") and then (null, "y") prints Name{x=5,
    * y=null}.
    */
   fun appendNode(value: Any?, name: String?) {
      val node = MultiHolder(1, false)
      (tertiary as MultiHolder).tertiary = node
      tertiary = node
      node.secondary = value
      node.primary = name
   }

   fun setStates(states: LoadStates) {
      primary = states.refresh
      tertiary = states.append
      secondary = states.prepend
   }

   /**
    * A type keeps only one encoder: registering it here drops any entry for the same type from the
    * first map.
    */
   override fun registerEncoder(type: Class<*>, encoder: ValueEncoder): EncoderRegistry {
      (secondary as HashMap<Class<*>, ValueEncoder>).put(type, encoder)
      (primary as HashMap<Class<*>, Any?>).remove(type)
      // Returns this so that registrations can be chained.
      return this
   }

   /**
    * Adding the first observer posts NotifyTask with 1 to the main thread. Adding to a non-empty
    * map instead runs a TaggedHolder for this listener on its own executor. Adding a listener
    * again only replaces its executor.
    */
   override fun addListener(executor: Executor, listener: ValueObserver) {
      val observers = secondary as HashMap<ValueObserver, Executor>
      synchronized(observers) {
         val previous: Boolean = observers.isEmpty()
         observers.put(listener, executor)
         if (previous) {
            CameraXExecutors.mainThreadExecutor().execute(NotifyTask(this, 1))
         } else {
            executor.execute(TaggedHolder(23, this, listener as StateObserver))
         }
      }
   }

   /**
    * Whenever the map is empty after the removal, NotifyTask with 0 is posted to the main thread.
    * This also happens when the listener was not registered and the map was already empty.
    */
   override fun removeListener(listener: ValueObserver) {
      val observers = secondary as HashMap<ValueObserver, Executor>
      synchronized(observers) {
         observers.remove(listener)
         if (observers.isEmpty()) {
            CameraXExecutors.mainThreadExecutor().execute(NotifyTask(this, 0))
         }
      }
   }

   /**
    * Only nodes whose class is exactly TextNode get escaped text. Elements write their opening
    * tag, and every other node, including TextNode subclasses, is written as a LeafNode.
    */
   override fun dispatch(q: Node, i1: Int) {
      if (q.javaClass === TextNode::class.java) {
         applyCompound(q as TextNode, 0, i1)
         return
      }
      if (q is Element) {
         applyLeaf(q, i1)
         return
      }
      applyNode(q as LeafNode, i1)
   }

   /**
    * Only elements have a closing tag to write when the walk leaves them.
    */
   override fun dispatchEnd(q: Node, i1: Int) {
      if (q is Element) {
         applyWide(q, i1)
      }
   }

   fun applyLeaf(l: Element, i1: Int) { l.writeOpening(secondary as TextSink, tertiary as OutputSettings) }

   fun applyNode(p: LeafNode, i1: Int) { p.writeOut(secondary as TextSink, tertiary as OutputSettings) }

   fun applyWide(l: Element, i1: Int) { l.writeClosing(secondary as TextSink, tertiary as OutputSettings) }

   /**
    * Flag bit 1 is always set on top of i1, which dispatch passes as 0.
    */
   fun applyCompound(x: TextNode, i1: Int, i2: Int) {
      Entities.escape(secondary as TextSink, x.coreText(), tertiary as OutputSettings, i1 or 1)
   }

   /**
    * Collects every missing required property into one message. For example, with both missing it
    * reads "Missing required properties: backendName priority". The extras may stay null.
    */
   fun build(): TransportContext {
      var missingProperties = ""
      if (primary == null) missingProperties += " backendName"
      if (tertiary == null) missingProperties += " priority"
      if (!missingProperties.isEmpty()) {
         throw IllegalStateException("Missing required properties:" + missingProperties)
      }
      return TransportContext(primary as String, secondary as ByteArray?, tertiary as Priority)
   }

   /**
    * A null object writes nothing. The lookup uses the object's exact runtime class, so a subclass
    * needs its own entry. The writer receives all three registries.
    */
   fun encodeTo(obj: Any?, output: ByteArrayOutputStream) {
      val encoders = primary as HashMap<Class<*>, ValueEncoder>
      val dataEncoderContextFactory = EncodingWriter(
         output,
         encoders, secondary as HashMap<*, *>, tertiary as ValueEncoder)
      if (obj == null) return
      val encoder: BaseEncoder? = encoders.get(obj.javaClass)
      if (encoder == null) {
         throw EncodingException("No encoder for " + obj.javaClass.toString())
      }
      encoder.encode(obj, dataEncoderContextFactory)
   }

   /**
    * Reuses an instance from the backing pool and creates one from the factory only when the pool
    * returns null. A ReleasableProvider is marked as not released before it is handed out. Level 2
    * is VERBOSE logging.
    */
   override fun acquire(): Any? {
      var instance: Any? = (tertiary as BackingPool).acquire()
      if (instance == null) {
         instance = (primary as ObjectFactory).create()
         if (Log.isLoggable("FactoryPools", 2)) {
            instance!!.javaClass.toString()
         }
      }
      if (instance is ReleasableProvider) instance.acquire().released = false
      return instance
   }

   /**
    * Marks a ReleasableProvider as released and passes the object to the consumer before it goes
    * back to the pool. Returns the pool's answer on whether it kept the object.
    */
   override fun release(target: Any?): Boolean {
      if (target is ReleasableProvider) {
         target.acquire().released = true
      }
      (secondary as ObjectConsumer).accept(target)
      return (tertiary as BackingPool).release(target)
   }

   /**
    * Stores the completer in the HandlerFuture so it can be completed later. A cancel listener
    * runs on the direct executor. The returned string serves only as a label built from the
    * callable's toString().
    */
   override fun scheduleFuture(completer: Completer): Any? {
      completer.addCancelListener(TaskRunnable(22, this), CameraXExecutors.directExecutor())
      (tertiary as HandlerFuture).completerRef.set(completer)
      return "HandlerScheduledFuture-" + (secondary as Callable<*>).toString()
   }

   /**
    * The template needs one more text piece than type codes. After piece i, code 1 appends fmt as
    * it is, codes 2, 3 and 4 format num1, num2 or num3 with formats[i], and any other code appends
    * nothing. For example, pieces a, -, b with codes 1, 2, format %05d at index 1, fmt X and num1
    * 7 give aX-00007b.
    */
   fun format(
      fmt: String?,
      num1: Long, num2: Int, num3: Long
   ): String {
      val stringList: ArrayList<String?> = this.primary as ArrayList<String?>
      val formats: ArrayList<String> = this.tertiary as ArrayList<String>
      val types: ArrayList<Int> = this.secondary as ArrayList<Int>
      val sb = StringBuilder()
      for (i in 0..<types.size) {
         sb.append(stringList.get(i))
         if (types.get(i) == 1) {
            sb.append(fmt)
         } else if (types.get(i) == 2) {
            // Locale.US keeps the digits ASCII whatever the device locale is.
            sb.append(String.format(Locale.US, formats[i], num1))
         } else if (types.get(i) == 3) {
            sb.append(String.format(Locale.US, formats[i], num2))
         } else if (types.get(i) == 4) {
            sb.append(String.format(Locale.US, formats[i], num3))
         }
      }
      sb.append(stringList.get(types.size))
      return sb.toString()
   }

   /**
    * Builds the transform for one output from the input resolution, the output's crop, rotation
    * and mirroring, and the camera handle only when the input has a camera. It then links the
    * output's surface on the main thread. Calling it off the main thread, on a closed node, or for
    * a node already linked throws.
    */
   fun linkConsumer(
      key: SurfaceNode,
      entry: Map.Entry<OutputSpec, SurfaceNode>
   ) {
      val node: SurfaceNode = entry.value
      Objects.toString(node)
      LogGate.check(3, "SurfaceProcessorNode")
      val size: Size = key.spec.resolution
      val rect: Rect = entry.key.cropRect
      val outputSurface: CameraHandle? = if (key.hasCamera) this.secondary as CameraHandle else null
      val rotation: Int = entry.key.rotation
      val mirroring: Boolean = entry.key.mirroring
      val result = TransformInfo(size, rect, outputSurface, rotation, mirroring)
      val format: Int = entry.key.format
      Threads.checkMainThread()
      node.checkNotClosed()
      Conditions.check("Consumer can only be linked once.", !node.linked)
      // The flag is set right after the check, so a second call for the same node fails.
      node.linked = true
      val value: PendingSurface = node.pending
      // The surface future is transformed on the main executor, and the result is reported to
      // LinkCallback through the same executor.
      val future: ListenableFuture = Futures.transformAsync(value.surfaceFuture(), LinkTransform(node, value, format, result, null), CameraXExecutors.mainThreadExecutor())
      val listener = LinkCallback(0, this, node)
      val executor: HandlerExecutor = CameraXExecutors.mainThreadExecutor()
      future.addListener(DispatchRunnable(0, future, listener), executor)
   }

   /**
    * A frame is kept only when its capture metadata shows settled focus, exposure and white
    * balance. Frames without metadata are closed. The queue holds at most three: the newest goes
    * in front and the oldest is taken from the back.
    */
   fun enqueueImage(image: ImageProxy) {
      val imageInfo: ImageMetadata = image.imageInfo
      val captureResult: CameraCaptureResult? = if (imageInfo is CaptureInfo) imageInfo.metadata else null
      var stale: Any? = null
      // only keep frames whose focus, exposure and white balance have settled
      if (captureResult == null || (captureResult.focusState() != AfState.LOCKED_FOCUSED && captureResult.focusState() != AfState.PASSIVE_FOCUSED) || (captureResult.exposureState() != AeState.CONVERGED || captureResult.whiteBalanceState() != AwbState.CONVERGED)) {
         this.tertiary!!.javaClass
         image.close()
         return
      }
      synchronized(secondary!!) {
         val queue = primary as ArrayDeque<Any?>
         if (queue.size >= 3) {
            stale = this.pollOldest()
         }
         queue.addFirst(image)
      }
      // The dropped frame is closed after the lock is released.
      if (tertiary != null && stale != null) {
         (stale as ImageProxy).close()
      }
   }

   /**
    * Java monitors are reentrant, so enqueueImage can call this while already holding the same
    * lock. On an empty queue, removeLast throws.
    */
   fun pollOldest(): Any? {
      synchronized(secondary!!) { return (primary as ArrayDeque<Any?>).removeLast() }
   }

   /**
    * Each segment costs 4 mode bits plus its count field, plus data bits by mode ordinal. Numeric
    * uses 10 bits per 3 digits, alphanumeric 11 per pair, byte 8 per byte and kanji 13 per
    * character. ECI uses countBits plus 12 in place of the mode bits. For example, 8 digits with a
    * 10-bit count field cost 4+10+20+7 = 41 bits.
    */
   fun computeBits(version: Version): Int {
      var len = 0
      for (node in primary as ArrayList<Segment>) {
         val size = node.charCount
         val mode: Mode = node.mode
         val countBits = mode.countBits(version)
         // four mode bits plus the character count field, then the data bits per mode
         var bitSize = countBits + 4
         when (mode.ordinal) {
            1 -> {
               val rest = size % 3
               bitSize = size / 3 * 10 + bitSize + (if (rest == 1) 4 else if (rest == 2) 7 else 0)
            }
            2 -> bitSize = size / 2 * 11 + bitSize + (if (size % 2 == 1) 6 else 0)
            4 -> bitSize += node.byteCount() * 8
            5 -> bitSize = countBits + 12
            6 -> bitSize += size * 13
         }
         len += bitSize
      }
      return len
   }

   /**
    * On failure, the placeholder is hidden and stays in the layout.
    */
   override fun onFailure(e: Throwable) {
      (primary as View).setVisibility(View.GONE)
   }

   /**
    * Swaps the placeholder for the loaded button at the same child index, with the placeholder's
    * layout params and id, so the layout position is kept. Missing layout params throw before the
    * views change. Only after the swap is the button attached to the controller.
    */
   override fun onSuccess(result: Any?) {
      val nativeRouteButton = result as View

      val parent: ViewGroup = secondary as ViewGroup
      val placeholder = primary as View
      val layoutParams: ViewGroup.LayoutParams? = placeholder.getLayoutParams()
      checkNotNull(layoutParams) {
         "The media route button placeholder missing layout params."
      }

      nativeRouteButton.setId(RouteIds.exo_media_route_button_placeholder)
      nativeRouteButton.setLayoutParams(layoutParams)
      val index = parent.indexOfChild(placeholder)
      parent.removeView(placeholder)
      parent.addView(nativeRouteButton, index)

      nativeRouteButton.setVisibility(View.VISIBLE)
      (tertiary as RouteButtonBinder).controller.attachButton(nativeRouteButton, true)
   }

   /**
    * A reference is looked up first among dynamic values and then among plain values, which must
    * be Ints. A literal gives its own number. Any other expression or unknown name gives 0f.
    */
   fun resolveValue(value: Expression): Float {
      val values = this.primary as HashMap<Any?, Any?>
      val dynamicValues = this.secondary as HashMap<Any?, Any?>
      if (value is Reference) {
         val key = value.name()
         if (dynamicValues.containsKey(key)) return (dynamicValues.get(key) as DynamicValue).value()
         if (values.containsKey(key)) return (values.get(key) as Int).toFloat()
      } else if (value is Literal) {
         return value.number()
      }
      return 0f
   }

   /**
    * Kind 2 prints Name{a=1, b}, where a value with no name is printed alone. Kind 23 prints the
    * segments joined by commas. Every other kind falls back to Object's format.
    */
   override fun toString(): String {
      when (kind) {
         2 -> {
            val sb = StringBuilder(32)
            sb.append(primary as String?)
            sb.append('{')
            // Starts after the head node, which holds no entry.
            var node = (secondary as MultiHolder).tertiary as MultiHolder?
            var separator = ""
            while (node != null) {
               val value = node.secondary
               sb.append(separator)
               val name = node.primary as String?
               if (name != null) {
                  sb.append(name)
                  sb.append('=')
               }
               // Wrapping the array and trimming the outer brackets turns an int array 1, 2 into
               // [1, 2] rather than an identity string.
               if (value != null && value.javaClass.isArray) {
                  // deepToString also renders nested and primitive arrays
                  val text = Arrays.deepToString(arrayOf<Any?>(value))
                  sb.append(text, 1, text.length - 1)
               } else {
                  sb.append(value)
               }
               node = node.tertiary as MultiHolder?
               separator = ", "
            }
            return sb.append('}').toString()
         }
         23 -> {
            val sb = StringBuilder()
            var previous: Segment? = null
            for (segment in primary as ArrayList<Segment>) {
               if (previous != null) {
                  sb.append(",")
               }
               sb.append(segment.toString())
               previous = segment
            }
            return sb.toString()
         }
         else -> return super.toString()
      }
   }

   /**
    * mergeStates chooses refresh, prepend and append separately with pickLoadState. The source
    * refresh status is passed to all three, so a finished source refresh can let an idle mediator
    * status replace a busy one.
    */
   companion object {
      @JvmStatic
      fun mergeStates(holder: MultiHolder, previous: CombinedLoadStates?, source: LoadStates, mediator: LoadStates?): CombinedLoadStates {
         val initial = NotLoading.DEFAULT
         // When there is no previous combined state, each type starts from the default idle
         // status.
         val src0 = previous?.refresh ?: initial
         val src1 = previous?.prepend ?: initial
         val src2 = previous?.append ?: initial

         val src0z = pickLoadState(src0, source.refresh, source.refresh, mediator?.refresh)
         val src1z = pickLoadState(src1, source.refresh, source.prepend, mediator?.prepend)
         val src2z = pickLoadState(src2, source.refresh, source.append, mediator?.append)

         return CombinedLoadStates(src0z, src1z, src2z, source, mediator)
      }

      /**
       * Without a mediator status the source status is used. While the previous status is busy it is
       * kept, unless the source refresh and the mediator status are both idle or the mediator failed.
       * Otherwise the mediator status is used.
       */
      @JvmStatic
      fun pickLoadState(old: LoadState?, initial: LoadState?, newState: LoadState?, next: LoadState?): LoadState? {
         if (next == null) {
            return newState
         } else if (old is Loading) {
            if (initial is NotLoading && next is NotLoading) {
               return next
            } else if (next is Error) {
               return next
            } else {
               return old
            }
         } else {
            return next
         }
      }
   }
}
