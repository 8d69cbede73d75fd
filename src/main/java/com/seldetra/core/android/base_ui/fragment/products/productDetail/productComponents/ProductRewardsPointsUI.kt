/*
 * Places the rewards points section by inflating ProductSectionRewardsPointBinding through l_2.a,
 * pairing a factory with an update lambda that leaves the binding unchanged.
 * ProductRewardsPointsUI uses bit 1 of changed and B() to choose whether to call R() or to pass
 * these lambdas on. Each lambda is made only when L() yields m_2.a and is then stored through i0.
 * Its final step stores on scope.d a lambda that calls it again with the same modifier, item and
 * listener. ProductRewardsPointsUIPreview follows the same pattern around m0_2.a and a lambda from
 * ComposableSingletons$ProductRewardsPointsUIKt.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import I0.c_2
import androidx.compose.runtime.Composable
import I0.m_2
import androidx.compose.runtime.Composer
import J7.m0_2
import V0.p_2
import androidx.compose.ui.Modifier
import W1.l_2
import android.view.LayoutInflater
import android.view.ViewGroup
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.product.ProductDetailRewardInfo
import com.seldetra.core.android.databinding.ProductSectionRewardsPointBinding

@Composable
public fun ProductRewardsPointsUI(
    modifier: Modifier?,
    item: ProductDetailRewardInfo,
    listener: ProductPageListener,
    composer: Composer?,
    changed: Int,
    defaultBits: Int
) {
    val composerImpl = composer as Composer
    composerImpl.Z(939053444)
    // currentModifier is assigned on both branches so the recompose lambda can capture it as a
    // val. The skip path keeps modifier, and the other path swaps in p_2.d when defaultBits bit 1
    // is set.
    val currentModifier: Modifier?
    if ((changed and 1) == 0 && composerImpl.B()) {
        composerImpl.R()
        currentModifier = modifier
    } else {
        currentModifier = if ((defaultBits and 1) != 0) p_2.d else modifier
        composerImpl.X(289466720)
        var factory = composerImpl.L()
        val empty = m_2.a
        if (factory === empty) {
            val inflate: (LayoutInflater, ViewGroup?, Boolean) -> ProductSectionRewardsPointBinding =
                ProductSectionRewardsPointBinding::inflate
            factory = inflate
            composerImpl.i0(factory)
        }
        composerImpl.p(false)
        composerImpl.X(289468105)
        var update = composerImpl.L()
        // The update is built only when L() yields m_2.a and depends on no argument, so a changed
        // item or listener never causes a new lambda here.
        if (update === empty) {
            // Nothing to update after inflation
            update = { _: ProductSectionRewardsPointBinding -> }
            composerImpl.i0(update)
        }
        composerImpl.p(false)
        @Suppress("UNCHECKED_CAST")
        l_2.a(
            factory as (LayoutInflater, ViewGroup?, Boolean) -> ProductSectionRewardsPointBinding,
            null,
            update as (ProductSectionRewardsPointBinding) -> Unit,
            composerImpl,
            390
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // Recompose with the same arguments when the scope is invalidated
        scope.d = { nextComposer: Composer, _: Int ->
            ProductRewardsPointsUI(currentModifier, item, listener, nextComposer, c_2.m(changed or 1), defaultBits)
        }
    }
}

@Composable
public fun ProductRewardsPointsUIPreview(composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.Z(-873686142)
    // m0_2.a runs whenever changed is nonzero or B() returns false.
    if (changed == 0 && composerImpl.B()) {
        composerImpl.R()
    } else {
        m0_2.a(
            false,
            `ComposableSingletons$ProductRewardsPointsUIKt`.INSTANCE.`getLambda_1$magentoandroidcore_release`(),
            composerImpl,
            48,
            1
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            ProductRewardsPointsUIPreview(nextComposer, c_2.m(changed or 1))
        }
    }
}
