/*
 * Holds seven shared ComposeSingletons instances. Each is a two-argument function that takes a
 * Composer and a Number and picks what to draw from its index. Instances 0, 2, 4 and 6 draw only
 * q2.u_2.a with default arguments. Instances 1, 3 and 5 build a column holding an aligned drag
 * handle, followed by a sheet with fixed sample input: the payment method screen, the shipping
 * method list or the coupon dialog. In those three, every callback comes from
 * PreviewValueCallback, PreviewAction or CouponPreviewAction and is stored through the composer,
 * and every list passed on is empty.
 */
package app.checkout

import actions.PreviewAction
import app.compose.tooltip.CustomDialog
import app.compose.tooltip.ShippingMethodList
import groups.ComposerGroups
import preview.PreviewValueCallback
import java.util.Locale

@Suppress("FunctionName", "PropertyName")
internal class ComposeSingletons (@JvmField val index: Int): (Any?, Any?) -> Any? {

    /**
     * Indices run from 0 to 6 in declaration order, and each name is only a handle to one shared
     * instance. The index is the only state the class keeps.
     */
    companion object {

        @JvmField
        val Lambda0 = ComposeSingletons(0)

        @JvmField
        val PaymentPreview = ComposeSingletons(1)

        @JvmField
        val SecondDragHandle = ComposeSingletons(2)

        @JvmField
        val ShippingPreview = ComposeSingletons(3)

        @JvmField
        val ThirdDragHandle = ComposeSingletons(4)

        @JvmField
        val CouponPreview = ComposeSingletons(5)

        @JvmField
        val FourthDragHandle = ComposeSingletons(6)
    }

