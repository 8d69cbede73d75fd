/*
 * Lets the user pick a product size in a bottom-sheet-themed dialog that Hilt can inject into. The
 * arguments carry a SelectSizeMV, a label and a result key, and they are read in onViewCreated
 * before setupUI runs. setupUI flags the size whose sku matches the current selection and hands
 * only the available sizes to a flexbox-laid-out adapter. Tapping an available size stores it as
 * the selection and posts the whole SelectSizeMV as a fragment result under the result key. The
 * dialog is then dismissed.
 */
package com.seldetra.core.android.product.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductSizeClickListener
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.databinding.FragmentSelectSizeDialogBinding
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.product.ui.adapter.BaseProductSizeAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import androidx.fragment.app.setFragmentResult

@AndroidEntryPoint
class ProductSelectSizeDialogFragment : Hilt_ProductSelectSizeDialogFragment(),
    LiveDataObserveProtocol {
    private var _binding: FragmentSelectSizeDialogBinding? = null
    private val binding get() = checkNotNull(_binding)

    var productSizeAdapter: BaseProductSizeAdapter? = null
    var selectSizeMV: SelectSizeMV? = null
    var label = "SIZE"
    var resultKey = "rkey_select_size"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        _binding = FragmentSelectSizeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the key is missing, this is null, and setupUI shows an empty list.
        selectSizeMV = BundleCompat.getParcelable(requireArguments(),
            ARG_SELECT_SIZE_MV,
            SelectSizeMV::class.java)

        // getString with a default also returns the default when the key is mapped to null.
        label = requireArguments().getString(ARG_LABEL, "SIZE")
        resultKey = requireArguments().getString(ARG_RESULT_KEY, "rkey_select_size")

        setupUI()
    }

    fun setupUI() {
        // Locale.ROOT keeps the upper-casing independent of the device locale; for example, a
        // label of "Size" gives "PLEASE SELECT A SIZE".
        binding.label.text = "PLEASE SELECT A $label".uppercase(Locale.ROOT)
        productSizeAdapter = BaseProductSizeAdapter(productSizeClickListener).also {
            val flexboxLayoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            flexboxLayoutManager.alignItems = AlignItems.FLEX_START

            binding.rvSizes.layoutManager = flexboxLayoutManager
            binding.rvSizes.isNestedScrollingEnabled = false
            binding.rvSizes.adapter = it

            val availableSizes = mutableListOf<ProductSize>()
            // Every size gets isSelected set, including unavailable ones. With no selected size,
            // the "--" fallback matches no sku unless a sku is literally "--". For example, S
            // (available), M (available, selected) and L (unavailable) gives the adapter [S, M],
            // with M flagged.
            selectSizeMV?.sizes?.forEach { size ->
                size.isSelected = size.sku.equals(selectSizeMV?.selectedSize?.sku ?: "--")
                if (size.isAvailable) availableSizes.add(size)
            }

            // The adapter holds only the available sizes, so the positions passed to selectSize
            // index into this filtered list.
            it.mSizes = availableSizes
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Property initializers run during construction, so this listener exists before onViewCreated
     * calls setupUI.
     */
    private val productSizeClickListener = object :
        ProductSizeClickListener {
        override fun selectBundleSizeOption(
            productSizeTitle: String?,
            productName: String?,
            sku: String?,
            bundle_product_id: Int,
            bundle_option_id: Int
        ) {
        }

        override fun selectSize(position: Int) {
            // RecyclerView.NO_POSITION (-1) comes from clicks on items that are no longer bound to
            // a position, so they are ignored.
            if (position != RecyclerView.NO_POSITION) {
                productSizeAdapter?.getSize(position)?.also { size ->
                    if (!size.isAvailable) return

                    selectSizeMV?.selectedSize = size
                    // The result is set before dismiss. A listener registered for the same result
                    // key on this fragment's parent FragmentManager receives the updated
                    // SelectSizeMV under "bkey_select_size".
                    setFragmentResult(resultKey, bundleOf("bkey_select_size" to selectSizeMV))

                    dismiss()
                }
            }
        }
    }

    companion object {
        const val TAG = "select_size_dialog"

        const val ARG_SELECT_SIZE_MV = "arg_select_size_mv"
        const val ARG_LABEL = "arg_label"
        const val ARG_RESULT_KEY = "arg_result_key"

        /**
         * Each caller supplies its own label and result key, so results from different uses of
         * this dialog can be told apart; all three values are rebuilt from the arguments after
         * recreation.
         */
        @JvmStatic
        fun newInstance(
            selectSizeMV: SelectSizeMV,
            label: String,
            resultKey: String
        ): ProductSelectSizeDialogFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARG_SELECT_SIZE_MV, selectSizeMV)
            bundle.putString(ARG_LABEL, label)
            bundle.putString(ARG_RESULT_KEY, resultKey)
            val fragment = ProductSelectSizeDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
