/*
 * Collects flow values and dispatches each emit on caseId to one of four handlers. One handler
 * emits the names of tables whose version changed since the last emission. Another starts or stops
 * input handling from a boolean. Another keeps interaction counters that drive three flags on a
 * node. The last relaunches a transform for each new value after cancelling the previous job.
 * State is shared across emissions through the Ref holders passed in, so each instance keeps its
 * own running counts and last values.
 */
package androidx.room

import app.checkout.ui.l1_2
import app.checkout.ui.q1_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException

class b1_2(
    val state: Any?,
    val flow: Any?,
    val tables: Any?,
    val extra: Any?,
    val caseId: Int,
) : FlowCollector<Any?> {

    /**
     * Reorders arguments so flow holds the collector, tables holds the scope and extra holds the
     * transform, with caseId 3 reaching the else branch.
     */
    constructor(
        state: Ref.ObjectRef<*>,
        scope: pr.y_2,
        transform: tr.i_2,
        collector: FlowCollector<*>,
    ) : this(state, collector, scope, transform, 3)

    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                return emitTableChanges(value as IntArray)
            }
            1 -> {
                val booleanValue = value as Boolean
                val fieldState = tables as m2.v0_2
                val inputState = state as q1_2
                // l1_2.w runs only when the value is true and inputState.b() also holds, and every
                // other combination calls l1_2.o.
                if (booleanValue && inputState.b()) {
                    l1_2.w(flow as z4.w_2, inputState, fieldState.p(), extra as z4.j, fieldState.b)
                } else {
                    l1_2.o(inputState)
                }
                return Unit
            }
            2 -> {
                val interaction = value as q1.j
                val zCount = tables as Ref.IntRef
                val yCount = flow as Ref.IntRef
                val xCount = state as Ref.IntRef

                // Both n_2 and l_2 decrement the first counter, and interaction types not listed
                // leave all counters unchanged.
                when (interaction) {
                    is q1.m_2 -> {
                        xCount.element++
                    }
                    is q1.n_2 -> {
                        xCount.element--
                    }
                    is q1.l_2 -> {
                        xCount.element--
                    }
                    is q1.h_2 -> {
                        yCount.element++
                    }
                    is q1.i_2 -> {
                        yCount.element--
                    }
                    is q1.f_2 -> {
                        zCount.element++
                    }
                    is q1.g_2 -> {
                        zCount.element--
                    }
                }

                // A flag is active while its counter is above zero. For example, two m_2 events
                // followed by one n_2 leave the count at 1, so the flag stays true.
                val xActive = xCount.element > 0
                val yActive = yCount.element > 0
                val zActive = zCount.element > 0

                val node = extra as m1.g0_2
                var changed = false
                if (node.x != xActive) {
                    node.x = xActive
                    changed = true
                }
                if (node.y != yActive) {
                    node.y = yActive
                    changed = true
                }
                if (node.z != zActive) {
                    node.z = zActive
                    changed = true
                }
                // The node is notified only when at least one flag actually flipped.
                if (changed) {
                    j4.l_2.k(node)
                }
                return Unit
            }
            else -> {
                val previousJob = (state as Ref.ObjectRef<*>).element as pr.d1_2?
                if (previousJob != null) {
                    // The earlier job is cancelled with ChildCancelledException and s() is called
                    // on it before the new job replaces it. The new job is launched UNDISPATCHED,
                    // so it starts running in the current thread right away.
                    previousJob.i(ChildCancelledException())
                    previousJob.s()
                }
                (state as Ref.ObjectRef<Any?>).element = pr.b0_2.w(
                    tables as pr.y_2,
                    null,
                    pr.z_2.UNDISPATCHED,
                    tr.g_2(extra as tr.i_2, flow as FlowCollector<Any?>, value, null),
                    1,
                )
                return Unit
            }
        }
    }

    /**
     * Compares each table's entry in the new version array with the stored array, using tableIds
     * to map the i-th name to its index. For example, tableIds [0, 2], stored [1, 1, 1] and
     * versions [1, 1, 2] emit only the second name.
     */
    suspend fun emitTableChanges(versions: IntArray) {
        val tableNames = tables as Array<String>
        val collector = flow as FlowCollector<Set<String>>
        val previous = state as Ref.ObjectRef<Any?>
        if (previous.element == null) {
            // No earlier versions yet: report every table.
            collector.emit(tableNames.toSet())
        } else {
            val tableIds = extra as IntArray
            val list = ArrayList<String>()
            var i = 0
            for (name in tableNames) {
                val next = i + 1
                val stored = previous.element ?: throw IllegalStateException("Required value was null.")
                val tableVersions = stored as IntArray
                val tableId = tableIds[i]
                if (tableVersions[tableId] != versions[tableId]) {
                    list.add(name)
                }
                i = next
            }
            // Nothing is emitted when no version changed, but the new versions are still stored
            // below.
            if (list.isNotEmpty()) {
                val set: Set<String> = list.toSet()
                collector.emit(set)
            }
        }
        // The new array is stored after any emit, so the next comparison is against these
        // versions.
        previous.element = versions
    }
}
