package app.checkout

import aj.m_2
import aj.n_2
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener

class HtmlInfoBottomSheet : n_2() {

    /**
     * Not read from arguments, so it holds only what a caller assigns to this instance.
     */
    var htmlListener: ClickableHtmlTextViewListener? = null
    var title: String = ""
    var htmlText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, or with a key missing, title and htmlText stay empty strings.
        arguments?.let { args ->
            title = args.getString("title", "")
            htmlText = args.getString("html_text", "")
        }
        setStyle(STYLE_NORMAL, R.style.StoresBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = m_2(requireContext(), theme)

        // The show listener is handed the same dialog that is returned below.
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
            setContent(androidx.compose.runtime.internal.ComposableLambdaImpl(2094350325, HtmlInfoSheetContent(this@HtmlInfoBottomSheet, 1), true))
        }
    }

}
