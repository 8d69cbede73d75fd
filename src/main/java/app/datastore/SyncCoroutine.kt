/*
 * Seven unrelated suspend bodies share one lambda class, chosen by stateId 0 to 6, and any other
 * id runs body six. Constructors fill generic slots. create copies those captures into a fresh
 * instance for each run and puts the incoming value into firstArg or secondArg, and invoke calls
 * create and then invokeSuspend with Unit. Before any call that may suspend, each body parks its
 * live locals in the same slots and sets label, then reads them back when resumed. The bodies fold
 * a step list, watch a lifecycle, launch work per channel element, run a block under a mutator
 * lock, drive a recomposer, hand a block to o1.m_2.j, and build a fetch result.
 */
package app.datastore

import android.content.SharedPreferences
import android.view.View

import androidx.compose.animation.core.MutationInterruptedException

import java.util.concurrent.CancellationException

import k4.b2_2
import k4.b3_2
import k4.d3_2

import kotlin.coroutines.Continuation

import app.common.sf_2

import o1.j2_2
import o1.m3_2

// Several suspend lambdas share this class; stateId selects which body runs.
class SyncCoroutine : kotlin.coroutines.jvm.internal.SuspendLambda, (Any?, Any?) -> Any? {

  /**
   * Resume point inside the current body: 0 on first entry and 1 or 2 after a suspension; any
   * value a body does not expect makes it throw IllegalStateException.
   */
  @JvmField
  var label: Int = 0

  /**
   * Fixed at construction, and create rebuilds each id with the matching constructor, so every
   * copy of an instance runs the same body.
   */
  @JvmField
  val stateId: Int

  /**
   * Holds the lifecycle for body one and the value given to create for bodies two, four, five and
   * six; bodies also reuse it to park a local across a suspension.
   */
  @JvmField
  var firstArg: Any? = null

  /**
   * Target state for body one, the create value for bodies zero and three, and a capture for the
   * rest; also reused as a save slot.
   */
  @JvmField
  var secondArg: Any? = null

  /**
   * Third capture, read by create and by bodies on every resume; as a val it keeps its constructor
   * value.
   */
  @JvmField
  val thirdArg: Any?

  @JvmField
  val fourthArg: Any?

  @JvmField
  var savedIterator: Any? = null

  /**
   * First capture for the four-capture constructor, second for the five-capture one, and a save
   * slot for the current item, mutex or similar local while suspended.
   */
  @JvmField
  var savedValue: Any? = null

  /**
   * Captures for body one: the lifecycle to watch, the state that gates the block, the scope and
   * the block.
   */
  constructor(
    lifecycle: androidx.lifecycle.x_2?,
    state: androidx.lifecycle.w_2?,
    scope: pr.y_2?,
    block: po.c1_2?,
    continuation: Continuation<*>?,
  ) : super(2, continuation) {
    stateId = 1
    firstArg = lifecycle
    secondArg = state
    thirdArg = scope
    fourthArg = block
  }

  /**
   * A non-null function that is not a SuspendLambda makes the cast here throw ClassCastException.
   */
  constructor(mutex: i1.m0_2?, function: Function1<*, *>?, continuation: Continuation<*>?) : super(2, continuation) {
    stateId = 3
    thirdArg = mutex
    fourthArg = function as kotlin.coroutines.jvm.internal.SuspendLambda?
  }

  /**
   * Five-capture form used by bodies four and five; the first two captures go into the save slots
   * because create writes firstArg.
   */
  constructor(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    fifth: Any?,
    continuation: Continuation<*>?,
    id: Int,
  ) : super(2, continuation) {
    stateId = id
    savedIterator = first
    savedValue = second
    secondArg = third
    thirdArg = fourth
    fourthArg = fifth
  }

  /**
   * Four-capture form used by bodies two and six, likewise leaving firstArg for the create value.
   */
  constructor(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    continuation: Continuation<*>?,
    id: Int,
  ) : super(2, continuation) {
    stateId = id
    savedValue = first
    secondArg = second
    thirdArg = third
    fourthArg = fourth
  }

