/*
 * Shows the product detail section by turning a product's info strings and its description into
 * rows of a vertical RecyclerView inside an inflated view binding. Each info entry becomes a
 * type-0 row, and the description is always added last as a single type-1 row. Links in the
 * rendered text are passed to the given ClickableHtmlTextViewListener.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldetra.core.android.base_ui.adapter.BaseProductDetailInformationAdapter
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductDetailInfoModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionDetailBinding
import theme.AppTheme

@Composable
fun ProductDetailsUI(
    modifier: Modifier = Modifier,
    item: ProductItem,
    productPageListener: ProductPageListener,
    htmlTextViewListener: ClickableHtmlTextViewListener,
) {
    AndroidViewBinding(ProductSectionDetailBinding::inflate) {
        val info = item.infoList
        val description = item.description
        val infoList: MutableList<ProductDetailInfoModel> = ArrayList()
        // Null or empty info adds no type-0 rows, but the description row below is still added, so
        // the list always has at least one row.
        if (!info.isNullOrEmpty()) {
            info.forEach {
                val newAttActionModel = ProductDetailInfoModel()
                newAttActionModel.info = it
                // 0: list entry
                newAttActionModel.type = 0
                infoList.add(newAttActionModel)
            }
        }
        // The description row is added after the loop so it comes last; with three info entries,
        // rows 0 to 2 are type 0 and row 3 is type 1.
        val newAttActionModel = ProductDetailInfoModel()
        newAttActionModel.info = description
        // 1: text block
        newAttActionModel.type = 1
        infoList.add(newAttActionModel)
        // The adapter is rebuilt with the full row list each time the binding block runs.
        val adapter = BaseProductDetailInformationAdapter(infoList, htmlTextViewListener)
        val layoutManager = LinearLayoutManager(
            root.context, LinearLayoutManager.VERTICAL, false
        )

        rvInfos.layoutManager = layoutManager
        rvInfos.isNestedScrollingEnabled = false
        // Fixed size tells RecyclerView that changes to its content do not change its own size.
        rvInfos.setHasFixedSize(true)
        rvInfos.adapter = adapter
    }
}

/**
 * The preview uses a default ProductItem and listeners whose methods do nothing.
 */
@Composable
fun ProductDetailsUIPreview() {
    AppTheme {
        ProductDetailsUI(
            item = ProductItem(),
            productPageListener = object : ProductPageListener {},
            htmlTextViewListener = object : ClickableHtmlTextViewListener {
                override fun openSunbitLink(sunbeatUrl: String?, isProductUrl: Boolean?) {}
                override fun openTextViewUrl(url: String?) {}
                override fun openUrlInExternalBrowser(url: String?) {}
            },
        )
    }
}
