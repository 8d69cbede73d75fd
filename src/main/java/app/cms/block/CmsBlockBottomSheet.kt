/*
 * Shows a CMS block in a bottom sheet. onCreate reads the block id from the fragment arguments and
 * asks the view model to load it. The Compose view then redraws the list whenever blockContent
 * changes.
 */
package app.cms.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import cmslist.CMSBlockList
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import theme.AppTheme
import ui.composeView

/** Bottom sheet showing the CMS block named by "arg_cms_block_id" (BaseNavigator.openCMSInfoContentFragment). */
class CmsBlockBottomSheet : InjectedFragment(0) {
    private val viewModel: CmsBlockViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
        // Without that argument nothing is loaded, and the list receives null items.
        requireArguments().getString("arg_cms_block_id")?.let { viewModel.loadBlock(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = composeView {
        val items by viewModel.blockContent.observeAsState()
        AppTheme {
            // The host activity must be a BaseActivity, or these casts throw.
            CMSBlockList(Modifier.fillMaxWidth(), items, (activity as BaseActivity).htmlTextViewListener, (activity as BaseActivity).cmsPageListener)
        }
    }
}
