/*
 * Renders the product reviews section by inflating SectionProductReviewsTurntoBinding through
 * l_2.a and filling it from a ReviewsModelView in an update lambda. ProductReviewsUI first folds
 * changed and defaultBits into dirty, and uses dirty to decide whether to call R() instead of
 * building anything. It rebuilds the update lambda whenever the item or listener checks report a
 * change. The update lambda sets up a horizontal list with a fresh ReviewAdapter, shows or hides
 * the section views together based on errorView, copies the rating texts and stars, and wires two
 * clicks to the ProductPageListener. Both composables end by storing on scope.d a lambda that
 * calls them again with the captured arguments.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.SectionProductReviewsTurntoBinding
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.reviews.ui.adapter.ReviewAdapter

@Composable
public fun ProductReviewsUI(
    modifier: Modifier?,
    item: ReviewsModelView,
    listener: ProductPageListener,
    composer: Composer?,
    changed: Int,
    defaultBits: Int
) {
    val composerImpl = composer as Composer
    composerImpl.Z(1350405000)
    var dirty: Int
    // For the item bits, defaultBits bit 2 forces 0x30. Otherwise, when changed holds neither 0x30
    // bit, i(item) adds 32 if true or 16 if false; in the remaining case changed is taken as is.
    if ((defaultBits and 2) != 0) {
        dirty = changed or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = (if (composerImpl.i(item)) 32 else 16) or changed
    } else {
        dirty = changed
    }
    if ((defaultBits and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        // The listener bits work the same way at 0x180, except that bit 0x200 in changed selects
        // i(listener) over g(listener). For example, changed = 0 calls g, and a true result adds
        // 256.
        val listenerChanged = if ((changed and 0x200) == 0) composerImpl.g(listener) else composerImpl.i(listener)
        dirty = dirty or (if (listenerChanged) 256 else 128)
    }
    var currentModifier: Modifier? = modifier
    // Worked case: with changed = 0, i(item) false and g(listener) false give dirty = 16 or 128 =
    // 144, and 144 and 0x91 = 144, so with B() true the body is replaced by R(). A true item check
    // gives 160, and 160 and 0x91 = 128, so the body runs.
    if ((dirty and 0x91) == 144 && composerImpl.B()) {
        composerImpl.R()
    } else {
        if ((defaultBits and 1) != 0) {
            currentModifier = p_2.d
        }
        composerImpl.X(-1911657803)
        var factory = composerImpl.L()
        val empty = m_2.a
        if (factory === empty) {
            val inflate: (LayoutInflater, ViewGroup?, Boolean) -> SectionProductReviewsTurntoBinding =
                SectionProductReviewsTurntoBinding::inflate
            factory = inflate
            composerImpl.i0(factory)
        }
        composerImpl.p(false)
        composerImpl.X(-1911654874)
        val itemChanged = composerImpl.i(item)
        // The update lambda is rebuilt if i(item) is true, if the listener bits in dirty equal
        // 256, or if bit 0x200 is set and i(listener) is true. With dirty = 288, 288 and 0x380 =
        // 256, so a new lambda replaces the stored one while the factory stays the same.
        val invalid = ((dirty and 0x380) == 256 || (dirty and 0x200) != 0 && composerImpl.i(listener)) or itemChanged
        var update = composerImpl.L()
        if (invalid || update === empty) {
            // Each run sets a new LinearLayoutManager with orientation 0, which is horizontal, and
            // a new ReviewAdapter on rvProductPage before assigning reviewsList, so the list is
            // rebuilt from the current item's reviews.
            update = { binding: SectionProductReviewsTurntoBinding ->
                val layoutManager = LinearLayoutManager(binding.root.context, 0, false)
                binding.rvProductPage.layoutManager = layoutManager
                val reviewAdapter = ReviewAdapter(null, false)
                binding.rvProductPage.adapter = reviewAdapter
                reviewAdapter.items = item.reviewsList
                if (item.errorView) {
                    // 8 is View.GONE, so on an error all seven section views leave the layout. The
                    // texts, stars and click listeners below are still set.
                    binding.btnAddNewReview.visibility = 8
                    binding.tvRatingTitle.visibility = 8
                    binding.rvProductPage.visibility = 8
                    binding.ratingBar.visibility = 8
                    binding.tvRatingDescription.visibility = 8
                    binding.ivChevronRatings.visibility = 8
                    binding.vDivider.visibility = 8
                } else {
                    // 0 is View.VISIBLE, which restores all seven views when errorView is false,
                    // so a section hidden for an earlier item shows again.
                    binding.btnAddNewReview.visibility = 0
                    binding.tvRatingTitle.visibility = 0
                    binding.rvProductPage.visibility = 0
                    binding.ratingBar.visibility = 0
                    binding.tvRatingDescription.visibility = 0
                    binding.ivChevronRatings.visibility = 0
                    binding.vDivider.visibility = 0
                }
                binding.tvRatingTitle.text = item.ratingsSummaryTitle
                binding.tvRatingDescription.text = item.ratingsSummarySubtitle
                binding.ratingBar.rating = item.starCount
                binding.tvRatingTitle.setOnClickListener { listener.actionOpenReviewListLarge() }
                binding.btnAddNewReview.setOnClickListener { listener.actionOpenAddReviewDialog() }
            }
            composerImpl.i0(update)
        }
        composerImpl.p(false)
        @Suppress("UNCHECKED_CAST")
        l_2.a(
            factory as (LayoutInflater, ViewGroup?, Boolean) -> SectionProductReviewsTurntoBinding,
            null,
            update as (SectionProductReviewsTurntoBinding) -> Unit,
            composerImpl,
            6
        )
    }
    val scopeModifier = currentModifier
    val scope = composerImpl.t()
    if (scope != null) {
        // Recompose with the same arguments when the scope is invalidated
        scope.d = { nextComposer: Composer, _: Int ->
            ProductReviewsUI(scopeModifier, item, listener, nextComposer, c_2.m(changed or 1), defaultBits)
        }
    }
}

@Composable
public fun ProductReviewsUIPreview(composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.Z(937912514)
    // m0_2.a runs whenever changed is nonzero or B() returns false.
    if (changed == 0 && composerImpl.B()) {
        composerImpl.R()
    } else {
        m0_2.a(
            false,
            `ComposableSingletons$ProductReviewsUIKt`.INSTANCE.`getLambda_1$magentoandroidcore_release`(),
            composerImpl,
            48,
            1
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            ProductReviewsUIPreview(nextComposer, c_2.m(changed or 1))
        }
    }
}
