/*
 * Implements twenty-one two-argument callbacks in one Function2 class: kind, fixed at
 * construction, selects which branch invoke runs, and first and second carry the captured values
 * that the branch casts back to its own types. Most branches are composable bodies. They read the
 * composer and changed flags from the call arguments, then either forward to a composable
 * function, often with recomputed changed flags, or skip to the group end. Other branches build
 * text context menu items, sort removed slot values, collect coroutine context elements into an
 * array, or feed float values to a consumer or a scroll scope. Branch 13 creates a kind-14
 * instance at measure time and subcomposes it as content, so those two kinds run as a pair.
 */
package app.checkout.compose

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.runtime.d_2
import androidx.compose.ui.tooling.PreviewActivity
import animation.ValueConsumer
import app.compose.tooltip.ShippingFormKt
import checkout.ShippingFormLayoutKt
import app.compose.tooltip.ShippingMethodUi
import collections.NodeVector
import com.google.firebase.messaging.t_2
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.store.model.StoreLocatorItems
import androidx.compose.runtime.internal.ComposableLambda
import composables.RememberEventDispatcher
import effects.EffectLambda
import foundation.ConstrainedScope
import gestures.ScrollHandler
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import layout.SlotMeasurePolicy
import layout.SubcomposeScope
import lazyitems.LazyItemContent
import lazyitems.LazyItemFactory
import lazyitems.LazyItemProvider
import lazyitems.LazyItemSlot
import lazyitems.LazyItemsScope
import lazyitems.LazyMeasurePolicy
import lazyitems.LazyMeasureScope
import material.ItemHolder
import material.ItemStyle
import material.ItemUtils
import menubuilder.MenuBuilder
import menudata.ChipHost
import menudata.MenuData
import menulambdas.MenuBuilderLambda
import menuprovider.ChipItem
import androidx.compose.ui.Modifier
import preview.PreviewInvoker
import references.BoundReference
import androidx.compose.runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerHelpers
import runtime.NodeLifecycleCallback
import runtime.RecomposeScope
import runtime.RememberObserverHolder
import runtime.ReusableObserver
import runtime.SlotWriter
import androidx.compose.runtime.State
import selection.ClassifierMenuItemsProvider
import selection.PagingConfig
import selection.SelectionLocals
import shipping.ShippingSelection
import slots.SlotContent
import slots.SlotScope
import tasks.TaskScope
import text.TextRangeValue
import text.TextRanges
import textprocessing.ProcessTextItems
import units.ConstraintsBox

