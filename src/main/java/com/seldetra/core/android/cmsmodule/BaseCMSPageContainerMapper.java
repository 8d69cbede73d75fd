/*
 * Maps a CMS page DTO to a CMSItemsContainer by running BaseCMSPageMapper over it for the block
 * items and pairing them with the page's category display mode.
 */
package com.seldetra.core.android.cmsmodule;

import com.seldetra.compose.ui.cmsModule.model.CMSItemsContainer;
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO;

import io.reactivex.rxjava3.functions.Function;

public class BaseCMSPageContainerMapper implements Function<MagentoCMSPageDTO, CMSItemsContainer> {
    @Override
    public CMSItemsContainer apply(MagentoCMSPageDTO magentoCMSPageDTO) throws Exception {
        return new CMSItemsContainer(new BaseCMSPageMapper().apply(magentoCMSPageDTO), magentoCMSPageDTO.getCategoryDisplayMode());
    }
}