  /**
   * Captures for body zero: the step list and the list that collects an entry for each step that
   * runs.
   */
  constructor(list: List<*>?, list1: ArrayList<*>?, continuation: Continuation<*>?) : super(2, continuation) {
    stateId = 0
    thirdArg = list
    fourthArg = list1
  }

  /**
   * Copies the captures into a new instance so the same lambda can run more than once without
   * sharing save slots. For example, a body-zero lambda started with value v yields a copy whose
   * secondArg is v, the accumulator the fold begins from; body one ignores value.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
    val function = fourthArg
    val argument = thirdArg
    return when (stateId) {
      0 -> {
        val lambda = SyncCoroutine(argument as List<*>, function as ArrayList<*>, completion)
        lambda.secondArg = value
        lambda
      }
      1 -> SyncCoroutine(
        firstArg as androidx.lifecycle.x_2,
        secondArg as androidx.lifecycle.w_2,
        argument as pr.y_2,
        function as po.c1_2,
        completion,
      )
      2 -> {
        val lambda = SyncCoroutine(
          savedValue as rr.l_2,
          secondArg as i1.c_2,
          argument as androidx.compose.runtime.MutableState,
          function as androidx.compose.runtime.MutableState,
          completion,
          2,
        )
        lambda.firstArg = value
        lambda
      }
      3 -> {
        val lambda = SyncCoroutine(argument as i1.m0_2, (function as kotlin.coroutines.jvm.internal.SuspendLambda) as Function1<*, *>, completion)
        lambda.secondArg = value
        lambda
      }
      4 -> {
        val lambda = SyncCoroutine(
          savedIterator as kotlin.jvm.internal.c0_2,
          savedValue as u2.p1_2,
          secondArg as androidx.lifecycle.d0_2,
          argument as b3_2,
          function as View,
          completion,
          4,
        )
        lambda.firstArg = value
        lambda
      }
      5 -> {
        val lambda = SyncCoroutine(
          savedIterator as d4.y_2,
          savedValue as kotlin.jvm.functions.Function3,
          secondArg as Function1<*, *>,
          argument as Function1<*, *>,
          function as Function1<*, *>,
          completion,
          5,
        )
        lambda.firstArg = value
        lambda
      }
      else -> {
        val lambda = SyncCoroutine(
          savedValue as kotlin.jvm.internal.c0_2,
          secondArg as tc.n_2,
          argument as kotlin.jvm.internal.c0_2,
          function as tc.p_2,
          completion,
          6,
        )
        lambda.firstArg = value
        lambda
      }
    }
  }

  /**
   * p2 must be the caller's Continuation or the cast throws; the result is the body's value, or
   * COROUTINE_SUSPENDED if it paused.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1, p2 as Continuation<*>) as SyncCoroutine).invokeSuspend(Unit)

  public override fun invokeSuspend(param: Any?): Any? = when (stateId) {
    0 -> runStateZero(param)
    1 -> runStateOne(param)
    2 -> runStateTwo(param)
    3 -> runStateThree(param)
    4 -> runStateFour(param)
    5 -> runStateFive(param)
    else -> runStateSix(param)
  }


  /**
   * A step whose check item.a returns true adds an e_2 entry to the output and replaces the
   * accumulator with item.b's result; a false check skips the step. From v with s1 passing and s2
   * failing, output gets one entry and the result is s1.b's value for v; an empty list returns v.
   */
  private fun runStateZero(param: Any?): Any? {
    val suspended = vq.a_2.COROUTINE_SUSPENDED
    val output: MutableList<Any?>
    val iterator: Iterator<*>
    var accumulator: Any?
    lateinit var item: c7.b_2
    var shouldRun: Any? = null
    var checking: Boolean
    when (label) {
      0 -> {
        vb.u_2.c(param)
        accumulator = secondArg
        val items = thirdArg as List<*>
        output = fourthArg as ArrayList<Any?>
        iterator = items.iterator()
        checking = false
      }
      // Resumed after item.a suspended: param is the check result, so the loop restarts in
      // checking mode with the saved item.
      1 -> {
        accumulator = firstArg
        item = savedValue as c7.b_2
        iterator = savedIterator as Iterator<*>
        output = secondArg as MutableList<Any?>
        vb.u_2.c(param)
        shouldRun = param
        checking = true
      }
      // Resumed after item.b suspended: param is the new accumulator and the loop moves to the
      // next step.
      2 -> {
        iterator = savedIterator as Iterator<*>
        output = secondArg as MutableList<Any?>
        vb.u_2.c(param)
        accumulator = param
        checking = false
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    // Each item is first checked, then applied to the accumulated value.
    while (true) {
      if (checking) {
        if (!(shouldRun as Boolean)) {
          checking = false
          continue
        }
        // The entry is added before item.b runs, so a step whose b throws still appears in output.
        output.add(e_2(item, null, 0))
        // Locals are stored and label set to 2 first, since item.b may suspend and resumption must
        // land in branch 2.
        secondArg = output
        savedIterator = iterator
        savedValue = null
        firstArg = null
        label = 2
        // item.e.value must be a SharedPreferences; it is wrapped with item.f in a c7.d_2 and
        // passed to b with the accumulator.
        accumulator = item.b.invoke(c7.d_2(item.e.value as SharedPreferences, item.f), accumulator, this)
        if (accumulator !== suspended) {
          checking = false
          continue
        }
        return suspended
      } else if (iterator.hasNext()) {
        item = iterator.next() as c7.b_2
        // Output, iterator, item and accumulator are saved with label 1 so a suspended check
        // resumes with all of them.
        secondArg = output
        savedIterator = iterator
        savedValue = item
        firstArg = accumulator
        label = 1
        shouldRun = item.a(accumulator, this)
        if (shouldRun !== suspended) {
          checking = true
          continue
        }
        return suspended
      } else {
        return accumulator
      }
    }
  }


  /**
   * Suspends on a pr.i_2 continuation that is handed, with the scope, block and a fresh mutex, to
   * an x0_2 observer registered on the lifecycle. On every exit, success or failure, any job in
   * jobRef gets i(null) and the observer is removed.
   */
  private fun runStateOne(param: Any?): Any? {
    val handle = firstArg as androidx.lifecycle.x_2
    val suspended = vq.a_2.COROUTINE_SUSPENDED
    val observerRef: kotlin.jvm.internal.c0_2
    val jobRef: kotlin.jvm.internal.c0_2
    when (label) {
      0 -> {
        vb.u_2.c(param)
        // A lifecycle whose d is DESTROYED returns at once without registering anything.
        if ((handle as androidx.lifecycle.f0_2).d == androidx.lifecycle.w_2.DESTROYED) {
          return Unit
        }
        // jobRef goes to the observer and observerRef is set only once the observer exists, so
        // cleanup tolerates either still being null.
        jobRef = kotlin.jvm.internal.c0_2(0)
        observerRef = kotlin.jvm.internal.c0_2(0)
        var result: Any? = null
        try {
          val level = secondArg as androidx.lifecycle.w_2
          val scope = thirdArg as pr.y_2
          val block = fourthArg as po.c1_2
          // Refs and label are saved before suspending so a resume at label 1 can still clean up.
          savedIterator = jobRef
          savedValue = observerRef
          label = 1
          val cont = pr.i_2(1, vq.f_2.b(this))
          cont.s()
          // Event that starts the block once the requested state is reached.
          val event = when (level.ordinal) {
            // For example, a level with ordinal 3 maps to ON_START; ordinals outside 2 to 4 give a
            // null event.
            2 -> androidx.lifecycle.v_2.ON_CREATE
            3 -> androidx.lifecycle.v_2.ON_START
            4 -> androidx.lifecycle.v_2.ON_RESUME
            else -> null
          }
          val downEvent = androidx.lifecycle.t_2.a(level)
          val mutex = yr.d_2.a()
          val observer = androidx.lifecycle.x0_2(event, jobRef, scope, downEvent, cont, mutex, block)
          observerRef.a = observer
          handle.a(observer)
          result = cont.r()
        } catch (failure: Throwable) {
          (jobRef.a as pr.d1_2?)?.i(null)
          (observerRef.a as androidx.lifecycle.b0_2?)?.let { cached -> handle.b(cached) }
          throw failure
        }
        // If cont.r() yields COROUTINE_SUSPENDED the body pauses; otherwise it falls through to
        // cleanup.
        if (result === suspended) {
          return suspended
        }
      }
      // If vb.u_2.c throws on the resumed param, cleanup still runs before the throwable
      // propagates.
      1 -> {
        observerRef = savedValue as kotlin.jvm.internal.c0_2
        jobRef = savedIterator as kotlin.jvm.internal.c0_2
        try {
          vb.u_2.c(param)
        } catch (failure: Throwable) {
          (jobRef.a as pr.d1_2?)?.i(null)
          (observerRef.a as androidx.lifecycle.b0_2?)?.let { cached -> handle.b(cached) }
          throw failure
        }
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    (jobRef.a as pr.d1_2?)?.i(null)
    (observerRef.a as androidx.lifecycle.b0_2?)?.let { cached -> handle.b(cached) }
    return Unit
  }


  /**
   * Pulls channel elements one at a time and starts a w0_2 block in scope for each through
   * pr.b0_2.w, with the captured i1.c_2 and two MutableState values. That start is not awaited, so
   * the next hasNext follows at once; a false hasNext returns Unit.
   */
  private fun runStateTwo(param: Any?): Any? {
    val flow: rr.v_2 = savedValue as rr.l_2
    val suspended = vq.a_2.COROUTINE_SUSPENDED
    val iterator: rr.c_2
    val scope: pr.y_2
    var hasNext: Any? = null
    var checking: Boolean
    when (label) {
      0 -> {
        vb.u_2.c(param)
        scope = firstArg as pr.y_2
        iterator = flow.iterator()
        checking = false
      }
      // Resumed after iterator.b suspended; param is the hasNext answer.
      1 -> {
        iterator = savedIterator as rr.c_2
        scope = firstArg as pr.y_2
        vb.u_2.c(param)
        hasNext = param
        checking = true
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    while (true) {
      if (checking) {
        if (hasNext as Boolean) {
          val element = iterator.c()
          // Prefer the newest element still waiting in the channel.
          val latest = rr.o_2.a(flow.b())
          // With nothing newer waiting, the element just received is used.
          val value = latest ?: element
          pr.b0_2.w(
            scope, null, null,
            androidx.lifecycle.w0_2(value, secondArg as i1.c_2, thirdArg as androidx.compose.runtime.MutableState, fourthArg as androidx.compose.runtime.MutableState, null, 6),
            3,
          )
          checking = false
          continue
        }
        return Unit
      } else {
        // Scope, iterator and label 1 are saved because iterator.b may suspend.
        firstArg = scope
        savedIterator = iterator
        label = 1
        hasNext = iterator.b(this)
        if (hasNext !== suspended) {
          checking = true
          continue
        }
        return suspended
      }
    }
  }


  /**
   * Records a mutator for the context's pr.c1_2.a element in mutex.a, interrupting any previous
   * one, then takes lock mutex.b and runs block. Afterwards, on success or failure, it clears
   * mutex.a only if that still holds this mutator, then unlocks.
   */
  private fun runStateThree(param: Any?): Any? {
    var mutex = thirdArg as i1.m0_2
    val suspended = vq.a_2.COROUTINE_SUSPENDED
    val lock: yr.a_2
    val mutatorJob: i1.l0_2
    var result: Any? = null
    var failure: Throwable? = null
    // Resumed after block suspended: param carries its result, and a throwable from vb.u_2.c
    // becomes the failure handled below.
    if (label == 2) {
      mutex = firstArg as i1.m0_2
      lock = savedIterator as yr.a_2
      mutatorJob = secondArg as i1.l0_2
      try {
        vb.u_2.c(param)
        result = param
      } catch (e: Throwable) {
        failure = e
      }
    } else {
      val block: Any?
      if (label == 0) {
        vb.u_2.c(param)
        val scope = secondArg as pr.y_2
        val element = scope.T().get(pr.c1_2.a)
        // A context without an element for pr.c1_2.a makes the !! throw NullPointerException
        // before anything is installed.
        mutatorJob = i1.l0_2(element!! as pr.d1_2)
        val current = mutex.a
        // Install this mutator, interrupting the one it replaces.
        acquire@ while (true) {
          val previous = current.get() as i1.l0_2?
          if (previous != null) {
            val priority = i1.k0_2.Default
            if (priority.compareTo(priority) < 0) {
              throw CancellationException("Current mutation had a higher priority")
            }
          }
          // The CAS is retried while the slot still holds previous; if another mutator replaced it
          // meanwhile, the outer loop rereads and interrupts that one.
          do {
            if (current.compareAndSet(previous, mutatorJob)) {
              if (previous != null) {
                // The replaced mutator gets its MutationInterruptedException only after this one
                // is installed.
                previous.a.i(MutationInterruptedException())
              }
              break@acquire
            }
          } while (current.get() === previous)
        }
        val bufferedChannel = mutex.b
        block = fourthArg as kotlin.coroutines.jvm.internal.SuspendLambda
        // State for label 1 is saved because taking the lock may suspend.
        secondArg = mutatorJob
        savedIterator = bufferedChannel
        firstArg = block
        savedValue = mutex
        label = 1
        if (bufferedChannel.i(this) === suspended) {
          return suspended
        }
        lock = bufferedChannel
      } else if (label == 1) {
        mutex = savedValue as i1.m0_2
        block = firstArg as Function1<*, *>
        lock = savedIterator as yr.a_2
        mutatorJob = secondArg as i1.l0_2
        vb.u_2.c(param)
      } else {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      try {
        // Label 2 is set before block runs so a suspension resumes in the top branch with block's
        // result.
        secondArg = mutatorJob
        savedIterator = lock
        firstArg = mutex
        savedValue = null
        label = 2
        result = (block as Function1<Any?, Any?>).invoke(this)
      } catch (e: Throwable) {
        failure = e
      }
      // A failure skips the suspend check and goes straight to release.
      if (failure == null && result === suspended) {
        return suspended
      }
    }
    // Clear the current mutator unless another one has taken its place, then unlock.
    if (failure != null) {
      // The throw inside try is caught below, so the lock is released once and the original
      // failure is rethrown.
      try {
        val current = mutex.a
        // Stops when the CAS clears the slot or the slot holds another mutator; it repeats only
        // while this mutator is still installed and the CAS failed.
        while (!current.compareAndSet(mutatorJob, null) && current.get() === mutatorJob) {
        }
        throw failure
      } catch (e: Throwable) {
        lock.s(null)
        throw e
      }
    }
    try {
      val current = mutex.a
      while (!current.compareAndSet(mutatorJob, null) && current.get() === mutatorJob) {
      }
    } catch (e: Throwable) {
      lock.s(null)
      throw e
    }
    lock.s(null)
    return result
  }


  /**
   * Drives the p1_2 recomposer through pr.b0_2.E with an s0_2 block. If the holder ref is
   * non-null, it first passes the d3_2 scale for the view's application context to holder.a and
   * starts a c_2 job in scope. On every exit any job gets i(null) and the listener is removed from
   * the owner's lifecycle.
   */
  private fun runStateFour(param: Any?): Any? {
    val listener = thirdArg as b3_2
    val owner = secondArg as androidx.lifecycle.d0_2
    val suspended = vq.a_2.COROUTINE_SUSPENDED
    var job: pr.d1_2? = null
    when (label) {
      0 -> {
        vb.u_2.c(param)
        val scope = firstArg as pr.y_2
        var result: Any? = null
        try {
          val holder = (savedIterator as kotlin.jvm.internal.c0_2).a as b2_2?
          if (holder != null) {
            val scale = d3_2.a((fourthArg as View).context.applicationContext)
            val floatValue = (scale.value as Number).toFloat()
            holder.a.i(floatValue)
            job = pr.b0_2.w(scope, null, null, c_2(scale, holder, null, 22), 3)
          } else {
            job = null
          }
          val recomposer = savedValue as u2.p1_2
          // The job is saved before suspending so a resume at label 1 can still stop it.
          firstArg = job
          label = 1
          val body = u2.o1_2(recomposer, null)
          val coroutineContext = u2.j.r(context)
          // Any value other than COROUTINE_SUSPENDED becomes Unit, because the body returns Unit.
          var outcome = pr.b0_2.E(recomposer.a, b2.s0_2(recomposer, body, coroutineContext, null), this)
          if (outcome !== suspended) {
            outcome = Unit
          }
          result = if (outcome !== suspended) Unit else outcome
        } catch (failure: Throwable) {
          job?.i(null)
          owner.lifecycle.b(listener)
          throw failure
        }
        if (result === suspended) {
          return suspended
        }
      }
      1 -> {
        job = firstArg as pr.d1_2?
        try {
          vb.u_2.c(param)
        } catch (failure: Throwable) {
          job?.i(null)
          owner.lifecycle.b(listener)
          throw failure
        }
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    job?.i(null)
    owner.lifecycle.b(listener)
    return Unit
  }


  /**
   * Wraps the controller in j2_2, builds an m3_2 block from scope, captures and wrapper, and hands
   * controller and block to o1.m_2.j; the body returns Unit once that call completes, pausing if
   * it suspends.
   */
  private fun runStateFive(param: Any?): Any? {
    val controller = savedIterator as d4.y_2
    val suspended = vq.a_2.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        vb.u_2.c(param)
        val scope = firstArg as pr.y_2
        val wrapper = j2_2(controller)
        val block = m3_2(
          scope,
          savedValue as kotlin.jvm.functions.Function3,
          secondArg as Function1<*, *>,
          thirdArg as Function1<*, *>,
          fourthArg as Function1<*, *>,
          wrapper,
          null,
        )
        label = 1
        if (o1.m_2.j(controller, block, this) === suspended) {
          return suspended
        }
      }
      1 -> vb.u_2.c(param)
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }


  /**
   * tc.n_2.c first computes an entry from the cached entry, previous response and current
   * response; a non-null entry returns its source tagged kc.h_2.NETWORK. With no entry, the
   * response body is read into an et.i_2 buffer, and only a non-empty buffer yields a result.
   */
  private fun runStateSix(param: Any?): Any? {
    val responseRef = thirdArg as kotlin.jvm.internal.c0_2
    val cacheRef = savedValue as kotlin.jvm.internal.c0_2
    val fetcher = secondArg as tc.n_2
    val url = fetcher.a
    val response = firstArg as tc.q_2
    val suspended = vq.a_2.COROUTINE_SUSPENDED
    var mediaType: String? = null
    var output: Any? = null
    val source: Any?
    if (label == 2) {
      vb.u_2.c(param)
      source = param
    } else {
      val target: kotlin.jvm.internal.c0_2
      val fetched: Any?
      when (label) {
        0 -> {
          vb.u_2.c(param)
          val cached = cacheRef.a as lc.e_2?
          val previous = responseRef.a as tc.q_2?
          firstArg = response
          savedIterator = cacheRef
          label = 1
          fetched = tc.n_2.c(fetcher, cached, previous, response, this)
          if (fetched === suspended) {
            return suspended
          }
          target = cacheRef
        }
        1 -> {
          target = savedIterator as kotlin.jvm.internal.c0_2
          vb.u_2.c(param)
          fetched = param
        }
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      // The computed entry overwrites cacheRef.a, replacing the cached one passed in.
      target.a = fetched
      val entry = cacheRef.a
      if (entry != null) {
        // responseRef gets fetcher.i of the entry, and that response's d, when present, supplies
        // the media type.
        responseRef.a = fetcher.i(entry as lc.e_2)
        val current = cacheRef.a!!
        val cachedSource = fetcher.h(current as lc.e_2)
        val cachedResponse = responseRef.a as tc.q_2?
        if (cachedResponse != null) {
          val type = cachedResponse.d
          if (type != null) {
            mediaType = type.a()
          }
        }
        // mediaType stays null when there is no cached response or it has no d.
        return mc.j(cachedSource, tc.n_2.f(url, mediaType), kc.h_2.NETWORK)
      }
      // A response without a body throws IllegalStateException instead of returning null.
      val body = response.e ?: throw IllegalStateException("body == null")
      firstArg = response
      savedIterator = null
      // Label 2 is set because reading the body may suspend.
      label = 2
      source = nh.f1_2.b(body, this)
      if (source === suspended) {
        return suspended
      }
    }
    val buffer = source as et.i_2
    // An empty body yields no result.
    if (buffer.c > 0L) {
      output = mc.j(sf_2.b(buffer, fetcher.e()), tc.n_2.f(url, response.d.a()), kc.h_2.NETWORK)
    }
    return output
  }
}
