/*
 * Shows one order's products in a dialog styled as a bottom sheet and lets the user write a review
 * for each. newInstance packs the OrderData into the arguments. On view creation, setupUI copies
 * it into the view model, wires the list adapter, registers observers and asks the view model to
 * create the order review. Each ReviewsOrderModelView emission refills the adapter and shows or
 * hides the title, divider and list. Submissions go to the view model, while cancel, close and any
 * reviewError emission dismiss the dialog.
 */
package com.seldetra.core.android.reviews.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.BundleCompat
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.databinding.FragmentReviewV2AddNewForOrderBinding
import com.seldetra.core.android.reviews.model.OrderData
import com.seldetra.core.android.reviews.model.ReviewsOrderModelView
import com.seldetra.core.android.reviews.ui.adapter.ReviewsInOrderAdapter
import com.seldetra.core.android.reviews.ui.adapter.ReviewsInOrderListener
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2OrderReviewsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReviewV2AddOrderReviewFragment :
    Hilt_ReviewV2AddOrderReviewFragment(),
    LiveDataObserveProtocol {

    private val reviewsViewModel: ReviewV2OrderReviewsViewModel by viewModels()

    private var _binding: FragmentReviewV2AddNewForOrderBinding? = null
    /**
     * Non-null accessor that works only between onCreateView and onDestroyView; outside that span
     * the !! throws.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: ReviewsInOrderAdapter

    companion object {
        private const val ARG_ORDER_DATA = "ARG_ORDER_DATA"
        const val TAG = "tag_review_v2_wr_rev_order"

        @JvmStatic
        fun newInstance(orderData: OrderData): ReviewV2AddOrderReviewFragment {

            // This factory is the only shown place that sets the arguments, and setupUI reads them
            // with requireArguments, which throws if they are missing.
            val args = Bundle().apply {
                putParcelable(ARG_ORDER_DATA, orderData)
            }

            return ReviewV2AddOrderReviewFragment().apply {
                arguments = args
            }
        }
    }

    private fun setupUI() {

        // Assigned before the observers are registered and before createOrderReviews, so the view
        // model already holds the order when asked to build the review; an absent or wrong-typed
        // entry yields null.
        reviewsViewModel.orderData = BundleCompat.getParcelable(requireArguments(), ARG_ORDER_DATA, OrderData::class.java)

        binding.rvProductPage.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Created before observing because LiveData can deliver a stored value as soon as it is
        // observed, and reading the lateinit field before this assignment would throw.
        adapter = ReviewsInOrderAdapter(reviewsListener)
        binding.rvProductPage.adapter = adapter

        observe(reviewsViewModel.orderReviewsLiveData) { modelView: ReviewsOrderModelView ->
            adapter.items = modelView.productReviews
            bindOrderReview(modelView)
        }
        // any review error closes the sheet
        observe(reviewsViewModel.reviewError) { _: Boolean ->
            backScreen()
        }

        createOrderReviews()
    }

    fun backScreen() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReviewV2AddNewForOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before setupUI; the host must be a BaseActivity, or the cast throws when an
        // unauthorized event arrives.
        observe(reviewsViewModel.getUnauthorized()) { _: Any ->
            (activity as BaseActivity).handleUnauthorized()
        }

        setupUI()
    }

    private fun createOrderReviews() {
        reviewsViewModel.createOrderReview()
    }

    private fun bindOrderReview(modelView: ReviewsOrderModelView) {

        // The list, title and divider are hidden or shown together. The title text is set in both
        // branches, and the close button gets its click handler only once an emission has arrived.
        if(modelView.errorView) {
            binding.rvProductPage.visibility = View.GONE
            binding.tvTitle.visibility = View.GONE
            binding.vDivider.visibility = View.GONE
        } else {
            binding.rvProductPage.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.VISIBLE
            binding.vDivider.visibility = View.VISIBLE
        }

        binding.tvTitle.text = modelView.title

        binding.ivClose.setOnClickListener {
            backScreen()
        }
    }

    /**
     * Initialized at construction along with the other property initializers, so it is already set
     * when setupUI passes it to the adapter, even though it is declared further down.
     */
    private var reviewsListener: ReviewsInOrderListener = object : ReviewsInOrderListener {

        override fun actionCancel() {
            backScreen()
        }

        override fun actionSubmit(skuParent: String, reviewText: String) {
            reviewsViewModel.submitOrderReview(skuParent, reviewText)
        }
    }
}
