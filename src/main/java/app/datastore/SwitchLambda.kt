/*
 * Bundles many unrelated one-argument callbacks in one class: kind selects the branch, first and
 * second are the captured values, and the argument p is cast to the type that branch expects.
 * Branches watch for a file name, draw or place layout children, build a link's style and outline
 * from text layout, insert rows and update workspec rows over a SQLiteConnection, and forward to
 * screen and DAO helper functions. Arguments that do not match a branch's casts fail with
 * ClassCastException.
 */
package app.datastore

import android.view.View
import app.checkout.ui.l2_2
import app.checkout.ui.w2_2
import app.checkout.ui.x1_2
import app.checkout.ui.x2_2
import com.seldetra.core.android.addressBook.addressBookNew.AddressBookNewPageKt
import com.seldetra.core.android.addressBook.addressBookNew.AddressNewViewModel
import com.seldetra.core.android.auth.AuthComponentsKt
import com.seldetra.core.android.base_ui.presenter.BaseAuthenticationPresenter
import com.seldetra.core.android.checkout.CheckoutUIKt
import com.seldetra.core.android.checkout.CheckoutViewModel
import com.seldetra.core.android.checkout.ShippingType
import com.seldetra.core.android.common.UtilsKt
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem
import com.seldetra.core.android.common.persistence.CountryDao_Impl
import com.seldetra.core.android.common.persistence.GreenRewardsDao_Impl
import com.seldetra.core.android.common.persistence.LoqateRetrieveItemDao_Impl
import com.seldetra.core.android.common.persistence.MagentoCategoryDao_Impl
import com.seldetra.core.android.common.persistence.NotificationDao_Impl
import com.seldetra.core.android.common.persistence.NotifyProductDao_Impl
import com.seldetra.core.android.databinding.ViewSocialButtonsBinding
import com.seldetra.core.android.notifications.model.NotificationMessage
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.raffle.model.GreenRewards
import com.seldetra.core.android.raffle.model.GreenRewardsChallenge
import com.seldetra.core.android.raffle.model.GreenRewardsSteps
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.min
import app.common.ya_2
import app.core3.j2_2
import androidx.compose.runtime.State

