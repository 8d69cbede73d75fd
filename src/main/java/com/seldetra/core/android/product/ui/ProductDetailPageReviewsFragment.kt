/*
 * Shows a product's reviews in a list and offers buttons to add a review or open the full review
 * list. onCreateView reads the product id, creates a ReviewsPresenter bound to this view, sets up
 * an empty adapter, requests the reviews and wires the buttons, in that order. The presenter
 * answers through the ReviewsView callbacks. showAllReviews fills the adapter and switches between
 * the empty and normal layouts. The presenter is destroyed in onDestroyView because a new one is
 * made each time the view is created.
 */
package com.seldetra.core.android.product.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseReviewsAdapter
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.presenter.ReviewsPresenter
import com.seldetra.core.android.base_ui.view.ReviewsView
import com.seldetra.core.android.databinding.FragmentProductPageReviewsBinding
import com.seldetra.core.android.networks.magento.model.ReviewDTO
import com.seldetra.core.android.utils.DividerItemDecoration
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

class ProductDetailPageReviewsFragment : BaseFragment(), ReviewsView {
    private var _binding: FragmentProductPageReviewsBinding? = null
    private val binding get() = checkNotNull(_binding)
    private var baseActivity: BaseActivity? = null
    // Presenter
    private var reviewsPresenter: ReviewsPresenter? = null
    // Adapter
    private var seldetraReviewsAdapter: BaseReviewsAdapter? = null
    private var productId = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentProductPageReviewsBinding.inflate(inflater, container, false)

        val view: View = binding.root
        baseActivity = activity as BaseActivity?

        val bundle = arguments
        // The !! throws NullPointerException when there are no arguments; a bundle without the key
        // gives 0, since getInt defaults to 0.
        productId = bundle?.getInt(ARG_PRODUCT_ID)!!

        reviewsPresenter = ReviewsPresenter(this, baseActivity)


        // The adapter and layout manager are set before the request, so a reply has a list to
        // fill.
        initEmptyAdapter()
        refreshPage()
        initClickListener()

        return view
    }

    override fun onDestroyView() {
        // Runs before the binding is cleared; the loading and result callbacks all touch the
        // binding, which throws once it is null.
        reviewsPresenter?.destroy()
        super.onDestroyView()
        _binding = null
    }

    private fun initEmptyAdapter() {
        seldetraReviewsAdapter = BaseReviewsAdapter()

        val linearLayoutManager = LinearLayoutManagerWrapContent(
            binding.rvReviews,
            LinearLayoutManager.VERTICAL,
            false
        )

        // A new RecyclerView comes with each view creation, so the divider is added only once per
        // list.
        binding.rvReviews.addItemDecoration(DividerItemDecoration(binding.root.context))
        binding.rvReviews.layoutManager = linearLayoutManager
        // With nested scrolling off, the list does not pass nested scroll events to a scrolling
        // parent.
        binding.rvReviews.isNestedScrollingEnabled = false
        binding.rvReviews.adapter = seldetraReviewsAdapter
    }

    fun initClickListener() {
        // Both buttons go through the activity's navigation and pass the product id; if the
        // activity or its navigation is null, a tap does nothing.
        binding.reviewsNew.setOnClickListener { view: View? ->
            baseActivity?.let { it.navigation?.openAddNewReviewFragment(it, productId) }
        }

        binding.reviewsOpenAll.setOnClickListener { view: View? ->
            baseActivity?.let { it.navigation?.openReviewListFragment(it, productId) }
        }
    }

    fun refreshPage() {
        reviewsPresenter?.getAllReviewsList(productId)
    }

    private fun showEmpty() {
        hideLoading()
        binding.rvReviews.visibility = View.GONE
        binding.shadowOpenAll.visibility = View.GONE
    }

    private fun showNormal() {
        hideLoading()
        binding.rvReviews.visibility = View.VISIBLE
        binding.shadowOpenAll.visibility = View.VISIBLE
    }

    override fun showAllReviews(reviewDTOs: List<ReviewDTO>) {
        seldetraReviewsAdapter?.updateReviews(reviewDTOs)
        // The size is never negative, so this branch is taken only for an empty list. Both
        // branches call hideLoading, so the progress indicator is cleared when any result arrives;
        // for example, 0 reviews hides the list and the open-all shadow.
        if (reviewDTOs.size <= 0) {
            showEmpty()
        } else {
            showNormal()
        }
    }

    override fun confirmAddNewReview(reviewDTOs: Boolean) {
    }

    override fun showLoading() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progress.visibility = View.GONE
    }

    override fun showError(err: String?) {
    }

    companion object {
        val TAG: String? = "tag_product_detail_page_reviews"
        val ARG_PRODUCT_ID: String? = "arg_product_id"

        @JvmStatic
        fun newInstance(productId: Int): ProductDetailPageReviewsFragment {
            val bundle = Bundle()
            bundle.putInt(ARG_PRODUCT_ID, productId)

            val fragment = ProductDetailPageReviewsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
