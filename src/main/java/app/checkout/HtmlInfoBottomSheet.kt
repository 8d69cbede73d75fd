/*
 * A bottom sheet fragment that shows a bold title above HTML text rendered in Compose, with link
 * clicks sent to an optional listener. onCreate reads both strings from the arguments and sets the
 * style. onCreateDialog builds the dialog with that style, and onCreateView draws the content from
 * the fields.
 */
package app.checkout

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import theme.AppTheme
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener

class HtmlInfoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set from outside the fragment; while it is null, tapped links do nothing.
     */
    var htmlListener: ClickableHtmlTextViewListener? = null
    var title: String = ""
    var htmlText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist, a missing key yields an empty string, which replaces any title or
        // text assigned to the fields before onCreate.
        arguments?.let { args ->
            title = args.getString("title", "")
            htmlText = args.getString("html_text", "")
        }
        // Must run here, before onCreateDialog, because the theme read there comes from this call.
        setStyle(STYLE_NORMAL, R.style.StoresBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // BottomSheetShowListener runs when the dialog is shown and receives the dialog itself.
        dialog.setOnShowListener(
            BottomSheetShowListener(
                dialog
            )
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The sheet's content reads the title, html text and listener of this fragment
            setContent {
                AppTheme {
                    Column(Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(title, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                        SimpleHtmlCompose(
                            modifier = Modifier.padding(top = 16.dp),
                            text = htmlText,
                            onLinkClicked = { htmlListener?.openUrlInExternalBrowser(it) }
                        )
                    }
                }
            }
        }
    }

}
