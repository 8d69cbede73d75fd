/*
 * Shows a full-height bottom sheet that hosts a Compose filter page backed by
 * SPSearchFilterViewModel. The arguments written by newInstance seed the view model in
 * onViewCreated, and the sheet closes at once if the facets or the search term are missing.
 * Applying or resetting sends a facet list back as a fragment result under the caller's key and
 * then dismisses the sheet. Choosing a store opens the store locator through BaseActivity, which
 * answers on a key unique to this dialog; that answer saves the store code and applies the
 * matching store facet value. A successful store-filter update reported by the view model also
 * confirms the current filters.
 */
package com.seldetra.core.android.search.search.filter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.networks.searchspring.SPFacet
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.storeLocatorMain.FilterOptionsForStoreLocator
import com.seldetra.core.android.utils.UserStore
import java.util.ArrayList
import java.util.UUID
import theme.AppTheme

/**
 * Bottom sheet dialog showing the search filter UI.
 *
 * On apply it returns the chosen [SPFacet] options as a fragment result under the result key
 * passed to [newInstance].
 */
class SPSearchFilterDialog: Hilt_SPSearchFilterDialog(), LiveDataObserveProtocol {

    private val viewModel: SPSearchFilterViewModel by viewModels()
    /**
     * A fresh UUID makes each dialog listen on its own store-locator result key, so a selection
     * made for one dialog never reaches another. It is kept in the arguments, so a recreated
     * dialog reuses the same key.
     */
    private val resultStoreKey: String by lazy {
        requireArguments().getString(ARG_STORE_RESULT_KEY)
            ?: ("rkey_select_store_filter" + UUID.randomUUID().toString()).also {
                requireArguments().putString(ARG_STORE_RESULT_KEY, it)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before onCreateDialog runs, so that the theme passed to
        // BottomSheetDialog is the bottom sheet theme.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet opens fully expanded; peekHeight only sets the height it settles at if the
        // user drags it down to collapsed.
        dialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filterOptions =
            BundleCompat.getParcelableArrayList(requireArguments(), ARG_FILTER_OPTIONS, SPFacet::class.java)
        val searchTerm = arguments?.getString(ARG_SEARCH_TERM)
        val productCount = arguments?.getInt(ARG_PRODUCT_COUNT)
        // A missing key becomes an empty string here; the "no_key" fallback in onSelectFilters
        // applies only when the view model's key is null.
        val resultKet = arguments?.getString(ARG_RESULT_KET) ?: ""

        // If either required argument is null or empty, the sheet dismisses, but the observers and
        // the store listener below are still registered.
        if (filterOptions.isNullOrEmpty() || searchTerm.isNullOrEmpty()) {
            dismiss()
        } else {
            viewModel.loadStoreLocator()
            viewModel.setFilterResultKey(resultKet)
            viewModel.setSearchTerm(searchTerm)
            // If several facets pass the check, lastOrNull picks the last one, and null is passed
            // when none match.
            viewModel.onSetStoreFilterOptions(filterOptions.lastOrNull { it.isStoreAvailabilityFilter() })
            viewModel.onSetFastShippingFilterOption(filterOptions.lastOrNull { it.isFastShipping() })
            viewModel.setFilterOption(filterOptions)
            viewModel.setProductCount(productCount)
        }

        observe(viewModel.getUnauthorized()) {
            onUnauthorizedResponse(this, it)
        }
        observe(viewModel.successFullAddedStoreFilterOption) {
            confirmCurrentFilters(this, it)
        }
        // The listener is tied to this dialog's lifecycle and hears only results posted to the
        // parent fragment manager under resultStoreKey.
        parentFragmentManager.setFragmentResultListener(
            resultStoreKey, this
        ) { requestKey, bundle -> onStoreSelected(this, requestKey, bundle) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        AppTheme {
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(rememberNestedScrollInteropConnection())
            ) {
                SPSearchFilterPageContent()
            }
        }
    }

    @Composable
    private fun SPSearchFilterPageContent() {
        SPFilterPage(
            viewModel = viewModel,
            onApplyFilter = { confirmFilters() },
            onResetFilter = { clearFilters() },
            onClickFilterItem = { option, value -> viewModel.onApplyFilterOption(option, value) },
            onOpenSelectStoreForFilter = { openStoreLocator(it) },
            onAcceptStoreFilterResult = { acceptStore(it) },
        )
    }

    private fun openStoreLocator(filters: SPFacet) {
        // Each facet value becomes one FilterOptionsForStoreLocator entry. If values is null, the
        // locator receives an empty list.
        val availableStores = filters.values
            ?.map { FilterOptionsForStoreLocator(null, it.value, true) }
            ?.let { ArrayList(it) }
        (activity as BaseActivity).navigation.openFilterStoreLocator(
            activity as BaseActivity,
            availableStores.orEmpty(),
            resultStoreKey
        )
    }

    private fun acceptStore(store: StoreLocatorItems) {
        acceptStoreFilterResult(store, false)
    }

    /**
     * Records the store code first, then finds the store facet value whose text equals the store
     * name, trimmed and ignoring case. For example, " Main St " matches "main st", and the last
     * match wins. If there is no store facet or no match, only the store code changes.
     */
    internal fun acceptStoreFilterResult(items: StoreLocatorItems, fromStoreLocator: Boolean) {
        viewModel.setSelectedStoreCode(items.storeCode)
        val storeOption = viewModel.storeFilerOptions.value
        val storesAvail = storeOption?.values?.findLast {
            it.value?.trim().equals(items.storeName?.trim(), ignoreCase = true)
        }
        if (storeOption != null && storesAvail != null) {
            viewModel.onApplyFilterStoreOption(storeOption, storesAvail, fromStoreLocator)
        }
    }

    private fun clearFilters() {
        onSelectFilters(listOf())
    }

    private fun confirmFilters() {
        // Sends every current facet, or an empty list if none are loaded, unlike clearFilters,
        // which always sends an empty list.
        onSelectFilters(viewModel.filterOptions.value ?: listOf())
    }

    /**
     * The event payload is ignored; any emission confirms the view model's current filters.
     */
    private fun confirmCurrentFilters(dialog: SPSearchFilterDialog, event: Any?) {
        dialog.onSelectFilters(dialog.viewModel.filterOptions.value ?: listOf())
    }

    internal fun onSelectFilters(list: List<SPFacet>) {
        val resultKey = viewModel.filterResultKey.value ?: "no_key"
        val bundle = bundleOf(
            "bk_sp_filter_result" to ArrayList(list)
        )
        // The result is posted before dismiss, so the caller receives it even as the sheet closes.
        setFragmentResult(resultKey, bundle)
        dismiss()
    }

    private fun onUnauthorizedResponse(dialog: SPSearchFilterDialog, it: Any?) {
        (dialog.activity as BaseActivity).handleUnauthorized()
    }

    private fun onStoreSelected(
        dialog: SPSearchFilterDialog,
        requestKey: String,
        bundle: Bundle
    ) {
        // The locator's bundle must hold a StoreLocatorItems under "bkey_filter_select_store";
        // otherwise nothing happens.
        val items = BundleCompat.getParcelable(bundle, "bkey_filter_select_store", StoreLocatorItems::class.java)
        val storeCode = items?.storeCode
        if (items != null && storeCode != null) {
            // The chosen store becomes the saved store before the filter is applied with
            // fromStoreLocator set to true, and then the view model is told of the change.
            UserStore.setMyStoreCode(storeCode)
            dialog.acceptStoreFilterResult(items, true)
            dialog.viewModel.changeMyStore(storeCode)
        }
    }

    companion object {
        const val TAG = "sp_filter_dialog"
        private const val ARG_FILTER_OPTIONS = "arg_filter_options"
        private const val ARG_SEARCH_TERM = "arg_search_term"
        private const val ARG_PRODUCT_COUNT = "arg_product_count"
        private const val ARG_RESULT_KET = "arg_result_ket"
        private const val ARG_STORE_RESULT_KEY = "arg_store_result_key"

        /**
         * Builds the dialog with its arguments only; the store result key is added lazily on first
         * use and kept in the same Bundle.
         */
        @JvmStatic
        fun newInstance(
            searchTerm: String,
            options: List<SPFacet>,
            productCount: Int,
            resultKey: String,
        ) = SPSearchFilterDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_SEARCH_TERM, searchTerm)
                putParcelableArrayList(ARG_FILTER_OPTIONS, ArrayList(options))
                putInt(ARG_PRODUCT_COUNT, productCount)
                putString(ARG_RESULT_KET, resultKey)
            }
        }
    }
}
