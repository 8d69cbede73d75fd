/*
 * Binds a list of CMS blocks into a ComposeView by rendering CMSBlockList inside a Surface,
 * handing it the listener and page interface given at construction.
 */
package com.seldetra.core.android.cart

import androidx.compose.ui.platform.ComposeView
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import cmslist.CMSBlockList
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.utils.BaseViewHolder

class SectionCMSPageViewHolder(
    private val composeView: ComposeView,
    private val clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    private val cmsPageInterface: CMSPageInterface
) : BaseViewHolder<List<CMSBlockListItem>>(composeView) {
    override fun bind(item: List<CMSBlockListItem>) {
        // Each bind calls setContent again and replaces the earlier content, so a reused holder
        // shows only the latest list.
        composeView.setContent {
            Surface {
                CMSBlockList(Modifier, item, clickableHtmlTextViewListener, cmsPageInterface)
            }
        }
    }
}
