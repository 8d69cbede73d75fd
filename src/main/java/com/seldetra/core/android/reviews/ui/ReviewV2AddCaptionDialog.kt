/*
 * Dialog that shows a preview of a photo or YouTube link and lets the user add a caption to it.
 * newInstance packs the product, link and media type into arguments, and onCreate reads them back.
 * onViewCreated wires the three buttons and loads the preview with Glide. On submit, the caption,
 * link and type are posted on RxBus under "action_new_review_media" and the dialog closes.
 */
package com.seldetra.core.android.reviews.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.databinding.DialogReviewAddMediaCaptionBinding
import com.seldetra.core.android.reviews.model.MediaReviewType
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.reviews.model.ProductForReviewMedia
import com.hwangjr.rxbus.RxBus
import java.util.regex.Pattern

class ReviewV2AddCaptionDialog : DialogFragment() {

    private var productForReview: ProductForReview? = null
    private var link: String? = null
    private var mediaType: MediaReviewType? = null

    private var _binding: DialogReviewAddMediaCaptionBinding? = null
    /**
     * Throws if used before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productForReview =
            BundleCompat.getParcelable(requireArguments(), ARG_PRODUCT, ProductForReview::class.java)
        link = arguments?.getString(ARG_LINK)
        arguments?.getString(ARG_MEDIA_TYPE)?.let {
            // valueOf throws for a string that is not a constant name. newInstance stores
            // mediaType.name, so the value round-trips.
            mediaType = MediaReviewType.valueOf(it)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogReviewAddMediaCaptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        with(binding){
            btnNext.setOnClickListener { onSubmitClick() }
            btnCancel.setOnClickListener { onCancelClick() }
            ivClose.setOnClickListener { onCloseClick() }

            // A null media type leaves ivProduct as the layout set it.
            when (mediaType) {
                MediaReviewType.VIDEO -> {
                    link?.let { video ->
                        val vId = getVideoIdFromYoutubeUrl(video)
                        // A thumbnail loads only if an id was extracted and the whole link also
                        // passes isYoutubeUrl; otherwise no preview is shown.
                        vId?.let { videoId ->
                            val imageUrl = "http://img.youtube.com/vi/${videoId}/0.jpg"
                            if (isYoutubeUrl(video)) {
                                Glide.with(binding.root.context)
                                    .load(imageUrl)
                                    .into(ivProduct)
                            }
                        }
                    }
                }
                MediaReviewType.PHOTO -> {
                    link?.let { photo ->
                        Glide.with(binding.root.context)
                            .load(photo)
                            .into(ivProduct)
                    }
                }
                else -> Unit
            }



        }
    }

    private fun onSubmitClick() {
        // If link or mediaType is null, tapping Next does nothing and the dialog stays open.
        link?.let { link ->
            mediaType?.let { mediaType ->
                val caption = binding.etCaptionText.text.toString().let {
                    // Blank or whitespace-only input becomes "No Caption", so the posted caption
                    // is never empty.
                    if (it.isBlank()){
                        "No Caption"
                    }else{
                        it
                    }
                }
                val captionObj = ProductForReviewMedia(caption, link, mediaType)
                // Subscribers to this tag receive the new media; the dialog is dismissed only
                // after posting.
                RxBus.get().post(
                    "action_new_review_media",
                    RxEvent.EventNewReviewMedia(captionObj)
                )
                dismiss()
            }
        }
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onCloseClick() {
        dismiss()
    }


    companion object {
        const val TAG = "t_rev_v2_add_media_capt"

        val ARG_PRODUCT = "arg_product"
        val ARG_LINK = "arg_link"
        val ARG_MEDIA_TYPE = "arg_media_type"

        /**
         * The lookbehind requires one of the listed markers, then takes characters up to the first
         * #, &, ? or newline. For example, "youtu.be/abc123?t=5" yields "abc123", and
         * "watch?v=XYZ&list=1" yields "XYZ".
         */
        fun getVideoIdFromYoutubeUrl(url: String?): String? {
            val pattern =
                "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*"
            val compiledPattern = Pattern.compile(pattern)
            val matcher = compiledPattern.matcher(url)
            // find takes the first match. The result can be an empty string when a marker is
            // followed directly by a stop character, as in "watch?v=&x".
            return if (matcher.find()) {
                matcher.group()
            } else {
                null
            }
        }

        fun isYoutubeUrl(youTubeURl: String): Boolean {
            return (youTubeURl.isNotEmpty()
                    && youTubeURl.matches("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+".toRegex()))
        }

        @JvmStatic
        fun newInstance(
            productForReview: ProductForReview,
            link: String,
            mediaType: MediaReviewType
        ) = ReviewV2AddCaptionDialog().apply {
            // The media type is stored as its enum name, which onCreate turns back with valueOf.
            arguments = Bundle().apply {
                putParcelable(ARG_PRODUCT, productForReview)
                putString(ARG_LINK, link)
                putString(ARG_MEDIA_TYPE, mediaType.name)
            }
        }
    }
}
