/*
 * Acts as a no-argument function object whose invoke dispatches on kind to one of several
 * unrelated bodies, each casting first, second and third to the types that body needs. A cast to a
 * wrong type throws ClassCastException. The two secondary constructors fix kind 8 and 13 and place
 * their arguments into the three slots in the order those branches read them. The bodies cover
 * opening a database connection behind a recursion guard, a compare-and-set counter decrement,
 * certificate list conversion, coroutine launches for sheet state, list frame assembly and
 * unregistering a network callback. Any kind other than 0 through 16 runs the last branch.
 */
package androidx.room

import android.content.Context
import android.net.ConnectivityManager
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.customView.toolbar.SSToobarState
import com.seldetra.core.android.base_ui.customView.toolbar.setupToolbarFromState
import com.seldetra.core.android.checkout.onAddressEdited
import com.seldetra.core.android.checkout.onAddressSwapped
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicInteger
import k4.l1_2
import k4.l2_2
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange
import app.common.ld_2
import app.common.n1_2
import o1.r3_2
import app.sheet.e2_2
import app.sheet.i7_2
import app.sheet.p3_2
import app.sheet.u5_2
import androidx.compose.material3.SheetValue
import app.core3.c2_2
import androidx.compose.runtime.State
import app.core3.y1_2

