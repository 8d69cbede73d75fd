/*
 * Sorts values of many unrelated types, choosing one ordering per instance through the
 * constructor's type code. Each call to compare casts both arguments to the type its branch
 * expects and derives an order from fields, lengths or helper comparators. Branch 21 builds new
 * instances with codes 24 and 25 to pick the largest element of each list before comparing. Any
 * code without its own branch falls through to the InstrumentData ordering.
 */
package com.bugsnag.android

import android.util.Size
import androidx.media3.common.b_2
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import fl.PrefixLength
import ha.IndexedRecord
import ha.TimedRecord
import ik.ComparatorChain
import ik.ComparatorOrder
import ik.NullableComparator
import j4.LayoutNode
import java.io.File
import java.util.Collections
import k0.NamedItem
import app.wrapper.RankedEntry
import la.SortedRow
import o8.NamedValue
import app.core3.KeyedValue
import w1.IndexedItem
import w1.TaggedValue
import w8.FrameEntry
import w8.RangeItem
import w8.ScoredItem
import w8.SortOrder
import w8.TrackSummary
import x8.SizedEntry

/**
 * Comparator whose ordering is selected by [type].
 */
class MultiTypeComparator(
    val type: Int,
) : Comparator<Any?> {

    /**
     * Each branch casts Any? to a concrete or generic type, so an argument of the wrong type fails
     * with ClassCastException at the first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (type) {
            0 -> {
                val f1 = o1 as File?
                val f2 = o2 as File?
                // nulls sort last
                if (f1 == null) {
                    // A null first file gives 1 and a null second file gives -1, so two nulls are
                    // equal and every null sorts after every file.
                    if (f2 == null) 0 else 1
                } else if (f2 == null) -1 else f1.compareTo(f2)
            }
            1 -> {
                val f1 = o1 as File
                val f2 = o2 as File
                // Arguments are swapped, giving names in descending order.
                f2.name.compareTo(f1.name)
            }
            2 -> {
                val f1 = o1 as File
                val f2 = o2 as File
                // Any name shorter than this length makes substring throw
                // StringIndexOutOfBoundsException.
                val length = PrefixLength.length
                // only the fixed-length name prefixes are compared
                f1.name.substring(0, length).compareTo(f2.name.substring(0, length))
            }
            3 -> (o1 as IndexedRecord).entry.position.compareTo((o2 as IndexedRecord).entry.position)
            4 -> (o1 as TimedRecord).timestamp.compareTo((o2 as TimedRecord).timestamp)
            5 -> {
                val f1 = o1 as LayoutNode
                val f2 = o2 as LayoutNode
                val weight1 = f1.state.box.weight
                val weight2 = f2.state.box.weight
                // Weight decides first; sortKey only breaks ties between equal weights.
                if (weight1 == weight2) {
                    f1.sortKey().compareTo(f2.sortKey())
                } else {
                    weight1.compareTo(weight2)
                }
            }

            6 -> (o1 as NamedItem).name.compareTo((o2 as NamedItem).name)
            7 -> {
                val a1 = o1 as ByteArray
                val a2 = o2 as ByteArray
                // Shorter arrays sort first regardless of content; only arrays of equal size are
                // compared byte by byte.
                return if (a1.size == a2.size) {
                    a1.indices.forEach { i ->
                        if (a1[i] != a2[i]) {
                            // Bytes are signed, so [1, 2] against [1, 5] returns 2 - 5 = -3, and a
                            // byte of 0x80 (-128) sorts before 0x01.
                            return a1[i] - a2[i]
                        }
                    }
                    0
                } else {
                    a1.size - a2.size
                }
            }
            8 -> {
                val f1 = o1 as RankedEntry
                val f2 = o2 as RankedEntry
                val byRank = f1.rank.compareTo(f2.rank)
                if (byRank == 0) {
                    f1.label.compareTo(f2.label)
                } else byRank
            }
            9 -> {
                val f1 = o1 as SortedRow
                val f2 = o2 as SortedRow
                // Priority is descending because the operands are swapped, while label and detail
                // then break ties in ascending order.
                var result = f2.priority.compareTo(f1.priority)
                if (result == 0) {
                    result = f1.label.compareTo(f2.label)
                    if (result == 0) {
                        result = f1.detail.compareTo(f2.detail)
                    }
                }
                result
            }
            10 -> {
                val f1 = o1 as SortedRow
                val f2 = o2 as SortedRow
                // Unlike branch 9, all three keys here, weight, label and detail, are descending.
                var result = f2.weight.compareTo(f1.weight)
                if (result == 0) {
                    result = f2.label.compareTo(f1.label)
                    if (result == 0) {
                        result = f2.detail.compareTo(f1.detail)
                    }
                }
                result
            }
            11 -> (o1 as NamedValue).name.compareTo((o2 as NamedValue).name)
            12 -> {
                val f1 = o1 as String
                val f2 = o2 as String
                // Longer strings come first: "abc" against "a" gives 1 - 3 = -2, so "abc" sorts
                // ahead.
                f2.length - f1.length
            }
            13 -> (o1 as KeyedValue).key.compareTo((o2 as KeyedValue).key)
            14 -> {
                val p1 = o1 as Pair<Number, Number>
                val p2 = o2 as Pair<Number, Number>
                // Each pair is ranked by second minus first, so (2, 7) with span 5 sorts after (0,
                // 3) with span 3, returning 2.
                val r1 = p1.second.toInt() - p1.first.toInt()
                val r2 = p2.second.toInt() - p2.first.toInt()
                r1 - r2
            }

            15 -> {
                // Only the text before the first colon counts, read as an integer: "12:x" against
                // "3:y" gives 9; a non-numeric prefix throws NumberFormatException.
                val firstPos = (o1 as String).split(":")[0]
                val secondPos = (o2 as String).split(":")[0]
                firstPos.toInt() - secondPos.toInt()
            }
            16 -> {
                val f1 = o1 as TaggedValue
                (o2 as TaggedValue).tag.compareTo(f1.tag)
            }
            17 -> (o1 as IndexedItem).index.compareTo((o2 as IndexedItem).index)
            18 -> {
                // Subtracting o1's j from o2's j gives descending order of j.
                val f1 = o1 as b_2
                (o2 as b_2).j - f1.j
            }
            19 -> {
                val f1 = o1 as Int
                val f2 = o2 as Int
                // -1 sorts before every other value
                when {
                    // After the -1 check, the rest sort ascending by subtraction, e.g. 5 against 2
                    // gives 3.
                    f1 == -1 -> if (f2 == -1) 0 else -1
                    f2 == -1 -> 1
                    else -> f1 - f2
                }
            }
            // Only the depth of each list's first entry matters, and an empty list throws
            // IndexOutOfBoundsException.
            20 -> ((o1 as List<*>)[0] as FrameEntry).depth.compareTo(((o2 as List<*>)[0] as FrameEntry).depth)
            21 -> {
                val f2 = o2 as List<*>
                (o1 as List<*>).let {
                    // Lists compare by their largest summary under ordering 24, then by size, then
                    // by their largest summary under ordering 25. An empty list makes
                    // Collections.max throw NoSuchElementException.
                    ComparatorChain.of(
                        TrackSummary.compare(
                            Collections.max(it, MultiTypeComparator(24)) as TrackSummary,
                            Collections.max(f2, MultiTypeComparator(24)) as TrackSummary
                        )
                    )
                        .thenCompare(it.size, f2.size)
                        .thenCompare(
                            Collections.max(it, MultiTypeComparator(25)) as TrackSummary,
                            Collections.max(f2, MultiTypeComparator(25)) as TrackSummary,
                            MultiTypeComparator(25)
                        )
                        .result()
                }
            }
            22 -> Collections.max(o1 as List<ScoredItem>).compareWith(Collections.max(o2 as List<ScoredItem>))
            23 -> ((o1 as List<*>)[0] as RangeItem).compareWith((o2 as List<*>)[0] as RangeItem)
            24 -> {
                return TrackSummary.compare(o1 as TrackSummary, o2 as TrackSummary)
            }

            25 -> {
                val x1 = o1 as TrackSummary
                val x2 = o2 as TrackSummary
                // The direction depends only on the first argument, so swapping the arguments can
                // change which direction both keys use.
                val order: ComparatorOrder = if (x1.isPinned && x1.isLocal) {
                    SortOrder.natural
                } else {
                    SortOrder.natural.reverse()
                }
                return NullableComparator.active.thenCompare(
                    x1.priority,
                    x2.priority,
                    order
                ).thenCompare(x1.rank, x2.rank, order).result()
            }

            26 -> {
                val s1 = o1 as Size
                val s2 = o2 as Size

                // height.toLong() makes each area product Long, so large sizes do not overflow
                // Int; 1920x1080 (2073600) against 1280x720 (921600) gives signum 1.
                java.lang.Long.signum(s1.width * s1.height.toLong() - s2.width * s2.height.toLong())
            }
            27 -> {
                val a1 = o1 as SizedEntry
                val a2 = o2 as SizedEntry
                // Subtraction orders by size ascending, whereas branch 28 uses compareTo on
                // weight.
                return a1.size - a2.size
            }
            28 -> {
                val a1 = o1 as SizedEntry
                val a2 = o2 as SizedEntry
                return a1.weight.compareTo(a2.weight)
            }
            else -> {
                val s1 = o1 as InstrumentData
                val s2 = o2 as InstrumentData
                ANRHandler.a(s1, s2)
            }

        }
    }
}
