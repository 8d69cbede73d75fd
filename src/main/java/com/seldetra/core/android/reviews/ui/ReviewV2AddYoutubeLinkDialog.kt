/*
 * Dialog that takes a YouTube link for a product review and, if the link passes a pattern check,
 * passes it on to the review caption screen as video media. newInstance stores the
 * ProductForReview in the arguments, onCreate reads it back, and setupUI shows the product's name
 * and image and wires the buttons. On Add, a link matched by isYoutubeUrl dismisses the dialog and
 * calls the host BaseActivity's navigation. Any other text shows a warning snackbar and keeps the
 * dialog open.
 */
package com.seldetra.core.android.reviews.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.core.os.BundleCompat
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.databinding.DialogReviewAddYoutubeLinkBinding
import com.seldetra.core.android.reviews.model.MediaReviewType
import com.seldetra.core.android.reviews.model.ProductForReview

class ReviewV2AddYoutubeLinkDialog : DialogFragment() {

    private var _binding: DialogReviewAddYoutubeLinkBinding? = null
    private val binding get() = _binding!!

    private var productForReview: ProductForReview? = null

    companion object {
        const val TAG = "tag_rev_v2_add_youtube_link"
        val ARG_PRODUCT = "arg_product"

        @JvmStatic
        fun newInstance(productForReview: ProductForReview): ReviewV2AddYoutubeLinkDialog {

            val args = Bundle().apply {
                putParcelable(ARG_PRODUCT, productForReview)
            }

            return ReviewV2AddYoutubeLinkDialog().apply {
                arguments = args
            }
        }

        fun isYoutubeUrl(youTubeURl: String): Boolean {

            if(youTubeURl.isNotEmpty()) {
                val pattern = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+"
                return youTubeURl.matches(pattern.toRegex())
            } else {
                return false
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null if the argument is absent. In that case the label falls back to an empty string,
        // but the !! in the Add handler throws.
        productForReview = BundleCompat.getParcelable(requireArguments(), ARG_PRODUCT, ProductForReview::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogReviewAddYoutubeLinkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
    }

    private fun setupUI() {
        binding.btnAdd.setOnClickListener {

            val url = binding.etYoutubeLinkText.text.toString()

            // Only a matching URL reaches the navigation call. navigation is nullable, so if the
            // host has none, nothing opens, yet the dialog is still dismissed.
            if (isYoutubeUrl(url)) {

                dismiss()

                (activity as BaseActivity).navigation?.openReviewCaption(
                    activity as BaseActivity,
                    productForReview!!,
                    url,
                    MediaReviewType.VIDEO
                )
            } else {
                showFailAddYoutubeLink()
            }
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvProductLabel.text = productForReview?.productName ?: ""

        Glide.with(binding.root.context)
            .load(productForReview?.productImage)
            .into(binding.ivProduct)

    }

    private fun showSuccessfullAddYouTubeLink() {
        var snackbar = Snackbar.make(binding.root, "Thank you for your review!", Snackbar.LENGTH_SHORT)
        val view = snackbar.view
        view.setBackgroundColor(Color.parseColor("#8eb740"))
        val snackMsg = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        snackMsg.setTextColor(Color.BLACK)
        snackbar.show()
    }

    private fun showFailAddYoutubeLink() {
        var snackbar = Snackbar.make(binding.root, "Invalid YouTube link", Snackbar.LENGTH_LONG)
        val view = snackbar.view

        // Moves the snackbar from its default bottom position to the top of its parent, so it is
        // not placed along the bottom edge.
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.TOP
        view.layoutParams = layoutParams

        view.setBackgroundColor(Color.parseColor("#e5bb01"))
        val snackMsg = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        snackMsg.setTextColor(Color.BLACK)
        snackbar.show()
    }
}
