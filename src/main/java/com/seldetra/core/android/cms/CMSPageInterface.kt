/*
 * Declares the navigation callbacks a host of CMS pages implements: opening CMS pages, the store
 * locator, store details, categories, URLs and product details.
 */
package com.seldetra.core.android.cms

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import com.seldetra.core.android.store.model.StoreLocatorItems

interface CMSPageInterface {

    fun openCMSPage(page: MagentoBlueFootDTO?)

    fun openStoreLocator()

    fun openUrlParsing(url: String?)

    fun openCategories(item: CMSBlockListItem?)

    fun openStoreDetail(store: StoreLocatorItems)

    /**
     * There are two overloads for product details: this one takes a block item, and the next takes
     * a URL string.
     */
    fun actionOpenProductDetail(item: CMSBlockListItem?)

    fun actionOpenProductDetail(url: String?)
}
