/*
 * Shows search suggestions as the user types and opens the chosen result. Text changes are
 * debounced into a coroutine job that calls actionApplySearchTerm, which asks the presenter for
 * autocomplete data. The presenter answers through showSearchAutocompleteResult, which refills a
 * vertical list of suggested terms and a horizontal list of products. Tapping a term, a product or
 * the keyboard's search action logs an analytics event and navigates through the hosting
 * BaseActivity. The binding exists only between onCreateView and onDestroyView, and every path
 * that touches the presenter checks first that it was created.
 */
package com.seldetra.core.android.base_ui.fragment.navigation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseAutoCompleteSearchPopularProductsAdapter
import com.seldetra.core.android.base_ui.adapter.BaseAutoCompleteSeerchTopQueryAdapter
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.listener.AutoCompleteToolbarListener
import com.seldetra.core.android.base_ui.listener.SearchAutocompleteListener
import com.seldetra.core.android.base_ui.model.BrandItem
import com.seldetra.core.android.base_ui.model.MagentoProducts
import com.seldetra.core.android.base_ui.model.ProductFilterGroup
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.presenter.MagentoProductsPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.databinding.FragmentNextopiaSearchAutocompleteBinding
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaRProductDTO
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.utils.DividerItemDecoration
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import java.io.IOException
import java.security.GeneralSecurityException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Of the view callbacks, only showSearchAutocompleteResult does any work; the rest are empty
 * because this screen only renders suggestions.
 */
class NextopiaSearchAutoCompleteFragment : BaseFragment(), MagentoProductsView {
    private var _binding : FragmentNextopiaSearchAutocompleteBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Stays uninitialized if its constructor throws one of the exceptions caught in onCreateView,
     * so every use is guarded with isInitialized.
     */
    private lateinit var magentoProductsPresenter: MagentoProductsPresenter
    private lateinit var searchTopQueryAdapter: BaseAutoCompleteSeerchTopQueryAdapter
    private lateinit var popularProductsAdapter: BaseAutoCompleteSearchPopularProductsAdapter
    /**
     * Holds the pending debounced request; each text change cancels it and replaces it.
     */
    private var searchJob: Job? = null
    /**
     * The last term sent to the presenter, with null stored as an empty string; product taps use
     * it to decide whether to log analytics.
     */
    private var currentSearchTerm = ""

    companion object{
        const val TAG = "tag_search_auto_complete"
        const val ARG_SEARCH_TERM = "arg_search_term"

        /**
         * Mengirim parameter
         * @param searchTerm
         * @return Instance class
         */
        @JvmStatic
        fun newInstance(searchTerm: String) = NextopiaSearchAutoCompleteFragment().apply {
            // newInstance stores the initial term under ARG_SEARCH_TERM.
            arguments = Bundle().apply {
                putString(ARG_SEARCH_TERM, searchTerm)
            }
        }
    }

    private val autoCompleteToolbarListener = object : AutoCompleteToolbarListener {
        override fun actionApplySearchTerm(searchTerm: String?) {
            // The qualified receiver is needed because this listener has a method with the same
            // name, and an unqualified call would recurse into itself.
            this@NextopiaSearchAutoCompleteFragment.actionApplySearchTerm(searchTerm)
        }

        override fun actionClose() {
            backScreen()
        }

        override fun actionHideKeaboard() {
            UtilFunction.hideSoftKeyboard(requireActivity())
        }

        override fun openCatalogBySearchTerm(s: String?) {
            // A null term does nothing.
            s?.let {
                if (it.isEmpty()) {
                    backScreen()

                    (this@NextopiaSearchAutoCompleteFragment.requireActivity() as BaseActivity).navigation.openProductCatalogBySearchTerm(
                        activity = (this@NextopiaSearchAutoCompleteFragment.requireActivity() as BaseActivity),
                        value = it
                    )
                }
            }
        }
    }

