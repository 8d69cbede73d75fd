/*
 * Provides an abstract search fragment that acts as a MagentoProductsView, with every product,
 * filter, sorting, loading and error callback left as an empty body for subclasses to override. A
 * subclass calls initView with its view, a BaseSearchAutoCompleteFragmentView and the
 * BaseActivity, which stores the navigator and creates the MagentoProductsPresenter. The toolbar
 * talks back through autoCompleteToolbarListener: applying a term asks the presenter for
 * autocomplete, and submitting a term closes this screen and opens the product catalog. Closing
 * pops the back stack entries named TAG, and the presenter is destroyed with the view.
 */
package com.seldetra.core.android.base_ui.fragment.navigation

import android.view.View
import android.widget.ProgressBar

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.listener.AutoCompleteToolbarListener
import com.seldetra.core.android.base_ui.model.MagentoProducts
import com.seldetra.core.android.base_ui.model.ProductFilterGroup
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.MagentoProductsPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.utils.UtilFunction

import java.io.IOException
import java.security.GeneralSecurityException

abstract class BaseMagentoDefaultSearch : BaseFragment(), MagentoProductsView {

    override fun setCurrentPage(currentPage: Long) {
    }

    /**
     * Interface
     */
    override fun showProductDetail(productDetail: ProductItem) {}
    override fun showProducts(magentoProducts: MagentoProducts) {}
    override fun setTotalCount(totalPage: Long) {}
    override fun showProductFilter(filterGroups: List<ProductFilterGroup>) {}
    override fun showProductSortOptions(sortOrderOptions: List<SPOption>) {}
    override fun showDefaultSorting(sortBy: String?, direction: String?, options: List<SPOption>?) {}
    override fun showLoading() {}
    override fun hideLoading() {}
    override fun showError(message: String) {}
    /**
     * Stays null until initView runs, and also if the presenter constructor throws a
     * GeneralSecurityException or IOException, so every use goes through ?.
     */
    private var magentoProductsPresenter: MagentoProductsPresenter? = null
    private var baseNavigator: BaseNavigator? = null
    private var baseView: BaseSearchAutoCompleteFragmentView? = null
    /**
     * Starts empty and then holds the last term passed to actionApplySearchTerm, which may be
     * null.
     */
    var currentSearchTerm: String? = ""

    override fun loadMerchandize(merchandizing: String) {}

    /**
     * Object
     */
    companion object {
        const val TAG = "tag_search_auto_complete"
        const val ARG_SEARCH_TERM = "arg_search_term"
    }

    override fun onDestroyView() {
        // The presenter is released before the view is torn down. The ?. skips this when initView
        // did not create it.
        magentoProductsPresenter?.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        UtilFunction.hideSoftKeyboard(activity)
        super.onPause()
    }

    /**
     * Assumes the host activity is a BaseActivity. When the back stack has entries, pops the entry
     * named TAG together with every entry added after it.
     */
    override fun backScreen() {
        (activity as BaseActivity).let {
            if((activity as BaseActivity).supportFragmentManager.backStackEntryCount > 0) {
                (activity as BaseActivity).supportFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }


    override fun showSearchAutocompleteResult(autocompleteDTO: NextopiaAutocompleteDTO) {
        val autocompleteResult = arrayListOf<String>()
        autocompleteDTO.searchTerms?.let { term ->
            term.result?.let { result ->
                autocompleteResult.addAll(result)
            }
        }
    }

    interface BaseSearchAutoCompleteFragmentView {
        fun getMainView(): View?

        fun getToolbar(): SSToolbar?

        fun getProgressBar(): ProgressBar?

        @IdRes
        fun getFragmentContainer(): Int
    }

    /**
     * Must run before the toolbar listener applies a term, because it creates the presenter that
     * actionApplySearchTerm uses; the view goes to UtilFunction.setupParent only when non-null.
     */
    fun initView(
        view: View?,
        baseView: BaseSearchAutoCompleteFragmentView?,
        baseActivity: BaseActivity,
    ) {
        this.baseView = baseView
        this.baseNavigator = baseActivity.navigation
        view?.let { UtilFunction.setupParent(baseActivity, it) }
        try {
            // If construction throws either caught exception, no presenter is set and autocomplete
            // requests are skipped.
            magentoProductsPresenter = MagentoProductsPresenter(this, baseActivity, baseActivity.uiConfig.appVersionName)
        } catch (noSuchAlgorithmException: GeneralSecurityException) {
        } catch (noSuchAlgorithmException: IOException) {
        }

    }

    fun getBaseNavigator(): BaseNavigator? {
        return baseNavigator
    }

    fun setBaseNavigator(baseNavigator: BaseNavigator?) {
        this.baseNavigator = baseNavigator
    }

    var autoCompleteToolbarListener: AutoCompleteToolbarListener =
        object : AutoCompleteToolbarListener {

            override fun openCatalogBySearchTerm(searchTerm: String?) {
                // A null or empty term is ignored. For a term such as "boots", the search screen
                // is popped first and then the catalog opens through the activity's navigation
                // rather than the stored baseNavigator.
                if (searchTerm != null && !searchTerm.equals("", ignoreCase = true)) {
                    backScreen()
                    (activity as BaseActivity).navigation.openProductCatalogBySearchTerm(
                        (activity as BaseActivity),
                        searchTerm
                    )
                }
            }

            override fun actionClose() {
                backScreen()
            }

            override fun actionHideKeaboard() {
                UtilFunction.hideSoftKeyboard((activity as BaseActivity))
            }

            override fun actionApplySearchTerm(searchTerm: String?) {
                // The term is stored before the request, so currentSearchTerm holds the latest
                // input even when the presenter is null.
                currentSearchTerm = searchTerm
                magentoProductsPresenter?.loadAutocomplete(searchTerm)
            }
        }
}
