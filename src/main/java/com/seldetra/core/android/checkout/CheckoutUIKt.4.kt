package com.seldetra.core.android.checkout

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cart.BaseOrderTotalViewCompose
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose_yCTC3ag
import androidx.compose.ui.Modifier
import kotlin.Unit
import app.common.q0
import app.common.wc_2
import app.common.wd_2
import app.compose.tooltip.q8_2
import app.compose.tooltip.w8_2
import androidx.compose.material3.ColorScheme
import app.sheet.z0_2
import q3.y_2
import s1.c2_2
import s1.m2_2
import s1.x1_2
import androidx.compose.runtime.Composable
import app.core3.j
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

/**
 * Shows a fixed notice that a cart product cannot be picked up in store. Bit 0 of defaults marks
 * modifier as omitted, and it then falls back to j3.o_2.b before drawing.
 */
@Composable
public fun CheckoutUIPickUpMethodNotAvailable(modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) {
    var dirty = changed
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.c0(-1056036493)
    val modifierDefault = defaults and 1
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 6) == 0) {
        currentModifier = modifier
        // Bits 1–2 hold the modifier's state. They are 4 when it differs from the stored value, 2
        // when it is equal, and 6 when it was omitted.
        dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
    }
    // Drawing is skipped only when the modifier field reads 2, bit 0 is clear and the composer
    // allows skipping. A restart passes changed or 1, so a restarted call never skips.
    if ((dirty and 3) == 2 && composerImpl.E()) {
        composerImpl.V()
    } else {
        if (modifierDefault != 0) {
            currentModifier = j3.o_2.b
        }
        val boxModifier = s1.c_2.B(
            m1.o_2.e(currentModifier!!.d(c2_2.a), y_2.d(4294897105L), a2.e_2.b(4f)),
            16f, 8f
        )
        val boxPolicy = s1.n_2.d(j3.c_2.a, false)
        val compositeKey = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materializedModifier = j3.a_2.c(boxModifier, composerImpl)
        val nodeFactory = j4.g_2.b
        composerImpl.e0()
        // While the composer is inserting, a new layout node is built from the factory. Otherwise
        // the existing node is reused and only its policy, locals, key and modifier are set below.
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.o0()
        }
        j.y(boxPolicy, j4.g_2.f, composerImpl)
        j.y(localMap, j4.g_2.e, composerImpl)
        j.s(composerImpl, compositeKey, j4.g_2.g)
        j.v(composerImpl, j4.g_2.h)
        j.y(materializedModifier, j4.g_2.d, composerImpl)
        w8_2.l(null, "Product in cart not available for store pickup",
            wc_2.b(14), y_2.d(4286272298L), null, 0,
            0, 0L, 0, composerImpl, 3504, 497)
        composerImpl.p(true)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        val restartModifier = currentModifier
        // Recomposes with the same arguments when invalidated
        scope.d = { restartComposer, _ ->
            CheckoutUIPickUpMethodNotAvailable(
                restartModifier,
                restartComposer,
                j.A(changed or 1),
                defaults
            )
        }
    }
}

/**
 * Shows the order total, a "Place Order" button and agreement text whose links open in an external
 * browser. Each parameter owns a 3-bit field in changed/dirty (modifier at bit 1, htmlListener at
 * bit 4, and so on). Bit n of defaults marks parameter n as omitted.
 */
