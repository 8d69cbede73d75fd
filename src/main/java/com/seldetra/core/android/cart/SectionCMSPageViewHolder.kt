package com.seldetra.core.android.cart

import androidx.compose.ui.platform.ComposeView
import app.cms.blocks.CmsBlockRenderer
import app.common.Surface
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.utils.BaseViewHolder
import s1.c2_2

class SectionCMSPageViewHolder(
    private val composeView: ComposeView,
    private val clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    private val cmsPageInterface: CMSPageInterface
) : BaseViewHolder<List<CMSBlockListItem>>(composeView) {
    /**
     * Each bind replaces the whole ComposeView content, so a recycled holder renders only the
     * latest list.
     */
    override fun bind(item: List<CMSBlockListItem>) {
        composeView.setContent(androidx.compose.runtime.internal.ComposableLambdaImpl(-1400920656, fun(composer: androidx.compose.runtime.Composer, changed: Int) {
            // The outer and inner lambdas each check their own changed flags. Either one can
            // return early with V() without running the rest.
            if ((changed and 3) == 2) {
                val skippingComposer = composer as androidx.compose.runtime.Composer
                if (skippingComposer.E()) {
                    skippingComposer.V()
                    return
                }
            }
            Surface(false, c3.l_2.c(-2018319489, fun(innerComposer: androidx.compose.runtime.Composer, innerChanged: Int) {
                if ((innerChanged and 3) == 2) {
                    val skippingComposer = innerComposer as androidx.compose.runtime.Composer
                    if (skippingComposer.E()) {
                        skippingComposer.V()
                        return
                    }
                }
                // The list is passed as given. The listener and cmsPageInterface come from the
                // constructor and are shared by every list this holder binds.
                CmsBlockRenderer.CmsBlockList(
                    c2_2.c,
                    item,
                    clickableHtmlTextViewListener,
                    cmsPageInterface,
                    null, null, null, null, null, 0L, null,
                    innerComposer, 6, 2032,
                )
            }, composer), composer, 48, 1)
        }, true))
    }
}
