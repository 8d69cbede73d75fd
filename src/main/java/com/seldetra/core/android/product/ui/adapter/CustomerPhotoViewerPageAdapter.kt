/*
 * Pages through customer photos in a ViewPager2, with one CustomerPhotoViewerPageFragment for each
 * list entry. The pages belong to the parent fragment's child fragment manager and follow its
 * lifecycle.
 */
package com.seldetra.core.android.product.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.ui.CustomerPhotoViewerPageFragment

class CustomerPhotoViewerPageAdapter(
    private val parentFragment: Fragment,
    private val customerPhoto: List<CustomerPhoto>
) : FragmentStateAdapter(
    parentFragment.childFragmentManager,
    parentFragment.lifecycle
) {
    /**
     * The position indexes the photo list directly.
     */
    override fun createFragment(position: Int): Fragment {
        return CustomerPhotoViewerPageFragment.newInstance(customerPhoto[position])
    }

    override fun getItemCount(): Int {
        return customerPhoto.size
    }
}