@Composable
public fun CheckoutUIPlaceOrder(
    modifier: Modifier?,
    htmlListener: ClickableHtmlTextViewListener,
    cartTotal: CartTotal,
    orderAgreement: String,
    onPlaceOrder: Function0<Unit>,
    isLoading: Boolean,
    isDisabled: Boolean,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    var loading = isLoading
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.c0(-1992017691)
    var dirty: Int
    if ((defaults and 2) != 0) {
        dirty = changed or 0x30
    } else if ((changed and 0x30) == 0) {
        // With bit 0x40 clear the listener is compared with f, with it set with h. The same bit is
        // checked again when deciding whether to rebuild the link handler.
        dirty = (if (if ((changed and 0x40) == 0) composerImpl.f(htmlListener) else composerImpl.h(htmlListener)) 32 else 16) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(cartTotal)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(orderAgreement)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onPlaceOrder)) 16384 else 8192)
    }
    val loadingDefault = defaults and 0x20
    if (loadingDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(loading)) 131072 else 65536)
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.g(isDisabled)) 1048576 else 524288)
    }
    var currentModifier: Modifier?
    if ((0x92491 and dirty) == 599184 && composerImpl.E()) {
        composerImpl.V()
        currentModifier = modifier
    } else {
        val companion = j3.o_2.b
        currentModifier = if ((defaults and 1) != 0) companion else modifier
        // An omitted isLoading resolves to false, and the resolved value is what the restart
        // lambda captures.
        if (loadingDefault != 0) {
            loading = false
        }
        val fullWidth = c2_2.a
        // Shifting right by 6 moves each field down two slots. cartTotal's bits 7–9 land on 1–3
        // (mask 0xe, first argument of the total view). orderAgreement's bits 10–12 land on 4–6
        // (0x70, second HTML argument). onPlaceOrder's bits 13–15 land on 7–9 (0x380, third button
        // argument).
        val shiftedDirty = dirty shr 6
        BaseOrderTotalViewCompose(cartTotal, fullWidth, composerImpl, (shiftedDirty and 0xe) or 0x30, 0)
        val heightModifier = c2_2.f(companion, 70f).d(fullWidth)
        val topPadding = 10f
        val buttonModifier = s1.c_2.C(s1.c_2.E(heightModifier, 0.0f, topPadding, 0.0f, 0.0f, 13), 15f, 0.0f, 2)
        // Shifting left by 3 moves each field up one slot. loading's bits 16–18 become 19–21
        // (0x380000, seventh button argument), and isDisabled's bits 19–21 become 22–24
        // (0x1c00000, eighth argument).
        val shiftedLeft = dirty shl 3
        q8_2.a(
            buttonModifier,
            "Place Order",
            onPlaceOrder,
            true,
            0L,
            null,
            loading,
            isDisabled,
            0.0f,
            null,
            null,
            null,
            composerImpl,
            (shiftedDirty and 0x380) or 0xc36 or (0x380000 and shiftedLeft) or (shiftedLeft and 0x1c00000),
            0,
            7984
        )
        val agreementModifier = s1.c_2.E(fullWidth, 0.0f, 5f, 0.0f, topPadding, 5)
        val localColors = z0_2.a
        val primaryColor = (composerImpl.j(localColors) as ColorScheme).a
        val fontFamily = to.b_2.a
        val fontSize = wc_2.b(14)
        val fontWeight = androidx.compose.ui.text.font.FontWeight.i
        val textStyle = TextStyle(
            primaryColor,
            fontSize,
            fontWeight,
            y4.n_2(0),
            null,
            fontFamily,
            null,
            0L,
            null,
            null,
            null,
            0L,
            f5.l_2.c,
            null,
            61392
        )
        val linkStyle = u4.u0_2.a(
            u4.u0_2.d,
            (composerImpl.j(localColors) as ColorScheme).a,
            wc_2.b(14),
            fontWeight,
            fontFamily,
            0L,
            3,
            wc_2.b(14),
            null,
            null,
            16613336
        )
        // The link handler is kept in the composer's slot, so the same lambda is reused across
        // redraws. It is rebuilt only when the listener field reads 32, or bit 0x40 is set and h
        // reports a change, or the slot holds u2.n_2.a.
        composerImpl.a0(-635003121)
        val listenerChanged = (dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composerImpl.h(htmlListener))
        var linkHandler = composerImpl.P()
        if (listenerChanged || linkHandler === u2.n_2.a) {
            val openLink: (String) -> Unit = { url -> htmlListener.openUrlInExternalBrowser(url) }
            linkHandler = openLink
            composerImpl.l0(linkHandler)
        }
        @Suppress("UNCHECKED_CAST")
        val onLinkClick = linkHandler as (String) -> Unit
        composerImpl.p(false)
        SimpleHtmlCompose_yCTC3ag(
            agreementModifier,
            orderAgreement,
            textStyle,
            null,
            null,
            0,
            false,
            0,
            linkStyle,
            onLinkClick,
            composerImpl,
            (shiftedDirty and 0x70) or 6,
            248
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        val restartModifier = currentModifier
        val restartLoading = loading
        scope.d = { restartComposer, _ ->
            CheckoutUIPlaceOrder(
                restartModifier,
                htmlListener,
                cartTotal,
                orderAgreement,
                onPlaceOrder,
                restartLoading,
                isDisabled,
                restartComposer,
                j.A(changed or 1),
                defaults
            )
        }
    }
}

