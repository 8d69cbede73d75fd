/*
 * Shows the user's raffle entries in a RecyclerView under a Compose area of CMS blocks, and lets
 * the user enter a new raffle by scanning a QR code. RaffleListViewModel LiveData feeds the
 * adapter and the compose view. refreshPage reloads both on every resume and on pull-to-refresh,
 * and RxBus events reload the list. Entering a raffle goes through a login check, then a
 * notification check, then the PermissionResultCallback request, then scannerLauncher, then
 * acceptScanCameraResult, and finally the navigator. setupUI must run before any click or
 * permission path, because it sets baseActivity and baseNavigator, which later code dereferences
 * with !!.
 */
package com.seldetra.core.android.raffle.raffleList

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.listener.RaffleListClickListener
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.contract.ScannerActivityContract
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.seldetra.core.android.databinding.SeldetraFragmentRaffleStartBinding
import com.seldetra.core.android.raffle.adapter.BaseRaffleItemsAdapter
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.RaffleMode
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.DividerItemDecoration
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import theme.AppTheme

@AndroidEntryPoint
class RaffleListFragment : Hilt_RaffleListFragment() {

    /**
     * Null until setupUI assigns the hosting activity in onViewCreated.
     */
    var baseActivity: BaseActivity? = null
    var baseNavigator: BaseNavigator? = null
    var baseRaffleItemsAdapter: BaseRaffleItemsAdapter? = null

    @Inject
    lateinit var uiConfig: UIConfig
    private val raffleListObserver = RaffleListObserver()
    private val viewModel by viewModels<RaffleListViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if it is read outside
     * that window.
     */
    private var _binding: SeldetraFragmentRaffleStartBinding? = null
    private val binding get() = _binding!!

    /**
     * registerForActivityResult has to be called before the fragment is started, which is why this
     * is a property initializer. A null scan result is ignored.
     */
    internal val scannerLauncher = registerForActivityResult(ScannerActivityContract()) { result ->
        result?.let { acceptScanCameraResult(it) }
    }

    /**
     * Runs in the view lifecycle scope, so it is cancelled when the view is destroyed. The
     * listener is added before send so the result cannot be missed.
     */
    private fun checkLocationAndOpenRaffleNewRequest() {
        viewLifecycleOwner.lifecycleScope.launch {
            permissionsBuilder(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA
            ).build().apply {
                addListener(PermissionResultCallback(this, this@RaffleListFragment))
                send()
            }
        }
    }

    /**
     * A result of "empty" shows the wrong-code snackbar and an empty string does nothing. Any
     * other value, for example a real code, opens the new-raffle screen with source "qr_scan".
     */
    fun acceptScanCameraResult(raffleQRCode: String) {
        if (raffleQRCode != "empty" && raffleQRCode != "") {
            baseNavigator?.openRaffleNew(
                baseActivity!!,
                raffleQRCode,
                false,
                baseActivity?.remoteConfig,
                "qr_scan"
            )
        } else if (raffleQRCode != "") {
            showError(baseActivity!!.getString(R.string.error_raffle_qr_code_wrong))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both listeners come from the host activity, so this cast fails if the fragment is hosted
        // by anything other than a BaseActivity.
        val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
        val cmsPageInterface = (activity as BaseActivity).cmsPageListener
        _binding = SeldetraFragmentRaffleStartBinding.inflate(inflater, container, false)
        // Ties disposal of the composition to the view tree lifecycle, which matches the binding's
        // lifetime.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.composeView.setContent {
            // Stays null until the view model posts the first CMS block list.
            val cmsBlocks: List<CMSBlockListItem>? by viewModel.cmsBlockLiveData.observeAsState()
            AppTheme {
                RaffleListContent(
                    htmlTextViewListener,
                    cmsPageInterface,
                    cmsBlocks,
                )
            }
        }
        // Paired with the unregister in onDestroyView, so RxBus events reach the observer only
        // while the view exists.
        RxBus.get().register(raffleListObserver)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.get().unregister(raffleListObserver)
        _binding = null
    }

