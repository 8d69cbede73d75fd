package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.BarcodeEncoder
import com.seldetra.core.android.common.config.RewardsConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.eventBus.LoyaltyEvent
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyViewType
import com.seldetra.core.android.profile.model.LoyaltyCardStatus
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.utils.UserStore

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import layout.pageLayout

import theme.AppTheme

import ui.composeView

@AndroidEntryPoint
class LoyaltyCardMainFragment : Hilt_LoyaltyCardMainFragment() {

    /**
     * Scoped to the activity so other loyalty screens share the same profile and barcode state.
     * The view model below belongs to this fragment only.
     */
    private val loyaltyCardViewModel: LoyaltyCardSharedView by activityViewModels()

    private val viewModel: LoyaltyCardMainViewModel by viewModels()

    @Inject
    lateinit var UIConfig: UIConfig

    @Inject
    lateinit var eventBus: LoyaltyEventBus

    @Inject
    lateinit var rewardsConfig: RewardsConfig

    companion object {
        @JvmStatic
        fun newInstance(): LoyaltyCardMainFragment {
            // This fragment takes no arguments, so the bundle stays empty.
            val bundle = Bundle()
            val fragment = LoyaltyCardMainFragment()
            fragment.arguments = bundle
            return fragment
        }
        const val TAG = "tg_loyalty_card_main_fragment"
    }

    private fun onOpenRewardsInfo() {
        val userProfile = loyaltyCardViewModel.getUserProfile() ?: return
        (activity as BaseActivity).navigation.openRewardsInfo(activity as BaseActivity, userProfile)
    }

