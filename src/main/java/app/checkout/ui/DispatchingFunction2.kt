/*
 * One two-argument function object that runs one of 25 unrelated operations, chosen by `tag` and
 * applied to the stored `repository` value and the two call arguments. Each branch casts
 * repository and the arguments to the types it expects, so a tag paired with the wrong kinds of
 * object fails with a ClassCastException. The branches cover composable calls, fragment result
 * forwarding, saver and change-set plumbing, recomposer and channel notification, sheet and
 * alignment geometry, the flow context check and a two-column grid split. Both fields are set once
 * in a constructor.
 */
package app.checkout.ui

import android.app.RemoteAction
import android.graphics.RectF
import android.os.Bundle
import android.view.textclassifier.TextClassification
import com.seldetra.core.android.order.ui.BaseCartOrderConfirmationFragment
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailFragment
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.math.max
import app.sheet.g3_2
import app.sheet.u5_2
import androidx.compose.material3.SheetValue

@Suppress("UNCHECKED_CAST")
class DispatchingFunction2 : (Any?, Any?) -> Any? {
    /**
     * Branch selector: 0 to 23 pick a numbered case, and any other value, including the 24 set by
     * the owner constructor, runs the grid-size branch.
     */
    @JvmField
    val tag: Int

    /**
     * The branch's receiver; its type depends on tag and is fixed only by the cast inside that
     * branch.
     */
    @JvmField
    val repository: Any?