/**
 * This function has no parameters, so it skips whenever changed is 0 and the composer allows
 * skipping.
 */
@Composable
public fun CheckoutUIPreview(composer: Composer?, changed: Int) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.c0(143460431)
    if (changed == 0 && composerImpl.E()) {
        composerImpl.V()
    } else {
        q0.a(false, `ComposableSingletons$CheckoutUIKt`.`lambda-1`, composerImpl, 48, 1)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { restartComposer, _ ->
            CheckoutUIPreview(restartComposer, j.A(changed or 1))
        }
    }
}

/**
 * Draws one checkout line: an image with an optional label badge, then brand, name, size/quantity
 * and stock text in a weighted column, then the price. Parameters up to textInStock fill
 * changed/dirty. textOutStock and label continue in changed1/dirty1 at bits 1–3 and 4–6, because
 * one Int holds only ten 3-bit fields after bit 0.
 */
@Composable
public fun CheckoutUIProduct(
    modifier: Modifier?,
    imageUrl: String,
    brand: String,
    productName: String,
    size: String?,
    quantity: Int,
    price: String,
    isInStock: Boolean?,
    showStockStatus: Boolean,
    textInStock: String,
    textOutStock: String,
    label: String?,
    composer: Composer?,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    var dirty = changed
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.c0(476966676)
    val modifierDefault = defaults and 1
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else {
        currentModifier = modifier
        if ((changed and 6) == 0) {
            dirty = changed or (if (composerImpl.f(modifier)) 4 else 2)
        }
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(imageUrl)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(brand)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(productName)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.f(size)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.d(quantity)) 131072 else 65536)
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.f(price)) 1048576 else 524288)
    }
    if ((defaults and 0x80) != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.f(isInStock)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.g(showStockStatus)) 67108864 else 33554432)
    }
    if ((defaults and 0x200) != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.f(textInStock)) 536870912 else 268435456)
    }
    var dirty1: Int
    if ((defaults and 0x400) != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composerImpl.f(textOutStock)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val labelDefault = defaults and 0x800
    if (labelDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composerImpl.f(label)) 32 else 16)
    }
    var currentLabel: String?
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x13) == 18 && composerImpl.E()) {
        composerImpl.V()
        currentLabel = label
    } else {
        val companion: Modifier = j3.o_2.b
        if (modifierDefault != 0) {
            currentModifier = companion
        }
        // An omitted label resolves to null, which hides the badge.
        if (labelDefault != 0) {
            currentLabel = null
        } else {
            currentLabel = label
        }
        val isDark = m1.o_2.p(composerImpl)
        // The secondary and main text colours both switch on isDark.
        val secondaryColor = y_2.d(if (isDark) 3857050367L else 4287072135L)
        val textColor = if (isDark) q3.r_2.f else q3.r_2.b
        val imageSize = 80f
        val rowModifier = s1.c_2.B(
            c2_2.r(c2_2.b(currentModifier!!.d(c2_2.a), 0.0f, imageSize, 1)),
            0f, 5f
        )
        val centerVertically = j3.c_2.n
        val rowPolicy = x1_2.a(s1.h_2.a, centerVertically, composerImpl, 54)
        val rowKey = composerImpl.T.hashCode()
        val rowLocals = composerImpl.l()
        val rowMaterialized = j3.a_2.c(rowModifier, composerImpl)
        val nodeFactory = j4.g_2.b
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = j4.g_2.f
        j.y(rowPolicy, setMeasurePolicy, composerImpl)
        val setLocals = j4.g_2.e
        j.y(rowLocals, setLocals, composerImpl)
        val setCompositeKey = j4.g_2.g
        j.s(composerImpl, rowKey, setCompositeKey)
        val initNode = j4.g_2.h
        j.v(composerImpl, initNode)
        val setModifier = j4.g_2.d
        j.y(rowMaterialized, setModifier, composerImpl)

        // Product image with an optional label on top of it
        val topStart = j3.c_2.a
        val imageBoxPolicy = s1.n_2.d(topStart, false)
        val imageBoxKey = composerImpl.T.hashCode()
        val imageBoxLocals = composerImpl.l()
        val imageBoxMaterialized = j3.a_2.c(companion, composerImpl)
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.o0()
        }
        j.y(imageBoxPolicy, setMeasurePolicy, composerImpl)
        j.y(imageBoxLocals, setLocals, composerImpl)
        n1.g_2.p(imageBoxKey, composerImpl, setCompositeKey, composerImpl, initNode)
        j.y(imageBoxMaterialized, setModifier, composerImpl)
        val requestBuilder = xc.d_2(composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context)
        requestBuilder.c = imageUrl
        requestBuilder.b()
        val imageRequest = requestBuilder.a()
        val placeholder = v3.b_2(q3.r_2.k)
        val imageModifier = c2_2.m(companion, imageSize, imageSize)
        val contrastColor = q3.r_2.f
        val smallSpacing = 8f
        wd_2.a(
            imageRequest,
            n3.g_2.b(m1.o_2.e(imageModifier, contrastColor, a2.e_2.b(smallSpacing)), a2.e_2.b(smallSpacing)),
            placeholder,
            h4.h_2.b,
            0.0f,
            composerImpl,
            35888,
            6,
            31712
        )
        // The badge is drawn only for a non-null, non-empty label. The group around it is opened
        // and closed either way.
        composerImpl.a0(-247013933)
        if (currentLabel != null && currentLabel.length != 0) {
            val labelFontSize = wc_2.b(10)
            val topEnd = j3.c_2.d
            w8_2.l(
                s1.c_2.B(
                    m1.o_2.e(
                        c2_2.p(s1.c_2.w(s1.r_2.a.a(companion, topEnd), 10f, -5f), 48f),
                        q3.r_2.b,
                        a2.e_2.b(smallSpacing)
                    ),
                    4f, 2f
                ),
                currentLabel,
                labelFontSize,
                contrastColor,
                f5.k(3),
                0,
                0,
                0L,
                0,
                composerImpl,
                (dirty1 and 0x70) or 0xd80,
                480
            )
        }
        // Closes the badge group, then the image box node.
        composerImpl.p(false)
        composerImpl.p(true)

        // Brand, name, size/quantity and stock status
        val textColumnModifier = s1.c_2.E(companion, 16f, 0.0f, 0.0f, 0.0f, 14)
        if (!(1.0f > 0.0)) {
            t1.a_2.a("invalid weight; must be greater than zero")
        }
        val weightedModifier = c2_2.c(textColumnModifier.d(s1.k1_2(1.0f, true)), 1.0f)
        val columnPolicy = s1.t_2.a(s1.h_2.f, j3.c_2.q, composerImpl, 6)
        val columnKey = composerImpl.T.hashCode()
        val columnLocals = composerImpl.l()
        val columnMaterialized = j3.a_2.c(weightedModifier, composerImpl)
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.o0()
        }
        j.y(columnPolicy, setMeasurePolicy, composerImpl)
        j.y(columnLocals, setLocals, composerImpl)
        n1.g_2.p(columnKey, composerImpl, setCompositeKey, composerImpl, initNode)
        j.y(columnMaterialized, setModifier, composerImpl)
        w8_2.k(
            null,
            brand,
            wc_2.b(14),
            textColor,
            null,
            null,
            0,
            0L,
            wc_2.b(14),
            0,
            composerImpl,
            ((dirty shr 3) and 0x70) or 0x6000180,
            753
        )
        w8_2.l(
            null,
            productName,
            wc_2.b(14),
            textColor,
            null,
            0,
            0,
            wc_2.b(14),
            0,
            composerImpl,
            ((dirty shr 6) and 0x70) or 0xc00180,
            369
        )
        // The size part is left out when size is null, empty or "-", so the line is just "Qty: 2"
        // for quantity 2. Quantity is always shown.
        w8_2.l(
            null,
            (if (size != null && size.length != 0 && size != "-") a8.b_2.m("Size: ", size, " | ") else "") + "Qty: " + quantity,
            wc_2.b(13),
            secondaryColor,
            null,
            0,
            0,
            wc_2.b(13),
            0,
            composerImpl,
            12583296,
            369
        )
        // Stock text appears only when showStockStatus is true and isInStock is not null. A null
        // isInStock shows no stock line even with showStockStatus set.
        composerImpl.a0(-246962049)
        if (showStockStatus && isInStock != null) {
            val stockText = if (isInStock) textInStock else textOutStock
            val stockFontSize = wc_2.b(13)
            val stockLineHeight = wc_2.b(13)
            val stockColor: Long
            // In stock and out of stock read different fields (a and w) of the same colour set,
            // each inside its own group.
            if (isInStock) {
                composerImpl.a0(-246951219)
                stockColor = (composerImpl.j(z0_2.a) as ColorScheme).a
                composerImpl.p(false)
            } else {
                composerImpl.a0(-246948565)
                stockColor = (composerImpl.j(z0_2.a) as ColorScheme).w
                composerImpl.p(false)
            }
            w8_2.l(null, stockText, stockFontSize, stockColor, null, 0, 0, stockLineHeight, 0, composerImpl, 12583296, 369)
        }
        composerImpl.p(false)
        composerImpl.p(true)

        // Price
        val priceModifier = s1.c_2.E(companion, smallSpacing, 0.0f, 0.0f, 0.0f, 14).d(m2_2(centerVertically))
        val priceBoxPolicy = s1.n_2.d(topStart, false)
        val priceBoxKey = composerImpl.T.hashCode()
        val priceBoxLocals = composerImpl.l()
        val priceBoxMaterialized = j3.a_2.c(priceModifier, composerImpl)
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.o0()
        }
        j.y(priceBoxPolicy, setMeasurePolicy, composerImpl)
        j.y(priceBoxLocals, setLocals, composerImpl)
        n1.g_2.p(priceBoxKey, composerImpl, setCompositeKey, composerImpl, initNode)
        j.y(priceBoxMaterialized, setModifier, composerImpl)
        // (dirty shr 15) and 0x70 moves price's field from bits 19–21 to 4–6, the text call's
        // second argument. brand and productName above use shifts of 3 and 6 for the same reason.
        w8_2.k(
            null,
            price,
            wc_2.b(16),
            textColor,
            null,
            null,
            0,
            0L,
            wc_2.b(16),
            0,
            composerImpl,
            ((dirty shr 15) and 0x70) or 0x6000180,
            753
        )
        // Closes the price box, then the row opened at the top.
        composerImpl.p(true)
        composerImpl.p(true)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // The restart lambda captures the resolved modifier and label, and passes changed1 without
        // the restart bit, which is set only in changed.
        val restartModifier = currentModifier
        val restartLabel = currentLabel
        scope.d = { restartComposer, _ ->
            CheckoutUIProduct(
                restartModifier,
                imageUrl,
                brand,
                productName,
                size,
                quantity,
                price,
                isInStock,
                showStockStatus,
                textInStock,
                textOutStock,
                restartLabel,
                restartComposer,
                j.A(changed or 1),
                j.A(changed1),
                defaults
            )
        }
    }
}
