/*
 * Shows the user's loyalty card as a dialog-style sheet. It draws a CODE_128 barcode of the stored
 * user UID, the points balance and the card activation state, and for users whose profile marks
 * them as rewards testers it adds two paged coupon lists (active and history) switched by tabs.
 * setupUI wires observers on the view model and then calls refreshPage, which shows cached
 * UserStore values at once and requests a fresh profile. Each profile emission writes its fields
 * back into UserStore, redraws the balance, recomputes canUseCoupons, and either marks the card
 * activated or asks the view model to activate it. Other screens open through the host
 * BaseActivity's navigation, and coupon screens report back through fragment result listeners.
 */
package com.seldetra.core.android.profile.loyaltyCard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.RewardsConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentLoyaltyCardBinding
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.model.CouponType
import com.seldetra.core.android.profile.model.LoyaltyCardStatus
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.ui.adapter.CouponsClickListener
import com.seldetra.core.android.profile.ui.adapter.CouponsPagingAdapter
import com.seldetra.core.android.utils.DividerItemDecoration
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileLoyaltyCardLegacyFragment : Hilt_ProfileLoyaltyCardLegacyFragment() ,
    LiveDataObserveProtocol {

    /**
     * Non-null only between onCreateView and onDestroyView; binding dereferences it with !!, so
     * any view access outside that window throws.
     */
    private var _binding: FragmentLoyaltyCardBinding? = null

    private val binding get() = _binding!!

    /**
     * Captured from the host activity in onViewCreated; navigation calls go through it with safe
     * calls and do nothing while it is null.
     */
    private var baseActivity: BaseActivity? = null
    @Inject
    lateinit var UIConfig: UIConfig
    @Inject
    lateinit var rewardsConfig: RewardsConfig
    /**
     * Scoped to this fragment, so the view model and its LiveData survive configuration changes
     * but not removal of the fragment.
     */
    private val profileLoyaltyLegacyViewModel: ProfileLoyaltyLegacyViewModel by viewModels()

    /**
     * Recomputed by showUser from the profile's isRewardsTester flag and false when the profile or
     * its custom fields are missing. It starts false, so the first refreshPage from setupUI skips
     * coupon loading until a profile has arrived.
     */
    var canUseCoupons = false
    var couponsAdapterActive: CouponsPagingAdapter? = null
    var couponsAdapterHistory: CouponsPagingAdapter? = null
    /**
     * Set once the coupon collectors are launched, so later profile emissions do not start
     * duplicate collectors.
     */
    var couponsIsInit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the sheet theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentLoyaltyCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the destroyed view tree while it outlives its
        // view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Casts the activity to a non-null BaseActivity, so an expired session is handed to the
        // host's handleUnauthorized.
        observe(profileLoyaltyLegacyViewModel.getUnauthorized()) {
            (activity as BaseActivity).handleUnauthorized()
        }

        // Assigned before setupUI so the click listeners created there can navigate through it.
        this.baseActivity = activity as BaseActivity?
        setupUI()
    }

    private fun setupUI() {
        binding.icLogoSmall.setImageResource(UIConfig.appLogoSmall)
        binding.icLogoLarge.setImageResource(UIConfig.appLogoLarge)
        binding.btnClose.setOnClickListener { onCloseClicked() }

        // The !! throws if UserStore holds no value for this flag; the green rewards observers are
        // registered only when it is true.
        val greenRewardsEnabled = UserStore.getGreenRewardsEnabled()!!
        if (greenRewardsEnabled) {
            observe(profileLoyaltyLegacyViewModel.greenRewards, greenRewardsObserver())
            observe(profileLoyaltyLegacyViewModel.restoreGreenRewards, restoreRewardsObserver())
        }

        // Starts from the cached activation flag: ACTIVATED when stored as true, otherwise
        // CHECKING, which shows only the progress indicator until the profile decides.
        val userLoyaltyActivated = UserStore.isUserLoyaltyActivated()
        binding.btnLoyaltyRefresh.setOnClickListener { onLoyaltyRefreshClicked() }
        if (userLoyaltyActivated) profileLoyaltyLegacyViewModel.setLoyaltyCardStatus(
            LoyaltyCardStatus.ACTIVATED
        )
        else profileLoyaltyLegacyViewModel.setLoyaltyCardStatus(LoyaltyCardStatus.CHECKING)


        // Shared by both adapters. A detail tap opens the cancel screen with the reward name,
        // points and coupon code, each replaced by an empty string when missing.
        val couponsClickListener: CouponsClickListener = object : CouponsClickListener {
            override fun openCouponDetail(coupon: CouponResponse) {
                // A missing pointsToRedeem is passed as an empty string.
                baseActivity?.navigation?.openCancelRewardsCoupons(
                    baseActivity,
                    coupon.reward?.name ?: "",
                    coupon.reward?.pointsToRedeem?.toString() ?: "",
                    coupon.code ?: "",
                )
            }

            override fun redeemCoupon(coupon: CouponResponse) {
            }
        }
        // The two adapters differ only in isActiveCoupons; both hide the per-row action.
        couponsAdapterActive = CouponsPagingAdapter(
            couponsClickListener,
            UIConfig,
            isActionVisible = false,
            isActiveCoupons = true
        )
        couponsAdapterHistory = CouponsPagingAdapter(
            couponsClickListener,
            UIConfig,
            isActionVisible = false,
            isActiveCoupons = false
        )
        // Each list gets its own wrap-content layout manager bound to that RecyclerView, since a
        // layout manager cannot serve two lists.
        val manager = LinearLayoutManagerWrapContent(binding.rvActive, LinearLayoutManager.VERTICAL, false)
        val manager2 = LinearLayoutManagerWrapContent(binding.rvHistory, LinearLayoutManager.VERTICAL, false)
        binding.rvActive.addItemDecoration(DividerItemDecoration(context))
        binding.rvActive.layoutManager = manager
        binding.rvActive.adapter = couponsAdapterActive
        binding.rvHistory.addItemDecoration(DividerItemDecoration(context))
        binding.rvHistory.layoutManager = manager2
        binding.rvHistory.adapter = couponsAdapterHistory
        binding.btnUsePointInStore.setOnClickListener { onUsePointInStoreClicked() }

        // First resets both tab labels and the selector background, then highlights the chosen
        // tab's button and shows only its list; any other value leaves the reset colors and the
        // current visibility as they are.
        observe(profileLoyaltyLegacyViewModel.getListType()) {
            binding.tvActive.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.two_selector_text
                )
            )
            binding.tvHistory.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.two_selector_text
                )
            )
            binding.viewSelector.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.two_selector_bg
                )
            )
            when (it) {
                CouponType.ACTIVE -> {
                    binding.rvActive.visibility = View.VISIBLE
                    binding.rvHistory.visibility = View.GONE
                    binding.buttonActive.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.two_selector_active_bg
                        )
                    )
                    binding.buttonHistory.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.tow_selector_inactive_bg
                        )
                    )
                }

                CouponType.HISTORY -> {
                    binding.rvActive.visibility = View.GONE
                    binding.rvHistory.visibility = View.VISIBLE
                    binding.buttonActive.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.tow_selector_inactive_bg
                        )
                    )
                    binding.buttonHistory.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.two_selector_active_bg
                        )
                    )
                }

                else -> {}
            }
        }

        binding.btnRewardsInfo.setOnClickListener { onRewardsInfoClicked() }

        // Every status change redraws the card area through applyLoyaltyCardStatus.
        observe(
            profileLoyaltyLegacyViewModel.loyaltyCardStatus,
            observeLoyaltyCardStatus()
        )

        observe(profileLoyaltyLegacyViewModel.getUserProfileLiveData()) {
            // The UID is cached so refreshPage can redraw the barcode on the next visit before the
            // profile returns.
            it.uid?.let {
                UserStore.setUserUID(it)
                setBarcode(it)
            }

            it.id?.let {
                UserStore.setUserId(it)
            }

            it.loyaltyCardActive?.let { activated ->
                UserStore.setUserLoyaltyActivated(activated)
            }

            // The status string is cached as received; only the exact value "enabled" triggers
            // loading green rewards.
            it.greenRewardsStatus?.let {
                UserStore.setGreenRewardsUserStatus(it)
                if (it == "enabled") {
                    profileLoyaltyLegacyViewModel.loadGreenRewards()
                }
            }

            it.sunbitEnabled?.let { sunbitEnabled ->
                UserStore.setSunbitUserStatus(sunbitEnabled)
            }

            // The cached balance is replaced only when both raw amounts are present, so a partial
            // profile cannot overwrite it with half the data.
            if (it.rewardCurrencyAmount != null && it.rewardPointBalance != null) {
                UserStore.setUserRewardsPointBalance(it.rewardPointBalanceText)
                UserStore.setUserRewardsCurrency(it.rewardCurrencyAmountText)
            }
            // Must run before the coupon block below, because it sets the canUseCoupons value that
            // block reads.
            showUser(it)


            // A null or false loyaltyCardActive starts activation again on every profile emission.
            if (it.loyaltyCardActive == true)
                profileLoyaltyLegacyViewModel.setLoyaltyCardStatus(LoyaltyCardStatus.ACTIVATED)
            else profileLoyaltyLegacyViewModel.activateCard()



            // The collectors run in the view lifecycle scope and are cancelled with the view.
            // collectLatest drops an unfinished block when a new value arrives; both an update and
            // an error signal make both adapters reload from their paging sources.
            if (canUseCoupons && !couponsIsInit) {
                couponsIsInit = true
                viewLifecycleOwner.lifecycleScope.launch {
                    profileLoyaltyLegacyViewModel.activeCoupons.collectLatest {
                        couponsAdapterActive?.submitData(it)
                    }
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    profileLoyaltyLegacyViewModel.historyCoupons.collectLatest {
                        couponsAdapterHistory?.submitData(it)
                    }
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    profileLoyaltyLegacyViewModel.couponsUpdates.collectLatest {
                        couponsAdapterHistory?.refresh()
                        couponsAdapterActive?.refresh()
                    }
                }

                viewLifecycleOwner.lifecycleScope.launch {
                    (profileLoyaltyLegacyViewModel.couponsError).collectLatest {
                        couponsAdapterHistory?.refresh()
                        couponsAdapterActive?.refresh()
                    }
                }

                // The loading and reissue observers are registered together with the collectors,
                // so they exist only for coupon users.
                observe(profileLoyaltyLegacyViewModel.isLoadingCoupons(), observeLoadingCoupons())

                observe(profileLoyaltyLegacyViewModel.couponReissued, observeCouponReissued())
            }
        }

        // When the redeem screen reports back, the whole page is reloaded.
        setFragmentResultListener("rkey_redeem_coupon") { key: String, bundle: Bundle ->
            val result = bundle.getString("bkey_redeem_coupon")
            refreshPage()
        }
        // The cancelled coupon string goes to reissuedCoupon, or an empty string when the bundle
        // lacks it.
        setFragmentResultListener("rkey_cancel_coupon") { key: String, bundle: Bundle ->
            val result2 = bundle.getString("bkey_cancel_coupon")
            profileLoyaltyLegacyViewModel.reissuedCoupon(result2 ?: "")
        }
        // First load: shows the cached balance and barcode immediately, then requests the profile
        // whose arrival drives the observers above.
        refreshPage()

        // The card view is hidden for any other internal application name; setBarcode applies the
        // same check.
        if (UserStore.getInternalApplicationName() != "Seldetra") {
            binding.cvLoyalty.visibility = View.GONE
        }

        binding.buttonActive.setOnClickListener { onActiveTabClicked() }
        binding.buttonHistory.setOnClickListener { onHistoryTabClicked() }
    }

    /**
     * Shows the cached balance: with 120 points and 6.00 stored, the text reads "Available points:
     * 120 ($6.00)". The barcode is redrawn only for a non-blank stored UID. Coupon history and
     * lists reload only once canUseCoupons is already true.
     */
    fun refreshPage() {
        binding.tvLoyaltyBalance.text =
            "Available points: ${UserStore.getUserRewardsPointBalance()} ($${UserStore.getUserRewardsCurrency()})"

        val userUID = UserStore.getUserUID()

        if (!userUID.isNullOrBlank()) setBarcode(userUID)
        profileLoyaltyLegacyViewModel.loadUserProfile()
        if (canUseCoupons) {
            profileLoyaltyLegacyViewModel.loadRewardHistory()
            profileLoyaltyLegacyViewModel.loadCoupons()
            couponsAdapterActive?.refresh()
            couponsAdapterHistory?.refresh()
        }
    }

    /**
     * Leaves the balance text untouched unless both amounts are present. When coupons are allowed,
     * the list type is set to ACTIVE, so every profile load switches the tabs back to active
     * coupons.
     */
    private fun showUser(user: MagentoUser?) {
        if (user != null && user.rewardPointBalance != null && user.rewardCurrencyAmount != null) {
            binding.tvLoyaltyBalance.text =
                "Available points: ${user.rewardPointBalanceText} ($${user.rewardCurrencyAmountText})"
        }

        canUseCoupons = user?.customFields?.isRewardsTester ?: false
        if (canUseCoupons) {
            binding.btnUsePointInStore.visibility = View.VISIBLE
            binding.btnSpace.visibility = View.VISIBLE
            binding.viewSelector.visibility = View.VISIBLE
            profileLoyaltyLegacyViewModel.setListType(CouponType.ACTIVE)
        } else {
            binding.btnUsePointInStore.visibility = View.GONE
            binding.viewSelector.visibility = View.GONE
            binding.btnSpace.visibility = View.GONE
        }
    }

    /**
     * Starts from a base state (progress, retry button and status text hidden, card shown, badge
     * hidden), then each branch turns on its own pieces; unlisted statuses keep the base state.
     */
    private fun applyLoyaltyCardStatus(status: LoyaltyCardStatus) {
        binding.piWait.visibility = View.GONE
        binding.btnLoyaltyRefresh.visibility = View.GONE
        binding.tvLoyaltyStatus.visibility = View.GONE
        binding.llLoyaltyCard.visibility = View.VISIBLE
        binding.viewLoyaltyStatus.visibility = View.GONE
        when (status) {
            LoyaltyCardStatus.CHECKING -> {
                binding.piWait.visibility = View.VISIBLE
                binding.btnLoyaltyRefresh.visibility = View.GONE
                binding.tvLoyaltyStatus.visibility = View.GONE
                binding.tvLoyaltyStatus.text = ""
                binding.viewLoyaltyStatus.visibility = View.GONE
            }

            // Activated shows only the status badge view; the status text stays hidden.
            LoyaltyCardStatus.ACTIVATED -> {
                binding.tvLoyaltyStatus.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.activated_color)
                )
                binding.piWait.visibility = View.GONE
                binding.btnLoyaltyRefresh.visibility = View.GONE
                binding.tvLoyaltyStatus.visibility = View.GONE
                binding.viewLoyaltyStatus.visibility = View.VISIBLE
            }

            // Shows the spinner together with the activating text in the accent color.
            LoyaltyCardStatus.IN_ACTIVATING -> {
                binding.tvLoyaltyStatus.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorAccent)
                )
                binding.piWait.visibility = View.VISIBLE
                binding.btnLoyaltyRefresh.visibility = View.GONE
                binding.tvLoyaltyStatus.visibility = View.VISIBLE
                binding.tvLoyaltyStatus.text = "Activating..."
                binding.viewLoyaltyStatus.visibility = View.GONE
            }

            // Failure shows the error text and the retry button, which calls activateCard again.
            LoyaltyCardStatus.NOT_ACTIVATED -> {
                binding.tvLoyaltyStatus.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.activate_error)
                )
                binding.piWait.visibility = View.GONE
                binding.btnLoyaltyRefresh.visibility = View.VISIBLE
                binding.tvLoyaltyStatus.visibility = View.VISIBLE
                binding.tvLoyaltyStatus.text = "Loyalty Card activation failed"
                binding.viewLoyaltyStatus.visibility = View.GONE
            }

            else -> {}
        }
    }


    private fun onCloseClicked() {
        dismiss()
    }

    /**
     * Retries activation; the view model's status updates then redraw the card through the status
     * observer.
     */
    private fun onLoyaltyRefreshClicked() {
        profileLoyaltyLegacyViewModel.activateCard()
    }

    private fun onUsePointInStoreClicked() {
        baseActivity?.navigation?.openCreateCouponsFragment(baseActivity)
    }

    private fun onActiveTabClicked() {
        profileLoyaltyLegacyViewModel.setListType(CouponType.ACTIVE)
    }

    private fun onHistoryTabClicked() {
        profileLoyaltyLegacyViewModel.setListType(CouponType.HISTORY)
    }

    /**
     * Each value falls back to an empty string while no profile is loaded; the third value is the
     * raw points balance from the reward info, the other two are display texts.
     */
    private fun onRewardsInfoClicked() {
        val rewardsBalance =
            profileLoyaltyLegacyViewModel.userProfile?.getRewardPointBalanceText() ?: ""
        val currency =
            profileLoyaltyLegacyViewModel.userProfile?.getRewardCurrencyAmountText() ?: ""
        val balance =
            profileLoyaltyLegacyViewModel.userProfile?.magentoRewardInfoDTO?.pointsBalance?.toString()
                ?: ""
        baseActivity?.navigation?.openRewardsRules(baseActivity, rewardsBalance, currency, balance)
    }

    /**
     * Draws nothing for a null or blank value, and hides the card when the application name check
     * fails.
     */
    private fun setBarcode(barcodeValue: String?) {
        if (UserStore.getInternalApplicationName() == "Seldetra") {
            barcodeValue?.let {
                if (it.isNotBlank()) {
                    val writer = MultiFormatWriter()
                    try {
                        // Encodes the value as CODE_128 at a requested 600 by 120 pixels, with no
                        // encoding hints.
                        val bitMatrix = writer.encode(
                            it,
                            BarcodeFormat.CODE_128, 600, 120,
                            null
                        )
                        val width = bitMatrix.width
                        val height = bitMatrix.height
                        // Row-major buffer: with width 600, the module at column 5 of row 2 lands
                        // at index 2*600+5 = 1205; set modules become black and the rest white.
                        val pixels = IntArray(width * height)
                        for (y in 0 until height) {
                            val offset = y * width
                            for (x in 0 until width) {
                                pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                            }
                        }
                        // setPixels uses the width as the row stride, matching how the buffer was
                        // filled.
                        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                        binding.icBarcode.setBackgroundResource(R.color.white)
                        binding.icBarcode.setImageBitmap(bitmap)
                    } catch (e: Exception) {
                    }
                    // Shows the value with spaces between characters, so "AB12" becomes "A B 1 2".
                    // This runs after the try block, so the caption is set even when encoding
                    // throws.
                    val id = it.toList().joinToString(" ")
                    binding.tvBarCodeValue.text = id
                }
            }
        } else {
            binding.cvLoyalty.visibility = View.GONE
        }
    }

    /**
     * Generic so it fits whatever type greenRewards emits; the returned handler ignores the value.
     */
    private fun <T> greenRewardsObserver(): (T) -> Unit {
        return {}
    }

    /**
     * Any emission opens the restore dialog, whatever the value.
     */
    private fun <T> restoreRewardsObserver(): (T) -> Unit {
        return {
            openRestoreGreenRewardsDialog()
        }
    }

    private fun observeLoyaltyCardStatus(): (LoyaltyCardStatus) -> Unit {
        return {
            applyLoyaltyCardStatus(it)
        }
    }

    private fun <T> observeLoadingCoupons(): (T) -> Unit {
        return {}
    }

    /**
     * Each reissued coupon emitted by the view model opens its information dialog.
     */
    private fun observeCouponReissued(): (CouponResponse) -> Unit {
        return {
            showReissuedCouponDialog(it)
        }
    }

    // Restoring Green Rewards needs notifications; without them the user is sent to the app settings.
    private fun openRestoreGreenRewardsDialog() {
        // Notifications off: builds a bold 16sp custom title and a non-cancelable dialog, so the
        // user must choose Cancel or Ok.
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AppCompatAlertDialogStyle)
            val titleView = TextView(requireContext())
            val padding = requireContext().resources.getDimensionPixelSize(R.dimen.title_notification)
            titleView.setPadding(
                padding,
                padding,
                padding,
                requireContext().resources.getDimensionPixelSize(R.dimen.title_notification_bottom)
            )
            titleView.setTypeface(null, Typeface.BOLD)
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
            titleView.text = "Turn on notifications?"
            builder.setMessage(
                "To join Green Rewards and receive notifications from Acme, you need to enable them in your Android settings.\n Go to Settings and enable \"Show notifications\""
            )
            builder.setCustomTitle(titleView)
            builder.setCancelable(false)
            builder.setNegativeButton("Cancel") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            builder.setPositiveButton("Ok") { dialogInterface, _ ->
                try {
                    // The action opens the system app details screen; the package URI points it at
                    // this app. The dialog is dismissed after Ok whether or not the settings
                    // screen could be started.
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.parse("package:" + requireActivity().packageName)
                    startActivity(intent)
                } catch (e: Exception) {
                }
                dialogInterface.dismiss()
            }
            builder.create().show()
        } else {
            // Notifications on: the sheet closes and the host activity opens the green rewards
            // source selection.
            dismiss()
            (activity as BaseActivity).navigation.openGreenRewardsSelectSource(activity as BaseActivity)
        }
    }

    companion object {

        const val TAG = "tag_ma_loyalty_card"

        @JvmStatic
        fun newInstance(): ProfileLoyaltyCardLegacyFragment {
            return ProfileLoyaltyCardLegacyFragment().apply {
                arguments = Bundle().apply {}
            }
        }
    }

    /**
     * The message uses the reward name and cost, falling back to an empty name and the text "0,0"
     * for cost. Cancel coupon sends the coupon code, or an empty string, to reissuedCoupon, the
     * same call the cancel result listener makes; Close does nothing beyond the dialog closing.
     */
    private fun showReissuedCouponDialog(response: CouponResponse) {
        val message = "Coupon for ${response.reward?.name ?: ""}" +
                "\nCost ${response.reward?.cost ?: "0,0"} points" +
                "\n\nUse it in the Acme store.\n\n* if you cancel the coupons, the points will be returned after 24 hours."
        MaterialAlertDialogBuilder(requireContext(), R.style.AppCompatAlertDialogStyle)
            .setTitle("Coupon Information")
            .setMessage(message)
            .setCancelable(true)
            .setNegativeButton("Cancel coupon") { dialog, _ ->
                profileLoyaltyLegacyViewModel.reissuedCoupon(
                    response.code ?: "",
                )
            }
            .setPositiveButton("Close") { dialog, _ -> }
            .create()
            .show()
    }
}
