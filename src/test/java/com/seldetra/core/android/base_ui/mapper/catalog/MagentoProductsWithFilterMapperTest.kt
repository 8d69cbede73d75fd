/*
 * Wraps a products DTO in a Retrofit response whose request URL carries the paging query, then
 * maps it to the product list model. The total count comes from the DTO, while page size and
 * current page are read back from the request's searchCriteria parameters.
 */
package com.seldetra.core.android.base_ui.mapper.catalog

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldetra.core.android.networks.magento.model.product.MagentoProductDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterGroupDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterValueDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO
import okhttp3.Protocol
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import retrofit2.Response

/** The product-list mapper: products, paging from the request's query, filter groups. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class MagentoProductsWithFilterMapperTest {
    @Test
    fun zeroPriceShowsTheMinimumAndPagingComesFromTheRequest() {
        val dto = MagentoProductsWithFilterDTO(
            filtersDTO = listOf(MagentoProductsFilterGroupDTO(listOf(MagentoProductsFilterValueDTO("Black", "3", "black")), "Color", "color")),
            productsDTO = MagentoProductsDTO(listOf(MagentoProductDTO(sku = "SHOE-1", name = "Runner", price = 0.0, minPrice = 49.99)), 41))
        // Retrofit's Response.success needs a successful raw response, hence code 200. The raw
        // response carries the request URL that paging is read from.
        val raw = okhttp3.Response.Builder().protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .request(Request.Builder().url("https://shop.test/products?searchCriteria[pageSize]=20&searchCriteria[currentPage]=2").build()).build()

        val result = MagentoProductsWithFilterMapper().apply(Response.success(dto, raw))

        // A price of 0.0 makes the price text show minPrice, 49.99, instead.
        assertEquals("49.99", result.products!!.productItems!!.single().priceText)
        assertEquals(listOf(41, 20, 2), result.products!!.productsFilterPaginator!!.run { listOf(totalProductCount, pageSize, currentPage) })
        // Filter values keep their third constructor argument as the code, "black", not the label
        // "Black".
        assertEquals("black", result.filters!!.single().values!!.single().code)
    }
}