    override fun onPause() {
        // Stops the progress bar and any refresh animation so neither is left running while the
        // fragment is paused.
        hideLoading()
        if (binding.swipe != null) {
            binding.swipe.run {
                isRefreshing = false
                destroyDrawingCache()
                clearAnimation()
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the first display and returning from a detail or scan
        // screen.
        refreshPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.getUnauthorized()) {
            (activity as BaseActivity).handleUnauthorized()
        }
        setupUI()
        onApplyWindowsInsets(view)
    }

    private fun setupUI() {
        // Every later baseActivity!! and baseNavigator call depends on this assignment.
        baseActivity = activity as BaseActivity?
        baseNavigator = baseActivity!!.navigation
        // Falls back to an empty list when remote config, its data, or its raffle section is
        // missing.
        val boosts = (activity as BaseActivity).remoteConfig?.data?.raffle?.boosts ?: listOf()
        // The adapter starts empty and is filled by the rafflesLiveData observer below.
        baseRaffleItemsAdapter = BaseRaffleItemsAdapter(
            ArrayList(),
            raffleListClickListener,
            true,
            false,
            uiConfig,
            boosts
        )
        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(baseActivity!!.applicationContext)
        binding.rvRaffles.run {
            addItemDecoration(dividerItemDecoration)
            layoutManager = mLayoutManager
            isNestedScrollingEnabled = false
            adapter = baseRaffleItemsAdapter
        }
        binding.swipe.setOnRefreshListener { refreshPage() }
        binding.raffleEnterNewRaffle.setOnClickListener {
            openRegisterDialog()
        }
        observe(viewModel.rafflesLiveData) { raffleItems ->
            baseRaffleItemsAdapter?.updateList(raffleItems)
        }
        // A null loading value is treated as not loading.
        observe(viewModel.isLoading()) { isLoading ->
            if (isLoading == true) showLoading() else hideLoading()
        }
    }

    /**
     * A user who is not logged in gets the login dialog. With notifications off, the user is only
     * directed to settings and no scan starts. Otherwise the permission request runs.
     */
    private fun openRegisterDialog() {
        if (UserStore.checkUser()) {
            if (!NotificationManagerCompat.from(baseActivity!!).areNotificationsEnabled()) {
                val builder =
                    MaterialAlertDialogBuilder(baseActivity!!, R.style.AppCompatAlertDialogStyle)
                val tv = TextView(baseActivity)
                val padding = baseActivity!!.resources
                    .getDimensionPixelSize(R.dimen.title_notification)
                tv.setPadding(
                    padding,
                    padding,
                    padding,
                    baseActivity!!.resources.getDimensionPixelSize(R.dimen.title_notification_bottom)
                )
                tv.setTypeface(null, Typeface.BOLD)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tv.text = "You will need to enable Notifications in order to Enter/Claim a drawing."
                builder.setMessage("Enable push notifications to get the latest updates about the drawing. Go to Settings and enable \"Show notifications\"")
                builder.setCustomTitle(tv)
                builder.setCancelable(false)
                builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                // Opens the app's system settings page so notifications can be enabled
                builder.setPositiveButton("Ok") { dialog, _ ->
                    try {
                        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        settingsIntent.data = Uri.parse("package:" + baseActivity!!.packageName)
                        startActivity(settingsIntent)
                    } catch (ignore: java.lang.Exception) {
                    }
                    dialog.dismiss()
                }
                val dialog = builder.create()
                dialog.show()
            } else {
                checkLocationAndOpenRaffleNewRequest()
            }
        } else {
            openLogin()
        }
    }

    var raffleListClickListener: RaffleListClickListener =
        object : RaffleListClickListener {
            override fun removeRaffle(index: Int) {
                // NO_POSITION (-1) means the row's position is not known, for example during a
                // removal animation, so the tap is ignored.
                if (index == RecyclerView.NO_POSITION) return
                val raffleItem = baseRaffleItemsAdapter?.getItem(index)
                raffleItem?.let { showRaffleDeleteDialog(it) }
            }

            override fun showRaffledetail(index: Int) {
                if (index == RecyclerView.NO_POSITION) return

                val raffleItem = baseRaffleItemsAdapter!!.getItem(index)
                // ONLINE opens the product page by encoded SKU, and SALES_TOKEN opens the
                // sales-token cart on the main activity. All other modes go to the win or detail
                // screen.
                when(raffleItem.raffleMode){
                    RaffleMode.ONLINE -> {
                        baseNavigator?.openProductDetailBySku(baseActivity!!, UtilFunction.encodeSku(raffleItem.productSku))
                    }
                    RaffleMode.SALES_TOKEN -> {
                        (activity as BaseMainActivity).openSalesTokenCart(true)
                    }
                    else -> {
                        // Status "3" opens the win screen instead of the details
                        if (raffleItem.statusCode.equals("3", ignoreCase = true)) {
                            baseNavigator?.openRaffleWin(
                                baseActivity!!,
                                raffleItem.id ?: -1L,
                                false
                            )
                        } else {
                            baseNavigator?.openRaffleDetail(baseActivity!!, raffleItem, false, "deep_link")
                        }
                    }
                }
            }
        }

    private fun showRaffleDeleteDialog(details: RaffleItem) {
        val builder =
            MaterialAlertDialogBuilder(baseActivity!!, R.style.AppCompatAlertDialogStyle).apply {
                setCancelable(true)
                setTitle(resources.getString(R.string.raffle_remove_warning_text))
                setMessage("")
                setPositiveButton(
                    resources.getString(R.string.raffle_remove_warning_remove)
                ) { dialog: DialogInterface, _: Int ->
                    baseRaffleItemsAdapter?.removeRaffleItemWithId(details.id ?: 0L)
                    viewModel.deleteRaffle(details)
                    dialog.dismiss()
                }
                setNegativeButton(
                    resources
                        .getString(R.string.raffle_remove_warning_cancel),
                    DialogInterface.OnClickListener { dialog: DialogInterface, _: Int -> dialog.dismiss() })
            }

        builder.show()
    }

    fun openLogin() {
        baseActivity?.showLoginDialog(
            baseActivity,
            getString(R.string.error_raffle_401_unauthorized),
            Constant.Main.SIGN_IN_RAFFLE_REQUEST_CODE
        )
    }

    /**
     * Returns true for the two handled menu items and false otherwise, so unhandled items continue
     * through normal menu handling.
     */
    fun pageOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_open_rules -> {
                UtilFunction.hideSoftKeyboard(baseActivity)
                baseNavigator?.openRaffleRules(baseActivity!!)
                return true
            }
            R.id.action_open_archive -> {
                UtilFunction.hideSoftKeyboard(baseActivity)
                baseNavigator?.openRaffleArchiveList(baseActivity!!)
                return true
            }
            else -> return false
        }
    }

    fun refreshPage() {
        viewModel.loadRaffleList()
        // Fetches the CMS block with this identifier. The result reaches the compose view through
        // cmsBlockLiveData.
        viewModel.loadCMSBlockByIdentifier("raffle_mobile_content")
    }

    override fun backScreen() {
        UtilFunction.hideSoftKeyboard(baseActivity)
        super.backScreen()
    }

    fun showCameraWarning() {
        baseActivity?.showRaffleCameraWarning(baseActivity)
    }

    fun showGPSWarning() {
        baseActivity?.showRaffleGPSWarning(baseActivity)
    }

    override fun setupToolbar() {
        baseActivity?.setupBackToolbarDefaults(binding.sstoolbar, this, true, true)
        // Inflates the raffle menu into the toolbar and routes taps to pageOptionsItemSelected.
        binding.sstoolbar.setupOptionMenu(
            R.menu.menu_raffle_start_list
        ) { item -> pageOptionsItemSelected(item!!) }
    }

    fun showError(errorMsg: String?) {
        Snackbar.make(binding.mainView, errorMsg!!, Snackbar.LENGTH_SHORT).show()
    }

    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        if (binding.swipe.isRefreshing) binding.swipe.isRefreshing = false
        // Pull-to-refresh is disabled while loading so a second refresh cannot start. hideLoading
        // turns it back on.
        binding.swipe.isEnabled = false
    }

    fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        if (binding.swipe.isRefreshing) binding.swipe.isRefreshing = false
        binding.swipe.isEnabled = true
    }

    /**
     * Receives RxBus events registered in onCreateView and delivered on the main thread.
     */
    inner class RaffleListObserver {
        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("action_raffle_just_update_list")]
        )
        /**
         * The Boolean payload is ignored, so any post on this tag reloads the list.
         */
        fun updateRaffleJuts(result: Boolean?) {
            viewModel.loadRaffleList()
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("action_raffle_unregistered_update")]
        )
        /**
         * Drops the item from the adapter right away, then reloads the list from the view model.
         */
        fun updateRaffleStart(idRemove: Long?) {
            if (baseRaffleItemsAdapter != null) baseRaffleItemsAdapter!!.removeRaffleItemWithId(
                idRemove!!
            )
            viewModel.loadRaffleList()
        }
    }

    companion object {
        const val TAG = "tag_raffle_list_new"

        @JvmStatic
        fun newInstance() = RaffleListFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Delegates to the activity, which shows a dialog opening the app store page with the given
     * text.
     */
    fun showNeedToUpgradeDialog(
        push_text: String?
    ) {
        baseActivity?.showOpenAppStorePageDialog(
            baseActivity,
            push_text,
            Constant.Main.OPEN_STORE_APP_PAGE_REQUEST_CODE
        )
    }
}
