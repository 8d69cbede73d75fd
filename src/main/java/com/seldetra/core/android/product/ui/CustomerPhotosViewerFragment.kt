/*
 * Shows a set of customer photos as swipeable pages in a bottom-sheet-themed dialog, opening on
 * the photo the caller picked. newInstance packs the photo list and the chosen photo into the
 * arguments. onViewCreated reads them back, builds the pager adapter and links the tab indicator
 * to the pager. It then jumps to the page whose photo id matches the chosen one. The close button
 * only dismisses the dialog.
 */
package com.seldetra.core.android.product.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.core.os.BundleCompat
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.databinding.FragmentCustomerPhotosViewerBinding
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.ui.adapter.CustomerPhotoViewerPageAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator

class CustomerPhotosViewerFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentCustomerPhotosViewerBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, so view
     * code must run only while the view exists.
     */
    private val binding get() = checkNotNull(_binding)
    private var baseActivity: BaseActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
        // than in a view callback.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCustomerPhotosViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive while it stays
        // in the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host is not a BaseActivity; a null activity
        // stays null.
        baseActivity = activity as BaseActivity?

        setupUI()
    }

    private fun setupUI() {
        // If the photos key is missing, the list is null and the pager is left empty, but the
        // close button is still wired below.
        val photoList = BundleCompat.getParcelableArrayList(requireArguments(),
            ARG_PHOTOS,
            CustomerPhoto::class.java
        )
        val selectedPhoto = BundleCompat.getParcelable(requireArguments(),
            ARG_SELECTED_PHOTO,
            CustomerPhoto::class.java) as CustomerPhoto?

        photoList?.also { photos ->
            // Position of the last photo matching the selected one, or 0 when none matches
            val startingPosition: Int = if (selectedPhoto == null) {
                0
            } else {
                // For example, with ids [5, 7, 5] and a selected id of 5, the result is 2; with no
                // match, indexOfLast gives -1, which becomes 0.
                photos.indexOfLast { photo ->
                    photo.photo.id == selectedPhoto.photo.id
                }.coerceAtLeast(0)
            }

            val adapter = CustomerPhotoViewerPageAdapter(this@CustomerPhotosViewerFragment, photos)
            binding.pagerSlider.adapter = adapter

            // attach() needs the pager adapter to be set already, because the mediator builds one
            // tab per adapter item.
            TabLayoutMediator(binding.indicator, binding.pagerSlider) { tab, _ ->
                if (TextUtils.isEmpty(null) && !TextUtils.isEmpty("")) {
                    tab.view.contentDescription = ""
                }
                tab.text = ""
                tab.view.invalidate()
            }.attach()

            // Runs after the adapter is set so the target page exists; passing false jumps there
            // without animating.
            binding.pagerSlider.setCurrentItem(startingPosition, false)
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val TAG = "tg_customer_ph_r"

        private const val ARG_PHOTOS = "photos"
        private const val ARG_SELECTED_PHOTO = "selected_photo"

        /**
         * Passing the data as arguments lets the framework restore it when the dialog is
         * recreated.
         */
        @JvmStatic
        fun newInstance(reviews: ArrayList<CustomerPhoto>, selectedPhoto: CustomerPhoto): CustomerPhotosViewerFragment {
            val bundle = Bundle()
            bundle.putParcelableArrayList(ARG_PHOTOS, reviews)
            bundle.putParcelable(ARG_SELECTED_PHOTO, selectedPhoto)

            val fragment = CustomerPhotosViewerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
