/*
 * Shows archived orders from the old system in a vertical list with dividers, loaded through an
 * ArchiveOrdersPresenter that reports back through the ArchiveOrdersView methods. initView creates
 * the presenter and the adapter, starts the first load and wires pull-to-refresh to the same load.
 * showArchiveOrders replaces the adapter's items and shows or hides the empty view. showLoading
 * and hideLoading turn off and on the swipe gesture, so a refresh cannot start while a load is
 * shown. The presenter is paused in onPause and destroyed in onDestroyView, where the binding is
 * also dropped.
 */
package com.seldetra.core.android.base_ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseOldSystemOrdersAdapter
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.model.OldSystemArchiveItem
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.ArchiveOrdersPresenter
import com.seldetra.core.android.base_ui.view.ArchiveOrdersView
import com.seldetra.core.android.databinding.FragmentMyAccountArchiveOrdersBinding
import com.seldetra.core.android.utils.DividerItemDecoration
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

class BaseOldSystemArchiveOrdersFragment :
    BaseFragment(),
    ArchiveOrdersView {

    companion object {
        const val TAG = "tag_ma_old_s_archive_orders"

        fun newInstance(): BaseOldSystemArchiveOrdersFragment {
            val bundle = Bundle()

            val fragment = BaseOldSystemArchiveOrdersFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Set in onCreateView and nulled in onDestroyView; the binding!! calls rely on that window.
     */
    private var binding: FragmentMyAccountArchiveOrdersBinding? = null
    private var archiveOrdersPresenter: ArchiveOrdersPresenter? = null
    private var baseNavigator: BaseNavigator? = null
    private var baseOldSystemOrdersAdapter: BaseOldSystemOrdersAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, 
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentMyAccountArchiveOrdersBinding.inflate(inflater, container, false)
        this.binding = binding

        val view: View = binding.root
        initView(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onApplyWindowsInsets(view)
    }

    override fun onDestroyView() {
        // The presenter is destroyed before the binding is dropped; the !! means this assumes
        // initView has already created it.
        archiveOrdersPresenter!!.destroy()

        binding = null

        super.onDestroyView()
    }

    override fun onPause() {
        // onPause runs before onDestroyView, so binding is still set here; the loading indicator
        // and the swipe spinner are reset so neither stays visible.
        archiveOrdersPresenter!!.pause()

        hideLoading()

        binding!!.swipe.isRefreshing = false
        binding!!.swipe.destroyDrawingCache()
        binding!!.swipe.clearAnimation()

        super.onPause()
    }

    override fun setupToolbar() {
        (activity as BaseActivity?)!!.setupBackToolbarDefaults(binding!!.sstoolbar, this, true, true)
    }

    override fun backScreen() {
        val baseActivity = activity as BaseActivity?

        UtilFunction.hideSoftKeyboard(baseActivity!!)

        super.backScreen()
    }

    override fun openLogin() {
        (activity as BaseActivity?)!!.showLoginDialog(
            activity as BaseActivity,
            getString(R.string.error_401_unauthorized),
            226
        )
    }

    /**
     * The swipe spinner is stopped so only the progress bar shows, and the swipe is turned off
     * until hideLoading turns it back on.
     */
    override fun showLoading() {
        binding!!.progressBar.visibility = View.VISIBLE
        if (binding!!.swipe.isRefreshing) {
            binding!!.swipe.isRefreshing = false
        }
        binding!!.swipe.isEnabled = false
    }

    override fun hideLoading() {
        binding!!.progressBar.visibility = View.GONE
        if (binding!!.swipe.isRefreshing) {
            binding!!.swipe.isRefreshing = false
        }
        binding!!.swipe.isEnabled = true
    }

    override fun showError(message: String) {
        Snackbar.make(binding!!.mainView, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * An empty list shows the empty view, but it is still passed to the adapter, so old rows are
     * cleared as well.
     */
    override fun showArchiveOrders(archiveItems: List<OldSystemArchiveItem>) {
        if (archiveItems.isEmpty()) {
            binding!!.ordersListEmpty.visibility = View.VISIBLE
        } else {
            binding!!.ordersListEmpty.visibility = View.GONE
        }
        baseOldSystemOrdersAdapter!!.items = archiveItems
    }

    fun initView(view: View?) {
        baseNavigator = (activity as BaseActivity?)!!.navigation

        UtilFunction.setupParent(activity, view)

        archiveOrdersPresenter = ArchiveOrdersPresenter(this, activity as BaseActivity)

        initAdapter()
        // The first load starts only after initAdapter, because showArchiveOrders writes to the
        // adapter through !!.
        archiveOrdersPresenter!!.loadOldSystemArchiveOrders()

        binding!!.swipe.setOnRefreshListener {
            // Each pull reloads the full archive; the load's showLoading call stops the spinner.
            archiveOrdersPresenter!!.loadOldSystemArchiveOrders()
        }
    }

    fun initAdapter() {
        baseOldSystemOrdersAdapter = BaseOldSystemOrdersAdapter()

        val linearLayoutManager =
            LinearLayoutManagerWrapContent(
                binding!!.rvOrders,
                LinearLayoutManager.VERTICAL,
                false
            )

        binding!!.rvOrders.addItemDecoration(
            DividerItemDecoration(
                binding!!.root.context
            )
        )
        binding!!.rvOrders.layoutManager = linearLayoutManager
        binding!!.rvOrders.adapter = baseOldSystemOrdersAdapter
    }
}
