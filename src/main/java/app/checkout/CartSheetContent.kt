package app.checkout

import app.compose.tooltip.CheckoutButtons
import app.compose.tooltip.TextComposablesKt
import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem
import com.seldetra.core.android.base_ui.customView.toolbar.ToolbarActionLambda
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.checkout.CheckoutUIKt

/**
 * Sheet content. Mode 0 lists the products just added to the cart next to the ones already in it,
 * mode 1 lists the address suggestions of the autocomplete dropdown.
 */
class CartSheetContent private constructor(

    val mode: Int,
    val color: Long,
    val cartItems: List<*>,
    val alreadyInCart: Any,
    val onItemClick: Function1<*, *>,
    val onDismiss: Any
) : kotlin.jvm.functions.Function3 {

    /**
     * Mode 0 requires alreadyInCart to be a List of CartProductItem and onDismiss to be a
     * Function0, because invoke casts them to those types.
     */
    constructor(
        color: Long,
        cartItems: List<*>,
        alreadyInCart: List<*>,
        onItemClick: Function1<*, *>,
        onDismiss: Function0<*>
    ) : this(0, color, cartItems, alreadyInCart, onItemClick, onDismiss)

    /**
     * Mode 1 reuses the alreadyInCart and onDismiss fields to carry focusManager and
     * expandedState. invoke casts them back, so this argument order must match those casts.
     */
    constructor(
        cartItems: List<*>,
        onItemClick: Function1<*, *>,
        focusManager: o3.m_2,
        color: Long,
        expandedState: androidx.compose.runtime.MutableState
    ) : this(1, color, cartItems, focusManager, onItemClick, expandedState)

    /**
     * Only p2 and p3 are read. p1 is ignored in both modes.
     */
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {

        // Any mode other than 0 builds the address list. The private constructor leaves 0 and 1 as
        // the only values that can reach here.
        when (mode) {

            0 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                val start = j3.c_2.q
                // The content is built unless bit 16 is set, bit 1 is clear and E() returns true.
                // For example, changed = 16 gives 16 and 0x11 = 16, while changed = 17 gives 17
                // and always builds.
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).E()) {
                    composer.V()
                } else {
                    val fillWidth = s1.c2_2.a
                    val sheetModifier = s1.c2_2.c(fillWidth, 0.9f)
                    val existingItems = alreadyInCart as List<CartProductItem>
                    val dismiss = onDismiss as Function0<*>
                    val topStart = j3.c_2.a
                    val sheetPolicy = s1.n_2.d(topStart, false)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val sheetHash = composerImpl.T.hashCode()
                    val sheetLocals = composerImpl.l()
                    val sheetMaterialized = j3.a_2.c(sheetModifier, composer)
                    val constructor = j4.g_2.b
                    // k(constructor) runs when S is set, and o0() runs otherwise. The five setters
                    // below then run in this fixed order, and every node in this method repeats
                    // that same order.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    val setPolicy = j4.g_2.f
                    u2.j.y(sheetPolicy, setPolicy, composer)
                    val setLocals = j4.g_2.e
                    u2.j.y(sheetLocals, setLocals, composer)
                    val setHash = j4.g_2.g
                    u2.j.s(composer, sheetHash, setHash)
                    val applyHash = j4.g_2.h
                    u2.j.v(composer, applyHash)
                    val setModifier = j4.g_2.d
                    u2.j.y(sheetMaterialized, setModifier, composer)

                    // Scrollable column with room left at the bottom for the buttons
                    val spacing = 16f
                    // The horizontal inset is 16 and the bottom inset is 140. The other sides are
                    // 0.
                    val columnModifier = m1.o_2.r(
                        s1.c_2.E(s1.c_2.C(fillWidth, spacing, 0.0f, 2), 0.0f, 0.0f, 0.0f, 140f, 7),
                        m1.o_2.q(composer), true
                    )
                    val columnPolicy = s1.t_2.a(s1.h_2.c, start, composer, 0)
                    val columnHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.l()
                    val columnMaterialized = j3.a_2.c(columnModifier, composer)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    u2.j.y(columnPolicy, setPolicy, composer)
                    u2.j.y(columnLocals, setLocals, composer)
                    u2.j.s(composer, columnHash, setHash)
                    u2.j.v(composer, applyHash)
                    u2.j.y(columnMaterialized, setModifier, composer)

                    // Header with the title and the close button
                    val headerPolicy = s1.n_2.d(topStart, false)
                    val headerHash = composerImpl.T.hashCode()
                    val headerLocals = composerImpl.l()
                    val headerMaterialized = j3.a_2.c(fillWidth, composer)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    u2.j.y(headerPolicy, setPolicy, composer)
                    u2.j.y(headerLocals, setLocals, composer)
                    u2.j.s(composer, headerHash, setHash)
                    u2.j.v(composer, applyHash)
                    u2.j.y(headerMaterialized, setModifier, composer)
                    val titleSize = nh.wc_2.b(20)
                    val titleAlignment = j3.c_2.e
                    val boxScope = s1.r_2.a
                    val modifier = j3.o_2.b
                    val titleModifier = boxScope.a(modifier, titleAlignment)
                    val textColor = color
                    TextComposablesKt.AppText(
                        titleModifier, "CART UPDATED", titleSize, textColor, null, null, 0, 0L, 0L, 0,
                        composer, 432, 1008
                    )
                    // a0(key) opens a group that the next p(false) closes. Each cached lambda sits
                    // in its own keyed group.
                    composerImpl.a0(2093090233)
                    val onItemClick = this.onItemClick
                    // The close action is kept in the composer slot. It is rebuilt only when
                    // onItemClick or dismiss changes, or when the slot holds the u2.n_2.a marker.
                    val closeInvalid = composerImpl.f(onItemClick) or composerImpl.f(dismiss)
                    var cachedClose = composerImpl.P()
                    val empty = u2.n_2.a
                    if (closeInvalid || cachedClose === empty) {
                        // Close, review and continue are built from the same two callbacks. They
                        // differ only in the trailing 1, 2 or 3.
                        cachedClose = ActionLambda(onItemClick, dismiss, 1)
                        composerImpl.l0(cachedClose)
                    }
                    val onClose = cachedClose as Function0<*>
                    composerImpl.p(false)
                    q2.z4_2.g(
                        onClose, boxScope.a(modifier, j3.c_2.d), false, null, null, CartComposableHolder.closeIcon,
                        composer, 1572864, 60
                    )
                    // This pairs with the header's e0(). The later p(true) calls match the column,
                    // the footer and the sheet.
                    composerImpl.p(true)
                    s1.c_2.g(s1.c2_2.f(modifier, spacing), composer)
                    val noticeColor = q3.y_2.d(4294047983L)
                    val smallSpacing = 8f
                    q2.a6_2.a(
                        fillWidth, a2.e_2.b(smallSpacing), noticeColor, 0L, 0.0f, 0.0f, null,
                        CartComposableHolder.noticeContent, composer, 12583302, 120
                    )
                    val sectionSpacing = 24f
                    s1.c_2.g(s1.c2_2.f(modifier, sectionSpacing), composer)
                    TextComposablesKt.AppText(
                        null, "ADDED TO CART", nh.wc_2.b(16), textColor, null, null, 0, 0L, 0L, 0,
                        composer, 432, 1009
                    )
                    // This group wraps the added-products loop and is closed by the p(false) after
                    // it.
                    composerImpl.a0(46447300)
                    val productsList = cartItems as List<CartProductItem>
                    productsList.forEach { item ->

                        val name = item.productName ?: ""
                        // Example: priceText "49.99" shows "$49.99". A null priceText shows just
                        // "$".
                        val price = "$${item.priceText ?: ""}"
                        val image = item.productImage ?: ""
                        val size = item.sizeValue
                        // A null quantity is shown as 1. A null name, image or brand becomes an
                        // empty string, and sizeValue is passed through as is.
                        val qty = item.qty ?: 1
                        val brand = item.brandName ?: ""

                        // Added items carry the "ADDED" badge. The existing-items list passes null
                        // in that position.
                        CheckoutUIKt.CheckoutUIProduct(
                            modifier, image, brand, name, size, qty, price,
                            item.availableForPickUp, false, "In Stock", "Out of Stock", "ADDED",
                            composer, 905969670, 54, 0
                        )
                    }
                    composerImpl.p(false)
                    s1.c_2.g(s1.c2_2.f(modifier, sectionSpacing), composer)
                    TextComposablesKt.AppText(
                        null, "ALREADY IN YOUR CART", nh.wc_2.b(16), textColor, null, null, 0, 0L, 0L, 0,
                        composer, 432, 1009
                    )
                    composerImpl.a0(46480693)
                    // This matches the loop above, except that prices come from subTotal instead
                    // of priceText.
                    existingItems.forEach { item ->

                        val name = item.productName ?: ""
                        // Example: subTotal "99.98" gives "$99.98", and null gives "$".
                        val price = "$${item.subTotal ?: ""}"
                        val image = item.productImage ?: ""
                        val size = item.sizeValue
                        val qty = item.qty ?: 1
                        val brand = item.brandName ?: ""

                        CheckoutUIKt.CheckoutUIProduct(
                            modifier, image, brand, name, size, qty, price,
                            item.availableForPickUp, false, "In Stock", "Out of Stock", null,
                            composer, 905969670, 6, 2048
                        )
                    }
                    composerImpl.p(false)
                    // This pairs with the column's e0(), so the footer below is built outside the
                    // scrolling column.
                    composerImpl.p(true)

                    // Buttons pinned to the bottom of the sheet
                    val buttonWidth = s1.c2_2.a
                    // The footer background picks one of two colors depending on
                    // m1.o_2.p(composer), then pads by 16.
                    val footerModifier = s1.c_2.A(
                        m1.o_2.e(
                            boxScope.a(buttonWidth, j3.c_2.j),
                            if (m1.o_2.p(composer)) q3.y_2.d(4280427042L) else q3.r_2.f,
                            q3.y_2.b
                        ),
                        spacing
                    )
                    val footerPolicy = s1.t_2.a(s1.h_2.c, start, composer, 0)
                    val footerHash = composerImpl.T.hashCode()
                    val footerLocals = composerImpl.l()
                    val footerMaterialized = j3.a_2.c(footerModifier, composer)
                    val footerConstructor = j4.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(footerConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    u2.j.y(footerPolicy, j4.g_2.f, composer)
                    u2.j.y(footerLocals, j4.g_2.e, composer)
                    u2.j.s(composer, footerHash, j4.g_2.g)
                    u2.j.v(composer, j4.g_2.h)
                    u2.j.y(footerMaterialized, j4.g_2.d, composer)
                    composerImpl.a0(46514927)
                    // This is rebuilt under the same rule as the close action.
                    val reviewInvalid = composerImpl.f(onItemClick) or composerImpl.f(dismiss)
                    var cachedReview = composerImpl.P()
                    if (reviewInvalid || cachedReview === empty) {
                        cachedReview = ActionLambda(onItemClick, dismiss, 2)
                        composerImpl.l0(cachedReview)
                    }
                    val onReviewCart = cachedReview as Function0<*>
                    composerImpl.p(false)
                    CheckoutButtons.LabeledButton(
                        buttonWidth, "REVIEW CART", onReviewCart, true, 0L, null, false, false, 0.0f, null, null, null,
                        composer, 3126, 0, 8176
                    )
                    s1.c_2.g(s1.c2_2.f(modifier, smallSpacing), composer)
                    composerImpl.a0(46528245)
                    val continueInvalid = composerImpl.f(onItemClick) or composerImpl.f(dismiss)
                    var cachedContinue = composerImpl.P()
                    if (continueInvalid || cachedContinue === empty) {
                        cachedContinue = ActionLambda(onItemClick, dismiss, 3)
                        composerImpl.l0(cachedContinue)
                    }
                    val onContinueCheckout = cachedContinue as Function0<*>
                    composerImpl.p(false)
                    CheckoutButtons.LabeledButton(
                        buttonWidth, "CONTINUE CHECKOUT", onContinueCheckout, true, 0L, null, false, false, 0.0f,
                        null, null, null, composer, 3126, 0, 8176
                    )
                    // These two p(true) calls pair with the footer's and the sheet's e0(), in that
                    // order.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }

            else -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // The skip rule is the same as in mode 0.
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).E()) {
                    composer.V()
                } else {
                    val focusManager = alreadyInCart as o3.m_2
                    val expandedState = onDismiss as androidx.compose.runtime.MutableState
                    // Each suggestion gets one dropdown row. An empty list adds no rows.
                    for (item in cartItems as List<AddressAutocompleteItem>) {
                        val text = c3.l_2.c(512553402, AddressLineLambda(item, color, 3), composer)
                        val composerImpl = composer as androidx.compose.runtime.Composer
                        composerImpl.a0(-175606826)
                        val onItemClick = this.onItemClick
                        // The select action depends on onItemClick, the current item and
                        // focusManager. focusManager is checked through h() and the others through
                        // f(). expandedState is not checked, so a new instance is only picked up
                        // when one of the others changes.
                        val invalid = composerImpl.f(onItemClick) or composerImpl.f(item) or
                            composerImpl.h(focusManager)
                        var cachedSelect = composerImpl.P()
                        if (invalid || cachedSelect === u2.n_2.a) {
                            val selectAction = ToolbarActionLambda(onItemClick, item, focusManager, expandedState, 5)
                            composerImpl.l0(selectAction)
                            cachedSelect = selectAction
                        }
                        val onSelect = cachedSelect as Function0<*>
                        composerImpl.p(false)
                        // Each row uses the surface color read from q2.z0_2.a, with the q3.y_2.b
                        // shape.
                        val surfaceColor = (composerImpl.j(q2.z0_2.a) as q2.y0_2).p
                        val rectangle = q3.y_2.b
                        q2.o_2.b(
                            text, onSelect, m1.o_2.e(j3.o_2.b, surfaceColor, rectangle), false, null, null,
                            composerImpl, 6, 504
                        )
                    }
                }
            }
        }
        return Unit
    }
}