    /**
     * Every branch casts _con to Composer and u to Number first, so a non-Composer first argument
     * or a null or non-numeric second argument throws before anything is drawn.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(_con: Any?, u: Any?): Any? {

        // Only 1, 3 and 5 have their own layouts besides the plain handle branches 0, 2 and 4. Any
        // other index, including 6 and any negative value, reaches else.
        when(index) {

            0 -> {
                val composer = _con as androidx.compose.runtime.Composer
                // Drawing is skipped only when the low two bits of u equal 2 and E() returns true,
                // in which case V() is called instead. For example, u = 6 gives 6 and 3 = 2, so
                // E() is consulted, while u = 7 gives 3 and the handle is drawn without calling
                // E().
                if (((u as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.Composer).E()) {
                    composer.V()
                } else {
                    // The plain handle passes null where the column branches pass an alignment
                    // modifier, and its last argument is 31 rather than 30.
                    q2.u_2.a.a(null, 0.0f, 0.0f, null, 0L, composer, 196608, 31)
                }
                return Unit
            }

            1 -> {
                val composer = _con as androidx.compose.runtime.Composer
                if (((u as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.Composer).E()) {
                    composer.V()
                } else {
                    // column holding the drag handle and the sheet
                    val columnMeasure = s1.t_2.a(s1.h_2.c, j3.c_2.q, composer, 0)
                    val r = composer as androidx.compose.runtime.Composer
                    val compositeKey = r.T.hashCode()
                    val locals = r.l()
                    val modifier = j3.a_2.c(j3.o_2.b, composer)
                    val nodeFactory = j4.g_2.b
                    r.e0()
                    if (r.S) {
                        r.k(nodeFactory)
                    } else {
                        r.o0()
                    }
                    u2.j.y(columnMeasure, j4.g_2.f, composer)
                    u2.j.y(locals, j4.g_2.e, composer)
                    u2.j.s(composer, compositeKey, j4.g_2.g)
                    u2.j.v(composer, j4.g_2.h)
                    u2.j.y(modifier, j4.g_2.d, composer)
                    val dragHandle = q2.u_2.a
                    val alignment = j3.c_2.v
                    dragHandle.a(s1.u0_2(alignment), 0.0f, 0.0f, null, 0L, composer, 196608, 30)
                    // List<Nothing> is a subtype of every List<T>, so this one empty list can
                    // stand in for both the payment item list and the saved card list.
                    val emptyItems: List<Nothing> = emptyList()

                    // Opens a run of five callback slots under this key. The first slot is read
                    // with P(), each later one through ComposerGroups.next with its own distinct
                    // key, and the run ends at the p(false) call after the last slot.
                    r.a0(-732489583)
                    var showPaymentValue = r.P()
                    val empty = u2.n_2.a
                    if (showPaymentValue === empty) {
                        // A new callback is built and handed to l0 only when the value read is
                        // identical to empty; otherwise the value read is reused after the cast
                        // below.
                        showPaymentValue = PreviewValueCallback(11)
                        r.l0(showPaymentValue)
                    }
                    // Generic arguments are erased, so this unchecked cast cannot verify the
                    // parameter and return types of the stored function.
                    val showPayment = showPaymentValue as (Any?) -> Unit
                    var paymentClickValue = ComposerGroups.next(r, false, -732488111)
                    if (paymentClickValue === empty) {
                        paymentClickValue = PreviewValueCallback(12)
                        r.l0(paymentClickValue)
                    }
                    val onPaymentMethodClick = paymentClickValue as (Any?) -> Unit
                    var selectCardValue = ComposerGroups.next(r, false, -732486863)
                    if (selectCardValue === empty) {
                        selectCardValue = PreviewAction(27)
                        r.l0(selectCardValue)
                    }
                    val onSelectCard = selectCardValue as () -> Unit
                    var cancelFormValue = ComposerGroups.next(r, false, -732485551)
                    if (cancelFormValue === empty) {
                        cancelFormValue = PreviewValueCallback(13)
                        r.l0(cancelFormValue)
                    }
                    val onCancelForm = cancelFormValue as (Any?) -> Unit
                    var continueValue = ComposerGroups.next(r, false, -732484399)
                    if (continueValue === empty) {
                        continueValue = PreviewAction(28)
                        r.l0(continueValue)
                    }
                    val onContinue = continueValue as () -> Unit
                    r.p(false)

                    // Draws the payment screen with empty lists, no selected payment, card or card
                    // form, and true as the loading flag. PaymentSheetContent, by contrast, passes
                    // real state and its own isLoading. The trailing three Ints are passed as they
                    // stand.
                    PaymentMethodsScreen.showPaymentMethods(
                        emptyItems,
                        emptyItems,
                        null,
                        null,
                        null,
                        showPayment,
                        onPaymentMethodClick,
                        onSelectCard,
                        onCancelForm,
                        onContinue,
                        true,
                        null,
                        null,
                        composer,
                        920128950,
                        54,
                        127024,
                    )
                    r.p(true)
                }
                return Unit
            }

            2 -> {
                val composer = _con as androidx.compose.runtime.Composer
                if (((u as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.Composer).E()) {
                    composer.V()
                } else {
                    q2.u_2.a.a(null, 0.0f, 0.0f, null, 0L, composer, 196608, 31)
                }
                return Unit
            }

            3 -> {
                val composer = _con as androidx.compose.runtime.Composer
                if (((u as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.Composer).E()) {
                    composer.V()
                } else {
                    // column holding the drag handle and the sheet
                    val columnMeasure = s1.t_2.a(s1.h_2.c, j3.c_2.q, composer, 0)
                    val r = composer as androidx.compose.runtime.Composer
                    val compositeKey = r.T.hashCode()
                    val locals = r.l()
                    val modifier = j3.a_2.c(j3.o_2.b, composer)
                    val nodeFactory = j4.g_2.b
                    r.e0()
                    if (r.S) {
                        r.k(nodeFactory)
                    } else {
                        r.o0()
                    }
                    u2.j.y(columnMeasure, j4.g_2.f, composer)
                    u2.j.y(locals, j4.g_2.e, composer)
                    u2.j.s(composer, compositeKey, j4.g_2.g)
                    u2.j.v(composer, j4.g_2.h)
                    u2.j.y(modifier, j4.g_2.d, composer)
                    val dragHandle = q2.u_2.a
                    val alignment = j3.c_2.v
                    dragHandle.a(s1.u0_2(alignment), 0.0f, 0.0f, null, 0L, composer, 196608, 30)
                    val emptyItems: List<Nothing> = emptyList()

                    // Follows the same slot pattern as index 1, but with only two callbacks: one
                    // taking a value for selection and one without a value for cancel.
                    r.a0(23760882)
                    var selectValue = r.P()
                    val empty = u2.n_2.a
                    if (selectValue === empty) {
                        selectValue = PreviewValueCallback(14)
                        r.l0(selectValue)
                    }
                    val onSelect = selectValue as (Any?) -> Unit
                    var cancelValue = ComposerGroups.next(r, false, 23762130)
                    if (cancelValue === empty) {
                        cancelValue = PreviewAction(29)
                        r.l0(cancelValue)
                    }
                    val onCancel = cancelValue as () -> Unit
                    r.p(false)

                    // Gives the shipping list no selected item and the empty list, with 28086 as
                    // the first argument where ShippingSelectorContent passes 0. Cancel comes
                    // before select in the argument order.
                    ShippingMethodList.SheetContent(28086, null, emptyItems, onCancel, onSelect, composer)
                    r.p(true)
                }
                return Unit
            }

            4 -> {
                val composer = _con as androidx.compose.runtime.Composer
                if (((u as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.Composer).E()) {
                    composer.V()
                } else {
                    q2.u_2.a.a(null, 0.0f, 0.0f, null, 0L, composer, 196608, 31)
                }
                return Unit
            }

            5 -> {
                val composer = _con as androidx.compose.runtime.Composer
                if (((u as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.Composer).E()) {
                    composer.V()
                } else {
                    // column holding the drag handle and the sheet
                    val columnMeasure = s1.t_2.a(s1.h_2.c, j3.c_2.q, composer, 0)
                    val r = composer as androidx.compose.runtime.Composer
                    val compositeKey = r.T.hashCode()
                    val locals = r.l()
                    val modifier = j3.a_2.c(j3.o_2.b, composer)
                    val nodeFactory = j4.g_2.b
                    r.e0()
                    if (r.S) {
                        r.k(nodeFactory)
                    } else {
                        r.o0()
                    }
                    u2.j.y(columnMeasure, j4.g_2.f, composer)
                    u2.j.y(locals, j4.g_2.e, composer)
                    u2.j.s(composer, compositeKey, j4.g_2.g)
                    u2.j.v(composer, j4.g_2.h)
                    u2.j.y(modifier, j4.g_2.d, composer)
                    val dragHandle = q2.u_2.a
                    val alignment = j3.c_2.v
                    dragHandle.a(s1.u0_2(alignment), 0.0f, 0.0f, null, 0L, composer, 196608, 30)

                    // Locale.ROOT makes the uppercased labels come out the same whatever the
                    // device locale is.
                    val locale = Locale.ROOT
                    // Holds COUPON CODE and is passed as the first argument of
                    // CustomDialog.Content. shippingMethods below holds APPLY COUPON CODE, with
                    // its trailing space kept, and is passed third.
                    val hasAddressForm = "Coupon Code".uppercase(locale)
                    val shippingMethods = "APPLY Coupon Code ".uppercase(locale)

                    r.a0(-379340020)
                    var inputValue = r.P()
                    val empty = u2.n_2.a
                    if (inputValue === empty) {
                        inputValue = PreviewValueCallback(15)
                        r.l0(inputValue)
                    }
                    val onInputChange = inputValue as (Any?) -> Unit
                    var actionValue = ComposerGroups.next(r, false, -379338772)
                    if (actionValue === empty) {
                        // The coupon actions come from CouponPreviewAction rather than
                        // PreviewAction; only the input-change slot uses PreviewValueCallback.
                        actionValue = CouponPreviewAction(0)
                        r.l0(actionValue)
                    }
                    val onAction = actionValue as () -> Unit
                    var navigateValue = ComposerGroups.next(r, false, -379337524)
                    if (navigateValue === empty) {
                        navigateValue = CouponPreviewAction(1)
                        r.l0(navigateValue)
                    }
                    val onNavigate = navigateValue as () -> Unit
                    var dismissValue = ComposerGroups.next(r, false, -379336244)
                    if (dismissValue === empty) {
                        dismissValue = CouponPreviewAction(2)
                        r.l0(dismissValue)
                    }
                    val onDismiss = dismissValue as () -> Unit
                    r.p(false)

                    // Shows the dialog with fixed literal texts, one empty string and two false
                    // flags. The trailing three Ints are passed as they stand.
                    CustomDialog.Content(
                        hasAddressForm,
                        "Enter your Coupon Code",
                        shippingMethods,
                        "Enter a Coupon Code",
                        "\$50.00 Store credit available",
                        false,
                        "",
                        onInputChange,
                        onAction,
                        onNavigate,
                        onDismiss,
                        false,
                        composer,
                        920153136,
                        6,
                        2080,
                    )
                    r.p(true)
                }
                return Unit
            }

            else -> {
                // Covers index 6 and any unexpected index with the same handle-only drawing as 0,
                // 2 and 4.
                val composer = _con as androidx.compose.runtime.Composer
                if (((u as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.Composer).E()) {
                    composer.V()
                } else {
                    q2.u_2.a.a(null, 0.0f, 0.0f, null, 0L, composer, 196608, 31)
                }
                return Unit
            }
        }
    }
}
