/*
 * Renders one bundle section of a product page inside Compose by inflating a view-binding layout
 * and refilling it on each update. The section's product links go into a horizontal list, and the
 * selected option's sizes go into a wrapping flexbox list. Choosing a product option or a size
 * goes up through applyProductOption or applySizeOptionWithProduct, after which the page listener
 * is asked to estimate the bundle from getSelectedBundleOptions. A section with no product options
 * hides every part of the layout.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import theme.AppTheme

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.listener.ProductSizeClickListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.BundleProductOption
import com.seldetra.core.android.base_ui.model.product.ProductModel
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.ProductSectionBundleOptionsBinding
import com.seldetra.core.android.product.adapter.BaseProductAlsoAvailableAdapter
import com.seldetra.core.android.product.adapter.BaseProductAlsoAvailableAdapter.ProductAlsoAvailableClickListener
import com.seldetra.core.android.product.ui.adapter.BaseProductSizeAdapter
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import com.seldetra.core.android.utils.layoutmanager.SeldetraSpacingItemDecoration

/**
 * The index is used with productModels[index] without a bounds check, and it is also passed to
 * getProductLinks and getSizesModel, so callers must keep it within productModels.
 */
@Composable
fun ProductBundleOptionsUI(
    modifier: Modifier = Modifier,
    item: ProductItem,
    productModels: List<ProductModel>,
    index: Int,
    applySizeOptionWithProduct: (productId: String, selectedOptionId: String, selectedSizeId: String, prodIndex: Int, sectionPosition: Int) -> Unit,
    applyProductOption: (productId: String?, selectedOptionId: String?, prodIndex: Int, sectionPosition: Int) -> Unit,
    productPageListener: ProductPageListener,
    config: UIConfig?,
    getSelectedBundleOptions: () -> List<BundleProductOption>
) {
    // The factory inflates the layout once, but update runs on first composition and again on
    // recomposition, so all the code below must be safe to repeat; adapters and listeners are
    // rebuilt on every run.
    AndroidViewBinding(
        factory = ProductSectionBundleOptionsBinding::inflate,
        update = {
            val bundleSection = productModels[index].bundleSection
            if (bundleSection.productOptions != null) {
                alsoAvailableLabel.visibility = View.VISIBLE
                rvAlsoAvailable.visibility = View.VISIBLE

                if (bundleSection.sectionTitle != null) {
                    val finalTitle: String = bundleSection.sectionTitle
                    // The required flag is nullable, and null is treated the same as not required.
                    if (bundleSection.required != null && bundleSection.required) {
                        val requiredTxt = "$finalTitle *"
                        val ssBuilder = SpannableString(requiredTxt)
                        val redForegroundColorSpan = ForegroundColorSpan(Color.RED)
                        // The span covers only the final character, the asterisk: for "Color *"
                        // (length 7) it spans 6 to 7, so only "*" turns red.
                        ssBuilder.setSpan(
                            redForegroundColorSpan,
                            ssBuilder.length - 1,
                            ssBuilder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        alsoAvailableLabel.text = ssBuilder
                    } else {
                        alsoAvailableLabel.text = bundleSection.sectionTitle
                    }
                } else {
                    alsoAvailableLabel.text = ""
                }

                val productLinksAdapter = BaseProductAlsoAvailableAdapter(
                    object : ProductAlsoAvailableClickListener {
                        // Taps on also-available products are ignored in a bundle section.
                        override fun selectAvailableProduct(alsoAvailableProduct: Int) {

                        }

                        // To select BUNDLE product option
                        override fun selectBundleProductOption(
                            productId: String?,
                            selectedOptionId: String?,
                            prodIndex: Int,
                            sectionPosition: Int
                        ) {
                            // A position of -1 in either argument drops the tap without applying
                            // anything or requesting an estimate.
                            if (sectionPosition == -1 || prodIndex == -1) {
                                return
                            }
                            applyProductOption(
                                productId,
                                selectedOptionId,
                                prodIndex,
                                sectionPosition
                            )
                            // The estimate is requested after applyProductOption returns, so
                            // getSelectedBundleOptions is read after the option has been applied.
                            productPageListener.actionEstimateBundle(getSelectedBundleOptions())
                        }
                    },
                    config?.placeHolder ?: R.color.placeholder
                )

                // Configuring RecyclerView
                rvAlsoAvailable.layoutManager =
                    LinearLayoutManagerWrapContent(
                        rvAlsoAvailable,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                // Because update can run many times, this guard stops each run from adding another
                // spacing decoration and stacking the gaps.
                if (rvAlsoAvailable.itemDecorationCount == 0) {
                    rvAlsoAvailable.addItemDecoration(
                        SeldetraSpacingItemDecoration(
                            root.context.resources.getDimensionPixelOffset(R.dimen.item_space_for_also_available_pr),
                            root.context.resources.getDimensionPixelOffset(R.dimen.item_space_for_also_available_pr)
                        )
                    )
                }
                (rvAlsoAvailable.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                // Nested scrolling is turned off so this horizontal list does not take scroll
                // events from the enclosing page.
                rvAlsoAvailable.isNestedScrollingEnabled = false
                rvAlsoAvailable.adapter = productLinksAdapter

                // Set list to products
                productLinksAdapter.mList = bundleSection.getProductLinks(index)
                // The list scrolls to the section's selectedProductPosition so the chosen link
                // stays visible after every rebuild.
                rvAlsoAvailable.scrollToPosition(bundleSection.selectedProductPosition)

                // A price is shown only when there is exactly one link. A literal "$" goes before
                // getPriceText, so a price text of "19.99" shows as "$19.99".
                if (bundleSection.getProductLinks(index).size == 1) {
                    priceTppBottom.visibility = View.VISIBLE
                    val priceText = "$${bundleSection.getProductLinks(index)[0].getPriceText()}"
                    priceTppBottom.text = priceText
                } else {
                    priceTppBottom.visibility = View.GONE
                }

                // To handle ProductOptions
                var productOption: BundleProductOption? = null
                // If more than one option is flagged as selected, the last flagged one wins.
                bundleSection.productOptions.forEach {
                    if (it.isSelected) {
                        productOption = it
                    }
                }
                // A sole option is marked selected on the model itself, even when nothing was
                // flagged, so a single-option section always shows its sizes.
                if (bundleSection.productOptions.size == 1) {
                    productOption = bundleSection.productOptions[0]
                    productOption?.isSelected = true
                }

                val productSizeClickListener = object : ProductSizeClickListener {
                    override fun selectBundleSizeOption(
                        productId: String?,
                        selectedOptionId: String?,
                        selectedSizeId: String?,
                        prodIndex: Int,
                        sectionPosition: Int
                    ) {
                        // The event is dropped if either position is -1 or any id is null, because
                        // applySizeOptionWithProduct takes non-null ids.
                        if (sectionPosition == -1 || prodIndex == -1 || productId == null || selectedOptionId == null || selectedSizeId == null) {
                            return
                        }
                        applySizeOptionWithProduct(
                            productId,
                            selectedOptionId,
                            selectedSizeId,
                            prodIndex,
                            sectionPosition
                        )
                        productPageListener.actionEstimateBundle(getSelectedBundleOptions())
                    }

                    // Plain size selection is not used for bundle sizes and is ignored.
                    override fun selectSize(size: Int) {
                    }
                }

                if (productOption != null) {
                    availableSizeLabel.visibility = View.VISIBLE
                    rvSizes.visibility = View.VISIBLE

                    // Configuring Sizes RecyclerView
                    val sizes = ArrayList(productOption!!.getSizesModel(index))
                    val sizeAdapter = BaseProductSizeAdapter(productSizeClickListener)
                    sizeAdapter.mSizes = sizes
                    val manager =
                        FlexboxLayoutManager(root.context, FlexDirection.ROW)
                    // This sets the same row direction already given to the constructor.
                    manager.flexDirection = FlexDirection.ROW
                    manager.justifyContent = JustifyContent.FLEX_START
                    manager.alignItems = AlignItems.FLEX_START
                    (rvSizes.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                    rvSizes.layoutManager = manager
                    rvSizes.isNestedScrollingEnabled = false
                    rvSizes.adapter = sizeAdapter
                } else {
                    // With no selected option there are no sizes to offer, so the label and list
                    // are hidden.
                    availableSizeLabel.visibility = View.GONE
                    rvSizes.visibility = View.GONE
                }
            } else {
                // Without product options the whole section collapses: both labels, both lists and
                // the price are hidden.
                alsoAvailableLabel.visibility = View.GONE
                rvAlsoAvailable.visibility = View.GONE
                priceTppBottom.visibility = View.GONE
                availableSizeLabel.visibility = View.GONE
                rvSizes.visibility = View.GONE
            }
        }
    )
}

/**
 * The preview renders only the app theme with empty content, so none of the bundle section appears
 * in it.
 */
@Preview(showBackground = true)
@Composable
fun ProductBundleOptionsUIPreview() {
    AppTheme {
    }
}
