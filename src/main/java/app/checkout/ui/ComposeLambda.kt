/*
 * Packs many small zero-argument callbacks into one Function0 class. Each instance holds a
 * selector and two untyped captured values, and invoke casts those values to the types its branch
 * expects before running that branch. The secondary constructors fix the selector for link clicks,
 * suspend-lambda launches and toolbar actions; the toolbar one also stores its arguments in
 * swapped order. A selector paired with the wrong captured types fails only when invoke runs, as a
 * ClassCastException. Most branches return Unit after a side effect, while others hand back a
 * computed value such as shared preferences, a JSON alias map or a packed coordinate pair.
 */
package app.checkout.ui

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.textclassifier.TextClassification
import com.facebook.common.webp.WebpBitmapFactory
import com.facebook.imagepipeline.core.ImagePipelineExperiments
import com.facebook.imagepipeline.platform.PlatformDecoderOptions
import com.google.android.gms.internal.measurement.r4_2
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.cardForm.ExtendCardForm
import com.seldetra.core.android.base_ui.customView.toolbar.toolbarActivityAction
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel
import com.seldetra.core.android.profile.changePassword.changePasswordAction
import kotlin.collections.CollectionsKt
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.serialization.json.internal.JsonException
import app.common.ld_2
import app.common.oa_2
import app.common.tc_2
import java.util.UUID

