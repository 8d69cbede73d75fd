/*
 * Draws one of two contents, chosen by the constructor used. Type 0 fills a modal bottom sheet
 * with ShippingMethodList.SheetContent. Type 1 emits one item per country whose English name is
 * not null. Each callback is kept in a keyed composer slot and rebuilt only when an f or h check
 * over its captured values returns true or the slot read is identical to u2.n_2.a. The fields are
 * untyped, so invoke casts them back according to type.
 */
package app.checkout

import app.checkout.shipping.ShippingMethodSheetCallback
import app.compose.tooltip.ShippingMethodList
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.base_ui.customView.toolbar.SelectedStateLambda
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import app.sheet.q5_2

/**
 * Content of the shipping method bottom sheet (type 0) or of the country dropdown menu (type 1).
 */
class ShippingSelectorContent : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only 0 or 1, set by the constructors; invoke treats every value other than 0 as type 1.
     */
    @JvmField val type: Int
    @JvmField val items: List<*>
    /**
     * Holds a ShippingMethodItem when type is 0 and an (Any?) -> Unit when type is 1. In the same
     * way, onDismiss holds a () -> Unit or a androidx.compose.runtime.MutableState. The casts in invoke rely on this pairing.
     */
    @JvmField val selectedItem: Any?
    @JvmField val onItemSelected: Function1<*, *>
    @JvmField val onDismiss: Any?

    constructor(
        items: List<*>,
        selectedItem: ShippingMethodItem,
        onItemSelected: Function1<*, *>,
        onDismiss: () -> Unit
    ) {
        type = 0
        this.items = items
        this.selectedItem = selectedItem
        this.onItemSelected = onItemSelected
        this.onDismiss = onDismiss
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerParam: Any?, sheetState: Any?): Any? {
        when (type) {
            0 -> {
                val composer = composerParam as androidx.compose.runtime.Composer
                val changed = (sheetState as Number).toInt()
                val onClose = onDismiss as () -> Unit
                // the receiver must be the scope of the modal bottom sheet
                scope as s1.v_2
                // For example, changed = 16 leaves 16 after masking with 0x11, letting E() decide;
                // changed = 1 leaves 1 and the sheet is drawn.
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).E()) {
                    composer.V()
                } else {
                    val current = selectedItem as ShippingMethodItem
                    val r = composer as androidx.compose.runtime.Composer

                    r.a0(-1463640168)
                    val listener = onItemSelected
                    // h checks the list while f checks the listener and onClose. All three run
                    // because or does not short-circuit.
                    val selectChanged = r.f(listener) or r.h(items) or r.f(onClose)
                    var selectValue = r.P()
                    val empty = u2.n_2.a
                    if (selectChanged || selectValue === empty) {
                        selectValue = ShippingMethodSheetCallback(listener, items, onClose, 20)
                        r.l0(selectValue)
                    }
                    val onSelect = selectValue as (Any?) -> Unit
                    r.p(false)

                    r.a0(-1463634974)
                    val cancelChanged = r.f(listener) or r.f(onClose)
                    var cancelValue = r.P()
                    if (cancelChanged || cancelValue === empty) {
                        // Cancel captures the same listener and onClose but not the list, so the
                        // list is not among its checks.
                        cancelValue = ActionLambda(listener, onClose, 7)
                        r.l0(cancelValue)
                    }
                    val onCancel = cancelValue as () -> Unit
                    r.p(false)

                    // Here the first argument is 0 and the current item is passed, where the
                    // preview in ComposeSingletons passes 28086 and null.
                    ShippingMethodList.SheetContent(0, current, items, onCancel, onSelect, r)
                }
            }

            else -> {
                val composer = composerParam as androidx.compose.runtime.Composer
                val changed = (sheetState as Number).toInt()
                // the receiver must be the scope of the exposed dropdown menu
                scope as s1.v_2
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).E()) {
                    composer.V()
                } else {
                    val onListener = selectedItem as (Any?) -> Unit
                    val mutZipCode = onDismiss as androidx.compose.runtime.MutableState<*>

                    // Each element is cast to CountryWithRegions, so a list with any other element
                    // type throws at the first such element.
                    items.forEach { item ->
                        val _item = item as CountryWithRegions
                        val name = _item.country?.fullNameEnglish
                        val r = composer as androidx.compose.runtime.Composer
                        // This a0 and the p(false) after the if run for every element, so each
                        // country gets one a0 and one p(false) whether or not it has a name.
                        r.a0(-285304192)

                        if (name != null) {
                            val title = c3.l_2.c(1542843256, q5_2(name, 1), r)
                            r.a0(-1104100265)
                            val listener = onItemSelected
                            val clickChanged = r.f(listener) or r.f(name) or r.f(onListener)
                            var clickValue = r.P()
                            if (clickChanged || clickValue === u2.n_2.a) {
                                // Rebuilt only on a true f check for the listener, the name or
                                // onListener, or on an empty slot. mutZipCode is captured but is
                                // not among the checks.
                                val callback = SelectedStateLambda(listener, name, onListener, mutZipCode, 9)
                                r.l0(callback)
                                clickValue = callback
                            }
                            val onItemClick = clickValue as () -> Unit
                            r.p(false)
                            q2.o_2.b(title, onItemClick, null, false, null, null, r, 6, 508)
                        }
                        r.p(false)
                    }
                }
            }
        }
        return Unit
    }

    /**
     * The order is reversed here: onItemSelected comes second and the Function1 stored in
     * selectedItem comes third, unlike the first constructor.
     */
    constructor(
        items: List<*>,
        onItemSelected: Function1<*, *>,
        selectedItem: Function1<*, *>,
        onDismiss: androidx.compose.runtime.MutableState<*>
    ) {
        type = 1
        this.items = items
        this.onItemSelected = onItemSelected
        this.selectedItem = selectedItem
        this.onDismiss = onDismiss
    }
}
