/*
 * Shows the signed-in user's saved addresses in a swipe-to-refresh list and lets them add, edit or
 * delete entries. onCreateView inflates the binding and registers with RxBus. onViewCreated then
 * runs initView, which wires the navigator, presenter, adapter and swipe listener, starts the
 * country load through the view model, and asks the presenter for the address book. The presenter
 * answers through the MainBaseAddressBookView callbacks (loading, list, empty, error), which
 * switch the screen between list mode and empty mode. Saved items come back as RxBus events and go
 * to the presenter, while the loaded countries, kept in magentoCountries, decide whether the add
 * form may open.
 */
package com.seldetra.core.android.base_ui.fragment.profile

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.ui.AddressBookListViewModel
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseAddressBookItemAdapter
import com.seldetra.core.android.base_ui.event.EventAddressBookItemDone
import com.seldetra.core.android.base_ui.listener.AddressBookListClickListener
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.AddressBookPresenter
import com.seldetra.core.android.base_ui.view.MainBaseAddressBookView
import com.seldetra.core.android.databinding.FragmentMyAccountAddressBookListBinding
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.DividerItemDecoration
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

/**
 * Open so that subclasses can override hooks such as addNewAddress, initAdapter, showEmptyMode,
 * showListMode and dialogThemen.
 */
