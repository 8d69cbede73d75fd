/*
 * Multi-mode suspend lambda for pointer input, where the mode chosen at construction selects one
 * of seven bodies in invokeSuspend. create copies mode, input and target into a fresh instance and
 * stores the lambda argument in scope, except in mode 2, which stores it in input; invoke then
 * runs that copy. The fields double as saved locals: label is the resume point, and scope and
 * input hold the pointer scope, a pending down change or a produced value across suspensions. The
 * constructors differ only in which of input and target they set, and the context/function
 * constructor always fixes mode 1.
 */
package app.checkout.ui

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import o1.p3_2

class TaskLambda : wq.h_2, Function2<Any?, Any?, Any?> {

    /**
     * Resume point inside the current mode's body; 0 means not yet started, and a value the body
     * does not expect throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds the pointer scope in most modes and the last produced value in mode 2; modes 5 and 6
     * clear it before their final wait.
     */
    @JvmField
    var scope: Any? = null

    @JvmField
    val mode: Int

    /**
     * Mode-specific argument: the coroutine context (1), the collector (2), the pass to wait on
     * (3), the filter (4), the owner (5), a string tag (6), or the saved down change while mode 0
     * waits.
     */
    @JvmField
    var input: Any? = null

    /**
     * What the body acts on: the controller (0), the repeated block (1), the producer (2), the
     * result holder (3), the factor callback (4), the pointer input (5) or the callback invoked at
     * the end (6).
     */
    @JvmField
    val target: Any?

    constructor(input: Any?, target: Any?, continuation: Continuation<Any?>?, mode: Int) : super(2, continuation) {
        this.mode = mode
        this.input = input
        this.target = target
    }

    /**
     * Leaves input null; create uses this form for modes 0 and 2.
     */
    constructor(target: Any?, continuation: Continuation<Any?>?, mode: Int) : super(2, continuation) {
        this.mode = mode
        this.target = target
    }

    /**
     * Builds mode 1; the function must be a wq.h_2, or the cast throws ClassCastException.
     */
    constructor(context: CoroutineContext, function: Function2<*, *, *>, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.mode = 1
        this.input = context
        this.target = function as wq.h_2
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (mode) {
            0 -> TaskLambda(target, continuation, 0).also { it.scope = value }
            1 -> TaskLambda(input as CoroutineContext, target as Function2<*, *, *>, continuation).also { it.scope = value }
            2 -> TaskLambda(target, continuation, 2).also { it.input = value }
            3 -> TaskLambda(input, target, continuation, 3).also { it.scope = value }
            4 -> TaskLambda(input, target, continuation, 4).also { it.scope = value }
            5 -> TaskLambda(input, target, continuation, 5).also { it.scope = value }
            else -> TaskLambda(input, target, continuation, 6).also { it.scope = value }
        }
    }

