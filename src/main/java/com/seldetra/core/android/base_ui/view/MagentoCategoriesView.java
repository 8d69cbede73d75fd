/*
 * Callbacks for a category screen: one receives a parsed URL result as a Magento DTO, the other a
 * container of CMS items.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.compose.ui.cmsModule.model.CMSItemsContainer;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;

public interface MagentoCategoriesView extends BaseLoadDataView {

    void showParseUrlResult(MagentoBlueFootDTO result);

    void showCMSBlockContainter(CMSItemsContainer result);


}
