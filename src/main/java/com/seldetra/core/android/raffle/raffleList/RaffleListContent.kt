/*
 * Renders the raffle list's CMS blocks by passing them, with a default Modifier, to the shared
 * CMSBlockList.
 */
package com.seldetra.core.android.raffle.raffleList

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cmslist.CMSBlockList
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface

/** The raffle list's CMS blocks (null until the first CMS load delivers). */
@Composable
fun RaffleListContent(
    htmlTextViewListener: ClickableHtmlTextViewListener,
    cmsPageInterface: CMSPageInterface,
    cmsBlocks: List<CMSBlockListItem>?,
) {
    // The list is handed over as is, even when null, so CMSBlockList alone decides what to show
    // before the first load.
    CMSBlockList(Modifier, cmsBlocks, htmlTextViewListener, cmsPageInterface)
}
