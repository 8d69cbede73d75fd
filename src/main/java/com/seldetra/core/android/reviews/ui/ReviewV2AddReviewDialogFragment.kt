/*
 * Shows a dialog where a signed-in user rates a product, writes a review and title, picks a fit
 * size and best-use tags, attaches media, and submits it. All form state lives in
 * ReviewV2AddReviewViewModel. Click handlers only ask the view model for a new value, and LiveData
 * observers set up in setupUI redraw the chips, boxes, media list and submit button from it. While
 * the fragment is resumed, media arriving over RxBus is added to the view model's list, and the
 * adapter's remove callback takes items out again. On submit, collectFormData checks the fields,
 * builds a PostReview and hands it to the view model; the upload result either broadcasts a
 * submitted event and dismisses, or shows an error snackbar.
 */
package com.seldetra.core.android.reviews.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.event.EventReviewSubmitted
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.extenstion.underline
import com.seldetra.core.android.databinding.FragmentReviewV2AddNewFormBinding
import com.seldetra.core.android.reviews.model.BestUses
import com.seldetra.core.android.reviews.model.FitSize
import com.seldetra.core.android.reviews.model.MediaReviewResult
import com.seldetra.core.android.reviews.model.MediaReviewType
import com.seldetra.core.android.reviews.model.PostReview
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.reviews.model.ProductForReviewMedia
import com.seldetra.core.android.reviews.model.ReviewUser
import com.seldetra.core.android.reviews.ui.adapter.ReviewMediaAdapter
import com.seldetra.core.android.reviews.ui.adapter.ReviewMediaAdapterListener
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2AddReviewViewModel
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReviewV2AddReviewDialogFragment : Hilt_ReviewV2AddReviewDialogFragment(), LiveDataObserveProtocol {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so the fragment keeps no views once they are destroyed.
     */
    private var _binding: FragmentReviewV2AddNewFormBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in setupUI before the media observer is registered, because onReviewMediaChanged
     * writes to it.
     */
    private lateinit var adapter: ReviewMediaAdapter

    /**
     * Scoped to this fragment by viewModels(), so the form state lasts across configuration
     * changes but not beyond the fragment.
     */
    private val viewModel : ReviewV2AddReviewViewModel by viewModels()

    inner class ReviewMediaObserver {
        @Subscribe(thread = EventThread.MAIN_THREAD,
                tags = [Tag(("action_new_review_media"))])
        // Runs on the main thread for events tagged "action_new_review_media". The item is
        // appended in the view model, and the list comes back to the screen through
        // reviewsMediaLiveData.
        fun eventNewReviewMedia(eventNewReviewMedia: RxEvent.EventNewReviewMedia) {
            viewModel.addMediaToList(eventNewReviewMedia.productForeReviewMedia)
        }
    }
    /**
     * A single instance, so unregister in onPause removes exactly the object that onResume
     * registered.
     */
    private val reviewMediaObserver = ReviewMediaObserver()

    /**
     * Passed to the adapter. A remove tap only changes the view model, and the adapter is
     * refreshed by the reviewsMediaLiveData observer.
     */
    private val adapterListener =object : ReviewMediaAdapterListener{
        override fun actionRemoveMedia(productForReviewMedia: ProductForReviewMedia) {
            viewModel.removeMediaFromList(productForReviewMedia)
        }
    }

    companion object {
        const val ARG_PRODUCT_FOR_REVIEW = "ARG_PRODUCT_FOR_REVIEW"

        const val TAG = "tag_review_v2_wr_rev_main"

        @JvmStatic
        fun newInstance(
                productForReview: ProductForReview
        ): ReviewV2AddReviewDialogFragment {
            // The product travels in the arguments bundle so it is restored when the fragment is
            // recreated. setupUI reads it back under the same key.
            return ReviewV2AddReviewDialogFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(ARG_PRODUCT_FOR_REVIEW, productForReview)
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(
                STYLE_NORMAL,
                R.style.BaseBottomSheetDialogTheme
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false; the fragment framework attaches the returned root itself.
        _binding = FragmentReviewV2AddNewFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        // Unregisters before super.onPause, pairing with onResume. Media events posted while the
        // fragment is paused are not received here.
        RxBus.get().unregister(reviewMediaObserver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        RxBus.get().register(reviewMediaObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The unauthorized handling is delegated to the host activity, which must be a
        // BaseActivity or the cast throws.
        observe(viewModel.getUnauthorized()) { onUnauthorizedEvent(it as String) }
        setupUI()
    }

    private fun onUnauthorizedEvent(it: String) {
        (activity as BaseActivity).handleUnauthorized()
    }

    /**
     * Receives the reviewIsUploaded value. On true it posts EventReviewSubmitted under
     * "action_review_submitted" for other subscribers, then closes the dialog. Any false value is
     * reported with the same already-submitted message.
     */
    private fun onReviewUploaded(it:Boolean){
        if (it) {
            RxBus.get().post("action_review_submitted", EventReviewSubmitted())
            dismiss()
        } else {
            showFailAddNewReview()
        }
    }

    /**
     * The !! throws if the arguments carried no product.
     */
    private fun addVideo(){
        (activity as BaseActivity).navigation?.openReviewYouTubeLink(activity as BaseActivity, viewModel.productForReview!!)
    }

    /**
     * Guests are sent to login first. For signed-in users the checks run in order, and the first
     * failure shows a snackbar and returns. Example: rating 4 with an 8-character review gives the
     * 10-character message, and the title is never checked.
     */
    private fun collectFormData() {

        // The guest path opens login with request code 40 and builds no review, so the user has to
        // press submit again after signing in.
        if (!UserStore.checkUser()) { // Guest

            (activity as BaseActivity).navigation?.openLoginActivity(
                    activity as BaseActivity, 40, LoginType.TYPE_LOGIN_MAIN, (activity as BaseActivity).remoteConfig
            )

        } else {

            // Progress 0 means no star was picked.
            if (binding.ratingBar.progress == 0) {
                showErrorSnackBar("Please select an overall rating")
                return
            }

            // Counts raw characters, spaces included, so nine spaces followed by one letter (10
            // characters) passes.
            if (binding.etReview.text.length < 10) {
                showErrorSnackBar("Your review must be at least 10 characters in length")
                return
            }

            // Only an upper bound applies: an empty title is accepted, 150 characters passes, 151
            // is rejected.
            if (binding.etReviewTitle.text.length > 150) {
                showErrorSnackBar("Your review title must be 150 characters or less")
                return
            }

            // Adds uses in the fixed order lifestyle, athletic, work, dress. A null flag counts as
            // not selected, and the list is empty when none are set.
            val bestUsesList = ArrayList<BestUses>()
            if (viewModel.isLifestyle.value == true) {
                bestUsesList.add(BestUses.LIFESTYLE)
            }
            if (viewModel.isAthletic.value == true) {
                bestUsesList.add(BestUses.ATHLETIC)
            }
            if (viewModel.isWork.value == true) {
                bestUsesList.add(BestUses.WORK)
            }
            if (viewModel.isDress.value == true) {
                bestUsesList.add(BestUses.DRESS)
            }

            // Each attached item keeps its type, URL and caption; a null caption becomes "". The
            // other two fields are null. If the LiveData has no value yet, the list stays empty.
            val mediaList = ArrayList<MediaReviewResult>()

            viewModel.reviewsMediaLiveData.value?.let {
                it.forEach {
                    mediaList.add(
                            MediaReviewResult(
                                    it.mediaReviewType,
                                    null,
                                    it.mediaUrl,
                                    it.mediaCaption ?: "",
                                    null
                            )
                    )
                }
            }

            val rating = binding.ratingBar.progress
            // Name and email come from UserStore; the fourth field is sent as an empty string.
            val user = ReviewUser(UserStore.getUserFirstName(), UserStore.getUserLastName(), UserStore.getUserEmail(), "")
            // Falls back to an empty SKU when the product is missing; nothing here rejects that.
            val productSku = viewModel.productForReview?.productSku ?: ""
            val review = binding.etReview.text.toString()
            val title = binding.etReviewTitle.text.toString()

            // The fit size is null if no fit chip was ever tapped.
            val reviewBasic = PostReview(
                    rating,
                    user,
                    productSku,
                    review,
                    title,
                    viewModel.fitSize.value,
                    bestUsesList,
                    mediaList
            )

            // The outcome arrives later through the isReviewLoading and reviewIsUploaded
            // observers.
            viewModel.addNewReview(reviewBasic)
        }
    }

    /**
     * Opens the caption screen for the given file as a PHOTO item for the current product; the !!
     * throws if there is no product.
     */
    private fun openAddCaption(filePath: String) {
        (activity as BaseActivity).navigation?.openReviewCaption(
                activity as BaseActivity, viewModel.productForReview!!, filePath, MediaReviewType.PHOTO)
    }

    private fun setupUI() {
        // requireArguments throws if the fragment was built without newInstance. The view model's
        // product is overwritten each time the view is created.
        viewModel.productForReview = BundleCompat.getParcelable(requireArguments(), ARG_PRODUCT_FOR_REVIEW, ProductForReview::class.java)

        // If the product is null, the title and image are left unset.
        viewModel.productForReview?.also {
            binding.tvProductTitle.text = it.productName
            Glide.with(binding.root.context)
                    .load(it.productImage)
                    .into(binding.ivProduct)
        }

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvMedias.layoutManager = layoutManager
        adapter = ReviewMediaAdapter(adapterListener)
        binding.rvMedias.adapter = adapter
        observe(viewModel.reviewsMediaLiveData, ::onReviewMediaChanged)

        binding.tvReviewGuidelineLabel.underline()

        // Null values are skipped, so no circle or box is highlighted until a choice exists.
        observe(viewModel.fitSize) { it?.let(::onFitSizeChanged) }

        observe(viewModel.isLifestyle) { it?.let(::updateLifestyleBox) }

        observe(viewModel.isAthletic) { it?.let(::updateAthleticBox) }

        observe(viewModel.isWork) { it?.let(::updateWorkBox) }

        observe(viewModel.isDress) { it?.let(::updateDressBox) }

        observe(viewModel.isEnableGuideline, ::updateGuidelineText)

        observe(viewModel.reviewIsUploaded, ::onReviewUploaded)

        // Every click handler below only changes the view model; the observers above do the
        // redrawing.
        binding.chLeftView.setOnClickListener(::onSmallFitClicked)

        binding.chCenterView.setOnClickListener(::onTrueToSizeClicked)

        binding.chRightView.setOnClickListener(::onLargeFitClicked)

        binding.cvLifestyleView.setOnClickListener(::onLifestyleClicked)

        binding.cvAthleticView.setOnClickListener(::onAthleticClicked)

        binding.cvWorkView.setOnClickListener(::onWorkClicked)

        binding.cvDressView.setOnClickListener(::onDressClicked)

        binding.btnAddPhoto.visibility = View.GONE

        binding.btnAddVideo.setOnClickListener(::onAddVideoClicked)

        binding.btnAddSubmit.setOnClickListener(::onSubmitClicked)

        binding.tvReviewGuidelineLabel.setOnClickListener(::onGuidelineClicked)

        observe(viewModel.getErrorMessage()) { onErrorMessage(it as String) }
        // Disables submit while a request is in flight, so it cannot be sent twice at once.
        observe(viewModel.isReviewLoading, ::updateSubmitState)
    }

    private fun onReviewMediaChanged(it: List<ProductForReviewMedia>) {
        // Shown on the first emission, even for an empty list, and never hidden again here.
        binding.rvMedias.visibility = View.VISIBLE
        adapter.items = it
    }

    private fun onFitSizeChanged(fitSize: FitSize) {
        // Exactly one of the three circles gets the selected drawable; the other two are reset.
        when (fitSize) {
            FitSize.SMALL -> {
                binding.chLeft.setBackgroundResource(R.drawable.circle_view_selected)
                binding.chCenter.setBackgroundResource(R.drawable.circle_view)
                binding.chRight.setBackgroundResource(R.drawable.circle_view)
            }
            FitSize.TRUE_TO_SIZE -> {
                binding.chLeft.setBackgroundResource(R.drawable.circle_view)
                binding.chCenter.setBackgroundResource(R.drawable.circle_view_selected)
                binding.chRight.setBackgroundResource(R.drawable.circle_view)
            }
            FitSize.LARGE -> {
                binding.chLeft.setBackgroundResource(R.drawable.circle_view)
                binding.chCenter.setBackgroundResource(R.drawable.circle_view)
                binding.chRight.setBackgroundResource(R.drawable.circle_view_selected)
            }
        }
    }

    /**
     * The four box updaters differ only in which box they paint, selected or plain.
     */
    private fun updateLifestyleBox(isSelected: Boolean) {
        if (isSelected) {
            binding.cvLifestyleBox.setBackgroundResource(R.drawable.box_view_selected)
        } else {
            binding.cvLifestyleBox.setBackgroundResource(R.drawable.box_view)
        }
    }

    private fun updateAthleticBox(isSelected: Boolean) {
        if (isSelected) {
            binding.cvAthleticBox.setBackgroundResource(R.drawable.box_view_selected)
        } else {
            binding.cvAthleticBox.setBackgroundResource(R.drawable.box_view)
        }
    }

    private fun updateWorkBox(isSelected: Boolean) {
        if (isSelected) {
            binding.cvWorkBox.setBackgroundResource(R.drawable.box_view_selected)
        } else {
            binding.cvWorkBox.setBackgroundResource(R.drawable.box_view)
        }
    }

    private fun updateDressBox(isSelected: Boolean) {
        if (isSelected) {
            binding.cvDressBox.setBackgroundResource(R.drawable.box_view_selected)
        } else {
            binding.cvDressBox.setBackgroundResource(R.drawable.box_view)
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden guideline text takes no layout space.
     */
    private fun updateGuidelineText(isEnabled: Boolean) {
        if (isEnabled) {
            binding.tvGuidelineText.visibility = View.VISIBLE
        } else {
            binding.tvGuidelineText.visibility = View.GONE
        }
    }

    private fun onSmallFitClicked(view: View) {
        viewModel.onSetFitSize(FitSize.SMALL)
    }

    private fun onTrueToSizeClicked(view: View) {
        viewModel.onSetFitSize(FitSize.TRUE_TO_SIZE)
    }

    private fun onLargeFitClicked(view: View) {
        viewModel.onSetFitSize(FitSize.LARGE)
    }

    private fun onLifestyleClicked(view: View) {
        // Toggles the flag. A missing value counts as false, so the first tap selects it; the
        // dress, work and athletic handlers work the same way.
        viewModel.onSetIsLifeStyle(!(viewModel.isLifestyle.value ?: false))
    }

    private fun onAthleticClicked(view: View) {
        viewModel.onSetIsAthletic(!(viewModel.isAthletic.value ?: false))
    }

    private fun onWorkClicked(view: View) {
        viewModel.onSetIsWork(!(viewModel.isWork.value ?: false))
    }

    private fun onDressClicked(view: View) {
        viewModel.onSetIsDress(!(viewModel.isDress.value ?: false))
    }

    private fun onAddVideoClicked(view: View) {
        addVideo()
    }

    private fun onSubmitClicked(view: View) {
        collectFormData()
    }

    private fun onGuidelineClicked(view: View) {
        // Same toggle rule: the first tap shows the guideline text.
        viewModel.onSetEnableGuideline(!(viewModel.isEnableGuideline.value ?: false))
    }

    private fun onErrorMessage(it: String) {
        showErrorSnackBar(it)
    }

    private fun updateSubmitState(isLoading: Boolean) {
        if (isLoading) {
            binding.btnAddSubmit.isEnabled = false
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.btnAddSubmit.isEnabled = true
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun showErrorSnackBar(s: String){
        val snack = Snackbar.make(binding.root, s, Snackbar.LENGTH_LONG)
        val snackBarView = snack.view
        // Placing the snackbar at the top relies on its layout params being
        // CoordinatorLayout.LayoutParams, which holds only when Snackbar.make picks a
        // CoordinatorLayout parent starting from binding.root.
        val params = snackBarView.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP
        snackBarView.layoutParams = params
        snackBarView.setBackgroundColor(Color.parseColor("#e5bb01")) // Set background color
        // Looks up the Material snackbar's message view to give it black text on the custom
        // background.
        val snackTextView = snackBarView.findViewById<TextView>(R.id.snackbar_text)
        snackTextView.setTextColor(Color.BLACK)
        snack.show()
    }

    private fun showFailAddNewReview() {
        // Shown for every failed upload result, not only for a duplicate review.
        showErrorSnackBar("You already submitted review for this SKU")
    }

}