    /**
     * Mode 4's body has no normal exit and leaves only by suspending or throwing, so invoke
     * returns the suspension marker directly for it; other modes pass the body's result through.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (mode) {
            4 -> {
                (create(p1, p2 as Continuation<*>) as TaskLambda).invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }

            else -> (create(p1, p2 as Continuation<*>) as TaskLambda).invokeSuspend(Unit)
        }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Any?): Any? {
        when (mode) {
            0 -> {
                // Reports the first down, then reports again once that pointer is no longer pressed.
                val controller = target as ActionController
                val suspended = COROUTINE_SUSPENDED
                val pointerScope: d4.n0_2
                val down: d4.v_2
                var event: Any? = null
                var awaitingEvent: Boolean
                // Labels 0 and 1 cover getting the first down change; label 2 resumes inside the
                // loop with a new event delivered as result.
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    down = input as d4.v_2
                    pointerScope = scope as d4.n0_2
                    vb.u_2.c(result)
                    event = result
                    awaitingEvent = true
                } else {
                    val first: Any?
                    if (label != 0) {
                        pointerScope = scope as d4.n0_2
                        vb.u_2.c(result)
                        first = result
                    } else {
                        vb.u_2.c(result)
                        pointerScope = scope as d4.n0_2
                        scope = pointerScope
                        label = 1
                        // label is set to 1 first, so a resume delivers the result to the label-1
                        // path; either way the result is treated as the down change.
                        first = p3_2.c(pointerScope, this, 2)
                        if (first === suspended) {
                            return suspended
                        }
                    }
                    down = first as d4.v_2
                    controller.onPress()
                    awaitingEvent = false
                }
                outer@ while (true) {
                    if (awaitingEvent) {
                        val changes = (event as d4.n_2).a
                        for (index in 0 until changes.size) {
                            val change = changes[index] as d4.v_2
                            // Waiting continues while any change shares the first down's id
                            // (compared by d4.u_2.e) and has d set; only when no change matches
                            // does onRelease run and the body finish.
                            if (d4.u_2.e(change.a, down.a) && change.d) {
                                awaitingEvent = false
                                continue@outer
                            }
                        }
                        controller.onRelease()
                        return Unit
                    }
                    scope = pointerScope
                    // The down change and the scope are saved in fields so they survive the
                    // suspension on the Main pass.
                    input = down
                    label = 2
                    event = pointerScope.b(d4.o_2.Main, this)
                    if (event === suspended) {
                        return suspended
                    }
                    awaitingEvent = true
                }
            }

            1 -> {
                // Runs the block again and again while the context is active, waiting on the Final pass after each run.
                val context = input as CoroutineContext
                val suspended = COROUTINE_SUSPENDED
                val pointerScope: d4.n0_2
                var cancellation: CancellationException? = null
                var step: Int
                // Label 1 resumes after the block ran (next: await Final), label 2 after that
                // await (next: run the block again) and label 3 after the wait that follows a
                // cancellation; a CancellationException raised on resume at labels 1 or 2 switches
                // to step 2.
                when (label) {
                    0 -> {
                        vb.u_2.c(result)
                        pointerScope = scope as d4.n0_2
                        step = 0
                    }

                    1 -> {
                        pointerScope = scope as d4.n0_2
                        try {
                            vb.u_2.c(result)
                            step = 1
                        } catch (e: CancellationException) {
                            cancellation = e
                            step = 2
                        }
                    }

                    2 -> {
                        pointerScope = scope as d4.n0_2
                        try {
                            vb.u_2.c(result)
                            step = 0
                        } catch (e: CancellationException) {
                            cancellation = e
                            step = 2
                        }
                    }

                    3 -> {
                        pointerScope = scope as d4.n0_2
                        vb.u_2.c(result)
                        step = 0
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            // pr.b0_2.s(context) gates each iteration; when it returns false, the
                            // loop ends with Unit.
                            if (!pr.b0_2.s(context)) {
                                return Unit
                            }
                            try {
                                val block = target as wq.h_2
                                scope = pointerScope
                                label = 1
                                // A CancellationException thrown while the block runs is caught
                                // and leads to step 2 instead of ending the loop.
                                if ((block as Function2<Any?, Any?, Any?>).invoke(pointerScope, this) === suspended) {
                                    return suspended
                                }
                                step = 1
                                continue@loop
                            } catch (e: CancellationException) {
                                cancellation = e
                            }
                        }

                        1 -> {
                            try {
                                scope = pointerScope
                                label = 2
                                if (o1.m_2.i(pointerScope, d4.o_2.Final, this) === suspended) {
                                    return suspended
                                }
                                step = 0
                                continue@loop
                            } catch (e: CancellationException) {
                                cancellation = e
                            }
                        }

                        else -> {
                            // After a cancellation, a passing context check makes the loop wait
                            // for a Final event and retry; for example, a block cancelled with the
                            // check still true goes step 2, label 3 wait, step 0, block again. A
                            // failing check rethrows the saved exception.
                            if (!pr.b0_2.s(context)) {
                                throw cancellation!!
                            }
                            scope = pointerScope
                            label = 3
                            if (o1.m_2.i(pointerScope, d4.o_2.Final, this) === suspended) {
                                return suspended
                            }
                            step = 0
                            continue@loop
                        }
                    }
                    // Reached only after a caught CancellationException in step 0 or 1, because
                    // the successful paths continue the loop before this line.
                    step = 2
                }
            }

            2 -> {
                // Passes produced values to the collector until the producer returns null.
                val suspended = COROUTINE_SUSPENDED
                var produced: Any? = null
                val collector: nr.i_2
                var step: Int
                // On resume at label 1, the value just sent is restored from scope and the
                // collector from input, and then step 1 decides whether to fetch another.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    produced = scope
                    collector = input as nr.i_2
                    vb.u_2.c(result)
                    step = 1
                } else {
                    vb.u_2.c(result)
                    collector = input as nr.i_2
                    step = 0
                }
                loop@ while (true) {
                    // After a non-null send the loop fetches again; a null from the producer sets
                    // produced to null and ends with Unit.
                    if (step != 0) {
                        if (produced != null) {
                            step = 0
                            continue@loop
                        }
                        return Unit
                    }
                    // The producer is called once per value; producing a, b and then null sends a
                    // and b to the collector and then finishes.
                    val next = (target as k2.t_2).invoke()
                    if (next == null) {
                        produced = null
                        step = 1
                        continue@loop
                    }
                    // Collector and value are stored before the call so that a resume can rebuild
                    // the loop state.
                    input = collector
                    scope = next
                    label = 1
                    // Returns suspended only when the collector suspends; work then resumes
                    // through this continuation at label 1.
                    if (collector.a(next, this) === suspended) {
                        return suspended
                    }
                    produced = next
                    step = 1
                }
            }

            3 -> {
                // Stores the outcome of the observed events in the result holder.
                val resultRef = target as kotlin.jvm.internal.c0_2
                val suspended = COROUTINE_SUSPENDED
                val consumedResult = o1.w1_2.a
                val pointerScope: d4.n0_2
                var finalEvent: Any? = null
                var passEvent: Any? = null
                var step: Int
                // Label 1 resumes with the event for the configured pass and label 2 with a Final
                // event, and each goes to its matching step.
                when (label) {
                    0 -> {
                        vb.u_2.c(result)
                        pointerScope = scope as d4.n0_2
                        step = 0
                    }

                    1 -> {
                        pointerScope = scope as d4.n0_2
                        vb.u_2.c(result)
                        passEvent = result
                        step = 1
                    }

                    2 -> {
                        pointerScope = scope as d4.n0_2
                        vb.u_2.c(result)
                        finalEvent = result
                        step = 2
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            // The pass to wait on comes from input, copied unchanged by create.
                            val pass = input as d4.o_2
                            scope = pointerScope
                            label = 1
                            passEvent = pointerScope.b(pass, this)
                            if (passEvent === suspended) {
                                return suspended
                            }
                            step = 1
                        }

                        1 -> {
                            val event = passEvent as d4.n_2
                            val changes = event.a
                            for (index in 0 until changes.size) {
                                // The first change for which d4.u_2.c is false decides the
                                // outcome; if it is true for every change, the holder gets an
                                // o1.x1_2 built from the first change.
                                if (!d4.u_2.c(changes[index] as d4.v_2)) {
                                    // An event whose c is 2 stores o1.y1_2.a and ends without
                                    // checking the other changes.
                                    if (event.c == 2) {
                                        resultRef.a = o1.y1_2.a
                                        return Unit
                                    }
                                    for (other in 0 until changes.size) {
                                        val change = changes[other] as d4.v_2
                                        // If any change reports b(), or d4.u_2.f is true for it
                                        // with the scope's h.g1 and c(), the holder gets
                                        // consumedResult; otherwise the body waits for a Final
                                        // event.
                                        if (change.b() || d4.u_2.f(change, pointerScope.h.g1, pointerScope.c())) {
                                            resultRef.a = consumedResult
                                            return Unit
                                        }
                                    }
                                    scope = pointerScope
                                    label = 2
                                    finalEvent = pointerScope.b(d4.o_2.Final, this)
                                    if (finalEvent === suspended) {
                                        return suspended
                                    }
                                    step = 2
                                    continue@loop
                                }
                            }
                            resultRef.a = o1.x1_2(changes[0] as d4.v_2)
                            return Unit
                        }

                        else -> {
                            // If any change in the Final event reports b(), consumedResult is
                            // stored; otherwise step 0 waits on the configured pass again, so
                            // observation repeats until one of the branches above decides.
                            val changes = (finalEvent as d4.n_2).a
                            for (index in 0 until changes.size) {
                                if ((changes[index] as d4.v_2).b()) {
                                    resultRef.a = consumedResult
                                    return Unit
                                }
                            }
                            step = 0
                        }
                    }
                }
            }

            4 -> {
                // For accepted events of type 6, reports a factor taken from the first change and consumes that change.
                val pointerScope = scope as d4.n0_2
                val suspended = COROUTINE_SUSPENDED
                var event: Any? = null
                var step: Int
                // scope is read on every entry because create stored the pointer scope there and
                // this body never changes it.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    vb.u_2.c(result)
                    event = result
                    step = 1
                } else {
                    vb.u_2.c(result)
                    step = 0
                }
                while (true) {
                    if (step != 0) {
                        val pointerEvent = event as d4.n_2
                        // Only events whose f is 6 are examined; the filter receives the event's e
                        // wrapped in d4.e0_2.
                        if (pointerEvent.f == 6) {
                            val accepts = input as os.p_2
                            val type = pointerEvent.e
                            if (accepts.invoke(d4.e0_2(type)) as Boolean) {
                                val change = pointerEvent.a[0] as d4.v_2
                                // Reads the low 32 bits of change.j as a float, multiplies by -0.3
                                // and adds 1, then passes the value with 0.66 and 1.5 to lr.k.b;
                                // for example, a float of 1.0 gives 0.7 before that call.
                                val factor = lr.k.b(
                                    Float.fromBits((change.j and 0xffffffffL).toInt()) * -0.3f + 1.0f,
                                    0.66f,
                                    1.5f,
                                )
                                // A factor of exactly 1.0 skips both the callback and change.a().
                                if (factor != 1.0f) {
                                    (target as os.q_2).invoke(factor, p3.b_2(change.c))
                                    change.a()
                                }
                            }
                        }
                        // Every event, handled or not, leads back to waiting on the Main pass.
                        step = 0
                        continue
                    }
                    scope = pointerScope
                    label = 1
                    event = pointerScope.b(d4.o_2.Main, this)
                    if (event === suspended) {
                        return suspended
                    }
                    step = 1
                }
            }

            5 -> {
                // Publishes the resolved index while the drag runs and resets it to -1 afterwards or on failure.
                val released: Int = -1
                val pointerInput = target as d4.y_2
                val owner = input as po.e1_2
                // owner.d holds the resolved index during the drag, and every exit path below
                // writes -1 back to it.
                val indexState = owner.d
                val suspended = COROUTINE_SUSPENDED
                val pointerScope: d4.n0_2
                val first: Any?
                when (label) {
                    0 -> {
                        vb.u_2.c(result)
                        pointerScope = scope as d4.n0_2
                        scope = pointerScope
                        label = 1
                        // Called with 3 here; the result, now or on resume at label 1, becomes the
                        // down change.
                        first = p3_2.c(pointerScope, this, 3)
                        if (first === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        pointerScope = scope as d4.n0_2
                        vb.u_2.c(result)
                        first = result
                    }

                    // Label 2 resumes after o1.a1_2.e; -1 is written back whether vb.u_2.c throws
                    // on the result or returns normally.
                    2 -> {
                        try {
                            vb.u_2.c(result)
                        } catch (e: Throwable) {
                            (indexState as u2.j2_2).setValue(released)
                            throw e
                        }
                        (indexState as u2.j2_2).setValue(released)
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val down = first as d4.v_2
                (indexState as u2.j2_2).setValue(PointerIndexResolver.resolve(pointerInput, owner, down))
                try {
                    // When owner.a() differs from owner.c(), the function stored in the owner.c
                    // state is called with owner.a().
                    if (owner.a() != owner.c()) {
                        val callback = (owner.c as u2.j2_2).getValue() as Function1<Any?, Any?>
                        callback.invoke(owner.a())
                    }
                    val pointerId = down.a
                    // The handler from k2.k(18, owner, pointerInput) is passed to o1.a1_2.e with
                    // the down's id; scope is cleared because the label-2 path reads only result.
                    val handler = k2.k(18, owner, pointerInput)
                    scope = null
                    label = 2
                    if (o1.a1_2.e(pointerScope, pointerId, handler, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    (indexState as u2.j2_2).setValue(released)
                    throw e
                }
                (indexState as u2.j2_2).setValue(released)
                return Unit
            }

            else -> {
                // Awaits the first down, then invokes the callback when p3_2.h yields a change.
                val suspended = COROUTINE_SUSPENDED
                val outcome: Any?
                when (label) {
                    // Labels 0 and 1 obtain the down change as modes 0 and 5 do, here with
                    // argument 1 to p3_2.c.
                    0, 1 -> {
                        val pointerScope: d4.n0_2
                        val first: Any?
                        if (label != 0) {
                            pointerScope = scope as d4.n0_2
                            vb.u_2.c(result)
                            first = result
                        } else {
                            vb.u_2.c(result)
                            pointerScope = scope as d4.n0_2
                            scope = pointerScope
                            label = 1
                            first = p3_2.c(pointerScope, this, 1)
                            if (first === suspended) {
                                return suspended
                            }
                        }
                        val down = first as d4.v_2
                        // down.a() is called only for the tag SecondaryEditable; any other string
                        // skips it, and a non-String input throws ClassCastException.
                        if ((input as String) == "SecondaryEditable") {
                            down.a()
                        }
                        val pass = d4.o_2.Initial
                        // scope is cleared before the last wait because the label-2 path reads
                        // only result.
                        scope = null
                        label = 2
                        outcome = p3_2.h(pointerScope, pass, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }

                    2 -> {
                        vb.u_2.c(result)
                        outcome = result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null outcome ends quietly; any non-null value from p3_2.h, whether returned
                // now or delivered on resume, triggers the callback once.
                if (outcome != null) {
                    (target as q2.e2_2).invoke()
                }
                return Unit
            }
        }
    }
}
