package com.seldetra.core.android.product.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductSizeClickListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.DialogSelectSizeDialogWithProductBinding
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.product.ui.adapter.BaseProductSizeAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Size picker for a product added from a link: product image, brand and name over its sizes. The
 * add button sends the selection under the caller's result key ("bkey_select_size") and closes;
 * with no size chosen it does nothing.
 */
@AndroidEntryPoint
class ProductSelectSizeDialogWithProductFragment : Hilt_ProductSelectSizeDialogWithProductFragment() {
    @Inject
    lateinit var uiConfig: UIConfig

    private var binding: DialogSelectSizeDialogWithProductBinding? = null
    private var productSizeAdapter: BaseProductSizeAdapter? = null
    private var selectSizeMV: SelectSizeMV? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogSelectSizeDialogWithProductBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        selectSizeMV = BundleCompat.getParcelable(args, ARG_SELECT_SIZE_MV, SelectSizeMV::class.java)
        val binding = binding!!
        binding.brand.text = args.getString(ARG_BRAND)
        binding.productName.text = args.getString(ARG_PRODUCT_NAME)
        Glide.with(this).load(args.getString(ARG_IMAGE_URL)).into(binding.productImage)
        productSizeAdapter = BaseProductSizeAdapter(productSizeClickListener).also {
            binding.rvSizes.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW)
            binding.rvSizes.adapter = it
            it.mSizes = selectSizeMV?.sizes.orEmpty().filter { size -> size.isAvailable }
        }
        binding.btnAddToCardPopUp.setOnClickListener { handleAddToCartClick(it) }
    }

    private fun handleAddToCartClick(view: View) {
        val selected = productSizeAdapter?.selectedSize ?: return
        selectSizeMV?.selectedSize = selected
        setFragmentResult(requireArguments().getString(ARG_RESULT_KEY).orEmpty(), bundleOf("bkey_select_size" to selectSizeMV))
        dismiss()
    }

    private val productSizeClickListener = object : ProductSizeClickListener {
        override fun selectBundleSizeOption(
            productSizeTitle: String?, productName: String?, sku: String?, bundle_product_id: Int, bundle_option_id: Int
        ) {
        }

        override fun selectSize(position: Int) {
            if (position != RecyclerView.NO_POSITION) productSizeAdapter?.setSelected(position)
        }
    }

    companion object {
        const val ARG_SELECT_SIZE_MV = "arg_select_size_mv"
        const val ARG_RESULT_KEY = "arg_result_key"
        const val ARG_BRAND = "arg_brand"
        const val ARG_PRODUCT_NAME = "arg_product_name"
        const val ARG_IMAGE_URL = "arg_image_url"

        @JvmStatic
        fun newInstance(
            selectSizeMV: SelectSizeMV, resultKey: String, brand: String, productName: String, imageUrl: String
        ) = ProductSelectSizeDialogWithProductFragment().apply {
            arguments = bundleOf(
                ARG_SELECT_SIZE_MV to selectSizeMV, ARG_RESULT_KEY to resultKey, ARG_BRAND to brand,
                ARG_PRODUCT_NAME to productName, ARG_IMAGE_URL to imageUrl
            )
        }
    }
}
