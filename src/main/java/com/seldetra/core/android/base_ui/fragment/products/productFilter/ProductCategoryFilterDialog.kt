/*
 * A bottom-sheet dialog that shows a product category's filter page and sends the chosen filters
 * back to its caller as a fragment result. newInstance packs the category id, the earlier filter
 * result and the caller's result key into the arguments. onViewCreated loads those into the view
 * model and observes it, while the Compose page reports user actions back through callbacks. Store
 * selection goes through a separate store locator screen, whose answer comes back through a
 * fragment result keyed by resultStoreKey and is added to the filter result.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.storeLocatorMain.FilterOptionsForStoreLocator
import com.seldetra.core.android.utils.UserStore
import ui.composeView
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import theme.AppTheme
import java.util.UUID

@AndroidEntryPoint
class ProductCategoryFilterDialog : Hilt_ProductCategoryFilterDialog(), LiveDataObserveProtocol {
    companion object {
        const val TAG = "product_category_filter"

        //#region bundle keys
        private const val ARG_CATEGORY_ID = "arg_category_id"
        /**
         * Holds the key under which onApplyFilter and onResetFilter publish their result, so the
         * caller decides which listener gets it.
         */
        private const val ARG_RESULT_KET = "arg_result_ket"
        private const val ARG_OLD_FILTER = "arg_old_filter_result"
        private const val ARG_STORE_RESULT_KEY = "arg_store_result_key"
        //#endregion bundle keys

        @JvmStatic
        fun newInstance(
            categoryId: String,
            productsFilterResult: ProductsFilterResult,
            resultKey: String,
        ) = ProductCategoryFilterDialog().apply {
            // The store result key is not set here; resultStoreKey creates it on first use.
            arguments = Bundle().apply {
                putString(ARG_CATEGORY_ID, categoryId)
                putParcelable(ARG_OLD_FILTER, productsFilterResult)
                putString(ARG_RESULT_KET, resultKey)
            }
        }
    }

    internal val viewModel: ProductCategoryFilterViewModel by viewModels()

    /**
     * A random key per dialog, so only this dialog receives the store locator's answer; it is kept
     * in the arguments, so a recreated instance reuses the same key.
     */
    internal val resultStoreKey: String by lazy {
        requireArguments().getString(ARG_STORE_RESULT_KEY)
            ?: "rkey_select_store_filter${UUID.randomUUID()}".also {
                requireArguments().putString(ARG_STORE_RESULT_KEY, it)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog exists, because onCreateDialog reads the theme chosen here.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet opens fully expanded; the peek height only applies once it is collapsed.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing result key becomes an empty string rather than null.
        val resultKet = requireArguments().getString(ARG_RESULT_KET).orEmpty()
        val oldFilterResult = BundleCompat.getParcelable(requireArguments(), ARG_OLD_FILTER, ProductsFilterResult::class.java)
        val categoryId = requireArguments().getString(ARG_CATEGORY_ID)
        // Without a category id nothing is loaded into the view model and the dialog closes.
        if (categoryId.isNullOrEmpty()) dismiss()
        else viewModel.let {
            // The filter result is set last, and each emission of filterResult reloads the filters
            // through the observer below.
            it.loadStoreLocator()
    	    it.setFilterResultKey(resultKet)
    	    it.setCategoryId(categoryId)
    	    it.setFilterResult(oldFilterResult)
    	}
        observe(viewModel.categoryId) { }
        observe(viewModel.filterResult) { viewModel.loadFilters() }
        observe(viewModel.successFullAddedFilterOption) { }
        // Once a store option has been added to the result, the filter is applied and the dialog
        // closes without a further tap.
        observe(viewModel.successFullAddedStoreFilterOption) { onApplyFilter() }
        // Listens on the parent manager, under this dialog's own key, for as long as this
        // fragment's lifecycle allows. A store without a store code is ignored; otherwise it
        // becomes the user's store, is added to the filter with isFromDialog true, and the view
        // model is told of the change.
        parentFragmentManager.setFragmentResultListener(resultStoreKey, this) { _, bundle ->
            BundleCompat.getParcelable(bundle, "bkey_filter_select_store", StoreLocatorItems::class.java)?.let {
                it.storeCode?.let { storeCode ->
        	        UserStore.setMyStoreCode(storeCode)
        	        acceptStoreFilterResult(it,true)
        	        viewModel.changeMyStore(storeCode)
        	    }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return composeView {
        	AppTheme {
        	    Surface(
        		    modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
        		) {
        		    ProductCategoryFilterPage(viewModel = viewModel,
        		    onApplyFilter ={ onApplyFilter() },
        		    onResetFilter = { onResetFilter() },
        		    onClose = { dismiss() },
                    onOpenSelectStoreForFilter = { list ->
        	            val selectedList = list.map { option->
        	                FilterOptionsForStoreLocator(option.storeCode, null, false)
        	            }
                        (activity as BaseActivity).navigation.openFilterStoreLocator(activity as BaseActivity,selectedList,resultStoreKey)
                    },
                    onAcceptStoreFilterResult = {acceptStoreFilterResult(it,false)}
                    )
        	    }
        	}
        }
    }

    /**
     * Resets to only the options that came from a deep link. Example: category A with a deep-link
     * and a manual option, and B with only a manual one, become A with just the deep-link option,
     * and B is dropped. If no category keeps an option, filterOptionsByCategory is set to null.
     */
    fun onResetFilter() {
        val resultKey = viewModel.filterResultKey.value ?: "no_key"
        val currentResult = viewModel.filterResult.value
        val filterOptionsByCategory = currentResult?.filterOptionsByCategory?.map {
            val deepLinkOptions = it.filterOptions?.filter { option -> option.isFromDeepLink }
            it.copy(filterOptions = deepLinkOptions)
        }?.filter {
            !it.filterOptions.isNullOrEmpty()
        }
        val result = currentResult?.copy(
            filterOptionsByCategory = filterOptionsByCategory?.takeIf { it.isNotEmpty() }
        )

        // Without a stored result key the result is published under "no_key".
        setFragmentResult(resultKey, bundleOf("bk_category_products_filter" to result))
        dismiss()
    }

    fun onApplyFilter() {
        val resultKey = viewModel.filterResultKey.value ?: "no_key"
        val result = viewModel.filterResult.value
        // Publishes the current result as it is, which may be null if none was ever set.
        setFragmentResult(resultKey, bundleOf("bk_category_products_filter" to result))
        dismiss()
    }

    internal fun acceptStoreFilterResult(it: StoreLocatorItems, isFromDialog: Boolean) {
        viewModel.setSelectedStoreCode(it.storeCode)
        // Looks up the full option for the chosen store in the loaded store options. If there is
        // no match, code and name go in as empty strings and the store code as null.
        val selectedCode = viewModel.storeFilerOptions.value?.find {item->
            item.storeCode == it.storeCode
        }
        viewModel.addItemToResult("store_availability",selectedCode?.code.orEmpty(),selectedCode?.name.orEmpty(),"store_availability",selectedCode?.storeCode,isFromDialog)
    }
}
