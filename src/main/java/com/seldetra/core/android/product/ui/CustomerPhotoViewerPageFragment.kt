/*
 * Displays one customer photo page: the photo, loaded full size with Glide, plus its review title,
 * date, rating and text. newInstance stores the CustomerPhoto in the arguments under
 * ARG_SELECTED_PHOTO, and onViewCreated reads it back and fills the views through setupUI. The
 * view binding exists only between onCreateView and onDestroyView, so setupUI must run inside that
 * window.
 */
package com.seldetra.core.android.product.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.R
import com.seldetra.core.android.common.arch.BaseFragmentV2
import com.seldetra.core.android.databinding.FragmentCustomerPhotosViewerPageItemBinding
import com.seldetra.core.android.product.model.CustomerPhoto
import common.parcelable

class CustomerPhotoViewerPageFragment : BaseFragmentV2() {

    private var _binding: FragmentCustomerPhotosViewerPageItemBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    private var selectedPhoto: CustomerPhoto? = null
    private val imageOptions = RequestOptions()
        .placeholder(R.color.white)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCustomerPhotosViewerPageItemBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no references to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectedPhoto = requireArguments().parcelable(ARG_SELECTED_PHOTO, CustomerPhoto::class.java)

        setupUI()
    }

    private fun setupUI() {
        // If the argument is missing, the whole block is skipped and the views keep their layout
        // defaults.
        requireArguments().parcelable(ARG_SELECTED_PHOTO, CustomerPhoto::class.java)?.let { photo ->
            binding.title.text = "\"${photo.review.reviewTitle}\""
            binding.subtitle.text = photo.review.date
            binding.ratingBar.rating = photo.review.rating.toFloat()
            binding.reviewTitle.text = photo.review.reviewTitle
            binding.reviewSubtitle.text = photo.review.reviewText

            // Load image with Glide
            Glide.with(binding.root.context)
                .load(photo.photo.originalUrl)
                .apply(imageOptions)
                .into(binding.slide)
        }
    }

    companion object {
        private const val ARG_SELECTED_PHOTO = "photo"

        @JvmStatic
        fun newInstance(selectedPhoto: CustomerPhoto): CustomerPhotoViewerPageFragment {
            val fragment = CustomerPhotoViewerPageFragment()
            val args = Bundle().apply {
                // This key must match the one read back in onViewCreated and setupUI.
                putParcelable(ARG_SELECTED_PHOTO, selectedPhoto)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