/**
 * kind and both captured values are fixed at construction, so one instance always runs the same
 * branch.
 */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds a kind 4 instance with range as first and owner as second, matching the casts in that
     * branch.
     */
    constructor(textState: x2_2, range: androidx.compose.ui.text.AnnotatedString.Range, owner: b2.r1_2) : this(4, range, owner)

    override operator fun invoke(p: Any?): Any? {
        when (kind) {
            // Kind 0 reacts to a file name: any other name is ignored, and on a match Unit is
            // offered to the producer without waiting first.
            0 -> {
                val file = first as File
                val channel = second as rr.t_2
                if ((p as String) == file.getName()) {
                    val producer = channel as rr.s_2
                    // e.f is called from this non-suspending function and returns a result object,
                    // which the check below inspects.
                    val result = producer.e.f(Unit)
                    // The immediate send failed, so send again while blocking.
                    if (result is rr.n_2) {
                        pr.b0_2.z(EmptyCoroutineContext, po.c1_2(producer, Unit, null, 6))
                    }
                }
                return Unit
            }
            // Kind 1 always calls scope.b() first, then draws path only while either the s or t
            // flag of the controller is true.
            1 -> {
                val controller = first as b2.q1_2
                val path = second as q3.n_2
                val scope = p as j4.h0_2
                scope.b()
                if ((controller.s as j2_2).value as Boolean || (controller.t as j2_2).value as Boolean) {
                    s3.e_2.p0(scope, path, 0L, 0L, 0.0f, null, 126)
                }
                return Unit
            }
            // Kind 2 places each placeable from the list that b2.l1_2.m derives using selection.a;
            // a null result places nothing.
            2 -> {
                val list = first as List<*>
                val selection = second as b2.s1_2
                val scope = p as h4.h1_2
                val list1 = b2.l1_2.m(list, selection.a)
                if (list1 != null) {
                    for (index in list1.indices) {
                        val pair = list1[index] as Pair<*, *>
                        val placeable = pair.first as h4.i1_2
                        // A missing offset lambda places the child at 0L; otherwise the lambda is
                        // invoked now, so its current value is used.
                        val offset = pair.second as Function0<*>?
                        h4.h1_2.h(scope, placeable, if (offset != null) (offset.invoke() as h5.j).a else 0L)
                    }
                }
                return Unit
            }
            // Kind 3 ignores p and returns a new l2_2 built with 0, the state and the key.
            3 -> {
                val state = first as androidx.compose.runtime.MutableState<*>
                val key = second as q1.k
                return l2_2(0, state, key)
            }
            // Kind 4 builds one style for a link by merging up to three optional styles picked by
            // bits of flags.h(): bit 1 picks b, bit 2 picks c and bit 4 picks d.
            4 -> {
                val range = first as androidx.compose.ui.text.AnnotatedString.Range
                val flags = (second as b2.r1_2).b
                val holder = p as x1_2
                val link = range.a as u4.u_2
                val styles = link.b()
                val baseStyle = styles?.a
                var firstStyle: androidx.compose.ui.text.TextStyle? = if ((1 and flags.h()) != 0) {
                    link.b()?.b
                } else {
                    null
                }
                // Each stage merges the next pick onto the previous result through d; with
                // flags.h() equal to 5, the base style takes b, then null in place of c, then d.
                if (baseStyle != null) {
                    firstStyle = baseStyle.d(firstStyle)
                }
                var secondStyle: androidx.compose.ui.text.TextStyle? = if ((flags.h() and 2) != 0) {
                    link.b()?.c
                } else {
                    null
                }
                if (firstStyle != null) {
                    secondStyle = firstStyle.d(secondStyle)
                }
                val thirdStyle = if ((flags.h() and 4) != 0) {
                    link.b()?.d
                } else {
                    null
                }
                // When no earlier stage produced a style, the d pick, possibly null, is used
                // alone.
                val mergedStyle = if (secondStyle != null) {
                    secondStyle.d(thirdStyle)
                } else {
                    thirdStyle
                }
                // A fresh counter starting at 0 goes into the LinkStyleLambda, and the holder
                // keeps what holder.a.c returns in holder.b.
                val counter = kotlin.jvm.internal.y_2(0)
                holder.b = holder.a.c(LinkStyleLambda(counter, range, mergedStyle, 3))
                return Unit
            }
            // Kind 5 computes the outline of a link for the given range from the current text
            // layout and hands it to scope.
            5 -> {
                val textState = first as x2_2
                val range = second as androidx.compose.ui.text.AnnotatedString.Range
                val scope = p as q3.j0_2
                val text = textState.b
                val layoutState = textState.a
                val value = (layoutState as j2_2).value as u4.r0_2?
                val layoutText = value?.a?.a
                var path: q3.h_2? = null
                // The layout is used only when it was built for the same text as textState.b, so a
                // stale layout yields no outline.
                if (text == layoutText) {
                    val value1 = (layoutState as j2_2).value as u4.r0_2?
                    if (value1 != null) {
                        val paragraph = value1.b
                        // A range that x2_2.c cannot clip to the layout gives null and so no
                        // outline.
                        val clipped = x2_2.c(range, value1)
                        if (clipped != null) {
                            val end = clipped.c
                            val start = clipped.b
                            val linkPath = value1.h(start, end)
                            val startBox = value1.b(start)
                            // end is exclusive, so the last character is end - 1; for start 3 and
                            // end 7 the boxes of characters 3 and 6 are read.
                            val last = end - 1
                            val endBox = value1.b(last)
                            // The x offset is the smaller a value of the two boxes only when the
                            // first and last characters share a line by paragraph.d; a link that
                            // wraps uses 0.
                            val x = if (paragraph.d(start) == paragraph.d(last)) {
                                min(endBox.a, startBox.a)
                            } else 0.0f
                            val y = startBox.b
                            val l = x.toRawBits().toLong()
                            // x in the high bits, y in the low bits; flipping both sign bits negates the offset.
                            linkPath.i(((y.toRawBits().toLong() and 0xffffffffL) or (l shl 32)) xor -0x7fffffff80000000L)
                            path = linkPath
                        }
                    }
                }
                // The outline is set and f(true) is called only when a path was built.
                if (path != null) {
                    val outline = w2_2(path)
                    scope.q(outline)
                    scope.f(true)
                }
                return Unit
            }
            // Kind 6 places the first list at fixed offsets, then the second list at offsets from
            // optional lambdas or 0L; either list may be null and is then skipped.
            6 -> {
                val list = first as List<*>?
                val list1 = second as List<*>?
                val scope = p as h4.h1_2
                if (list != null) {
                    for (index in list.indices) {
                        val pair = list[index] as Pair<*, *>
                        h4.h1_2.h(scope, pair.first as h4.i1_2, (pair.second as h5.j).a)
                    }
                }
                if (list1 != null) {
                    for (index in list1.indices) {
                        val pair = list1[index] as Pair<*, *>
                        val placeable = pair.first as h4.i1_2
                        val offset = pair.second as Function0<*>?
                        h4.h1_2.h(scope, placeable, if (offset != null) (offset.invoke() as h5.j).a else 0L)
                    }
                }
                return Unit
            }
            // Kinds 7, 8, 9, 12 and 13 insert the entity through the dao's b adapter on the
            // connection passed as p and return Unit.
            7 -> {
                val dao = first as cc.d_2
                val entity = second as cc.a_2
                val conn = p as androidx.sqlite.SQLiteConnection
                dao.b.insert(conn, entity)
                return Unit
            }
            8 -> {
                val dao = first as cc.f_2
                val entity = second as cc.e_2
                val conn = p as androidx.sqlite.SQLiteConnection
                dao.b.insert(conn, entity)
                return Unit
            }
            9 -> {
                val dao = first as cc.j
                val entity = second as cc.h_2
                val conn = p as androidx.sqlite.SQLiteConnection
                dao.b.insert(conn, entity)
                return Unit
            }
            // Kind 10 sets the state of the workspec row with the given id, stored as the long
            // from nh.p1_2.h; placeholders are numbered from 1.
            10 -> {
                val state = first as ub.y_2
                val id = second as String
                val conn = p as androidx.sqlite.SQLiteConnection
                val stmt = conn.s0("UPDATE workspec SET state=? WHERE id=?")
                try {
                    stmt.c(1, nh.p1_2.h(state).toLong())
                    stmt.F(2, id)
                    stmt.l0()
                    // The result of ya_2.c(conn) is returned; the finally block still closes the
                    // statement if binding or stepping throws.
                    return ya_2.c(conn)
                } finally {
                    stmt.close()
                }
            }
            // Kind 11 stores the output converted by nh.a1_2.d for the given id and, like kind 10,
            // closes the statement in finally.
            11 -> {
                val output = first as ub.f_2
                val id = second as String
                val conn = p as androidx.sqlite.SQLiteConnection
                val stmt = conn.s0("UPDATE workspec SET output=? WHERE id=?")
                try {
                    stmt.d(1, nh.a1_2.d(output))
                    stmt.F(2, id)
                    stmt.l0()
                    return Unit
                } finally {
                    stmt.close()
                }
            }
            12 -> {
                val dao = first as cc.r_2
                val entity = second as cc.o_2
                val conn = p as androidx.sqlite.SQLiteConnection
                dao.b.insert(conn, entity)
                return Unit
            }
            13 -> {
                val dao = first as cc.t_2
                val entity = second as cc.s_2
                val conn = p as androidx.sqlite.SQLiteConnection
                dao.b.insert(conn, entity)
                return Unit
            }
            // Kinds 14 to 19 pass first, second and p, in that order, to a screen helper and
            // return its result.
            14 -> {
                val vm = first as AddressNewViewModel
                val pageState = second as State<*>
                val it = p as String

                return AddressBookNewPageKt.handleFirstAddressLineChange(vm, pageState, it)
            }
            15 -> {
                val presenter = first as BaseAuthenticationPresenter
                val onError = second as Function0<Unit>
                val binding = p as ViewSocialButtonsBinding

                return AuthComponentsKt.bindSocialButtons(presenter, onError, binding)
            }
            16 -> {
                val viewModel = first as CheckoutViewModel
                val pageState = second as State<*>
                val it = p as ShippingType

                return CheckoutUIKt.onShippingTypeChanged(viewModel, pageState, it)
            }
            17 -> {
                val action = first as Function2<String, String?, Unit>
                val loading = second as androidx.compose.runtime.MutableState<*>
                val viewRoute = p as ro.g_2

                return CheckoutUIKt.onPaymentSubmitted(action, loading, viewRoute)
            }
            18 -> {
                val popToTop = first as Function0<Unit>
                val container = second as androidx.compose.runtime.MutableState<*>
                val it = p as po.k

                return CheckoutUIKt.handleCheckoutResult(popToTop, container, it)
            }
            19 -> {
                val view = first as View
                val keyboardStatus = second as androidx.compose.runtime.MutableState<*>
                val window = p as u2.g0_2

                return UtilsKt.keyboardListenerEffect(view, keyboardStatus, window)
            }
            // Kind 20 takes the connection from second and the parameters from p, unlike the later
            // DAO kinds, which take the connection from p.
            20 -> {
                val country = first as CountryDao_Impl
                val entity = second as androidx.sqlite.SQLiteConnection
                val params = p as f1.e_2

                return CountryDao_Impl.fetchRelationship(country, entity, params)
            }
            // Kinds 21 to 28 and the final branch pass the DAO, the data and the connection to a
            // DAO helper and return its result.
            21 -> {
                val greenRewardsDao_Impl = first as GreenRewardsDao_Impl
                val steps = second as List<GreenRewardsSteps>
                val stmt = p as androidx.sqlite.SQLiteConnection

                return GreenRewardsDao_Impl.runInsertGreenRewardsSteps(greenRewardsDao_Impl, steps, stmt)
            }
            // Kinds 22 and 23 take arrays, kinds 21 and 27 take lists, and the rest take a single
            // item.
            22 -> {
                val greenRewardsDao_Impl = first as GreenRewardsDao_Impl
                val it = second as Array<out GreenRewardsSteps>
                val connection = p as androidx.sqlite.SQLiteConnection

                return GreenRewardsDao_Impl.runUpdateGreenRewardsStep(
                    greenRewardsDao_Impl,
                    it,
                    connection
                )
            }
            23 -> {
                val it = first as GreenRewardsDao_Impl
                val value = second as Array<out GreenRewards>
                val stmt = p as androidx.sqlite.SQLiteConnection

                return GreenRewardsDao_Impl.runUpdateGreenRewards(it, value, stmt)
            }
            24 -> {
                val it = first as GreenRewardsDao_Impl
                val greenRewards = second as GreenRewards
                val stmt = p as androidx.sqlite.SQLiteConnection

                return GreenRewardsDao_Impl.runInsertGreenRewards(it, greenRewards, stmt)
            }
            25 -> {
                val it = first as GreenRewardsDao_Impl
                val greenRewards = second as GreenRewardsChallenge
                val connection = p as androidx.sqlite.SQLiteConnection

                return GreenRewardsDao_Impl.runInsertGreenRewardsChallenge(
                    it,
                    greenRewards,
                    connection
                )
            }
            26 -> {
                val entity = first as LoqateRetrieveItemDao_Impl
                val item = second as LoqateRetrieveItem
                val stmt = p as androidx.sqlite.SQLiteConnection

                return LoqateRetrieveItemDao_Impl.insertLoqateRetrieveItemWith(
                    entity,
                    item,
                    stmt
                )
            }
            27 -> {
                val categories = first as MagentoCategoryDao_Impl
                var list = second as List<Nothing>
                val it = p as androidx.sqlite.SQLiteConnection

                return MagentoCategoryDao_Impl.insertCategoriesInConnection(
                    categories,
                    list,
                    it
                )
            }
            28 -> {
                val message = first as NotificationDao_Impl
                val notification = second as NotificationMessage
                val stmt = p as androidx.sqlite.SQLiteConnection

                return NotificationDao_Impl.insertMessageInConnection(
                    message,
                    notification,
                    stmt
                )
            }
            else -> {
                // Any kind above 28, or a negative one, reaches this branch.
                val product = first as NotifyProductDao_Impl
                val notifyProduct = second as NotifyProduct
                val stmt = p as androidx.sqlite.SQLiteConnection

                return NotifyProductDao_Impl.insertNotifyProductOnConnection(
                    product,
                    notifyProduct,
                    stmt
                )
            }
        }
    }
}