// One class holds many two-argument lambdas; kind picks the body.
class ComposeBlockLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Ignores its first argument and delegates to the primary constructor with the same kind and
     * captured values.
     */
    constructor(unused: Int, kind: Int, first: Any?, second: Any?) : this(kind, first, second)

    /**
     * Builds a kind-1 instance with data as first and host as second, the order in which branch 1
     * casts them.
     */
    constructor(host: ChipHost?, data: MenuData?, unused: Int) : this(1, data, host)

    /**
     * Each branch casts first, second, p1 and p2 to the types its kind expects; building an
     * instance with the wrong kind for its values fails with a ClassCastException at invoke time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel that rememberedValue returns when nothing has been stored yet; branches 0 and
        // 17 compare against it by identity to decide whether to build and store a new remembered
        // value.
        val empty = ComposerDefaults.empty
        return when (kind) {
            0 -> {
                val provider = first as ChipItem?
                val host = second as ChipHost?
                val composer = p1 as Composer?
                val flags = p2 as Int
                val composerImpl = composer as Composer
                // The first argument is false only when the low two bits of flags equal 2, as with
                // flags 2 or 6, and bit 0 is passed alongside; a false result from shouldExecute
                // takes the skip path.
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val changed = composerImpl.changed(provider)
                    var remembered = composerImpl.rememberedValue()
                    // Builds the state again when provider differs from the last composition or
                    // nothing is remembered yet, so a new provider never reuses a state bound to
                    // the old one.
                    if (changed || remembered === empty) {
                        // state that reads the provider's data() on each access
                        remembered = d_2.b(
                            BoundReference(
                                0, provider, ChipItem::class.java, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                6
                            )
                        )
                        composerImpl.updateRememberedValue(remembered)
                    }
                    // Reads the state's current value during composition and shows the popup for
                    // host with that data and zero changed flags.
                    ContextMenuContent.menuPopup(host, (remembered as State<*>).getValue() as MenuData?, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val host = second as ChipHost?
                val data = first as MenuData?
                val composer = p1 as Composer?
                p2 as Int
                // Re-invokes menuPopup with the captured host and data, ignoring the incoming
                // flags and passing updateChangedFlags(1).
                ContextMenuContent.menuPopup(host, data, composer, ComposerHelpers.updateChangedFlags(1))
                Unit
            }
            2 -> {
                val viewBinder = first as ViewBinder
                val drawable = second as Drawable?
                val composer = p1 as Composer?
                p2 as Int
                // Re-invokes drawableIcon on the captured binder with the captured drawable and
                // changed flags computed from 49.
                viewBinder.drawableIcon(drawable, composer, ComposerHelpers.updateChangedFlags(49))
                Unit
            }
            3 -> {
                val className = first as String?
                val methodName = second as String?
                val composer = p1 as Composer?
                val flags = p2 as Int
                PreviewActivity.a
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Calls the composable named by className and methodName through
                    // PreviewInvoker, using this composer.
                    PreviewInvoker.invokeComposable(className, methodName, composerImpl)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val modifier = first as Modifier?
                val content = second as ComposableLambda?
                val composer = p1 as Composer?
                p2 as Int
                ShippingFormLayoutKt.ShippingForm(modifier, content, composer, ComposerHelpers.updateChangedFlags(49))
                Unit
            }
            5 -> {
                // Builds the text context menu: reads the editable flag, the current text and the
                // selection from manager, then adds items to builder.
                val manager = first as PagingConfig
                val scope = second as TaskScope?
                val builder = p1 as MenuBuilder?
                val context = p2 as Context?
                val editable = manager.isEditable()
                val annotated = manager.currentText()
                var range: TextRangeValue? = null
                val text: String? = if (annotated != null) {
                    annotated.text
                } else {
                    null
                }
                val selection = manager.selection
                if (selection != null) {
                    // The first selection offset sits in the upper 32 bits and the second in the
                    // lower 32; for example packed 0x0000000300000007 maps offsets 3 and 7 through
                    // originalToTransformed.
                    val packed = selection.packed
                    val mapping = manager.offsetMapping
                    // map both ends of the selection into the transformed text
                    val mapped = TextRanges.rangeOf(
                        mapping.originalToTransformed((packed shr 32).toInt()),
                        mapping.originalToTransformed((packed and 0xffffffffL).toInt())
                    )
                    range = TextRangeValue(mapped)
                }
                val itemsProvider = manager.menuItemsProvider
                // Fallback builder lambda; the classifier provider receives it in the first path,
                // and it runs directly in the second.
                val fallback = MenuBuilderLambda(manager, scope, context, 17)
                val toolbarLocal = SelectionLocals.textToolbar
                // Classified items are added only on API 28 or later, with text, a mapped range
                // and a ClassifierMenuItemsProvider all present; otherwise fallback runs directly.
                // Process-text items are added in both paths, but only when text and range both
                // exist.
                if (Build.VERSION.SDK_INT >= 28 && text != null && range != null && itemsProvider != null && itemsProvider is ClassifierMenuItemsProvider) {
                    itemsProvider.addClassifiedItems(builder, text, range.packed, fallback)
                    ProcessTextItems.addProcessTextItems(builder, context, editable, text, range.packed)
                } else {
                    fallback.invoke(builder)
                    if (text != null && range != null) {
                        ProcessTextItems.addProcessTextItems(builder, context, editable, text, range.packed)
                    }
                }
                Unit
            }
            6 -> {
                val slotContent = first as SlotContent
                val slotScope = second as SlotScope?
                val composer = p1 as Composer?
                p2 as Int
                // Re-invokes the slot content with the captured scope and updateChangedFlags(1).
                slotContent.content(slotScope, composer, ComposerHelpers.updateChangedFlags(1))
                Unit
            }
            7 -> {
                val consumer = first as ValueConsumer
                val previous = second as Ref.FloatRef
                val value = p1 as Float
                // Hands the new value and p2 to consumer, then stores the new value in previous so
                // the next call can read it.
                consumer.accept(value, p2 as Float)
                previous.element = value
                Unit
            }
            8 -> {
                val item = first as ShippingMethodItem?
                val function = second as Function0<*>?
                val composer = p1 as Composer?
                p2 as Int
                // Re-invokes shippingMethodRow with the captured item and callback and
                // updateChangedFlags(1).
                ShippingMethodUi.shippingMethodRow(item, function, composer, ComposerHelpers.updateChangedFlags(1))
                Unit
            }
            9 -> {
                val itemHolder = first as ItemHolder
                val message = second as t_2?
                val composer = p1 as Composer?
                p2 as Int
                itemHolder.render(message, composer, ComposerHelpers.updateChangedFlags(1))
                Unit
            }
            10 -> {
                val itemUtils = first as ItemUtils
                val style = second as ItemStyle?
                val composer = p1 as Composer?
                p2 as Int
                itemUtils.renderItem(style, composer, ComposerHelpers.updateChangedFlags(1))
                Unit
            }
            11 -> {
                val label = first as String?
                val modifier = second as Modifier?
                val composer = p1 as Composer?
                p2 as Int
                ShippingFormKt.shippingLabel(label, modifier, composer, ComposerHelpers.updateChangedFlags(49))
                Unit
            }
            12 -> {
                val function = first as Function1<Any?, Any?>
                val function1 = second as Function0<*>
                val item = p1 as ShippingMethodItem
                val items = p2 as StoreLocatorItems?
                function.invoke(ShippingSelection(item, items))
                function1.invoke()
                Unit
            }
            13 -> {
                val measurePolicy = first as SlotMeasurePolicy
                val content = second as ComposableLambda?
                val scope = p1 as SubcomposeScope
                val constraints = p2 as ConstraintsBox
                // Pairs the subcompose scope with the incoming constraints so the content runs
                // with them as its receiver.
                val constrainedScope = ConstrainedScope(scope, constraints.value)
                // The kind-14 instance becomes the body of a ComposableLambda subcomposed under
                // key Unit; measurePolicy measures the resulting measurables with the same
                // constraints, and its result is returned from invoke.
                val inner = ComposeBlockLambda(14, content, constrainedScope)
                measurePolicy.measure_3p2s80s(
                    scope,
                    scope.subcompose(Unit, ComposableLambda(-431986394, inner, true)),
                    constraints.value
                )
            }
            14 -> {
                val content = first as ComposableLambda
                val constrainedScope = second as ConstrainedScope?
                val composer = p1 as Composer?
                val flags = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Invokes the captured content with the constrained scope as receiver and zero
                    // changed flags.
                    content.invoke(constrainedScope, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val dispatcher = first as RememberEventDispatcher
                val writer = second as SlotWriter?
                val slotIndex = p1 as Int
                // Sorts a removed slot value by type. Lifecycle callbacks are queued in
                // releasingNodes and reusable observers are left alone. Remember observer holders
                // are removed at slotIndex and reported as forgotten, and recompose scopes are
                // removed and released. Any other value is ignored.
                if (p2 is NodeLifecycleCallback) {
                    (dispatcher.releasingNodes as NodeVector).add(p2)
                } else if (p2 !is ReusableObserver) {
                    if (p2 is RememberObserverHolder) {
                        ComposerHelpers.removeSlot(writer, slotIndex, p2)
                        dispatcher.forgetting(p2)
                    } else if (p2 is RecomposeScope) {
                        ComposerHelpers.removeSlot(writer, slotIndex, p2)
                        p2.release()
                    }
                }
                Unit
            }
            16 -> {
                val contexts = first as Array<CoroutineContext?>
                val index = second as Ref.IntRef
                p1 as Unit
                val element = p2 as CoroutineContext.Element
                // Stores each element at the next free index and advances the counter; contexts
                // must have room for every element, or an ArrayIndexOutOfBoundsException is
                // thrown.
                contexts[index.element++] = element
                Unit
            }
            17 -> {
                val factory = first as LazyItemFactory
                val slot = second as LazyItemSlot
                val composer = p1 as Composer?
                val flags = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val provider = factory.itemsProvider.invoke() as LazyItemProvider
                    // The cached index is reused only while it is in range and the provider's key
                    // at that index equals slot.key. Example: key K cached at 5, then moved to 2;
                    // getKey(5) no longer matches, getIndex(K) returns 2, and the cache becomes 2.
                    var index = slot.lastIndex
                    val key = slot.key
                    // the cached index is stale when the key has moved; look it up again
                    if (index >= provider.itemCount() || !provider.getKey(index).equals(key)) {
                        index = provider.getIndex(key)
                        // A result of -1 means the key is no longer present; the cache keeps its
                        // old value and no item content is emitted.
                        if (index != -1) {
                            slot.lastIndex = index
                        }
                    }
                    // Both outcomes open a replace group, each with its own key, and the shared
                    // endGroup closes it, so item content and the empty case never share a group.
                    if (index != -1) {
                        composerImpl.startReplaceGroup(-1664741271)
                        LazyItemContent.itemContent(provider, factory.stateHolder, index, slot.key, composerImpl, 0)
                    } else {
                        composerImpl.startReplaceGroup(-1668376610)
                    }
                    composerImpl.endGroup(false)
                    val changedInstance = composerImpl.changedInstance(slot)
                    var remembered = composerImpl.rememberedValue()
                    if (changedInstance || remembered === empty) {
                        // The effect callback is remembered per slot instance and rebuilt when
                        // slot changes; the disposable effect itself is keyed on slot.key.
                        remembered = EffectLambda(29, slot)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    ComposerHelpers.disposableEffect(key, remembered as Function1<*, *>, composerImpl)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val factory = first as LazyItemFactory?
                val measurePolicy = second as LazyMeasurePolicy
                val scope = p1 as SubcomposeScope?
                val constraints = p2 as ConstraintsBox
                // Measures the lazy items through a scope that combines the item factory with the
                // subcompose scope, and returns the measure result.
                measurePolicy.measure(LazyMeasureScope(factory, scope), constraints.value)
            }
            19 -> {
                val content = first as ComposableLambda
                val itemsScope = second as LazyItemsScope?
                val composer = p1 as Composer?
                val flags = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Invokes the captured content with the items scope as receiver and zero
                    // changed flags.
                    content.invoke(itemsScope, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val previous = first as Ref.FloatRef
                val handler = second as ScrollHandler
                val value = p1 as Float
                p2 as Float
                // Scrolls by the distance moved since the last value and advances previous only by
                // the amount consumed. For example, previous 10, value 25 and consumed 12 leave
                // previous at 22, so the unconsumed 3 is requested again on the next call.
                val delta = value - previous.element
                val consumed = handler.scrollScope.scrollBy(delta)
                previous.element += consumed
                Unit
            }
        }
    }
}
