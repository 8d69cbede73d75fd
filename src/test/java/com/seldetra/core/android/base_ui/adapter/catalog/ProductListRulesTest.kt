/*
 * Builds the compact product list's adapter for a single default ProductItem, which has no image.
 * It then checks that asking for that item's preload request still gives one. The test runs under
 * the plain Android Application rather than the app's own class, so no app start takes part.
 */
package com.seldetra.core.android.base_ui.adapter.catalog

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalvomex.activity.di.DalvomexModule
import com.seldetra.core.android.base_ui.listener.ProductClickListener
import com.seldetra.core.android.base_ui.model.ProductItem
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Rules of the compact product list's image preloading. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ProductListRulesTest {
    @Test
    fun aProductWithNoImageIsPreloadedLikeItIsShown() {
        val listener = object : ProductClickListener {
            override fun openProductBySku(sku: String?) {}
            override fun addProductToWishList(position: Int) {}
            override fun openProduct(position: Int) {}
        }
        val adapter = MiniProductMainListAdapter(DalvomexModule().provideUIConfig(), mutableListOf(ProductItem()),
            listener, ApplicationProvider.getApplicationContext<Context>(), false, emptyList())
        // Position 0 yields the item to preload. A null builder would mean the image-less product
        // is preloaded differently from how it is shown.
        assertNotNull(adapter.getPreloadRequestBuilder(adapter.getPreloadItems(0)[0] as Any))
    }
}