/**
 * The primary constructor checks nothing: first and second stay Any? until invoke casts them for
 * the chosen selector.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(val selector: Int, val first: Any?, val second: Any?) : Function0<Any?> {

    // The link scope is accepted but not kept.
    constructor(linkScope: androidx.compose.foundation.text.TextLinkScope?, range: androidx.compose.ui.text.AnnotatedString.Range<*>, uriHandler: androidx.compose.ui.platform.UriHandler) : this(2, range, uriHandler)

    /**
     * Throws ClassCastException at construction if the function is not a kotlin.coroutines.jvm.internal.SuspendLambda.
     */
    constructor(scope: pr.y_2, function: Function1<*, *>) : this(25, scope, function as kotlin.coroutines.jvm.internal.SuspendLambda)

    /**
     * Stores the activity as first and the state as second, the reverse of the parameter order;
     * branch 8 swaps them back when it calls toolbarActivityAction.
     */
    constructor(state: androidx.compose.runtime.MutableState<*>, activity: BaseActivity) : this(8, activity, state)

    /**
     * Selectors outside 0–28 do not fail but fall through to the card-form validation branch at
     * the end.
     */
    override fun invoke(): Any? {
        return when (selector) {
            // The stored value is cast to z4.v_2, so the state must already hold one. It is
            // replaced only when u4.t0_2.b rejects the two b fields or the c fields differ, so an
            // equal value leaves the state unwritten.
            0 -> {
                val value = first as z4.v_2
                val state = second as androidx.compose.runtime.MutableState<Any?>
                if (!u4.t0_2.b(value.b, (state.value as z4.v_2).b) || value.c != (state.value as z4.v_2).c) {
                    state.value = value
                }
                Unit
            }
            // With a scope present, scope.b is rebuilt by running every annotator on a b2.x1_2
            // made from it, then written back and returned in place of second. With no annotators
            // scope.b is kept as it is, and a null result or null scope returns second unchanged.
            1 -> {
                val scope = first as androidx.compose.foundation.text.TextLinkScope?
                var text = second as u4.g_2
                if (scope != null) {
                    val annotators = scope.c
                    val styled = if (annotators.isEmpty()) {
                        scope.b
                    } else {
                        val annotatorScope = b2.x1_2(scope.b)
                        for (i in 0 until annotators.size) {
                            (annotators[i] as Function1<Any?, Any?>).invoke(annotatorScope)
                        }
                        annotatorScope.b
                    }
                    scope.b = styled
                    if (styled != null) {
                        text = styled
                    }
                }
                text
            }
            // A u4.t_2 annotation with a listener hands the click to that listener. Without a
            // listener, its a field is opened through an ACTION_VIEW intent on uriHandler.a. A
            // missing handler activity is rethrown as IllegalArgumentException so the outer catch
            // handles it like any other IllegalArgumentException raised while opening.
            2 -> {
                val range = first as androidx.compose.ui.text.AnnotatedString.Range<*>
                val uriHandler = second as androidx.compose.ui.platform.UriHandler
                val annotation = range.a as u4.u_2
                if (annotation is u4.t_2) {
                    val listener = annotation.c
                    if (listener != null) {
                        listener.onLinkClick(annotation)
                    } else {
                        try {
                            val url = annotation.a
                            try {
                                uriHandler.a.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                            } catch (e: ActivityNotFoundException) {
                                throw IllegalArgumentException(r4_2.k('.', "Can't open ", url), e)
                            }
                        } catch (e: IllegalArgumentException) {
                            // Links that cannot be opened are ignored.
                        }
                    }
                } else if (annotation is u4.s_2) {
                    // u4.s_2 annotations never open a URI; they only notify their listener, if one
                    // is set.
                    annotation.c?.onLinkClick(annotation)
                }
                Unit
            }
            // Mode 0 is Context.MODE_PRIVATE, and second is the preferences file name.
            3 -> (first as Context).getSharedPreferences(second as String, 0)
            // Branches 4 to 7 pass the captured ImagePipelineExperiments.Builder and one option
            // object to a static member of the builder, and return whatever that member returns.
            4 -> ImagePipelineExperiments.Builder.e(
                first as ImagePipelineExperiments.Builder,
                second as WebpBitmapFactory.WebpErrorLogger
            )
            5 -> ImagePipelineExperiments.Builder.b(
                first as ImagePipelineExperiments.Builder,
                second as ImagePipelineExperiments.ProducerFactoryMethod
            )
            6 -> ImagePipelineExperiments.Builder.G(
                first as ImagePipelineExperiments.Builder,
                second as WebpBitmapFactory
            )
            7 -> ImagePipelineExperiments.Builder.t(
                first as ImagePipelineExperiments.Builder,
                second as PlatformDecoderOptions
            )
            8 -> toolbarActivityAction(second as androidx.compose.runtime.MutableState<*>, first as BaseActivity)
            9 -> changePasswordAction(first as androidx.compose.ui.focus.FocusManager, second as ChangePasswordViewModel)
            10 -> {
                val context = first as Context?
                val holder = second as d7.a_2
                // The context is declared nullable but is force-unwrapped, so a null context
                // throws NullPointerException here. holder.b must be a String.
                oa_2.b(context!!, holder.b as String)
            }
            11 -> {
                val workManager = first as vb.s_2
                val id = second as UUID
                val database = workManager.c
                // The dc.b_2 task built from the manager and the id runs inside one database
                // transaction, which finishes before vb.h_2.b receives the manager's b, c and e
                // fields.
                database.runInTransaction(dc.b_2(0, workManager, id))
                vb.h_2.b(workManager.b, workManager.c, workManager.e)
                Unit
            }
            12 -> {
                (first as kotlin.jvm.internal.c0_2<Any?>).a = (second as Function0<*>).invoke()
                Unit
            }
            13 -> {
                // The function's result must be an h4.w_2. It is passed to U on the first object,
                // and the outcome goes through tc_2.b before h5.j.
                val size = tc_2.b((first as i2.d_2).U((second as Function0<*>).invoke() as h4.w_2))
                h5.j(size)
            }
            14 -> {
                val node = first as e2.d_2
                val newNode = second as e2.g_2
                node.d.invoke(newNode)
                Unit
            }
            15 -> {
                val context = first as Context
                val classification = second as TextClassification
                val text = classification.text
                // The request code is the hash of the classification text, or 0 when there is
                // none. Classifications with equal text therefore share one PendingIntent, and
                // FLAG_UPDATE_CURRENT replaces its extras; FLAG_IMMUTABLE keeps receivers from
                // changing it.
                val activity = PendingIntent.getActivity(
                    context,
                    text?.hashCode() ?: 0,
                    classification.intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // On API 34 and above the intent goes through g2.q_2.a; on older versions it is
                // sent directly.
                if (Build.VERSION.SDK_INT >= 34) g2.q_2.a(activity) else activity.send()
                Unit
            }
            16 -> {
                val descriptor = first as cs.d_2
                val json = second as fs.b_2
                // Maps every alternative JSON name of an element to that element's index, and
                // rejects any name claimed by two elements.
                val jsonAliases = LinkedHashMap<String, Int>()
                gs.e_2.h(descriptor, json)
                val count = descriptor.f()
                for (index in 0 until count) {
                    // Only an element carrying exactly one fs.e_2 annotation contributes, because
                    // singleOrNull returns null for none and also for several.
                    val alias = descriptor.h(index).filterIsInstance<fs.e_2>().singleOrNull()
                    if (alias != null) {
                        for (name in alias.names) {
                            // The error wording says enum value when the descriptor's kind is
                            // cs.e_2.c, and property otherwise.
                            val target = if (descriptor.e() == cs.e_2.c) "enum value" else "property"
                            // For example, if elements 0 and 2 both list the name x, index 0 is
                            // recorded first and element 2 then throws a JsonException that names
                            // both elements.
                            if (jsonAliases.containsKey(name)) {
                                throw JsonException(
                                    "The suggested name '" + name + "' for " + target + " " +
                                        descriptor.g(index) + " is already one of the names for " + target + " " +
                                        descriptor.g((kotlin.collections.s0_2.d(name, jsonAliases) as Number).toInt()) +
                                        " in " + descriptor
                                )
                            }
                            jsonAliases[name] = index
                        }
                    }
                }
                // An empty result is replaced by kotlin.collections.s0_2.c(), so the fresh
                // LinkedHashMap is returned only when it has entries.
                if (jsonAliases.isEmpty()) kotlin.collections.s0_2.c() else jsonAliases
            }
            17 -> kotlin.collections.b0_2.c(Pair(first as mc.g_2, second as kotlin.jvm.internal.f_2))
            18 -> {
                (first as rr.l_2).f(second)
                Unit
            }
            // Scans the slot table group by group for second. In each group it first tests the
            // object key, when reader.l reports one, and then each slot. A slot also matches when
            // it is a u2.t1_2 whose a field is second. The first hit records the slot and group,
            // with a null slot for a key match.
            19 -> {
                val composition = (first as i3.e_2).a
                val slotTable = composition.c
                val reader = slotTable.f()
                var found: i3.i_2? = null
                try {
                    // Look for the group whose object key or one of whose slots holds the target.
                    var group = 0
                    search@ while (group < slotTable.c) {
                        if (reader.l(group)) {
                            val key = reader.n(group)
                            if (key === second || (key as? u2.t1_2)?.a === second) {
                                found = i3.i_2(null, group)
                                break@search
                            }
                        }
                        // Slots of a group run from u2.b2_2.c(group, groups) up to the value at
                        // index next*5+4, or up to reader.e for the last group. For example, a
                        // start of 12 and a next value of 15 give 3 slots to check.
                        val groups = reader.b
                        val slotStart = u2.b2_2.c(group, groups)
                        val next = group + 1
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                        for (slot in 0 until slotCount) {
                            val value = reader.h(group, slot)
                            if (value === second || (value as? u2.t1_2)?.a === second) {
                                found = i3.i_2(slot, group)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    // reader.c() sits in a finally block, so it runs even when the search throws;
                    // the second reader below gets the same treatment.
                    reader.c()
                }
                val target = found
                // On a hit, the ld_2.c result for that slot and group is combined with
                // composition.I() through CollectionsKt.O. Otherwise kotlin.collections.l0_2.a is
                // used, and either list is wrapped in i3.a_2.
                val list: List<*> = if (target != null) {
                    val pathReader = slotTable.f()
                    val path = try {
                        ld_2.c(pathReader, target.a, target.b)
                    } finally {
                        pathReader.c()
                    }
                    CollectionsKt.O(path, composition.I())
                } else {
                    kotlin.collections.l0_2.a
                }
                i3.a_2(list)
            }
            20 -> {
                // Both CMS branches do nothing when the page is null, and the product branch
                // passes on only the SKU.
                val page = first as CMSPageInterface?
                val item = second as CMSBlockListItem
                page?.actionOpenProductDetail(item)
                Unit
            }
            21 -> {
                val page = first as CMSPageInterface?
                val product = second as BaseProduct
                page?.actionOpenProductDetail(product.sku)
                Unit
            }
            22 -> {
                val regex = first as Regex
                val input = second as CharSequence
                // The search starts at index 0 of the input, using the regex's Java matcher. The
                // branch returns kotlin.text.e_2 built from the first match, or null when nothing
                // matches.
                val matcher = regex.a.matcher(input)
                if (matcher.find(0)) kotlin.text.e_2(matcher, input) else null
            }
            23 -> {
                val node = first as m1.p_2
                val scope = second as j4.h0_2
                node.X = node.x.a(scope.a.d(), scope.layoutDirection, scope)
                Unit
            }
            24 -> {
                (first as kotlin.jvm.internal.c0_2<Any?>).a = j4.l_2.h(second as m1.l0_2, h4.g1_2.a)
                Unit
            }
            25 -> {
                // Passes the scope, a null second argument, the UNDISPATCHED option and the
                // suspend lambda wrapped by androidx.lifecycle.b_2 to pr.b0_2.w, together with a
                // trailing 1.
                pr.b0_2.w(
                    first as pr.y_2, null, pr.z_2.UNDISPATCHED,
                    androidx.lifecycle.b_2((second as kotlin.coroutines.jvm.internal.SuspendLambda) as Function1<Any?, Any?>, null), 1
                )
                Unit
            }
            // Produces a packed x/y pair. The x is lr.k.b applied to the drag x and the line's
            // left and right edges in ascending order, taking the line that holds the handle's
            // text offset. The y is the vertical middle of that line.
            26 -> {
                val manager = first as m2.v0_2
                val magnifierSize = ((second as androidx.compose.runtime.MutableState<*>).value as h5.l_2).a
                val position = manager.k()
                // Both packed coordinates are NaN unless a position is found below.
                var result = 9205357640488583168L
                if (position != null) {
                    val dragPosition = position.a
                    val text = manager.o()
                    if (text != null && text.c.length != 0) {
                        val handle = (manager.r as u2.j2_2<*>).value as b2.c1_2?
                        val handleCase = if (handle == null) -1 else m2.x0_2.`$SwitchMap$b2$c1_2`[handle.ordinal]
                        if (handleCase != -1) {
                            // Cases 1 and 2 read the high 32 bits of manager.p().b, case 3 reads
                            // the low 32 bits, and any other case throws
                            // NoWhenBranchMatchedException.
                            val rawOffset: Long = if (handleCase != 1 && handleCase != 2) {
                                if (handleCase != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                                manager.p().b and 0xffffffffL
                            } else {
                                manager.p().b shr 32
                            }
                            val transformedOffset = rawOffset.toInt()
                            val fieldState = manager.d
                            if (fieldState != null) {
                                val layoutResult = fieldState.d()
                                if (layoutResult != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val annotated = currentState.a.a
                                        if (annotated != null) {
                                            // The offset goes through manager.b.r and is then
                                            // passed, with 0 and the annotated text length, to
                                            // lr.k.c.
                                            val textOffset = lr.k.c(manager.b.r(transformedOffset), 0, annotated.c.length)
                                            val dragX = Float.fromBits((layoutResult.d(dragPosition) shr 32).toInt())
                                            val layout = layoutResult.a
                                            val paragraphs = layout.b
                                            val line = paragraphs.d(textOffset)
                                            val lineLeft = layout.d(line)
                                            val lineRight = layout.e(line)
                                            val x = lr.k.b(dragX, min(lineLeft, lineRight), max(lineLeft, lineRight))
                                            // The position is kept when h5.l_2.a(magnifierSize,
                                            // 0L) holds, or when dragX and x differ by no more
                                            // than half the width, read as an int from the high 32
                                            // bits. For example, a width of 100 allows a gap of up
                                            // to 50; a larger gap leaves the NaN default.
                                            if (h5.l_2.a(magnifierSize, 0L) ||
                                                !(abs(dragX - x) > (magnifierSize shr 32).toInt() / 2)
                                            ) {
                                                val top = paragraphs.f(line)
                                                val centerY = (paragraphs.b(line) - top) / 2 + top
                                                // The x bits fill the high half and the centerY bits
                                                // fill the low half, the same packing the default
                                                // uses.
                                                result = (x.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                p3.b_2(result)
            }
            27 -> nc.e_2.b(first as nc.e_2, second as kotlin.jvm.internal.y_2)
            28 -> {
                (first as Function1<Any?, Any?>).invoke(second as SubscriptionCardsDTO)
                Unit
            }
            else -> {
                // Validation runs first, and the state is read again afterwards. onValid runs only
                // when a non-null form then reports isValid.
                val onValid = first as Function0<*>
                val formState = second as androidx.compose.runtime.MutableState<*>
                (formState.value as ExtendCardForm?)?.validate()
                val form = formState.value as ExtendCardForm?
                if (form != null && form.isValid()) {
                    onValid.invoke()
                }
                Unit
            }
        }
    }
}
