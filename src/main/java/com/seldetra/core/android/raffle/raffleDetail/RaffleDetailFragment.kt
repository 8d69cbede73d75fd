/*
 * Shows one raffle entry and lets the user pick a size, enter the drawing or withdraw from it.
 * Input arrives either as a ready RaffleItem or as a code that the view model loads. View model
 * LiveData then drives the screen through showRaffle, confirmRegisteredRaffle, confirmDeleteRaffle
 * and showError. Entering runs a notification check, then a size check, then a location path
 * chosen by the raffle's virtual and venue flags, then an FCM token fetch, and ends in
 * viewModel.registerOnlineRaffle. The fields raffleItem, raffleCode and selectedSize are shared by
 * rendering and registration, and deleteRaffleId tells backScreen which RxBus event to post.
 */
package com.seldetra.core.android.raffle.raffleDetail

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import cmslist.CMSBlockList
import androidx.compose.ui.Modifier
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.BadgeBoostView
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.common.config.RaffleConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.getBoostFromConfig
import com.seldetra.core.android.databinding.SeldetraFragmentRaffleDetailBinding
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.utils.Constant
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.StateConverterUtil
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONException
import theme.AppTheme
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class RaffleDetailFragment : Hilt_RaffleDetailFragment() {
    /**
     * Builds instances whose arguments setupUI reads back; each factory sets either ARG_CODE or
     * ARG_RAFFLE_ITEM, never both, and setupUI prefers the item when present.
     */
    companion object {
        const val ARG_SOURCE_ACTION = "arg_source_action"
        const val ARG_CODE = "arg_code"
        const val ARG_RAFFLE_ITEM = "arg_raffle_item"
        const val ARG_ERROR_ALREADY_REGISTERED = "arg_er_al_reg"
        const val ARG_NOT_SHOW_ALREADY_REGISTERED = "arg_not_show_already_reg_error"
        const val TAG = "tag_raffle_detail_new"

        /**
         * Code-based entry: the item is fetched later through viewModel.loadRaffle. The boolean is
         * stored under ARG_NOT_SHOW_ALREADY_REGISTERED, so when true, showAlreadyRegisteredMessage
         * returns without showing anything on this screen.
         */
        @JvmStatic
        fun forRaffleCode(code: String, errorAlreadyRegistered: Boolean, sourceAction: String): RaffleDetailFragment {
            val bundle = Bundle()
            bundle.putString(ARG_CODE, code)
            bundle.putString(ARG_SOURCE_ACTION, sourceAction)
            bundle.putBoolean(ARG_NOT_SHOW_ALREADY_REGISTERED, errorAlreadyRegistered)


            val fragment = RaffleDetailFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Item-based entry: the item is rendered directly with no loading step. The boolean is
         * stored under ARG_ERROR_ALREADY_REGISTERED, which makes onViewCreated show the
         * already-registered snackbar right after setupUI has run.
         */
        @JvmStatic
        fun forRaffleItem(raffleItem: RaffleItem, errorAlreadyRegistered: Boolean, sourceAction: String): RaffleDetailFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARG_RAFFLE_ITEM, raffleItem)
            bundle.putString(ARG_SOURCE_ACTION, sourceAction)
            bundle.putBoolean(ARG_ERROR_ALREADY_REGISTERED, errorAlreadyRegistered)

            val fragment = RaffleDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Owns loading, registration, deletion and CMS block fetching; its LiveData is observed in
     * setupUI and onViewCreated, and topBlockListItem is collected by the Compose view.
     */
    private val viewModel by viewModels<RaffleDetailViewModel>()

    /**
     * raffleCode is sent to registerOnlineRaffle (or "" when absent) and matched in
     * checkActiveRaffleList; raffleItem is the current entry that all rendering reads and is
     * replaced by showRaffle, openUpdateRaffleScreen and checkActiveRaffleList.
     */
    var raffleCode: String? = null
    var raffleItem: RaffleItem? = null

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    var fusedLocationProviderClient: FusedLocationProviderClient? = null

    /**
     * -1 means nothing was deleted; confirmDeleteRaffle sets it to the removed item's id so
     * backScreen posts the unregistered event instead of the generic list refresh.
     */
    var deleteRaffleId: Long = -1L

    /**
     * Empty means no size is chosen yet; actionCheckRaffle refuses to register while it is empty,
     * and handleSelectSize is the only method that writes it.
     */
    var selectedSize = ""

    var sourceAction: String = ""

    /**
     * The random suffix makes the fragment-result key unique per fragment instance, so a size
     * chosen in the dialog reaches only the instance that opened it, even with several detail
     * screens on the back stack.
     */
    var selectBundleSizeKey = "rkey_select_size" + UUID.randomUUID()

    /**
     * Both flags are reread from the arguments in setupUI on every view creation; see the
     * factories for which one each sets.
     */
    var showErrorAlreadyRegistered: Boolean = false

    var notShowAlreadyRegisteredError: Boolean = false

    @Inject
    lateinit var raffleConfig: RaffleConfig

    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * Entered only after checkRaffleNotification passes. A size must be chosen first. The dispatch
     * then works as follows: a virtual raffle without venue locations registers at once with no
     * location, and a virtual raffle with venues is checked against those venues. A null
     * raffleItem or any non-virtual raffle falls through to the store path, which needs location
     * permission.
     */
    private fun actionCheckRaffle() {
        if (selectedSize.equals("", true)) {
            showError(getString(R.string.error_raffle_select_shoes_size))
            return
        }

        val raffle = raffleItem
        if (raffle != null && raffle.checkIsVirtual() && !raffle.venueLocationExist()) {
            registerRaffle(sourceAction = sourceAction)
        } else if (raffle != null && raffle.checkIsVirtual() && raffle.venueLocationExist()) {
            checkUserPositionAndRegisterOnline()
        } else {
            checkUserPositionAndRegisterForStoreRaffle()
        }
    }

    /**
     * Store path: both fine and coarse location must be granted, otherwise the activity's GPS
     * warning is shown and nothing is sent. The last known location, which can be null, goes to
     * showUserPositionForStoreLocator, which makes the final decision. The request is launched on
     * the view's lifecycle scope.
     */
    @SuppressLint("MissingPermission")
    private fun checkUserPositionAndRegisterForStoreRaffle() {
        viewLifecycleOwner.lifecycleScope.launch {
            permissionsBuilder(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).build()
                .send { result ->
                    if (result.allGranted()) {
                        fusedLocationProviderClient?.lastLocation?.addOnSuccessListener { location: Location? ->
                            showUserPositionForStoreLocator(location)
                        }
                    } else {
                        showGPSWarning()
                    }
                }
        }
    }
    /**
     * Same permission flow as the store path, but the location is handed to
     * showUserPositionForOnlineRaffle to be compared with the raffle's venue list.
     */
    @SuppressLint("MissingPermission")
    private fun checkUserPositionAndRegisterOnline() {
        viewLifecycleOwner.lifecycleScope.launch {
            permissionsBuilder(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).build()
                .send { result ->
                    if (result.allGranted()) {
                        fusedLocationProviderClient?.lastLocation?.addOnSuccessListener { location: Location? ->
                            showUserPositionForOnlineRaffle(location)
                        }
                    } else {
                        showGPSWarning()
                    }
                }
        }
    }


    /**
     * baseActivity is assigned in setupUI, so this must not be called before onViewCreated has
     * run.
     */
    internal fun showGPSWarning() {
        baseActivity!!.showRaffleGPSWarning(baseActivity)
    }

    /**
     * The binding exists only between onCreateView and onDestroyView; the getter throws outside
     * that window, so every UI method here relies on being called while the view is alive.
     */
    private var _binding: SeldetraFragmentRaffleDetailBinding? = null
    private val binding get() = _binding!!

    /**
     * Both are assigned in setupUI from the hosting activity, which is cast to BaseActivity and
     * must be one.
     */
    var baseNavigator: BaseNavigator? = null

    var baseActivity: BaseActivity? = null

    /**
     * Receives the size picked in the dialog, or the single available size. A null size resets
     * selectedSize to "". The button text changes only for a non-empty size. It is built from the
     * item's option label, or "Size" when the label is null, followed by a colon and the size.
     */
    private fun handleSelectSize(sizeMV: ProductSize?) {
        selectedSize = sizeMV?.sizeLabel ?: ""

        selectedSize?.let { size ->
            val raffleSize = raffleItem?.optionLabel ?: "Size"
            var strSelectTextString = "$raffleSize: "
            if (size != "") {
                binding?.run {
                    raffleDetailButtonSelectSize.text =
                            "$strSelectTextString $size"
                }
            }
        }
    }

    /**
     * CMS content is chosen by screen id: "raffle_enroll" while a size still has to be picked,
     * "raffle_details" otherwise. Only the first enabled block for that id is used. With no
     * matching block, or no remote config, nothing is requested. Results arrive through
     * topBlockListItem, which the Compose view in onCreateView renders.
     */
    private fun loadCMSBLocks(isSelectSize: Boolean) {
        val screenId = if (isSelectSize) "raffle_enroll" else "raffle_details"
        val block = (activity as BaseActivity).remoteConfig?.data?.cmsBlocks?.firstOrNull { it.screenId == screenId && it.isEnabled == true }
        block?.blockId?.let { viewModel.loadTopCmsBlock(it) }

    }

    /**
     * Fills the detail views from the item. Every caller runs it after showUpdateUI, so the
     * size-list and status-code checks here override the button visibility that showUpdateUI set.
     * Some checks read this.raffleItem instead of the parameter, so callers assign the field first
     * or pass the same item.
     */
    private fun obtainUI(raffleItem: RaffleItem) {
        val requestOptions = RequestOptions()
                .placeholder(uiConfig.placeHolder)

        raffleItem.productName?.let {
            binding.raffleNewProductName.visibility = View.VISIBLE
            binding.raffleNewProductName.text = it
        }
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Badges are rebuilt from scratch on each call so repeated refreshes don't stack
        // duplicates; every badge shares the one LayoutParams object carrying the start margin.
        binding.llBadge.removeAllViews()
        params.marginStart = resources.getDimensionPixelSize(R.dimen.margin_badges_left)
        raffleItem.boostItems?.forEach {
            // The boost config comes from what onViewCreated handed to the view model. Config
            // colors are hex strings without "#", which is prepended here. Fixed defaults apply
            // when the boost type has no config entry.
            val typeConfig = getBoostFromConfig(it.type, viewModel.raffleBoostConfig.value)
            val bgColorConfig = Color.parseColor("#${typeConfig?.bgColor?:"FF7160DF"}")
            val textColorConfig = Color.parseColor("#${typeConfig?.textColor?:"FFFFFFFF"}")
            val boostBadgeView = BadgeBoostView(requireContext())
            boostBadgeView.setData(
                bg = bgColorConfig,
                icon = it.iconUrl ?: "https://assets.example/icons/icon_boost.png",
                title = it.label ?: "Boosted",
                textColor = textColorConfig
            )
            boostBadgeView.layoutParams = params
            binding.llBadge.addView(boostBadgeView)
        }


        val optionLabel = raffleItem.optionLabel ?: ""


        // The chosen-size line needs both a selected size and a non-blank option label; for
        // example, label "Size" with selectedSize "9" shows "Size: 9".
        if (raffleItem.selectedSize != null && !raffleItem.optionLabel.isNullOrBlank()) {
            binding.raffleDetailSelectSizeTitle.visibility = View.VISIBLE
            binding.raffleDetailSelectSizeTitle.text = "$optionLabel: ${raffleItem.selectedSize}"
        } else {
            binding.raffleDetailSelectSizeTitle.visibility = View.GONE
            binding.raffleDetailSelectSizeTitle.text = ""
        }


        // A null or empty size list leaves nothing to choose or update, so only unregister is
        // offered, whichever mode showUpdateUI chose.
        if (raffleItem.availableSize == null) {
            binding.raffleDetailButtonSelectSize.visibility = View.GONE
            binding.raffleDetailUpdate.visibility = View.GONE
            binding.raffleDetailUnregisterRaffle.visibility = View.VISIBLE
        } else if (raffleItem.availableSize!!.isEmpty()) {
            binding.raffleDetailButtonSelectSize.visibility = View.GONE
            binding.raffleDetailUpdate.visibility = View.GONE
            binding.raffleDetailUnregisterRaffle.visibility = View.VISIBLE
        }



        // The release date row is visible in both branches; only the text after the label differs.
        if (raffleItem.releaseDateFormatted != null) {
            binding.rowRaffleCodeReleaseDateTitle.visibility = View.VISIBLE
            binding.rowRaffleCodeReleaseDateTitle.text = "Release Date: ${raffleItem.releaseDateFormatted}"
        } else {
            binding.rowRaffleCodeReleaseDateTitle.visibility = View.VISIBLE
            binding.rowRaffleCodeReleaseDateTitle.text = "Release Date:"
        }

        if (this.raffleItem!!.labelStatus != null) {
            binding.rowRaffleStatus.text = "Status: ${raffleItem.labelStatus}"
        } else {
            binding.rowRaffleStatus.text = "Status: "
        }
        // A missing or empty large image shows the configured placeholder directly; when there is
        // a URL, that same placeholder shows while Glide loads.
        binding.raffleNewImage.visibility = View.VISIBLE
        binding.raffleNewImage.let {
            if (!raffleItem.imageLarge.isNullOrEmpty()) {
                Glide.with(requireContext())
                    .load(raffleItem.imageLarge)
                    .apply(requestOptions)
                    .into(it)
            } else {
                it.setImageResource(uiConfig.placeHolder)
            }
        }
        // Status codes "3" and "30", compared ignoring case, hide the unregister button even if
        // earlier steps showed it.
        if (this.raffleItem!!.statusCode?.equals("3", true) == true) {
            binding.raffleDetailUnregisterRaffle.visibility = View.GONE
        } else if (this.raffleItem!!.statusCode?.equals("30", true) == true) {
            binding.raffleDetailUnregisterRaffle.visibility = View.GONE
        }

        // Virtual raffles hide the whole store section. All other raffles rely on a store with
        // opening hours, because both are dereferenced with !! below.
        if (this.raffleItem!!.checkIsVirtual()){
            binding.rowRaffleStoreCl.visibility = View.GONE
            binding.rowLocatorStoreImage.visibility = View.GONE
            binding.rowRaffleStoreSectionLabel.visibility = View.GONE
        } else {
            raffleItem.store!!.let { store ->

                binding.rowRaffleStoreCl.visibility = View.VISIBLE
                binding.rowRaffleStoreSectionLabel.visibility = View.VISIBLE
                binding.rowLocatorStoreImage.visibility = View.VISIBLE

                // The address line is the city, a comma and space, then the state name returned by
                // StateConverterUtil.
                val stateName = StateConverterUtil().getState(store.state)

                val storeInfo = store.city + ", " + stateName
                binding.rowLocatorAddress.visibility = View.VISIBLE
                binding.rowLocatorName.visibility = View.VISIBLE
                binding.rowLocatorAddress.text = storeInfo
                binding.rowLocatorName.text = store.storeName

                val openingHour = store.openingHour
                val strTime = openingHour!!.todayHoursText
                // The color span covers only the status prefix and its trailing space. "Open Now "
                // is 9 characters and "Closed Now " is 11, matching the end indexes below, so the
                // hours text keeps the default color.
                var spannableString: SpannableString?

                if (store.openingHour!!.isOpen) {
                    val openNow = "Open Now $strTime"
                    spannableString = SpannableString(openNow)
                    spannableString.setSpan(ForegroundColorSpan(Color.GREEN), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    val earlyClosed = "Closed Now $strTime"
                    spannableString = SpannableString(earlyClosed)
                    spannableString.setSpan(ForegroundColorSpan(Color.RED), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding.rowLocatorTime.visibility = View.VISIBLE
                binding.rowLocatorTime.text = spannableString
                // An empty base image falls back to a bundled store drawable; the image row is
                // visible in both branches. The distance row is always hidden on this screen.
                if (!store.baseImage.equals("", true)) {
                    binding.rowLocatorStoreImage.visibility = View.VISIBLE

                    Glide.with(this.baseActivity!!)
                        .load(store.baseImage)
                        .apply(requestOptions)
                        .into(binding.rowLocatorStoreImage)
                } else {
                    binding.rowLocatorStoreImage.visibility = View.VISIBLE
                    binding.rowLocatorStoreImage.setImageResource(R.drawable.test_image_store)
                }
                binding.rowLocatorTime.visibility = View.VISIBLE
                binding.rowLocatorDistance.visibility = View.GONE

            }
        }

        // The enrollment info block switches content once a size is recorded. A non-blank
        // selectedSize uses the after-enrollment title and body; otherwise the before-enrollment
        // pair is used. Title and body must both be non-blank or the block is hidden. Tapping the
        // block opens the body in the navigator's HTML bottom sheet.
        if (!this.raffleItem?.selectedSize.isNullOrBlank()) {
            val title = this.raffleItem?.drawingStepsData?.afterEnrollmentBlockTitle
            val description = this.raffleItem?.drawingStepsData?.afterEnrollmentBlock
            if (!title.isNullOrBlank() && !description.isNullOrBlank()) {
                binding.raffleEnrollmentBlock.visibility = View.VISIBLE
                binding.raffleEnrollmentBlock.text = title
                binding.raffleEnrollmentBlock.setOnClickListener {
                    baseNavigator?.openHtmlBottomSheetDialog(
                        (requireActivity() as BaseActivity),
                        title,
                        description,
                    )
                }

            } else {
                binding.raffleEnrollmentBlock.visibility = View.GONE
            }
        } else {
            val title = this.raffleItem?.drawingStepsData?.beforeEnrollmentBlockTitle
            val description = this.raffleItem?.drawingStepsData?.beforeEnrollmentBlock
            if (!title.isNullOrBlank() && !description.isNullOrBlank()) {
                binding.raffleEnrollmentBlock.visibility = View.VISIBLE
                binding.raffleEnrollmentBlock.text = title
                binding.raffleEnrollmentBlock.setOnClickListener {
                    baseNavigator?.openHtmlBottomSheetDialog(
                        (requireActivity() as BaseActivity),
                        title,
                        description,
                    )
                }

            } else {
                binding.raffleEnrollmentBlock.visibility = View.GONE
            }
        }
    }

    /**
     * Runs once per view creation from onViewCreated: it reads the arguments, hides everything
     * through showEmptyUI, then reveals the parts for the current case. A passed item wins over a
     * code. With a non-empty selectedSize the item is tracked and shown in details mode; otherwise
     * it opens in size-picking mode. With only a code, the view model loads the item and
     * showRaffle renders it later. With neither, the add-code error is shown.
     */
    private fun setupUI() {
        baseActivity = activity as BaseActivity?
        baseNavigator = baseActivity!!.navigation

        raffleCode = arguments?.getString(ARG_CODE)
        raffleItem = BundleCompat.getParcelable(requireArguments(), ARG_RAFFLE_ITEM, RaffleItem::class.java)
        sourceAction = arguments?.getString(ARG_SOURCE_ACTION) ?: ""
        showErrorAlreadyRegistered = arguments?.getBoolean(ARG_ERROR_ALREADY_REGISTERED) ?: false
        notShowAlreadyRegisteredError = arguments?.getBoolean(ARG_NOT_SHOW_ALREADY_REGISTERED) ?: false
        showEmptyUI()


        val currentRaffleItem = raffleItem
        when {
            currentRaffleItem != null -> {
                if (currentRaffleItem.selectedSize != null && currentRaffleItem.selectedSize != "") {
                    trackOpenRaffle(raffleItem)
                    showUpdateUI(isSelectSize = false)
                } else {
                    showUpdateUI(isSelectSize = true)
                }
                obtainUI(raffleItem!!)
            }
            !raffleCode.isNullOrBlank() -> viewModel.loadRaffle(raffleCode!!)
            else -> {
                showError(getString(R.string.error_raffle_fail_add_code))
            }
        }

        // The spinner is hidden here; afterwards its visibility follows the isLoading observer
        // below.
        hideLoading()

        binding.run {
            raffleDetailUpdate.setOnClickListener {
                if (checkRaffleNotification()) {
                    actionCheckRaffle()
                }
            }
            raffleDetailUnregisterRaffle.setOnClickListener { raffleItem?.let { showRaffleDeleteDialog(it) } }
            raffleDetailButtonSelectSize.setOnClickListener { raffleItem?.let { updateRaffleSize(it) } }
        }
        // These observers route view model results. A loaded item is re-rendered, and a confirmed
        // removal or registration leaves the screen. Errors go to showError. An app-update
        // requirement pops the screen first and then shows the upgrade dialog.
        viewModel.run {
            observe(raffleLiveData) { showRaffle(it) }
            observe(raffleRemoved) { if (it) confirmDeleteRaffle() }
            observe(isLoading()) { (if (it == true) ::showLoading else ::hideLoading).invoke() }
            observe(raffleRegistered) { if (it) confirmRegisteredRaffle() }
            observe(getErrorMessage()) { showError(it as String?) }
            observe(getRequireAppUpdate()) {
                backScreen()
                showNeedToUpgradeDialog(it as String?)}



        }
    }

    /**
     * Suppressed when the fragment was built with the not-show flag. Otherwise it shows a long
     * snackbar of up to six lines with black text on a custom background, and the screen stays
     * open, unlike most paths in showError.
     */
    private fun showAlreadyRegisteredMessage() {
        if (notShowAlreadyRegisteredError) return
        val snackbar = Snackbar.make(binding.mainView,
                "Drawing code already registered. Try with another drawing code.",
                Snackbar.LENGTH_LONG
        )
        val view = snackbar.view
        view.setBackgroundColor(Color.parseColor("#e5bb01"))
        val txtView = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        txtView.setTextColor(Color.BLACK)
        txtView.setMaxLines(6)
        snackbar.show()
    }

    /**
     * Hides every detail row and button so nothing shows before the item is known; showUpdateUI
     * and obtainUI switch the needed ones back on.
     */
    private fun showEmptyUI() {
        binding.raffleDetailButtonSelectSize.visibility = View.GONE
        binding.raffleDetailUpdate.visibility = View.GONE
        binding.raffleDetailSelectSizeTitle.visibility = View.GONE
        binding.raffleDetailUnregisterRaffle.visibility = View.GONE
        binding.rowRaffleStatus.visibility = View.GONE
        binding.rowLocatorAddress.visibility = View.GONE
        binding.rowLocatorDistance.visibility = View.GONE
        binding.rowLocatorName.visibility = View.GONE
        binding.rowLocatorStoreImage.visibility = View.GONE
        binding.rowLocatorTime.visibility = View.GONE
        binding.rowRaffleCodeReleaseDateTitle.visibility = View.GONE
        binding.rowRaffleCodeReleaseTimeTitle.visibility = View.GONE

        binding.rowRaffleStoreCl.visibility = View.GONE
        binding.rowRaffleStoreSectionLabel.visibility = View.GONE
        binding.raffleNewImage.visibility = View.GONE
        binding.raffleNewProductName.visibility = View.GONE
    }

    /**
     * Deletion starts only from the positive button; the result returns through raffleRemoved,
     * whose observer calls confirmDeleteRaffle.
     */
    private fun showRaffleDeleteDialog(item: RaffleItem) {
            val builder = MaterialAlertDialogBuilder(baseActivity!!, R.style.AppCompatAlertDialogStyle)
            builder.setCancelable(true)
            builder.setMessage(getString(R.string.raffle_remove_warning_text))
            builder.setTitle("")
            builder
                    .setPositiveButton(getString(R.string.raffle_remove_warning_remove)) { dialogInterface, _ ->
                        // remove raffle
                        viewModel.deleteRaffle(item)
                        dialogInterface.dismiss()
                    }
                    .setNegativeButton(getString(R.string.raffle_remove_warning_cancel)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .show()
    }

    /**
     * Shown by openUpdateRaffleScreen after a registration, anchored on rowBg rather than
     * mainView.
     */
    private fun showSuccessfulRegisterRaffle() {
        val snackbar = Snackbar.make(binding.rowBg,
                getString(R.string.successful_raffle_code_registered),
                Snackbar.LENGTH_SHORT
        )
        val view = snackbar.view
        view.setBackgroundColor(Color.parseColor("#8eb740"))
        val textview = view.findViewById(com.google.android.material.R.id.snackbar_text) as TextView
        textview.setTextColor(Color.BLACK)
        snackbar.show()
    }

    /**
     * true means a size is still to be picked. The select button shows only when an option label
     * exists, as "Select Color" for label "Color". The enter button is shown, and updateRaffleSize
     * runs at once, auto-picking a single size or opening the size dialog. false means the user
     * has already entered: it shows the chosen size, status and unregister. In both modes the
     * matching CMS block is requested.
     */
    private fun showUpdateUI(isSelectSize: Boolean) {
        if (isSelectSize) {
            // Get option label for button
            val raffleSize = raffleItem?.optionLabel
            if (raffleSize.isNullOrBlank()){
                binding.raffleDetailButtonSelectSize.visibility = View.GONE
            } else {
                binding.raffleDetailButtonSelectSize.visibility = View.VISIBLE
                binding.raffleDetailButtonSelectSize.text = "Select ${raffleItem?.optionLabel ?: "size"}"
            }
            binding.raffleDetailUpdate.visibility = View.VISIBLE
            binding.raffleDetailSelectSizeTitle.visibility = View.GONE
            binding.raffleDetailUnregisterRaffle.visibility = View.GONE
            binding.rowRaffleStatus.visibility = View.GONE

            raffleItem?.let { updateRaffleSize(it) }
        } else {
            binding.raffleDetailButtonSelectSize.visibility = View.GONE
            binding.raffleDetailUpdate.visibility = View.GONE
            binding.raffleDetailSelectSizeTitle.visibility = View.VISIBLE
            binding.raffleDetailUnregisterRaffle.visibility = View.VISIBLE
            binding.rowRaffleStatus.visibility = View.VISIBLE
        }
        loadCMSBLocks(isSelectSize)
    }

    /**
     * Venue check for virtual raffles. A null location, or a missing or empty venue list, does
     * nothing at all: no registration, no message. Venues without coordinates are skipped. The raw
     * distance is divided by 1609.344 before being compared with the venue radius; a getDistance
     * result of 3218.688 becomes 2.0, inside a radius of 5. When no venue matches, the suggestion
     * screen lists every venue.
     */
    internal fun showUserPositionForOnlineRaffle(location: Location?) {
        location?.let {
            raffleItem?.let { item ->
                item.venueLocations?.let { locationArray ->
                    if (locationArray.isEmpty()) return@let
                    var openLocationSuggestion = true
                    locationArray.forEach { venue ->
                        if (venue.latitude == null || venue.longitude == null) return@forEach
                        val distance = UtilFunction.getDistance(LatLng(location.latitude, location.longitude), LatLng(venue.latitude, venue.longitude)) / 1609.344

                        // This branch is taken only when the user is strictly inside the venue
                        // radius. Only the first venue that matches calls registerRaffle, and any match
                        // suppresses the location suggestion screen.
                        if (openLocationSuggestion && !(distance >= venue.radius!!)) {
                            registerRaffle(location.latitude.toString(), location.longitude.toString(), sourceAction)
                            openLocationSuggestion = false
                        }
                    }
                    if (openLocationSuggestion) {
                        baseNavigator?.openRaffleLocationSuggestion(baseActivity!!, raffleItem!!.venueLocations)

                    }
                }
            }
        }
    }

    /**
     * Store check. If the raffle says location is not required (false), registration goes ahead at
     * once, with empty coordinates when the location is null. Otherwise it needs a location, store
     * coordinates, and non-null locationRequired and locationRadius. Any missing value ends in the
     * "could not be determined" toast. When location is required, a quotient at or beyond the
     * radius blocks entry: 8046.72 / 1609.344 = 5.0 against radius 5 is rejected.
     */
    internal fun showUserPositionForStoreLocator(location: Location?) {
        raffleItem?.let {
            if (it.locationRequired != null && it.locationRequired == false) {
                registerRaffle(location?.latitude?.toString() ?: "", location?.longitude?.toString() ?: "", sourceAction)
                return
            }
        }

        location?.let {
            raffleItem?.store?.let { store ->
                if (store.latitude == null || store.longitude == null || raffleItem!!.locationRequired == null || raffleItem!!.locationRadius == null) {
                    return@let
                }

                if (raffleItem!!.locationRequired == true) {
                    // The distance is stored on the store object and read back on the next check.
                    store.setDistanceByUser(
                            LatLng(location.latitude,location.longitude))

                    if (store.distanceByUser / 1609.344 >= raffleItem!!.locationRadius!!) {
                        Toast.makeText(
                                baseActivity,
                                "You must be inside of a store to enter a drawing.",
                                Toast.LENGTH_LONG
                        ).show()
                        return
                    }
                }

                registerRaffle(location.latitude.toString(), location.longitude.toString(),sourceAction)
                return
            }
        }

        Toast.makeText(baseActivity, "Your location could not be determined. Please try again.", Toast.LENGTH_SHORT).show()
    }

    /**
     * The empty-coordinate defaults serve the virtual path that has no venues. If raffleItem is
     * null when the token arrives, nothing is sent. The second argument is always an empty string.
     * Success comes back through raffleRegistered.
     */
    private fun registerRaffle(latitude: String = "", longitude: String = "", sourceAction: String) {
        // Registration waits for the FCM token. If fetching the token fails, nothing is sent and
        // a message is shown.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val userToken = task.result
                raffleItem?.let { it1 ->
                    viewModel.registerOnlineRaffle(
                        raffleCode ?: "",
                        "",
                        selectedSize,
                        baseActivity?.uid ?: "",
                        userToken,
                        it1,
                        latitude,
                        longitude,
                        sourceAction,
                    )
                }
            } else {
                Toast.makeText(baseActivity, "Your entry could not be sent. Please try again.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Repeats setupUI's dispatch using the current fields, without rereading the arguments or
     * hiding views first.
     */
    private fun refreshPage() {
        when {
            raffleItem != null -> {
                if (raffleItem!!.selectedSize != null && raffleItem!!.selectedSize != "") {
                    trackOpenRaffle(raffleItem)
                    showUpdateUI(isSelectSize = false)
                    obtainUI(raffleItem!!)
                    return
                }
                showUpdateUI(isSelectSize = true)
                obtainUI(raffleItem!!)
            }
            !raffleCode.isNullOrBlank() -> viewModel.loadRaffle(raffleCode!!)
            else -> {
                showError(getString(R.string.error_raffle_fail_add_code))
            }
        }
    }

    /**
     * Logs only when both a current item and a host activity exist; otherwise it returns silently.
     */
    private fun trackCancelRaffle() {
        val raffleItemTemp = raffleItem ?: return
        val activity = baseActivity ?: return
        activity.analyticsHelper?.logCancelRaffle(raffleItemTemp.code, raffleItemTemp.raffleId)
    }

    /**
     * Sets the analytics screen name using the product name, then logs the open; callers invoke it
     * only for items that already have a selected size.
     */
    private fun trackOpenRaffle(raffleItem: RaffleItem?) {
        if (raffleItem == null) return
        baseActivity?.analyticsHelper?.setCurrentScreen("Raffle. Entry Details","Raffle ${raffleItem.productName}", true)
        baseActivity?.analyticsHelper?.logOpenRaffle(raffleItem, raffleItem.code)
    }

    @Throws(JSONException::class)
    private fun trackRegisterRaffle(raffleItem: RaffleItem?) {
        if (raffleItem == null) return
        baseActivity?.analyticsHelper?.logRegisterRaffle(raffleItem.code, raffleItem.raffleId)
    }

    /**
     * The wrappers mark every size available with quantity 1 for the dialog. The choice returns
     * through the fragment result listener keyed by selectBundleSizeKey, registered in
     * onViewCreated, which then calls handleSelectSize.
     */
    private fun updateRaffleSize(item: RaffleItem) {
        val sizeMVs = ArrayList<ProductSize>()

        // Without availableSize there is nothing to pick. A single size is
        // picked automatically without opening the dialog.
        if (item.availableSize == null) return
        if (item.availableSize!!.size == 1) {
            handleSelectSize(
                    ProductSize(
                        sizeLabel = item.availableSize!![0], _qty = 1, isAvailable = true)
            )
            return
        }

        for (size in item.availableSize!!) {
            sizeMVs.add(
                    ProductSize(
                        sizeLabel = size, _qty = 1, isAvailable = true)
            )
        }

        val selectSizeMV = SelectSizeMV("", sizeMVs, null)
        baseNavigator?.openSelectSizeDialog(baseActivity!!, selectSizeMV, item.optionLabel ?: "SIZE", selectBundleSizeKey)
    }

    /**
     * Gate for the enter button; it returns true when notifications are enabled. Otherwise it
     * shows a non-cancelable dialog and returns false at once, so the entry doesn't resume after
     * the user enables notifications; the user must tap enter again. Ok opens this app's details
     * page in system settings, and any exception from starting that screen is ignored.
     */
    fun checkRaffleNotification(): Boolean {
        if (!NotificationManagerCompat.from(baseActivity!!).areNotificationsEnabled()) {
            val builder = MaterialAlertDialogBuilder(baseActivity!!, R.style.AppCompatAlertDialogStyle)
            val txtTitle = TextView(baseActivity)
            val padding = baseActivity!!.resources.getDimensionPixelSize(R.dimen.title_notification)
            val paddingBottom = baseActivity!!.resources.getDimensionPixelSize(R.dimen.title_notification_bottom)
            txtTitle.setPadding(padding, padding, padding, paddingBottom)
            txtTitle.setTypeface(null, Typeface.BOLD)
            txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            txtTitle.text = "You will need to enable Notifications in order to Enter/Claim a drawing."
            builder
                    .setTitle("Enable push notifications to get the latest updates about the drawing. Go to Settings and enable \"Show notifications\"")
                    .setCustomTitle(txtTitle)
                    .setCancelable(false)
                    .setPositiveButton("Ok") { dialogInterface, _ ->
                        try {
                            val intent = Intent().apply {
                                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                data = Uri.parse("package:" + baseActivity!!.packageName)
                            }
                            startActivity(intent)
                        } catch (ignore: Exception) {
                        }
                        dialogInterface.dismiss()
                    }.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()

            return false
        }

        return true
    }

    fun checkRaffleRequirements() {
    }

    fun initNewRaffleLogic() {
    }

    /**
     * Reads the activity's HTML text and CMS listeners before inflating, so the host must be a
     * BaseActivity. The Compose view renders topBlockListItem, which loadCMSBLocks fills.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
        val cmsPageInterface = (activity as BaseActivity).cmsPageListener
        _binding = SeldetraFragmentRaffleDetailBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val topBlockListItem: List<CMSBlockListItem>? by viewModel.topBlockListItem.observeAsState()
                AppTheme {
                    CMSBlockList(
                        modifier = Modifier,
                        items = topBlockListItem,
                        clickableHtmlTextViewListener = htmlTextViewListener,
                        cmsPageInterface = cmsPageInterface,
                    )
                }
            }
        }
        return binding.root
    }

    /**
     * Clears the binding so the destroyed view isn't retained; nothing may touch binding after
     * this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The order matters. Boost config reaches the view model before setupUI, so obtainUI can color
     * the badges. The location client and the size result listener are set before the user can tap
     * anything. The already-registered message runs only after setupUI has read the flags and
     * bound the views.
     */
    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).remoteConfig?.let {
            it.data?.raffle?.boosts?.let { configs ->
                viewModel.setRaffleBoostConfig(configs)
            }
        }
        fusedLocationProviderClient = (activity as BaseActivity).locationClient
        // Any unauthorized response reported by the view model is handed to the activity's
        // handler.
        observe(viewModel.getUnauthorized()) {
            (activity as BaseActivity).handleUnauthorized()
        }
        setFragmentResultListener(selectBundleSizeKey) { _, bundle ->
            BundleCompat.getParcelable(bundle, "bkey_select_size", SelectSizeMV::class.java)?.let {
                handleSelectSize(it.selectedSize)
            }
        }

        setupUI()

        if (showErrorAlreadyRegistered) {
            showAlreadyRegisteredMessage()
            showErrorAlreadyRegistered = false
        }
        onApplyWindowsInsets(view)
    }

    /**
     * A null item is ignored. Otherwise the item becomes current, a null or blank selectedSize
     * picks size-picking mode, and the details are filled.
     */
    fun showRaffle(raffleItem: RaffleItem?) {
        raffleItem?.let {
            this.raffleItem = it
            showUpdateUI(it.selectedSize.isNullOrBlank())
            obtainUI(it)
        }
    }

    /**
     * deleteRaffleId must be set before backScreen, which reads it; an item with no id leaves -1,
     * so only the generic list refresh is posted.
     */
    fun confirmDeleteRaffle() {
        baseActivity?.analyticsHelper?.eventRaffleRemoved()
        trackCancelRaffle()
        deleteRaffleId = raffleItem?.id?:-1
        backScreen()
    }

    fun confirmRegisteredRaffle() {
        backScreen()
    }

    fun openLogin() {
        baseActivity?.let {
            val message = it.getString(R.string.error_raffle_401_unauthorized)
            it.showLoginDialog(it, message, Constant.Main.SIGN_IN_RAFFLE_REQUEST_CODE)
        }
    }

    /**
     * Unlike showRaffle, this chooses the mode by equality with "", so a null selectedSize here
     * selects details mode rather than size picking.
     */
    @Throws(JSONException::class)
    fun openUpdateRaffleScreen(raffleItem: RaffleItem) {
        raffleItem.let {
            baseActivity!!.analyticsHelper.eventRaffleEntry(raffleItem)

            trackRegisterRaffle(it)
            showSuccessfulRegisterRaffle()
            this.raffleItem = raffleItem
            showUpdateUI(it.selectedSize == "")
            obtainUI(it)
        }
    }

    fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun setupToolbar() {
        baseActivity?.let {
            it.setupBackToolbarDefaults(binding.sstoolbar, this, true, true)
        }
    }

    /**
     * Tells list screens through RxBus what changed: the deleted id, or a plain refresh flag. It
     * pops only when the activity's back stack has entries, so a root screen stays visible.
     */
    override fun backScreen() {
        if (deleteRaffleId != -1L){
            RxBus.get().post("action_raffle_unregistered_update", deleteRaffleId)
        } else {
            RxBus.get().post("action_raffle_just_update_list", true)
        }
        UtilFunction.hideSoftKeyboard(baseActivity)
        val count = requireActivity().supportFragmentManager.backStackEntryCount

        if (count > 0) {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Adopts the first active raffle that has a code equal to raffleCode and shows it in
     * size-picking mode; with no match, or an empty list, the add-code error is shown.
     */
    fun checkActiveRaffleList(activeRaffleList: List<RaffleItem>) {
        for (raffle in activeRaffleList) {
            if (raffle.codes != null) {
                for (code in raffle.codes) {
                    if (code.code == raffleCode) {
                        raffleItem = raffle
                        showUpdateUI(isSelectSize = true)
                        obtainUI(raffleItem!!)
                        return
                    }
                }
            }
        }
        showError(getString(R.string.error_raffle_fail_add_code))
    }

    /**
     * Messages are matched by exact string equality with the configured texts. The
     * already-registered message keeps the screen open; an invalid code or any other message shows
     * a short snackbar and leaves through backScreen.
     */
    fun showError(error: String?) {
        if (error == raffleConfig.errorAlreadyRegistered) {
            showAlreadyRegisteredMessage()
        } else if (error == raffleConfig.errorInvalidCode) {
                Snackbar.make(binding.rowBg, error, Snackbar.LENGTH_SHORT).show()
                backScreen()
        } else {
                Snackbar.make(binding.rowBg, error!!, Snackbar.LENGTH_SHORT).show()
                backScreen()
            }
    }

    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Passes the view model's message to the activity's app store dialog unchanged, including when
     * it is null.
     */
    fun showNeedToUpgradeDialog(updateMsg: String?) {
        baseActivity?.let {
            it.showOpenAppStorePageDialog(it, updateMsg, Constant.Main.OPEN_STORE_APP_PAGE_REQUEST_CODE)
        }
    }
}
