/*
 * Packs the arguments of one of two unrelated callbacks into six shared untyped fields and picks
 * the behavior from kind when invoked. The first constructor stores a product, two states, a
 * config, a list and a listener. Invoking it hands these, together with the binding argument, to
 * one of two related-items binders. The second constructor stores placeables, measurables and
 * their box, and invoking it walks the placeables. Each branch casts the fields back to the types
 * its constructor stored.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.ProductSectionRelatedProductBinding
import com.seldetra.core.android.product.model.ProductItemMV
import h4.h1_2
import h4.i1_2
import h4.s0_2
import kotlin.jvm.internal.a0_2
import s1.n_2
import s1.p_2
import androidx.compose.runtime.MutableState

/**
 * One-argument callback shared by several call sites, selected by [kind]:
 * 0 and 1 bind the related products section, any other value places the
 * measured children of a box layout.
 */
class ProfileDialogClickListener : (Any?) -> Any? {
    /**
     * The second constructor always sets this to 2, while callers of the first constructor must
     * pass 0 or 1, since any other value reaches the else branch and its casts.
     */
    @JvmField val kind: Int
    @JvmField val productOrPlaceables: Any?
    @JvmField val stateOrScope: Any?
    @JvmField val configOrBoxHeight: Any?
    @JvmField val items: List<*>
    /**
     * The field names pair the meanings by constructor: in kind 2 this field holds the box width
     * and configOrBoxHeight holds the box height.
     */
    @JvmField val secondStateOrBoxWidth: Any?
    @JvmField val listenerOrPolicy: Any?

    constructor(
        product: ProductItemMV,
        state: MutableState<*>,
        config: UIConfig,
        list: List<*>,
        secondState: MutableState<*>,
        listener: ProductPageListener,
        kind: Int
    ) {
        this.kind = kind
        productOrPlaceables = product
        stateOrScope = state
        configOrBoxHeight = config
        items = list
        secondStateOrBoxWidth = secondState
        listenerOrPolicy = listener
    }

    constructor(
        placeables: Array<i1_2?>,
        measurables: List<*>,
        scope: h4.v0_2,
        boxWidth: a0_2,
        boxHeight: a0_2,
        policy: p_2
    ) {
        kind = 2
        productOrPlaceables = placeables
        items = measurables
        stateOrScope = scope
        secondStateOrBoxWidth = boxWidth
        configOrBoxHeight = boxHeight
        listenerOrPolicy = policy
    }

    /**
     * For kinds 0 and 1, arg must be a ProductSectionRelatedProductBinding; for any other kind it
     * must be an h1_2.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> return bindRelatedItemsList(
                productOrPlaceables as ProductItemMV,
                stateOrScope as MutableState<*>,
                configOrBoxHeight as UIConfig,
                items,
                secondStateOrBoxWidth as MutableState<*>,
                listenerOrPolicy as ProductPageListener,
                arg as ProductSectionRelatedProductBinding
            )
            1 -> return bindRelatedRelatedItemsList(
                productOrPlaceables as ProductItemMV,
                stateOrScope as MutableState<*>,
                configOrBoxHeight as UIConfig,
                items,
                secondStateOrBoxWidth as MutableState<*>,
                listenerOrPolicy as ProductPageListener,
                arg as ProductSectionRelatedProductBinding
            )
            else -> {
                val placeables = productOrPlaceables as Array<i1_2?>
                val scope = stateOrScope as h4.v0_2
                val boxWidth = secondStateOrBoxWidth as a0_2
                val boxHeight = configOrBoxHeight as a0_2
                val policy = listenerOrPolicy as p_2
                val placementScope = arg as h1_2
                // index walks items in step with placeables, so items needs at least as many
                // entries as placeables or the lookup throws, and every placeable must be non-null
                // for the cast to succeed.
                var index = 0
                for (placeable in placeables) {
                    n_2.b(
                        placementScope,
                        placeable as i1_2,
                        items[index] as s0_2,
                        scope.layoutDirection,
                        boxWidth.a,
                        boxHeight.a,
                        policy.a
                    )
                    index++
                }
                return Unit
            }
        }
    }
}