    private fun openRestoreGreenRewardsDialog() {

        // With notifications already enabled, no dialog is shown and the flow goes straight to
        // choosing a source.
        val notificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

        if (!notificationsEnabled) {
            val alertDialog = AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)

            val titleNotification = TextView(requireContext())
            val paddingDp = requireContext().resources.getDimensionPixelSize(R.dimen.title_notification)
            val paddingDpBottom = requireContext().resources.getDimensionPixelSize(R.dimen.title_notification_bottom)
            titleNotification.setPadding(paddingDp, paddingDp, paddingDp, paddingDpBottom)
            titleNotification.setTypeface(null, Typeface.BOLD)
            titleNotification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            titleNotification.text = "Turn on notifications?"

            alertDialog.let { dialog ->
                dialog.setMessage("To join Green Rewards and receive notifications from Seldetra, you need to enable them in your Android settings.\n Go to Settings and enable \"Show notifications\"")
                dialog.setCustomTitle(titleNotification)
                // The dialog cannot be cancelled by back or an outside tap, so one of the two
                // buttons must be chosen.
                dialog.setCancelable(false)
                dialog.setNegativeButton("Cancel") { d, _ -> d.dismiss() }
                dialog.setPositiveButton("Ok") { d, _ ->
                    try {
                        // Opens this app's own details page in system settings. If the activity
                        // cannot start, the error is ignored and the dialog still closes.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.parse("package:" + requireActivity().packageName)
                        intent.data = uri
                        startActivity(intent)
                    } catch (_: Exception) { }
                    d.dismiss()
                }
                with(alertDialog.create()) {
                    show()
                }
            }
        } else {
            // This fragment is popped before the next screen opens, so going back from that screen
            // does not return here. Nothing is popped when the back stack is empty.
            backScreen()
            val activity = this.activity as BaseActivity
            activity.navigation.openGreenRewardsSelectSource(activity)
        }
    }

    private fun setBarcode(userUIDvalue: String?) {
        // A barcode is built only for one internal application name and a non-blank UID. Otherwise
        // neither the bitmap nor the text changes.
        if (UserStore.getInternalApplicationName() == "Seldetra" && !userUIDvalue.isNullOrBlank()) {
            val multiformatWriter = MultiFormatWriter()
            // A failed encode is swallowed, so the previous bitmap stays. The grouped text below
            // is still set, e.g. ABCDEFGHIJ shows as "ABCD EFGH IJ".
            try {
                // CODE_128 drawn 600x120 px with no extra hints.
                val bitMatrix = multiformatWriter.encode(userUIDvalue, BarcodeFormat.CODE_128, 600, 120, null)
                val barcodeEncoder = BarcodeEncoder()
                val bitmap = barcodeEncoder.createBitmap(bitMatrix)
                loyaltyCardViewModel.setBarcodeBitmap(bitmap)
            } catch (_: Exception) { }
            // Groups the UID in blocks of four characters for display
            loyaltyCardViewModel.setBarcodeTextValue(userUIDvalue.chunked(4).joinToString(" "))
        }
    }

    private fun showUser(user: MagentoUser?) {

        // Balance text is replaced only when both values are present. Otherwise the cached text
        // set in refreshPage stays on screen.
        if (user != null
            && user.rewardPointBalance != null
            && user.rewardCurrencyAmount != null
        ) {
            val balanceText = "Available points: ${user.rewardPointBalanceText} ($${user.rewardCurrencyAmountText})"
            loyaltyCardViewModel.setBalanceText(balanceText)
        }

        val isRewardsTester = user?.customFields?.isRewardsTester ?: false
        // Elvis binds tighter than ||, so this reads as tester || (flag ?: false). Testers can
        // always use coupons, and a missing stored flag counts as false.
        val isCanUseCoupons = isRewardsTester || UserStore.getAccountCouponsIsEnabled() ?: false

        viewModel.setIsCanUseCoupons(isCanUseCoupons)
    }

    override fun backScreen() {
        // Does nothing when the fragment is detached.
        val fragmentManager = activity?.supportFragmentManager ?: return

        val backStackEntryCount = fragmentManager.backStackEntryCount
        if (backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.getUnauthorized()) {
            (activity as BaseActivity).handleUnauthorized()
        }

        observe(viewModel.getErrorMessage()) { error ->
            (activity as BaseActivity).showErrorSnackBar(error as String)
        }

        // These observers are registered only if the feature is enabled when the view is created.
        // A later change takes effect on the next view.
        if (UserStore.getGreenRewardsEnabled()) {
            observe(viewModel.greenRewards) { greenRewards ->
                greenRewards?.let {
                    val isActive = UserStore.getGreenRewardsGoogleFitActive()
                    // Only an explicit false clears the rewards. A null (unknown) flag falls
                    // through to the else branch and allows opening the active screen.
                    if (isActive == false) {
                        (activity as BaseActivity).clearGreenRewards()
                    } else {
                        viewModel.setRewardsCanOpenActive(show = true)
                    }
                }
            }

            observe(viewModel.restoreGreenRewards) { restore ->
                if (restore) {
                    // Both stored activity flags are cleared before the rewards are cleared and
                    // restore is allowed.
                    UserStore.setGreenRewardsHealthConnectActive(false)
                    UserStore.setGreenRewardsGoogleFitActive(false)
                    (activity as BaseActivity).clearGreenRewards()
                    viewModel.setRewardsCanOpenRestore(show = true)
                }
            }
        }

        // The cached flag lets the card show as activated before the profile arrives. Otherwise it
        // stays CHECKING until the profile observer decides.
        if (UserStore.isUserLoyaltyActivated()) {
            loyaltyCardViewModel.setLoyaltyCardStatus(LoyaltyCardStatus.ACTIVATED)
        } else {
            loyaltyCardViewModel.setLoyaltyCardStatus(LoyaltyCardStatus.CHECKING)
        }

        observe(loyaltyCardViewModel.userProfileLiveData) { user: MagentoUser ->
            user.uid?.let {
                UserStore.setUserUID(it)
                setBarcode(it)
            }
            user.id?.let {
                UserStore.setUserId(it)
            }
            user.loyaltyCardActive?.let {
                UserStore.setUserLoyaltyActivated(it)
            }

            user.greenRewardsStatus?.let {
                UserStore.setGreenRewardsUserStatus(it)
                // Rewards are loaded only for the exact status "enabled". Any other status is just
                // stored.
                if (it == "enabled") {
                    viewModel.loadGreenRewards()
                }
            }
            user.sunbitEnabled?.let {
                UserStore.setSunbitUserStatus(it)
            }
            // The store is written only when both values exist, so points and currency are never
            // cached half-updated.
            if (user.rewardCurrencyAmount != null && user.rewardPointBalance != null) {
                UserStore.setUserRewardsPointBalance(user.rewardPointBalanceText)
                UserStore.setUserRewardsCurrency(user.rewardCurrencyAmountText)
            }
            showUser(user)
            // A null or false flag calls activateCard(false). The user's button calls
            // activateCard(true).
            if (user.loyaltyCardActive == true) {
                loyaltyCardViewModel.setLoyaltyCardStatus(LoyaltyCardStatus.ACTIVATED)
            } else {
                loyaltyCardViewModel.activateCard(false)
            }
        }

        setFragmentResultListener("rkey_redeem_coupon") { _, bundle ->
            bundle.getString("bkey_redeem_coupon")
            refreshPage()
        }

        // Tied to the view's lifecycle scope, so the subscription ends with the view. Only refresh
        // events are acted on.
        eventBus.subscribe(viewLifecycleOwner.lifecycleScope) {
            when (it) {
                is LoyaltyEvent.RefreshEvent -> {
                    refreshPage()
                }
                else -> {
                    //do nothing
                }
            }
        }
        // Shows cached store values at once, then reloads the profile. The profile observer then
        // rewrites the store and the screen.
        refreshPage()
    }


    fun refreshPage() {
        val balanceText =
            "Available points: ${UserStore.getUserRewardsPointBalance()} ($${UserStore.getUserRewardsCurrency()})"
        loyaltyCardViewModel.setBalanceText(balanceText)
        val userUIDValue = UserStore.getUserUID()
        if (!userUIDValue.isNullOrBlank()) {
            setBarcode(userUIDValue)
        }
        loyaltyCardViewModel.loadUserProfile()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): ComposeView {

        return composeView(this) {
            AppTheme {
                Surface(
                    modifier = Modifier.pageLayout()
                ) {
                    LoyaltyCardMainPage(
                        modifier = Modifier,
                        viewModel = viewModel,
                        loyaltyCardViewModel = loyaltyCardViewModel,
                        onClose = { backScreen() },
                        onOpenLoyaltyCartDetail = {},
                        onOpenGreenRewardsBanner = {
                            openGreenRewardsOnboarding()
                        },
                        onOpenGreenRewards = {
                            backScreen()
                            openGreenRewards()
                        },
                        onLoyaltyRefresh = {
                            activateLoyaltyCard()
                        },
                        onOpenLoyaltyBalanceHistory = { openBalanceHistory() },
                        onOpenGreenRewardsRestore = { openRestoreGreenRewardsDialog() },
                        onOpenAvailableCoupons = { openAvailableCoupons() },
                        uiConfig = UIConfig,
                        onOpenRewardsInformation = { onOpenRewardsInfo() },
                        onOpenSunbitMain = { openSunbitMain() },
                    )
                }
            }
        }

    }


    private fun openGreenRewardsOnboarding() {
        val activity = this.activity as BaseActivity
        activity.navigation.openGreenRewardsOnBoarding(activity)
    }

    private fun openGreenRewards() {
        val activity = this.activity as BaseActivity
        activity.navigation.openGreenRewards(activity)
    }

    private fun activateLoyaltyCard() {
        loyaltyCardViewModel.activateCard(true)
    }

    private fun openBalanceHistory() {
        val activity = this.activity as BaseActivity
        activity.navigation.openLoyaltyBalanceHistory(activity, LoyaltyViewType.ALL)
    }

    private fun openAvailableCoupons() {
        val activity = this.activity as BaseActivity
        activity.navigation.openLoyaltyAvailableCoupons(activity)
    }

    private fun openSunbitMain() {
        val activity = this.activity as BaseActivity
        activity.navigation.openLoyaltySunbitMain(activity)
    }
}
