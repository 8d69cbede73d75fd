/*
 * Shows a bottom-sheet styled dialog that lists sort options and reports the one tapped back to
 * the caller as a fragment result. newInstance stores the options in the arguments. onViewCreated
 * reads them back and hands them to the view model, or dismisses the dialog when there are none.
 * The Compose UI in onCreateView observes the view model's LiveData and draws one button per
 * option, plus Cancel. Because onCreateView runs before onViewCreated, the first composition sees
 * no options and redraws once setSortOption runs.
 */
package com.seldetra.core.android.search.search.sorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import theme.AppTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.livedata.observeAsState
import ui.composeView
import com.seldetra.core.android.R
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.networks.searchspring.SPOption
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SPSearchSortingDialog : Hilt_SPSearchSortingDialog(),
    LiveDataObserveProtocol {
    /**
     * Fragment-scoped, so it survives configuration changes; the options are still set again from
     * the arguments on each onViewCreated.
     */
    private val viewModel by viewModels<SPSearchSortingViewModel>()

    companion object {
        private const val ARG_SORT_OPTIONS = "arg_sort_options"
        const val TAG = "search_spring_sorting_dialog"

        @JvmStatic
        fun newInstance(options: List<SPOption>): SPSearchSortingDialog = SPSearchSortingDialog()
            .apply {
                val args = Bundle()
                // putParcelableArrayList needs an ArrayList, so the incoming List is wrapped in
                // one.
                val list = ArrayList(options)
                args.putParcelableArrayList(ARG_SORT_OPTIONS, list)
                arguments = args
            }
    }

    /**
     * A caller receives this only by listening for "rk_sp_sort_item" on the same FragmentManager
     * and reading the option under "bk_sp_sort_item".
     */
    private fun onSelectSortOption(option: SPOption) {
        setFragmentResult(
            "rk_sp_sort_item",
            bundleOf("bk_sp_sort_item" to option)
        )
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is applied before the dialog window is created.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Returns null when the argument is missing, for example if the dialog was built without
        // newInstance.
        val sortOptions = requireArguments().getParcelableArrayList<SPOption>(
            ARG_SORT_OPTIONS
        )

        // Both null and an empty list close the dialog instead of showing a sheet with only
        // Cancel.
        if (sortOptions.isNullOrEmpty()) {
            dismiss()
        } else {
            viewModel.setSortOption(sortOptions)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView(this) {
        AppTheme {
            // Stays null until setSortOption runs, then recomposes on each new value.
            val sortOption by viewModel.sortOption.observeAsState()

            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A null list draws no option rows, and a null label shows as empty text.
                    sortOption?.forEach { option ->
                        TextButton({ onSelectSortOption(option) }) { Text(option.label.orEmpty()) }
                    }
                    Spacer(Modifier.height(16.dp))
                    // Cancel closes the dialog without posting a fragment result, so the listener
                    // receives nothing.
                    TextButton({ dismiss() }) { Text("Cancel") }
                }
            }
        }
    }
}