    constructor(ignored: Int, tag: Int, repository: Any?) {
        // The leading Int argument is ignored.
        this.tag = tag
        this.repository = repository
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            // Tags 0, 2, 10 and 13 call a composable body with the composer from p1 and u2.j.A(1)
            // as flags, returning Unit.
            0 -> {
                StateComposables.stateContent(repository as m2.v0_2, p1 as androidx.compose.runtime.Composer, u2.j.A(1))
                return Unit
            }
            // Forwards the offset packed in p2 to the drag observer; p1 is unused.
            1 -> {
                (repository as DragObserver).onDrag((p2 as p3.b_2).a)
                return Unit
            }
            2 -> {
                (repository as ContentSlot).content(p1 as androidx.compose.runtime.Composer, u2.j.A(1))
                return Unit
            }
            // Tags 3 and 4 pass a result key and payload to the fragment's static handler and
            // return what it returns.
            3 -> return BaseCartOrderConfirmationFragment.onResult(
                repository as BaseCartOrderConfirmationFragment,
                p1 as String,
                p2 as wn.b_2
            )
            4 -> return RaffleDetailFragment.onFragmentResult(
                repository as RaffleDetailFragment,
                p1 as String,
                p2 as Bundle
            )
            // Tags 5 to 7 read one string between composer.a0, with a different fixed key per
            // branch, and composer.p(false).
            5 -> {
                val item = repository as e2.d_2
                val composer = p1 as androidx.compose.runtime.Composer
                composer.a0(666084174)
                val text = item.b
                composer.p(false)
                return text
            }
            6 -> {
                val classification = repository as TextClassification
                val composer = p1 as androidx.compose.runtime.Composer
                composer.a0(950061013)
                val label = classification.label.toString()
                composer.p(false)
                return label
            }
            7 -> {
                val action = repository as RemoteAction
                val composer = p1 as androidx.compose.runtime.Composer
                composer.a0(-1376593684)
                val title = action.title.toString()
                composer.p(false)
                return title
            }
            // Runs the wrapped saver, then requires each non-null item to pass the registry check
            // when a registry exists. An empty result becomes null; a non-empty one is copied into
            // a new ArrayList.
            8 -> {
                val save = repository as (Any?, Any?) -> Any?
                val scope = p1 as g3.b_2
                val list = save(scope, p2) as List<*>
                val size = list.size
                for (i in 0 until size) {
                    val item = list[i]
                    if (item != null) {
                        val registry = scope.c
                        require(registry == null || registry.a(item)) {
                            "item at index $i can't be saved: $item"
                        }
                    }
                }
                return if (list.isNotEmpty()) ArrayList(list) else null
            }
            9 -> {
                val observer = repository as h3.z_2
                val changed = p1 as Set<*>
                val pending = observer.b
                // Accumulates change sets without locking: with nothing pending the set is stored
                // alone, one pending set becomes a two-element list, and a pending list gets the
                // set appended. Any other stored value goes to u2.s_2.b with an error message.
                while (true) {
                    val old = pending.get()
                    val updated: Any = when (old) {
                        null -> changed
                        is Set<*> -> listOf(old, changed)
                        is List<*> -> old + listOf(changed)
                        else -> u2.s_2.b("Unexpected notification")
                    }
                    // The compare-and-set is retried only while the slot still holds old; if
                    // another thread replaced it, the outer loop recomputes updated so no set is
                    // dropped.
                    do {
                        if (pending.compareAndSet(old, updated)) {
                            // After a successful store, observer.a gets a new a7.m0_2 only when
                            // observer.b() is true.
                            if (observer.b()) {
                                observer.a.invoke(a7.m0_2(25, observer))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }
            10 -> {
                (repository as i1.f0_2).a(p1 as androidx.compose.runtime.Composer, u2.j.A(1))
                return Unit
            }
            11 -> {
                val ref = repository as Ref.LongRef
                val change = p1 as d4.v_2
                val offset = p2 as p3.b_2
                // Calls change.a(), then overwrites the ref with the packed offset.
                change.a()
                ref.element = offset.a
                return Unit
            }
            12 -> {
                val node = repository as o1.y2_2
                val x = p1 as Float
                val y = p2 as Float
                // Passes node.D0() and a new o1.x2_2 holding x and y to pr.b0_2.w; the branch
                // always returns true.
                pr.b0_2.w(node.D0(), null, null, o1.x2_2(node, x, y, null), 3)
                return true
            }
            13 -> {
                (repository as g3_2).a(p1 as androidx.compose.runtime.Composer, u2.j.A(1))
                return Unit
            }
            // Content height is the low 32 bits of size; fullHeight comes from h5.a_2.g on p2.
            // Hidden always sits at fullHeight, PartiallyExpanded at half only when content
            // exceeds half and sheetState.a is false, and Expanded at fullHeight minus content, at
            // least 0, when content is not 0. For 1000 and 800: Hidden 1000, PartiallyExpanded
            // 500, Expanded 200.
            14 -> {
                val sheetState = repository as u5_2
                val size = p1 as h5.l_2
                val fullHeight = h5.a_2.g((p2 as h5.a_2).a).toFloat()
                val anchors: MutableMap<SheetValue, Float> = LinkedHashMap()
                var targetValue = SheetValue.Hidden
                anchors[targetValue] = fullHeight
                if ((size.a and 0xffffffffL).toInt() > fullHeight / 2 && !sheetState.a) {
                    anchors[SheetValue.PartiallyExpanded] = fullHeight / 2.0f
                }
                val height = (size.a and 0xffffffffL).toInt()
                if (height != 0) {
                    anchors[SheetValue.Expanded] = max(0.0f, fullHeight - height)
                }
                val newAnchors = r2.m0_2(anchors)
                // Keep the current value when it is still an anchor, otherwise fall back
                val ordinal = ((sheetState.d.h as u2.d0_2<*>).value as SheetValue).ordinal
                // SheetValue ordinals are Hidden 0, Expanded 1, PartiallyExpanded 2.
                // PartiallyExpanded falls back to Expanded, then Hidden. With content height 0
                // only Hidden exists, so every current value maps to Hidden.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        if (anchors.containsKey(SheetValue.Expanded)) {
                            targetValue = SheetValue.Expanded
                        }
                    } else if (ordinal == 2) {
                        if (anchors.containsKey(SheetValue.PartiallyExpanded)) {
                            targetValue = SheetValue.PartiallyExpanded
                        } else if (anchors.containsKey(SheetValue.Expanded)) {
                            targetValue = SheetValue.Expanded
                        }
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Pair(newAnchors, targetValue)
            }
            15 -> {
                val content = repository as (Any?, Any?, Any?) -> Any?
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                // Content runs with s1.t0_2.a and flags 6 only when composer.S, given the low bit
                // of changed and whether its low two bits differ from 2, says so; otherwise
                // composer.V() is called.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    content.invoke(s1.t0_2.a, composer, 6)
                } else {
                    composer.V()
                }
                return Unit
            }
            16 -> {
                val alignment = repository as j3.h_2
                val size = p1 as h5.l_2
                val direction = p2 as h5.m_2
                // Tag 16 puts x in the upper 32 bits with y 0, and tag 17 puts y in the lower 32
                // bits with x 0; tag 18 aligns both axes from the whole packed size.
                val x = alignment.a(0, (size.a shr 32).toInt(), direction)
                return h5.j((x.toLong() shl 32) or (0L and 0xffffffffL))
            }
            17 -> {
                val alignment = repository as j3.i_2
                val size = p1 as h5.l_2
                val y = alignment.a(0, (size.a and 0xffffffffL).toInt())
                return h5.j((0L shl 32) or (y.toLong() and 0xffffffffL))
            }
            18 -> {
                val alignment = repository as j3.e_2
                val size = p1 as h5.l_2
                val direction = p2 as h5.m_2
                return h5.j(alignment.a(0L, size.a, direction))
            }
            19 -> {
                // Folds over an emission's context elements, counting those that match the
                // collector's context; any other mismatch sets the count to Int.MIN_VALUE.
                val collector = repository as tr.p_2
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.c[key]
                if (key === pr.c1_2.a) {
                    val collectJob = collectElement as pr.d1_2?
                    var job = element as pr.d1_2?
                    var emissionParent: pr.d1_2? = null
                    // Walks up the parent chain past ur.p_2 jobs until reaching the collector's
                    // job or another job type; the check fails unless that is the collector's job.
                    // Null on both sides passes without counting.
                    while (job != null) {
                        if (job === collectJob || job !is ur.p_2) {
                            emissionParent = job
                            break
                        }
                        val parentHandle = pr.j1_2.c.get(job) as pr.l_2?
                        job = parentHandle?.parent
                    }
                    check(emissionParent === collectJob) {
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            emissionParent + ", expected child of " + collectJob +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    }
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            20 -> {
                val dispatcher = repository as c3.m_2
                val value = p2
                // The three type checks are independent, so a value matching several types gets
                // each action. u2.k values go into a set created on first use and also to
                // dispatcher.e's b.
                if (value is u2.k) {
                    var observers = dispatcher.h as f1.k0_2<Any?>?
                    if (observers == null) {
                        observers = f1.k0_2()
                        dispatcher.h = observers
                    }
                    observers.k(value)
                    (dispatcher.e as w2.b_2).b(value)
                }
                if (value is u2.t1_2) {
                    dispatcher.e(value)
                }
                if (value is u2.j1_2) {
                    value.d()
                }
                return Unit
            }
            21 -> {
                val recomposer = repository as u2.p1_2
                val changed = p1 as Set<*>
                var continuation: Any? = null
                synchronized(recomposer.c) {
                    // Only at state Idle or later are changed items queued, skipping h3.f0_2 items
                    // whose e(1) is false, and recomposer.y() taken, all under recomposer.c.
                    if ((recomposer.u.value as u2.m1_2) >= u2.m1_2.Idle) {
                        val pending = recomposer.h
                        if (changed is w2.d_2<*>) {
                            val set = changed.a
                            val elements = set.b
                            val metadata = set.a
                            val lastIndex = metadata.size - 2
                            // Scan the metadata words; a byte below 0x80 marks an occupied slot
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                        // Gives 8 slots for each word before lastIndex and 7 at
                                        // lastIndex, where the loop stops. Slot j of word i is
                                        // element (i shl 3) + j, so word 2 slot 3 is element 19.
                                        val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until bitCount) {
                                            if ((slot and 0xffL) < 128L) {
                                                val item = elements[(i shl 3) + j]
                                                if (item !is h3.f0_2 || item.e(1)) {
                                                    pending.a(item)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (bitCount != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (item in changed) {
                                if (item is h3.f0_2 && !item.e(1)) {
                                    continue
                                }
                                pending.a(item)
                            }
                        }
                        continuation = recomposer.y()
                    }
                }
                // Resumed after the synchronized block, so the resumed code does not run while
                // recomposer.c is held.
                if (continuation != null) {
                    (continuation as pr.i_2<Unit>).resume(Unit)
                }
                return Unit
            }
            22 -> {
                // Sends the whole set once, on the first element that is not an h3.f0_2 or has
                // e(4) true; otherwise nothing is sent.
                val channel: rr.w_2<Any?> = repository as rr.h_2<Any?>
                val changed = p1 as Set<*>
                if (changed is w2.d_2<*>) {
                    val set = changed.a
                    val elements = set.b
                    val metadata = set.a
                    val lastIndex = metadata.size - 2
                    // Scan the metadata words; a byte below 0x80 marks an occupied slot
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until bitCount) {
                                    if ((slot and 0xffL) < 128L) {
                                        val item = elements[(i shl 3) + j]
                                        if (item !is h3.f0_2 || item.e(4)) {
                                            channel.f(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (bitCount != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                if (changed.any { it !is h3.f0_2 || it.e(4) }) {
                    channel.f(changed)
                }
                return Unit
            }
            23 -> {
                val mode = repository as q3.a_2
                val first = q3.y_2.C(p1 as RectF)
                val second = q3.y_2.C(p2 as RectF)
                // Both rectangles go through q3.y_2.C; mode.a of 28 combines them as
                // first.g(second), any other value as second.a(first.b()).
                return when (mode.a) {
                    28 -> first.g(second)
                    else -> second.a(first.b())
                }
            }
            else -> {
                // Unbounded width is reported through r1.a_2.a. Width minus
                // density.o0(arrangement.a()) is halved, the odd pixel going to the first column:
                // 401 minus 20 gives 381, so sizes 191 and 190. The arrangement then fills
                // positions with direction Ltr.
                val arrangement = repository as s1.e_2
                val density = p1 as h5.c_2
                val constraints = p2 as h5.a_2
                if (h5.a_2.h(constraints.a) == Int.MAX_VALUE) {
                    r1.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = h5.a_2.h(constraints.a)
                val available = width - density.o0(arrangement.a())
                val base = available / 2
                val remainder = available % 2
                val sizes = ArrayList<Int>(2)
                for (i in 0 until 2) {
                    sizes.add((if (i < remainder) 1 else 0) + base)
                }
                val sizesArray = sizes.toIntArray()
                val positions = IntArray(sizesArray.size)
                arrangement.c(density, width, sizesArray, h5.m_2.Ltr, positions)
                return s0.m_2(8, sizesArray, positions, false)
            }
        }
    }

    constructor(tag: Int, repository: Any?) {
        this.tag = tag
        this.repository = repository
    }

    constructor(owner: v1.a_2, repository: s1.e_2) {
        // The owner is not stored; tag 24 sends every call to the grid-size branch.
        tag = 24
        this.repository = repository
    }
}