    /**
     * Both adapters share this listener and report the tapped adapter position as idx.
     */
    private val searchAutocompleteListener = object : SearchAutocompleteListener {
        override fun actionOpenProductDetail(idx: Int) {
            // The keyboard is hidden and the screen closed before the index is checked, so a stale
            // tap still closes the screen without navigating.
            actionHideKeaboard()
            backScreen()
            // NO_POSITION (-1) means the tapped row no longer has an adapter position.
            if (idx == RecyclerView.NO_POSITION) {
                return
            }

            val product: NextopiaRProductDTO? = popularProductsAdapter.getProducts(idx)
            // A missing product, or one with no sku, stops here with the screen already closed.
            if (product?.sku == null) {
                return
            }

            //setup analytics event
            if (currentSearchTerm.isNotEmpty()) {
                (requireActivity() as BaseActivity).analyticsHelper.eventViewSearchResult(currentSearchTerm, "true")
            }

            (requireActivity() as BaseActivity).navigation.openProductDetailBySku(activity = (requireActivity() as BaseActivity), sku = UtilFunction.encodeSku(product.sku))
        }

        override fun actionSelectSearchTerm(idx: Int) {
            actionHideKeaboard()
            backScreen()
            if (idx == RecyclerView.NO_POSITION) {
                return
            }

            // A null query returns after the screen has closed, with no analytics event and no
            // navigation.
            val query : String? = searchTopQueryAdapter.getTopQuery(idx)
            if (query == null) {
                return
            }

            //setup analytics event
            (requireActivity() as BaseActivity).analyticsHelper.eventViewSearchResult(query, "true")

            (requireActivity() as BaseActivity).navigation.openProductCatalogBySearchTerm(activity = (requireActivity() as BaseActivity), value = query)
        }
    }

    override fun setupToolbar() {
        (activity as BaseActivity).setupBackToolbarDefaults(
            binding.sstoolbar,
            this@NextopiaSearchAutoCompleteFragment,
            false,
            false,
            true
        )
    }

    private fun actionHideKeaboard() {
        UtilFunction.hideSoftKeyboard(requireActivity())
    }

    /**
     * Inisialisasi komponen adapter dan layout manager produk populer
     */
    private fun initEmptyPopularProductsAdapter() {
        // Starts empty, and showSearchAutocompleteResult replaces its items on every response.
        popularProductsAdapter = BaseAutoCompleteSearchPopularProductsAdapter(searchAutocompleteListener, R.color.white)
        val layoutManager = LinearLayoutManagerWrapContent(binding.rvAcPopularProducts, RecyclerView.HORIZONTAL, false)
        // Runs once per onCreateView on a freshly inflated list, so dividers are not added twice.
        binding.rvAcPopularProducts.addItemDecoration(DividerItemDecoration(context = requireContext()))
        binding.rvAcPopularProducts.layoutManager = layoutManager
        binding.rvAcPopularProducts.adapter = popularProductsAdapter
    }

    private fun initEmptyTopQueryAdapter() {
        searchTopQueryAdapter = BaseAutoCompleteSeerchTopQueryAdapter(searchAutocompleteListener)
        // The suggested terms are laid out vertically, unlike the horizontal product strip.
        val layoutManager = LinearLayoutManagerWrapContent(binding.rvAcTopQueries, RecyclerView.VERTICAL, false)
        binding.rvAcTopQueries.addItemDecoration(DividerItemDecoration(context = requireContext()))
        binding.rvAcTopQueries.layoutManager = layoutManager
        binding.rvAcTopQueries.adapter = searchTopQueryAdapter
    }

