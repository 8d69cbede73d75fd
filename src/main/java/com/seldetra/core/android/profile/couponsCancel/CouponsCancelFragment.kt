/*
 * Presents a themed dialog for cancelling a coupon whose code, name and cost arrive as string
 * arguments built by newInstance. setupUI reads them, wires the close and cancel buttons, observes
 * the view model's explanatory text and loading flag, then asks it to load. Only confirming the
 * warning dialog publishes the coupon code as a fragment result and closes this dialog; the
 * cancellation itself is left to whoever listens for that result.
 */
package com.seldetra.core.android.profile.couponsCancel

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.listener.WarningDialogListener
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentCouponsCancelBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.setFragmentResult
import javax.inject.Inject

@AndroidEntryPoint
class CouponsCancelFragment : Hilt_CouponsCancelFragment(), LiveDataObserveProtocol {
    @Inject
    lateinit var UIConfig: UIConfig

    private val viewModel: CouponsCancelViewModel by viewModels()
    private var _binding: FragmentCouponsCancelBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!
    private var baseActivity: BaseActivity? = null

    companion object {
        const val TAG = "t_ma_rewards_cancel_coupons"

        const val ARG_COUPONS_NAME = "arg_coupons_name"
        const val ARG_COUPON_COST = "arg_coupons_cost"
        const val ARG_COUPON_CODE = "arg_coupons_code"

        @JvmStatic
        fun newInstance(couponsCode: String, couponsName: String, couponsCost: String): CouponsCancelFragment {
            val args = Bundle().apply {
                putString(ARG_COUPONS_NAME, couponsName)
                putString(ARG_COUPON_COST, couponsCost)
                putString(ARG_COUPON_CODE, couponsCode)
            }
            return CouponsCancelFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCouponsCancelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a BaseActivity; any other activity type makes this cast throw.
        baseActivity = activity as BaseActivity?
        setupUI()
    }

    private fun setupUI() {
        // A missing argument yields an empty string, so the texts below still build, just with a
        // blank name or cost.
        val couponName = requireArguments().getString(ARG_COUPONS_NAME, "")
        val couponCost = requireArguments().getString(ARG_COUPON_COST, "")
        val couponCode = requireArguments().getString(ARG_COUPON_CODE, "")

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            (requireActivity() as BaseActivity).showWarningDialog(requireActivity() as BaseActivity,"Are you sure?","Your $couponName coupon will be returned. The $couponCost points spent on this coupon will be credited back to your account within 24 hours","Confirm","Cancel",
                object : WarningDialogListener {
                    override fun enterYes() {
                        // A listener registered for this request key on the same FragmentManager
                        // receives the coupon code under the bundle key.
                        setFragmentResult(
                            "rkey_cancel_coupon",
                            bundleOf("bkey_cancel_coupon" to couponCode)
                        )
                        dismiss()
                    }
                    override fun enterNo() {
                        //Do nothing
                    }
                })
        }


        observe(viewModel.rewardsCouponsCancel){
            // Fills the template from the view model, e.g. "Cost: {coupon_cost} points" with cost
            // "500" becomes "Cost: 500 points".
            val textWithPlaceholders = it.replace("{coupon_name}", couponName!!).replace("{coupon_cost}",couponCost!!)
            binding.tvText.text = Html.fromHtml(textWithPlaceholders, Html.FROM_HTML_MODE_COMPACT)
        }

        observe(viewModel.isLoading()) {
            // A null loading value counts as false and hides the indicator.
            binding.piWait.isVisible = it == true
        }

        // Called after both observers are registered; each newly created view triggers another
        // fetch.
        viewModel.loadCancelRewardsConfig()
    }


}
