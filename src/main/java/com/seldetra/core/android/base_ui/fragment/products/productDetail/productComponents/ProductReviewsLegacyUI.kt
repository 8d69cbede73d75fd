/*
 * Shows a legacy reviews section by inflating FragmentProductPageReviewsBinding through l_2.a,
 * together with an update lambda that changes nothing. Both lambdas are built only when L() yields
 * the m_2.a object itself, and are then handed to i0. ProductReviewsLegacyUI uses changed and B()
 * to decide whether to call R() or to pass these lambdas on. It then stores on scope.d a lambda
 * that calls it again with the same modifier and item. ProductReviewsLegacyUIPreview follows the
 * same skip-or-run shape, passing a lambda from ComposableSingletons$ProductReviewsLegacyUIKt to
 * m0_2.a.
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
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.FragmentProductPageReviewsBinding

@Composable
public fun ProductReviewsLegacyUI(modifier: Modifier?, item: ProductItem, composer: Composer?, changed: Int, defaultBits: Int) {
    val composerImpl = composer as Composer
    composerImpl.Z(-1932756343)
    var currentModifier: Modifier? = modifier
    // The body is skipped only when bit 1 of changed is clear and B() returns true. For example,
    // changed = 0 with B() true reaches R(), while changed = 1 always builds the view.
    if ((changed and 1) == 0 && composerImpl.B()) {
        composerImpl.R()
    } else {
        if ((defaultBits and 1) != 0) {
            // Bit 1 of defaultBits replaces the passed modifier with p_2.d, and that result is
            // what the recompose lambda below captures.
            currentModifier = p_2.d
        }
        composerImpl.X(65451069)
        var factory = composerImpl.L()
        val empty = m_2.a
        // The inflate reference is built and given to i0 only when L() returns the m_2.a object
        // itself. Any other value from L() is passed to l_2.a as the factory unchanged.
        if (factory === empty) {
            val inflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProductPageReviewsBinding =
                FragmentProductPageReviewsBinding::inflate
            factory = inflate
            composerImpl.i0(factory)
        }
        composerImpl.p(false)
        composerImpl.X(65452443)
        var update = composerImpl.L()
        if (update === empty) {
            // Nothing to update after inflation
            update = { _: FragmentProductPageReviewsBinding -> }
            composerImpl.i0(update)
        }
        composerImpl.p(false)
        @Suppress("UNCHECKED_CAST")
        l_2.a(
            factory as (LayoutInflater, ViewGroup?, Boolean) -> FragmentProductPageReviewsBinding,
            null,
            update as (FragmentProductPageReviewsBinding) -> Unit,
            composerImpl,
            390
        )
    }
    val scopeModifier = currentModifier
    val scope = composerImpl.t()
    if (scope != null) {
        // Recompose with the same arguments when the scope is invalidated
        scope.d = { nextComposer: Composer, _: Int ->
            ProductReviewsLegacyUI(scopeModifier, item, nextComposer, c_2.m(changed or 1), defaultBits)
        }
    }
}

@Composable
public fun ProductReviewsLegacyUIPreview(composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.Z(-318845150)
    // Unlike the main function, this compares the whole changed value with 0, so any set bit makes
    // it call m0_2.a.
    if (changed == 0 && composerImpl.B()) {
        composerImpl.R()
    } else {
        m0_2.a(
            false,
            `ComposableSingletons$ProductReviewsLegacyUIKt`.INSTANCE.`getLambda_1$magentoandroidcore_release`(),
            composerImpl,
            48,
            1
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            ProductReviewsLegacyUIPreview(nextComposer, c_2.m(changed or 1))
        }
    }
}