    private fun initSearchBar() {
        binding.searchBar.searchEditText.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The clear button is visible only while there is text.
                binding.searchBar.clearSearch.visibility = if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
                // cancel the latest searchJob
                searchJob?.cancel()

                // debounce: apply the search term one second after the last change
                searchJob = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                    // If "s", "sh" and "sho" are typed less than a second apart, each keystroke
                    // cancels the previous job, and only "sho" is requested, 1000 ms after the
                    // last key. The job runs on the main thread, and onDestroyView cancels it.
                    delay(1000)
                    // An emptied field also ends up here and sends a null or empty term to the
                    // presenter.
                    actionApplySearchTerm(s?.toString())
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The keyboard's search action skips the debounce and opens the catalog at once. Returning
        // true consumes the action, while false leaves other actions to default handling.
        binding.searchBar.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    openCatalogBySearchTerm(binding.searchBar.searchEditText.text.toString())
                    return@setOnEditorActionListener true
                }
                else -> {
                    return@setOnEditorActionListener false
                }
            }
        }

        binding.searchBar.clearSearch.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides this button and schedules a
            // request with an empty term.
            binding.searchBar.searchEditText.text?.clear()
            actionHideKeaboard()
        }
    }

    /**
     * An empty term is ignored. Unlike the list handlers, this path does not close the screen
     * before navigating.
     */
    private fun openCatalogBySearchTerm(s: String) {
        if (s.isNotEmpty()) {
            //setup analytics event
            (requireActivity() as BaseActivity).analyticsHelper.eventViewSearchResult(s, "true")

            (requireActivity() as BaseActivity).navigation.openProductCatalogBySearchTerm(activity = (requireActivity() as BaseActivity), value = s)
        }
    }

    /**
     * Records the term even when the presenter was never created. The presenter receives the
     * original value, which may be null, rather than the empty-string copy.
     */
    fun actionApplySearchTerm(searchTerm: String?) {
        currentSearchTerm = searchTerm ?: ""
        if (::magentoProductsPresenter.isInitialized) magentoProductsPresenter.loadAutocomplete(searchTerm)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached here; the framework attaches the returned root itself.
        _binding = FragmentNextopiaSearchAutocompleteBinding.inflate(inflater, container, false)

        UtilFunction.setupParent(requireActivity(), binding.root)

        try {
            // If either exception is thrown, the presenter stays uninitialized; typing then only
            // updates currentSearchTerm and no suggestions load.
            magentoProductsPresenter = MagentoProductsPresenter(
                this,
                requireActivity() as BaseActivity,
                (requireActivity() as BaseActivity).uiConfig.appVersionName
            )
        } catch (e: GeneralSecurityException) {
        } catch (e: IOException) {
        }

        // The adapters must exist before any result arrives, because showSearchAutocompleteResult
        // uses them without a check.
        initEmptyTopQueryAdapter()
        initEmptyPopularProductsAdapter()
        initSearchBar()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // onResume runs inside the transaction that shows this screen; flushing from there throws.
        view?.post { activity?.supportFragmentManager?.executePendingTransactions() }
    }

    override fun onPause() {
        // The keyboard is hidden before super.onPause while the activity is still available to
        // requireActivity.
        UtilFunction.hideSoftKeyboard(requireActivity())
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onApplyWindowsInsets(view)
    }

    override fun onDestroyView() {
        // The pending job is cancelled first, so no request reaches the presenter after it is
        // destroyed. The binding is cleared last.
        searchJob?.cancel()
        if (::magentoProductsPresenter.isInitialized) magentoProductsPresenter.destroy()
        _binding = null
        super.onDestroyView()
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showProductFilter(filterGroups: List<ProductFilterGroup>) {
    }

    override fun showProductSortOptions(sortOrderOptions: List<SPOption>) {
    }

    override fun showProducts(magentoProducts: MagentoProducts) {
    }

    override fun showProductDetail(productDetail: ProductItem) {
    }

    override fun showBrandsList(brandItemList: List<BrandItem>) {
    }

    override fun setTotalCount(totalCount: Long) {
    }

    override fun setCurrentPage(page: Long) {
    }

    override fun loadMerchandize(merchandizing: String) {
    }

    override fun showDefaultSorting(sortKey: String, sortDirection: String, sortOrderOptions: List<SPOption>) {
    }

    /**
     * A missing list becomes an empty one, so old suggestions are cleared. For example, a response
     * with terms but no products shows the terms and empties the product strip.
     */
    override fun showSearchAutocompleteResult(autocompleteDTO: NextopiaAutocompleteDTO) {
        autocompleteDTO.searchTerms?.result?.let {
                // The adapter receives its own ArrayList copy rather than the response's list.
                val dataQuery: ArrayList<String> = ArrayList(it)
                searchTopQueryAdapter.updateQueries(dataQuery)
        } ?: run {
                val dataQuery: ArrayList<String> = ArrayList()
                searchTopQueryAdapter.updateQueries(dataQuery)
        }

        autocompleteDTO.products?.result?.let {
                val dataItems : ArrayList<NextopiaRProductDTO> = ArrayList(it)
                popularProductsAdapter.items = dataItems
        } ?: run {
                val dataItems : ArrayList<NextopiaRProductDTO> = ArrayList()
                popularProductsAdapter.items = dataItems
        }
    }

    /**
     * Errors are ignored, so a failed request leaves the lists showing whatever they held before.
     */
    override fun showError(message: String) {
    }
}
