/*
 * Shows four label/value rows for a product (colour, brand, last category, gender) by inflating an
 * XML section inside Compose and giving its RecyclerView an adapter. The rows are built in a fixed
 * order, and a null product value becomes an empty string, so the list always holds four rows. The
 * preview only applies the app theme.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.seldetra.core.android.base_ui.adapter.BaseProductMoreInformationAdapter
import com.seldetra.core.android.base_ui.model.MoreInformationModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.SectionProductMoreInformationBinding
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import theme.AppTheme

@Composable
fun ProductMoreInformationUI(
    modifier: Modifier = Modifier,
    productItem: ProductItem,
) {
    AndroidViewBinding(SectionProductMoreInformationBinding::inflate) {
        // This runs inside the binding's update block, so the list is built again each time that
        // block runs. A missing value leaves its label with a blank value rather than removing the
        // row.
        val moreInformations = arrayListOf(MoreInformationModel().apply {
            field = "Color: "
            value = productItem.color ?: ""
        }, MoreInformationModel().apply {
            field = "Brand: "
            value = productItem.brand ?: ""
        }, MoreInformationModel().apply {
            field = "Category: "
            value = productItem.lastCategory ?: ""
        }, MoreInformationModel().apply {
            field = "Gender: "
            value = productItem.gender ?: ""
        })
        val rvCRVAdapterProductSizes = BaseProductMoreInformationAdapter(moreInformations)
        rvMoreInformation.apply {
            layoutManager = LinearLayoutManagerWrapContent(rvMoreInformation, 1, false)
            // Each run replaces the adapter with a new one that holds the freshly built rows.
            adapter = rvCRVAdapterProductSizes
        }
    }
}

@Composable
fun ProductMoreInformationUIPreview() {
    AppTheme {
    }
}