open class BaseMyAccountAddressBookListFragment : Hilt_BaseMyAccountAddressBookListFragment(),
    MainBaseAddressBookView {
    protected lateinit var baseNavigator: BaseNavigator

    protected lateinit var addressBookPresenter: AddressBookPresenter

    protected lateinit var seldetraAddressBookItemAdapter: BaseAddressBookItemAdapter

    private lateinit var loqateViewModel: AddressBookListViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! in this class assumes
     * it is called inside that window.
     */
    private var binding: FragmentMyAccountAddressBookListBinding? = null

    /**
     * Filled by the countries observer and null or empty until that load delivers, and
     * addNewAddress refuses to open the form in that state.
     */
    protected var magentoCountries: MutableList<CountryWithRegions>? = null

    private fun initListener() {
        binding!!.myAccountAddressBookNew.setOnClickListener { addNewAddress() }
    }

    private fun refreshPage() {
        addressBookPresenter.loadUserAddressBook()
    }

    /**
     * A null item is passed so the form opens for a new address rather than for editing an
     * existing one.
     */
    open fun addNewAddress() {
        if (magentoCountries.isNullOrEmpty()) {
            showError(
                (requireActivity() as BaseActivity).getString(R.string.error_no_connection)
            )
        } else {
            baseNavigator.openMyAccountAddressBookNew(
                requireActivity() as BaseActivity,
                null,
                false, 0, 0, ""
            )
        }
    }

    /**
     * Theme resource handed to the delete confirmation dialog; subclasses override it to restyle
     * that dialog.
     */
    open val dialogThemen: Int
        get() = R.style.AppCompatAlertDialogStyle

    /**
     * Re-enables the swipe gesture that showLoading turned off, so a new pull-to-refresh is
     * possible only after a load has finished.
     */
    override fun hideLoading() {
        binding!!.progressBar.visibility = View.GONE

        val swipeLayout = binding!!.swipe
        if (swipeLayout.isRefreshing) {
            swipeLayout.isRefreshing = false
        }
        binding!!.swipe.isEnabled = true
    }

    /**
     * addressBookListClickListener is a property set at construction, so it is already non-null
     * here; each call adds one more divider decoration to the same RecyclerView.
     */
    open fun initAdapter() {
        seldetraAddressBookItemAdapter = BaseAddressBookItemAdapter(addressBookListClickListener)
        val layoutManager =
            LinearLayoutManagerWrapContent(binding!!.rvAddress, LinearLayoutManager.VERTICAL, false)

        var addressBookActivityBinding = binding!!
        addressBookActivityBinding.rvAddress.addItemDecoration(
            DividerItemDecoration(addressBookActivityBinding.root.context)
        )
        binding!!.rvAddress.layoutManager = layoutManager
        binding!!.rvAddress.adapter = seldetraAddressBookItemAdapter
    }

    /**
     * The observer is registered before loadMagentoCountries so the result reaches
     * showAddressBookCountries, and it is tied to viewLifecycleOwner so it stops when the view is
     * destroyed.
     */
    open fun initView(view: View) {
        baseNavigator = (requireActivity() as BaseActivity).navigation

        initListener()
        UtilFunction.setupParent(requireActivity(), view)

        addressBookPresenter = AddressBookPresenter(this, requireActivity() as BaseActivity)

        initAdapter()

        binding!!.swipe.setOnRefreshListener { this.refreshPage() }

        loqateViewModel.countries.observe(viewLifecycleOwner) { countries ->
            showAddressBookCountries(
            countries
        ) }

        loqateViewModel.loadMagentoCountries()

        addressBookPresenter.loadUserAddressBook()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMyAccountAddressBookListBinding.inflate(inflater, container, false)

        val provider = ViewModelProvider(this)
        // Scoped to the fragment, so the same view model instance is returned for as long as this
        // fragment lives.
        loqateViewModel = provider.get(AddressBookListViewModel::class.java)

        // Paired with the unregister in onDestroyView, so bus events are delivered only while a
        // binding exists.
        RxBus.get().register(this)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The presenter is destroyed before the binding is cleared.
        addressBookPresenter.destroy()
        super.onDestroyView()
        RxBus.get().unregister(this)
        binding = null
    }

    /**
     * Also reached from the toolbar menu installed in showListMode, so the add action works the
     * same from both entry points.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_add_address) {
            addNewAddress()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Stop any running refresh animation before the fragment is paused
        if (binding != null) {
            binding!!.swipe.isRefreshing = false
            binding!!.swipe.destroyDrawingCache()
            binding!!.swipe.clearAnimation()
        }

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When no user is signed in, the login dialog is shown but initView still runs, so the
        // address book load is started anyway.
        if (!UserStore.checkUser()) {
            (requireActivity() as BaseActivity).showLoginDialog(
                (requireActivity() as BaseActivity),
                (requireActivity() as BaseActivity).getString(R.string.error_account_401_unauthorized),
                Constant.Main.SIGN_IN_MY_ACCOUNT_REQUEST_CODE
            )
        }
        initView(view)
        onApplyWindowsInsets(view)
    }

    /**
     * Uses its own message and request code, which differ from the ones used by the check in
     * onViewCreated.
     */
    override fun openLogin() {
        (requireActivity() as BaseActivity).showLoginDialog(
            (requireActivity() as BaseActivity),
            getString(R.string.error_401_unauthorized),
            226
        )
    }

    /**
     * Delivered on the main thread, so the presenter call and any view updates that follow run
     * where views may be touched.
     */
    @Subscribe(tags = [Tag("action_address_book_item_done")], thread = EventThread.MAIN_THREAD)
    open fun saveAddressBookItems(event: EventAddressBookItemDone) {
        saveOrUpdateBookItemImpl(event.addressBookItem)
    }

    open fun saveOrUpdateBookItemImpl(addressBookItem: AddressBookItem?) {
        // Events carrying a null item are ignored.
        if (null != addressBookItem) {
            addressBookPresenter.saveOrUpdateAddressBookItem(addressBookItem)
        }
    }

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).setupBackToolbarDefaults(
            binding!!.sstoolbar,
            this,
            true, true, false, false
        )
    }

    override fun showAddressBookCountries(countries: List<CountryWithRegions>?) {
        // Stores the received list itself rather than a copy, and a null list passes through as
        // null.
        magentoCountries = countries as MutableList<CountryWithRegions>?
    }

    /**
     * The item is deleted only from the positive button; cancel, back or an outside tap (the
     * dialog is cancelable) close it with no change.
     */
    open fun showAddressDeleteDialog(addressBookItem: AddressBookItem) {
        val alertDialogBuilder =
            MaterialAlertDialogBuilder(requireActivity() as BaseActivity, dialogThemen).apply {
                setCancelable(true)
                setTitle(this@BaseMyAccountAddressBookListFragment.getString(R.string.address_book_pop_up_remove_warning_title))
            }

        alertDialogBuilder.setMessage(getString(R.string.address_book_pop_up_remove_warning_subtitle))

        //set remove button
        alertDialogBuilder.setPositiveButton(getString(R.string.address_book_pop_up_remove_warning_action_remove),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface, which: Int) {
                    addressBookPresenter.deleteAddressBookItem(addressBookItem)
                    dialogInterface.dismiss()
                }
            })

        //set cancel button
        alertDialogBuilder.setNegativeButton(getString(R.string.address_book_pop_up_remove_warning_action_cancel),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface, which: Int) {
                    dialogInterface.dismiss()
                }
            })

        //show dialog
        alertDialogBuilder.show()
    }

    override fun showEmptyAddressBook() {
        showEmptyMode()
        // An empty list is passed so that rows from a previous load disappear.
        seldetraAddressBookItemAdapter.updateAddressList(ArrayList())
    }

    /**
     * Empty mode removes the toolbar menu and shows the inline add button and the empty message,
     * and showListMode does the reverse, so adding is offered from exactly one place in each mode.
     */
    open fun showEmptyMode() {
        (requireActivity() as BaseActivity).setupBackToolbarDefaults(
            binding!!.sstoolbar,
            this,
            true, true, false, false
        )
        binding!!.sstoolbar.removeOptionMenu()
        binding!!.myAccountAddressBookNew.visibility = View.VISIBLE
        binding!!.myAccountEmpty.visibility = View.VISIBLE
    }

    override fun showError(message: String?) {
        // A null message is shown as empty text.
        Snackbar.make(binding!!.mainView, message.orEmpty(), Snackbar.LENGTH_LONG).show()
    }

    open fun showListMode() {
        (requireActivity() as BaseActivity).setupBackToolbarDefaults(
            binding!!.sstoolbar,
            this,
            true, true, false, false
        )
        binding!!.sstoolbar.setupOptionMenu(
            R.menu.menu_toolbar_address_book_list,
            object : Toolbar.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    return onOptionsItemSelected(item)
                }
            })
        binding!!.myAccountAddressBookNew.visibility = View.GONE
        binding!!.myAccountEmpty.visibility = View.GONE
    }

    override fun showLoading() {
        binding!!.progressBar.visibility = View.VISIBLE

        val swipeLayout = binding!!.swipe
        if (swipeLayout.isRefreshing) {
            swipeLayout.isRefreshing = false
        }
        // Swiping is disabled while loading so that a pull cannot start a second load on top of
        // the one in progress.
        binding!!.swipe.isEnabled = false
    }

    override fun showUserAddressBook(addressBook: MutableList<AddressBookItem>) {
        showListMode()
        // The adapter receives a new ArrayList, so later changes to the presenter's list do not
        // alter the rows shown.
        seldetraAddressBookItemAdapter.updateAddressList(ArrayList(addressBook))
    }

    var addressBookListClickListener: AddressBookListClickListener = object : AddressBookListClickListener {
        override fun actionSetDefaultAddressItem(position: Int) {

        }

        override fun actionEditAddressBookItem(position: Int) {
            // The adapter reports NO_POSITION (-1) for a row that is no longer bound, for example
            // when it is tapped while the list is being replaced, and such taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                val addressBookItem: AddressBookItem =
                    seldetraAddressBookItemAdapter.getAddressBookItem(position)
                baseNavigator.openMyAccountAddressBookNew(
                    requireActivity() as BaseActivity,
                    addressBookItem,
                    false, 0, 0, ""
                )
            }
        }

        override fun actonDeleteAddressBookItem(position: Int) {
            // The same NO_POSITION guard applies here; a valid position only opens the
            // confirmation dialog, and deletion waits for the user's choice.
            if (position != RecyclerView.NO_POSITION) {
                val addressBookItem: AddressBookItem =
                    seldetraAddressBookItemAdapter.getAddressBookItem(position)
                showAddressDeleteDialog(addressBookItem)
            }
        }
    }

    companion object {
        const val TAG = "tag_my_account_address_book_list"

        @JvmStatic
        fun newInstance(): BaseMyAccountAddressBookListFragment {
            val args = Bundle()
            val fragment = BaseMyAccountAddressBookListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
