/*
 * Shows a dialog, themed as a bottom sheet, that asks CreateCouponsViewModel to generate coupons,
 * lists them and lets the user redeem one. The view model's generatedCoupons, isLoadingCoupons and
 * redeemCoupon streams drive the adapter and the visibility of the list, spinner and empty text. A
 * redeem tap goes back to the view model, and its answer is passed to the caller as a fragment
 * result before the dialog closes. Each dismissal emits a refresh event on the loyalty event bus.
 * The binding is only valid between onCreateView and onDestroyView.
 */
package com.seldetra.core.android.profile.createCoupons

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.RewardsConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.eventBus.LoyaltyEvent
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus
import com.seldetra.core.android.databinding.FragmentCreateCouponsBinding
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.ui.adapter.CouponsAdapter
import com.seldetra.core.android.profile.ui.adapter.CouponsClickListener
import com.seldetra.core.android.utils.DividerItemDecoration
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreateCouponsFragment : Hilt_CreateCouponsFragment(), LiveDataObserveProtocol {
    private var _binding: FragmentCreateCouponsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!
    private val createCouponsViewModel: CreateCouponsViewModel by viewModels()
    private var baseActivity: BaseActivity? = null
    var couponsAdapter: CouponsAdapter? = null
    @Inject lateinit var eventBus: LoyaltyEventBus
    @Inject lateinit var rewardsConfig: RewardsConfig
    @Inject lateinit var UIConfig: UIConfig

    companion object {
        const val TAG = "tag_ma_coupons_generate"

        @JvmStatic
        fun newInstance(): CreateCouponsFragment {
            val args = Bundle()
            val fragment = CreateCouponsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built, which is why this happens in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateCouponsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment holds no views once they are destroyed.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // emit is a suspend call, so it runs in a coroutine tied to this fragment's lifecycle.
        lifecycleScope.launch {
            eventBus.emit(LoyaltyEvent.RefreshEvent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unauthorized responses are handed to the host activity, so the host must be a
        // BaseActivity.
        observe(createCouponsViewModel.getUnauthorized()) { _ ->
            (activity as BaseActivity).handleUnauthorized()
        }
        baseActivity = activity as BaseActivity?
        setupUI()
    }

    private fun setupUI() {
        val clickListener = object : CouponsClickListener {
            override fun openCouponDetail(coupon: CouponResponse) {
            }

            override fun redeemCoupon(coupon: CouponResponse) {
                // Coupons with a null code are ignored when the user taps redeem.
                coupon.code?.run {
                    createCouponsViewModel.redeemCoupon(this)
                }
            }
        }
        couponsAdapter = CouponsAdapter(clickListener,UIConfig, true)
        val layoutManager = LinearLayoutManagerWrapContent(binding.rvCoupons,
            RecyclerView.VERTICAL,
            false)
        binding.rvCoupons.addItemDecoration(DividerItemDecoration(requireContext()))
        binding.rvCoupons.layoutManager = layoutManager
        binding.rvCoupons.adapter = couponsAdapter
        binding.btnClose.setOnClickListener { dismiss() }
        // The empty text follows each new list, and the adapter then receives the items.
        observe(createCouponsViewModel.generatedCoupons) { items ->
            if (items.isEmpty()) binding.tvEmpty.visibility = View.VISIBLE
            else binding.tvEmpty.visibility = View.GONE
            couponsAdapter?.items = items
        }
        // While loading, the list and empty text are hidden and the spinner shows. Once loading
        // ends, the list reappears.
        observe(createCouponsViewModel.isLoadingCoupons) {
            if (it) {
                binding.rvCoupons.visibility = View.GONE
                binding.piWait.visibility = View.VISIBLE
            } else {
                binding.rvCoupons.visibility = View.VISIBLE
                binding.piWait.visibility = View.GONE
            }
            // After loading, the empty text depends on the adapter's current items. For example,
            // if loading ends with 0 items in the adapter, tvEmpty becomes visible.
            if(!it) {
                val couponsAdapterOrigItems = couponsAdapter?.items.orEmpty()
                if (couponsAdapterOrigItems.isEmpty())
                    binding.tvEmpty.visibility = View.VISIBLE
                else binding.tvEmpty.visibility = View.GONE
            } else {
                binding.tvEmpty.visibility = View.GONE
            }
        }
        // Hands the redeemed coupon's code to listeners of rkey_redeem_coupon and then closes.
        // Closing also fires the refresh event in onDismiss.
        observe(createCouponsViewModel.redeemCoupon) { couponResponse ->
            setFragmentResult("rkey_redeem_coupon", bundleOf("bkey_redeem_coupon" to couponResponse.code.orEmpty()))
            dismiss()
        }
        // Requests a fresh set of coupons each time the view is created.
        refreshPage()
    }

    /**
     * Public, so other code can start generation again without recreating the view.
     */
    fun refreshPage() {
        createCouponsViewModel.generateCoupons()
    }
}
