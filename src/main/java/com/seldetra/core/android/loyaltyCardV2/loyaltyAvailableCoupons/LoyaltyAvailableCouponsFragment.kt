/*
 * Shows the loyalty "available coupons" screen as a Compose page backed by
 * LoyaltyAvailableCouponsViewModel, and keeps it current by reloading on coupon results and on
 * RefreshEvent from the shared LoyaltyEventBus. onCreateView builds the UI. onViewCreated wires
 * observers, result listeners, the back handler and the bus subscription, then starts the first
 * profile and CMS block loads. Leaving by back press or the page's close action emits RefreshEvent
 * before going back, so other subscribers reload too. Detail and create-coupon screens open
 * through the host BaseActivity's navigation.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.eventBus.LoyaltyEvent
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus
import com.seldetra.core.android.profile.model.CouponResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import theme.AppTheme

@AndroidEntryPoint
class LoyaltyAvailableCouponsFragment : Hilt_LoyaltyAvailableCouponsFragment() {

    @Inject
    lateinit var eventBus: LoyaltyEventBus

    @Inject
    lateinit var UIConfig: UIConfig

    private val viewModel: LoyaltyAvailableCouponsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.getUnauthorized()) { }
        // Needs the host activity to be a BaseActivity and each error value to be a String.
        observe(viewModel.getErrorMessage()) { errorMessage ->
            (activity as BaseActivity).showErrorSnackBar(errorMessage as String)
        }

        // Bound to viewLifecycleOwner, so this handler is removed with the view; the emit finishes
        // before backScreen runs.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            lifecycleScope.launch {
                eventBus.emit(LoyaltyEvent.RefreshEvent)
                super.backScreen()
            }
        }
        // Once the view model reports a reissued coupon, the list and profile are reloaded.
        observe(viewModel.couponReissued) {
            refresh()
        }


        // A redeem result from another screen only triggers a reload.
        setFragmentResultListener("rkey_redeem_coupon") { _, bundle ->
            bundle.getString("bkey_redeem_coupon")
            refresh()
        }
        // A cancel result reissues the coupon by its code; a missing code is sent as an empty
        // string.
        setFragmentResultListener("rkey_cancel_coupon") { _, bundle ->
            val cpnCode = bundle.getString("bkey_cancel_coupon")
            val couponCode = cpnCode ?: ""
            viewModel.reissuedCoupon(couponCode)
        }

        // The subscription lives in the view's lifecycle scope, so it stops with the view; only
        // RefreshEvent causes a reload.
        eventBus.subscribe(viewLifecycleOwner.lifecycleScope) { event ->
            when (event) {
                is LoyaltyEvent.RefreshEvent -> refresh()
                else -> {}
            }
        }
        // Initial load of the profile and of the CMS block keyed "store-coupons-app".
        viewModel.loadUserProfile()
        viewModel.loadCmsBlock("store-coupons-app")
    }

    /**
     * Reloads both the view model's coupon state and the user profile, the same pair used by every
     * refresh path here.
     */
    fun refresh() {
        viewModel.refresh()
        viewModel.loadUserProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).apply {
        this.setContent {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // The host activity's listener handles links in the page's HTML text.
                    val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
                    LoyaltyAvailableCouponsPage(
                        modifier = Modifier,
                        viewModel = viewModel,
                        onClose = { emitRefreshEvent() },
                        onOpenDetail = ::showCancelRewardsCoupons,
                        uiConfig = UIConfig,
                        onOpenCreateCoupons = ::openCreateCouponsFragment,
                        clickableHtmlTextViewListener = htmlTextViewListener
                    )
                }
            }
        }
    }

    /**
     * Emits RefreshEvent before navigating back, like the back-press handler.
     */
    private fun emitRefreshEvent() {
        lifecycleScope.launch {
            eventBus.emit(LoyaltyEvent.RefreshEvent)
            backScreen()
        }
    }

    /**
     * A missing reward name, points value or coupon code is passed on as an empty string.
     */
    private fun showCancelRewardsCoupons(couponData: CouponResponse) {
        (activity as BaseActivity).navigation.openCancelRewardsCoupons(
            (activity as BaseActivity),
            couponName = couponData.reward?.name ?: "",
            couponCost = couponData.reward?.pointsToRedeem?.toString() ?: "",
            couponCode = couponData.code ?: ""
        )
    }

    private fun openCreateCouponsFragment() {
        (activity as BaseActivity).navigation.openCreateCouponsFragment(
            (activity as BaseActivity)
        )
    }

    companion object {
        const val TAG = "tg_loyalty_available_coupons"

        @JvmStatic
        fun newInstance() = LoyaltyAvailableCouponsFragment().apply {
            arguments = Bundle()
        }
    }
}
