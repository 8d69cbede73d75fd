/*
 * Shows the customer-photo strip of a product page by inflating a view binding inside Compose and
 * filling its horizontal RecyclerView from the given list. Taps on a photo go to the adapter's
 * callback, which passes the photo on to the ProductPageListener. With an empty list, the label
 * and the list are hidden instead.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.ProductSectionCustomerPhotosBinding
import com.seldetra.core.android.product.adapter.CustomerPhotosAdapter
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import com.seldetra.core.android.utils.layoutmanager.SeldetraSpacingItemDecoration
import theme.AppTheme

@Composable
fun ProductCustomerPhotosUI(
    modifier: Modifier = Modifier,
    item: List<CustomerPhoto>,
    listener: ProductPageListener
) {
    // This block runs on inflation and again on each recomposition, so the setup below repeats
    // against the same views.
    AndroidViewBinding(ProductSectionCustomerPhotosBinding::inflate) {
        val customerPhotosListener = object : CustomerPhotosAdapter.CustomerPhotoListener {
            override fun selectCustomerPhoto(position: Int, photo: CustomerPhoto) {
                // A NO_POSITION click is dropped, so only a click tied to a bound item opens a
                // photo.
                if (position != RecyclerView.NO_POSITION) {
                    listener.actionOpenCustomerPhoto(
                        photo
                    )
                }
            }
        }

        if (item.isNotEmpty()) {
            rvCustomerPhotos.visibility = View.VISIBLE
            label.visibility = View.VISIBLE
            val adapter = CustomerPhotosAdapter(customerPhotosListener)
            val layoutManager =
                LinearLayoutManagerWrapContent(rvCustomerPhotos, LinearLayoutManager.HORIZONTAL, false)
            // Decorations stay on the view across runs of this block, so the spacing is added only
            // once; without this check, each update would add more spacing.
            if (rvCustomerPhotos.itemDecorationCount == 0) {
                val spaceBetweenItem =
                    root.resources.getDimensionPixelOffset(R.dimen.item_space_for_also_available_pr)
                rvCustomerPhotos.addItemDecoration(
                    SeldetraSpacingItemDecoration(
                        spaceBetweenItem,
                        spaceBetweenItem
                    )
                )
            }
            (rvCustomerPhotos.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            rvCustomerPhotos.layoutManager = layoutManager
            // Nested scrolling is off, so this list does not join its parent's nested scroll.
            rvCustomerPhotos.isNestedScrollingEnabled = false
            rvCustomerPhotos.adapter = adapter
            // A new adapter is built on each run, so it is handed the whole list every time.
            adapter.mList = item
        } else {
            // GONE rather than INVISIBLE, so the empty section takes up no space.
            label.visibility = View.GONE
            rvCustomerPhotos.visibility = View.GONE
        }
    }
}

/**
 * The preview passes an empty list, so it shows the hidden state, with a listener that overrides
 * nothing.
 */
@Composable
fun ProductCustomerPhotosUIPreview() {
    AppTheme {
        ProductCustomerPhotosUI(
            item = emptyList(),
            listener = object : ProductPageListener {}
        )

    }
}