class a_2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * The target goes into second and anchorType into third, which is the slot order that branch 8
     * reads back.
     */
    constructor(action: e2_2, anchorType: String, target: l2_2?) : this(action, target, anchorType, 8)

    /**
     * Stores composer, holder and replacement in the three slots with kind 13, and extra is not
     * kept.
     */
    constructor(composer: androidx.compose.runtime.Composer, holder: v2.a_2, replacement: y1_2, extra: u2.u0_2) : this(composer, holder, replacement, 13)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val opener = first as d0_2
                val driverHolder = second as sl.f_2
                val fileName = third as String
                // opener.b is true only while the first-open path below runs, so a nested call
                // made during that path fails here instead of re-entering it.
                if (opener.b) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val connection = (driverHolder.a as cb.b_2).h(fileName)
                // The finally block clears the guard even when d0_2.a throws, so a failed first
                // open does not block later attempts.
                if (!opener.a) {
                    try {
                        opener.b = true
                        d0_2.a(opener, connection)
                    } finally {
                        opener.b = false
                    }
                } else {
                    d0_2.b(connection)
                    if (opener.c.g == h0_2.WRITE_AHEAD_LOGGING) {
                        n1_2.b("PRAGMA synchronous = NORMAL", connection)
                    } else {
                        n1_2.b("PRAGMA synchronous = FULL", connection)
                    }
                    opener.d.onOpen(connection)
                }
                return connection
            }
            1 -> {
                val owner = first as c3.b_2
                val holder = second as ac.l_2
                val expected = third as Ref.IntRef
                // owner.a() runs before the counter is touched.
                owner.a()

                val counter: AtomicInteger = holder.d as c3.a_2
                val generation = expected.element
                // The loop retries until compareAndSet succeeds, so a concurrent change between
                // get and set is not lost. For example, with generation 3 and current (3 shl 27) +
                // 5, the field reads 3 and next is (3 shl 27) + 4. On a mismatch, current is
                // written back unchanged.
                do {
                    val current = counter.get()
                    // Decrement only when bits 27-30 match the captured value.
                    val next = if (((current ushr 27) and 0xf) == generation) {
                        current - 1
                    } else {
                        current
                    }
                } while (!counter.compareAndSet(current, next))
                return Unit
            }
            2 -> {
                return setupToolbarFromState(first as SSToobarState, second as Context, third as (Any?) -> Any?)
            }
            3 -> {
                return onAddressEdited(first as (Any?) -> Any?, second as State<Any?>, third as androidx.compose.runtime.MutableState<Any?>)
            }
            4 -> {
                return onAddressSwapped(first as State<Any?>, second as State<Any?>, third as androidx.compose.runtime.MutableState<Any?>)
            }
            5 -> {
                val item = first as CMSBlockListItem
                val openLink = second as (String) -> Unit
                val pageInterface = third as CMSPageInterface?
                if (item.isSunbitLink == true) {
                    val blueFoot: MagentoBlueFootDTO? = item.item
                    val linkUrl = blueFoot?.linkUrl ?: ""
                    openLink.invoke(linkUrl)
                } else if (pageInterface != null) {
                    pageInterface.openCategories(item)
                }
                return Unit
            }
            6 -> {
                val node = first as o1.d0_2
                val target = second as r3_2
                val layout = third as o1.y_2
                val requests = node.H

                // Resume queued requests from the end until one fails the Q0 check.
                while (true) {
                    val vector = requests.a as w2.b_2
                    var size = vector.d
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // Size now indexes the last queued entry, which is the one checked.
                    size--
                    val rect = (vector.a[size] as o1.b0_2).a.invoke() as p3.c_2?
                    if (rect != null && !o1.d0_2.Q0(node, rect, 0L, 0L, 3)) {
                        break
                    }
                    val current = requests.a as w2.b_2
                    // m removes the last entry before its continuation resumes, so each pass
                    // shrinks the queue by one.
                    val continuation = (current.m(current.d - 1) as o1.b0_2).b
                    continuation.resumeWith(Result.success(Unit))
                }

                // node.X is cleared only when the rect exists and passes the same Q0 check, and it
                // stays set otherwise.
                if (node.X) {
                    val rect = node.C.invoke() as p3.c_2?
                    if (rect != null && o1.d0_2.Q0(node, rect, 0L, 0L, 3)) {
                        node.X = false
                    }
                }

                // target.e is assigned only after the queue and the X flag are handled.
                target.e = o1.d0_2.P0(node, layout, 0L)
                return Unit
            }
            7 -> {
                val pinner = first as ps.g_2
                var list = second as List<Certificate>
                val hostname = third as String
                val cleaner = pinner.b
                // When a cleaner is set, its result replaces the list unless it returns null.
                // Either way, every element is cast to X509Certificate into a new list sized to
                // the input, and any other certificate type throws ClassCastException.
                val list1 = if (cleaner != null) {
                    val result = cleaner.b(hostname, list)
                    if (result != null) {
                        list = result
                    }
                    val list1 = ArrayList<X509Certificate>(list.size)
                    for (item in list) {
                        list1.add(item as X509Certificate)
                    }
                    list1
                } else {
                    val list1 = ArrayList<X509Certificate>(list.size)
                    for (item in list) {
                        list1.add(item as X509Certificate)
                    }
                    list1
                }
                return list1
            }
            8 -> {
                val action = first as e2_2
                val anchorType = third as String
                val target = second as l2_2?
                action.invoke()
                if (anchorType == "PrimaryEditable" && target != null) {
                    (target as l1_2).b()
                }
                return true
            }
            9 -> {
                val state = first as u5_2
                val scope = second as pr.y_2
                val sheetState = third as u5_2
                // The launch happens only when the state's predicate accepts Expanded, and true is
                // returned whether or not it launched.
                if ((state.d.d as (SheetValue) -> Boolean).invoke(SheetValue.Expanded)) {
                    pr.b0_2.w(scope, null, null, p3_2(sheetState, null, 6), 3)
                }
                return true
            }
            10 -> {
                val state = first as i7_2
                val scope = second as pr.y_2
                val visible = third as androidx.compose.runtime.MutableState<Any?>
                // The launch is started before visible is set to false, and neither happens when
                // state.b() is false.
                if (state.b()) {
                    pr.b0_2.w(scope, null, null, gm.n_2(state, null, 4), 3)
                    visible.value = false
                }
                return Unit
            }
            11 -> {
                val pinner = first as ps.g_2
                val handshake = second as ps.q_2
                val address = third as ps.a_2
                // The !! throws NullPointerException when the pinner has no cleaner. The cleaner
                // receives the address's host field and the handshake's certificate list.
                val cleaner = pinner.b!!
                val list = handshake.a()
                return cleaner.b(address.h.d, list)
            }
            12 -> {
                val source = first as u2.d0_2
                val state = second as u1.y_2
                val scope = third as u1.d_2
                val value = source.value as u1.k
                // The range is built from the state's current IntRange value together with the
                // source value.
                val layoutRange = androidx.compose.foundation.lazy.layout.c_2(state.e.f.value as IntRange, value)
                return u1.l_2(state, value, scope, layoutRange)
            }
            13 -> {
                val composer = first as androidx.compose.runtime.Composer
                val holder = second as v2.a_2
                val replacement = third as y1_2
                val slots = composer.M
                val previousHolder = slots.b
                // The body always throws NullPointerException; the saved fields are restored on the way out.
                try {
                    slots.b = holder
                    val previousG = composer.G
                    val previousO = composer.o
                    val previousV = composer.v
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = replacement
                        val previousE = slots.e
                        try {
                            slots.e = false
                            throw NullPointerException()
                        } finally {
                            slots.e = previousE
                        }
                    } finally {
                        composer.G = previousG
                        composer.o = previousO
                        composer.v = previousV
                    }
                } finally {
                    slots.b = previousHolder
                }
            }
            14 -> {
                val anchor = first as u2.a_2?
                val reader = second as c2_2
                val source = third as v2.k0_2
                // With an anchor, the reader is first moved back by t from the anchor's index
                // before frames are read.
                if (anchor != null) {
                    val indexBeforeScroll = reader.c(anchor)
                    val scrollBy = reader.t
                    reader.a(indexBeforeScroll - scrollBy)
                }
                val list = ld_2.a(reader, null, reader.t, null)
                val lastFrame = list.lastOrNull() as i3.b_2?
                val offset = lastFrame?.b
                val key = source.g(offset)
                var list1 = key
                // When an offset exists and key is non-empty, the first key frame is replaced by
                // one keeping its id but carrying the offset. For example, key [F(id 7), G] with
                // offset 12 becomes [b_2(7, null, 12), G]. The reader frames come first in the
                // result.
                if (offset != null && key.isNotEmpty()) {
                    val firstFrame = key.first() as i3.b_2
                    val dropped = key.drop(1)
                    val firstId = firstFrame.a
                    list1 = listOf(i3.b_2(firstId, null, offset)) + dropped
                }
                return i3.a_2(list + list1)
            }
            15 -> {
                val itemsState = first as androidx.compose.runtime.MutableState<Any?>
                val contentState = second as androidx.compose.runtime.MutableState<Any?>
                // countProvider must return a Number, and toInt truncates it, so 3.9 becomes 3.
                val countProvider = third as () -> Any?
                return x1.p_2(
                    itemsState.value as fr.d_2,
                    contentState.value as (Any?) -> Any?,
                    (countProvider.invoke() as Number).toInt(),
                )
            }
            16 -> {
                val node = first as y1.h_2
                val rect = y1.h_2.P0(node, second as j4.e1_2, third as d4.c_2)
                // A null rect from P0 makes the whole branch return null.
                return if (rect != null) {
                    val layout = node.w
                    // layout.Y is compared with 0L before the rect is converted through S0.
                    if (h5.l_2.a(layout.Y, 0L)) {
                        r1.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val imaxangle = layout.S0(rect, layout.Y, 0L)
                    // Flip the sign bits of both packed float coordinates.
                    rect.i(imaxangle xor -0x7FFFFFFF80000000L)
                } else {
                    null
                }
            }
            else -> {
                val registered = first as Ref.BooleanRef
                val manager = second as ConnectivityManager
                val callback = third as ac.h_2
                // The callback is unregistered only when the registered flag is true, and nothing
                // is done otherwise.
                if (registered.element) {
                    ub.r_2.c()
                    yb.h_2.a
                    manager.unregisterNetworkCallback(callback)
                }
                return Unit
            }
        }
    }
}
