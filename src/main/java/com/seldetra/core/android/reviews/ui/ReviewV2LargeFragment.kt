/*
 * Shows the reviews for one product, read from the fragment arguments. It asks the view model for
 * that product's reviews by SKU and draws each emitted model as a rating header and a list. Vote
 * taps in list rows go to the view model by position. The add-review button opens the review form
 * through the activity's navigation. The view binding is only valid between onCreateView and
 * onDestroyView.
 */
package com.seldetra.core.android.reviews.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.BundleCompat
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.databinding.FragmentReviewV2LargeBinding
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.reviews.ui.adapter.ReviewAdapter
import com.seldetra.core.android.reviews.ui.adapter.ReviewsAdapterClickListener
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2ReviewsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReviewV2LargeFragment : Hilt_ReviewV2LargeFragment() {

    companion object {
        const val TAG = "tag_review_v2_list_large"
        const val ARG_PRODUCT = "ARG_PRODUCT"

        @JvmStatic
        fun newInstance(productForReview: ProductForReview) : ReviewV2LargeFragment{
            // The product is stored as a Parcelable under ARG_PRODUCT, and setupUI reads it back
            // with the same key.
            val args = Bundle().apply {
                putParcelable(ARG_PRODUCT, productForReview)
            }
            return ReviewV2LargeFragment().apply {
                arguments = args
            }
        }
    }

    private var _binding: FragmentReviewV2LargeBinding? = null
    /**
     * Non-null accessor over _binding; it throws if used before onCreateView or after
     * onDestroyView.
     */
    private val binding: FragmentReviewV2LargeBinding
        get() = _binding!!

    private val reviewsViewModel: ReviewV2ReviewsViewModel by viewModels()

    var productForReview: ProductForReview? = null
    private lateinit var adapter: ReviewAdapter

    /**
     * The adapter reports only the row position, so the view model must map that position to the
     * matching review.
     */
    private val reviewListener = object : ReviewsAdapterClickListener{

        override fun actionVoteUp(position: Int) {
            reviewsViewModel.upVoteReview(position)
        }

        override fun actionVoteDown(position: Int) {
            reviewsViewModel.downVoteReview(position)
        }
    }

    private fun bindReview(review: ReviewsModelView) {
        // When errorView is true, the button, header, divider and list are all hidden. The texts
        // and rating below are still assigned in both cases.
        if (review.errorView){
            binding.apply {
                btnAddNewReview.visibility = View.GONE
                tvRatingTitle.visibility = View.GONE
                rvProductPage.visibility = View.GONE
                ratingBar.visibility = View.GONE
                tvRatingDescription.visibility = View.GONE
                vDivider.visibility = View.GONE
            }
        } else {
            binding.apply {
                btnAddNewReview.visibility = View.VISIBLE
                tvRatingTitle.visibility = View.VISIBLE
                rvProductPage.visibility = View.VISIBLE
                ratingBar.visibility = View.VISIBLE
                tvRatingDescription.visibility = View.VISIBLE
                vDivider.visibility = View.VISIBLE
            }
        }
        binding.tvRatingTitle.text = review.ratingsSummaryTitle
        binding.tvRatingDescription.text = review.ratingsSummarySubtitle
        // starCount is converted to a float for the rating bar, for example 4 becomes 4.0f.
        binding.ratingBar.rating = review.starCount.toFloat()
    }

    private fun loadReviews(productSku: String){
        reviewsViewModel.getUserReviews(productSku)
    }

    private fun setupUI(){
        val layoutManager = LinearLayoutManager(context)
        binding.rvProductPage.layoutManager = layoutManager
        adapter = ReviewAdapter(reviewListener,true)
        binding.rvProductPage.adapter = adapter
        // If the argument is absent, productForReview stays null and no reviews are requested.
        productForReview = BundleCompat.getParcelable(requireArguments(), ARG_PRODUCT, ProductForReview::class.java)

        // Each emission replaces the whole adapter list and then refreshes the header from the
        // same model.
        observe(reviewsViewModel.reviewsLIveData) {
            adapter.items = it.reviewsList
            bindReview(it)
        }

        binding.btnAddNewReview.setOnClickListener {
            val activity = activity as BaseActivity
            // Requests the form for the current product and then calls backScreen for this
            // fragment.
            activity.navigation?.openReviewAddNewFormV2Fragment(activity, productForReview!!)
            backScreen()
        }
        // The load runs only after the observer is registered. It is skipped when the product or
        // its SKU is null.
        productForReview?.productSku?.let {
            loadReviews(it)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentReviewV2LargeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing _binding means the view hierarchy is not kept after the view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unauthorized signals are passed to the host activity, so the host is assumed to be a
        // BaseActivity.
        observe(reviewsViewModel.getUnauthorized()) { (activity as BaseActivity).handleUnauthorized() }
        setupUI()
        onApplyWindowsInsets(view)
    }

    override fun setupToolbar() {
        val activity = activity as BaseActivity
        // Uses the same BaseActivity cast to set up the back toolbar on this fragment's toolbar
        // view.
        activity.setupBackToolbarDefaults(binding.sstoolbar, this,true,true)
    }
}
