/*
 * Shows the shop's category menu and keeps it in step with the user's selected store. The store is
 * recorded when the view is inflated. Once the view exists, all sections are disabled, categories
 * from MainViewModel are observed into updateMenu, and a load is requested. Every setupToolbar
 * call refreshes the product count and reloads categories if the selected store has changed.
 */
package com.dalvomex.activity.fragment.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.dalvomex.activity.databinding.DalvomexFragmentShopMainBinding
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.main.MainViewModel
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DalvomexCatalogMainFragment : BaseMenuFragment<BaseActivity>() {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! in getMenuHolder and
     * setupToolbar assume the view exists.
     */
    private var binding: DalvomexFragmentShopMainBinding? = null
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Store seen at inflation or at the last reload; setupToolbar compares it ignoring case, so
     * "A" and "a" count as the same store.
     */
    private var currentStore: String = ""

    private fun initUI() {
        setAllSectionEnabled(false)

        // Observing with viewLifecycleOwner removes the observer with the view, so a recreated
        // view does not stack a second one.
        mainViewModel.categoriesLiveData.observe(viewLifecycleOwner) { categories ->
            updateMenu(categories)
        }

        updateCategories()
    }

    private fun updateCategories() {
        mainViewModel.loadCategories(true, true)
    }

    override fun backScreen() {
        // Pops only when at least one back-stack entry exists; with zero entries nothing happens.
        if ((activity as BaseActivity).supportFragmentManager != null &&
            (activity as BaseActivity).supportFragmentManager != null && (activity as BaseActivity).supportFragmentManager.backStackEntryCount > 0
        ) {
            (activity as BaseActivity).supportFragmentManager.popBackStack()
        }
    }

    override fun getMenuHolder(): FrameLayout {
        return binding!!.menuHolder
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DalvomexFragmentShopMainBinding.inflate(inflater, container, false)
        currentStore = UserStore.getUserSelectedStore()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    override fun setupToolbar() {
        (activity as BaseActivity).setupBackToolbarDefaults(
            binding!!.sstoolbar, this, false, true
        )

        updateProductCount()

        // Reload categories when the user switched to another store
        val store = UserStore.getUserSelectedStore()
        if (!store.equals(currentStore, ignoreCase = true)) {
            currentStore = store
            // Cleared before updateCategories so the inherited loaded flag no longer reflects the
            // previous store.
            loaded = false
            updateCategories()
        }
    }

    override fun toogleMenu() {}

    override fun updateProductCount() {
        (activity as BaseActivity).updateProductCount(null)
    }
    
    companion object {
        const val TAG = "tag_shop_main"

        @JvmStatic
        fun newInstance(): DalvomexCatalogMainFragment {
            // The bundle is empty, so arguments is non-null but carries no values.
            val args = Bundle()
            val res = DalvomexCatalogMainFragment()
            res.arguments = args
            return res
        }
    }
}
