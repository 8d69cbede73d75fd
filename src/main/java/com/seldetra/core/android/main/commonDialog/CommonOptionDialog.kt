/*
 * Shows a dialog, styled with R.style.BaseBottomSheetDialogTheme, that lists string options plus a
 * Cancel entry. The options go from the newInstance argument bundle to the view model in
 * onViewCreated. The Compose content observes the view model's LiveData, so the list appears only
 * after that step. Choosing an option sends it through sendResult and dismisses the dialog.
 */
package com.seldetra.core.android.main.commonDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.seldetra.core.android.R
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import dagger.hilt.android.AndroidEntryPoint
import fragmentresult.sendResult
import theme.AppTheme
import ui.OptionItem
import ui.composeView

@AndroidEntryPoint
class CommonOptionDialog : Hilt_CommonOptionDialog(), LiveDataObserveProtocol {
    companion object {
        const val TAG = "common_option_dialog"
        private const val ARG_OPTIONS = "arg_options"

        @JvmStatic
        fun newInstance(options: List<String>): CommonOptionDialog {
            val args = Bundle()
            // Bundle stores string lists only as ArrayList<String>, so the list is copied into one
            // here.
            args.putStringArrayList(ARG_OPTIONS, ArrayList(options))

            val fragment = CommonOptionDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * viewModels() scopes this view model to the dialog fragment, so the option list survives
     * configuration changes.
     */
    private val viewModel: CommonOptionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when the fragment was built without newInstance; an empty list also closes
        // the dialog rather than showing only Cancel.
        val options = arguments?.getStringArrayList(ARG_OPTIONS)
        if (options.isNullOrEmpty()) {
            dismiss()
        } else {
            viewModel.setOption(options)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView {
        AppTheme {
            // Stays null until setOption runs in onViewCreated, so the first composition shows
            // only the spacer and Cancel.
            val items by viewModel.options.observeAsState()
            val modifier = Modifier.fillMaxWidth()

            // The interop connection lets Compose scrolling work with the scrolling of the
            // View-based dialog that hosts it.
            Surface(modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    items?.forEach { item ->
                        OptionItem(item) {
                            onSelectOption(item)
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // Cancel only dismisses and sends no result, so a listener receives nothing
                    // when the user cancels.
                    OptionItem("Cancel") { dismiss() }
                }
            }
        }
    }

    private fun onSelectOption(item: String) {
        // The bundle key and request key must match the ones the receiving side reads; the result
        // is sent before dismiss() closes the dialog.
        sendResult(
            bundleOf("bk_com_opt_dial_item" to item),
            this,
            "rl_com_opt_d_item"
        )

        dismiss()
    }
}
