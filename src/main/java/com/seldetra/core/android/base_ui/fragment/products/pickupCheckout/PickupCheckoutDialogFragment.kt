/*
 * Shows a pickup checkout sheet for one product and one store. onViewCreated copies the store,
 * product name, gender, colour and size from the arguments into fields, then setupUI builds two
 * multi-line texts with styled lines. The add-to-cart and pay buttons each send the store and size
 * back through a fragment result, under a key the caller supplies, and then close the sheet.
 * lineRanges and safeSetSpan turn the list of lines into span offsets, so each list passed to
 * lineRanges must match the joined text line for line.
 */
package com.seldetra.core.android.base_ui.fragment.products.pickupCheckout

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentDialogPickupCheckoutBinding
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.store.model.StoreLocatorItems
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.fragment.app.setFragmentResult

@AndroidEntryPoint
class PickupCheckoutDialogFragment : Hilt_PickupCheckoutDialogFragment(),
    LiveDataObserveProtocol {



    @Inject
    lateinit var UIConfig: UIConfig


    private var _binding: FragmentDialogPickupCheckoutBinding? = null
    private val binding get() = _binding!!

    /**
     * The fields below are filled in onViewCreated before setupUI runs. The strings default to
     * empty and the parcelables stay null when their keys are missing.
     */
    private var selectedSize: ProductSize? = null
    private var store: StoreLocatorItems? = null

    private var productName: String = ""
    private var gender: String = ""
    private var color: String = ""

    //region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogPickupCheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BundleCompat reads the typed parcelable on every API level. It gives null if
        // ARG_STORE_ITEM is absent, and the store lines then collapse to the header alone.
        store = BundleCompat.getParcelable(requireArguments(), ARG_STORE_ITEM, StoreLocatorItems::class.java)

        productName = requireArguments().getString(ARG_PRODUCT_NAME, "")
        gender = requireArguments().getString(ARG_PRODUCT_GENDER, "")
        color = requireArguments().getString(ARG_PRODUCT_COLOR, "")

        selectedSize = BundleCompat.getParcelable(requireArguments(), ARG_PRODUCT_SIZE , ProductSize::class.java)

        setupUI()
    }
    //endregion

    private fun setupUI() {
        // A missing key becomes an empty string. The click listeners treat that as having no
        // receiver, so the matching button does nothing.
        val addToCardKey = requireArguments().getString(ARG_RESULT_ADD_TO_CARD_KEY).orEmpty()
        val googlePayKey = requireArguments().getString(ARG_RESULT_GOOGLE_PAY_KEY).orEmpty()

        val productName = productName.orEmpty()
        val gender = gender.orEmpty()
        // The current field is the fallback, so a missing or null ARG_PRODUCT_COLOR keeps the
        // colour read in onViewCreated.
        val color = requireArguments().getString(ARG_PRODUCT_COLOR, color.orEmpty()).orEmpty()

        //Keep the resolved color
        this.color = color

        //SIZE
        val sizeLabel = selectedSize?.sizeLabel.orEmpty()


        // gender - color
        val genderColor = listOf(gender, color)
            .filter { it.isNotBlank() }
            .joinToString(" - ")

        //Build product pickup details block (first TextView)
        val productPickupDetails = listOf(
            productName,
            genderColor,
            if (sizeLabel.isNotBlank()) "SIZE: $sizeLabel" else ""
        ).filter { it.isNotBlank() }.joinToString("\n")

        //Build store pickup details block (second TextView)
        val storeName = store?.storeName.orEmpty()
        val storeAddress = store?.address.orEmpty()
        val storePhone = store?.phone.orEmpty()

        val seldetraLocation = listOf(
            "DELIVERY, FREE PICKUP IN-STORE",
            storeName,
            storeAddress,
            storePhone
        ).filter { it.isNotBlank() }.joinToString("\n")

        // ---------------- Styled first TextView ----------------
        val productStyled = SpannableStringBuilder(productPickupDetails)
        // This rebuilds the same filtered lines that were joined into productPickupDetails, so the
        // computed ranges match its offsets. For example, "Shoe", "MEN - BLACK" and "SIZE: 42"
        // give 0..3, 5..15 and 17..24 in a 25-character text.
        val productLines = listOf(productName, genderColor, if (sizeLabel.isNotBlank()) "SIZE: $sizeLabel" else "")
            .filter { it.isNotBlank() }

        // Each range is inclusive, so every setSpan call below adds 1 to last to get an exclusive
        // end.
        val ranges = lineRanges(productLines)

        //Bold 1st Label
        if (ranges.isNotEmpty()) {
            // The first remaining line is bolded, whatever it is. With a blank name, that is the
            // gender-colour line, or the size line if that is blank too.
            safeSetSpan( productStyled, StyleSpan(Typeface.BOLD), ranges[0].first, ranges[0].last + 1)
        }

        //Regular for gender and color
        if (productName.isNotBlank() && genderColor.isNotBlank() && ranges.size >= 2) {
            // The gender-color line is second only when both the name and that line are present.
            safeSetSpan( productStyled, StyleSpan(Typeface.NORMAL),  ranges[1].first, ranges[1].last + 1)
        }


        //Bold for Size
        if (sizeLabel.isNotBlank() && ranges.isNotEmpty()) {
            // The size line, when present, is always the last one.
            // last + 1 turns the inclusive range end into the exclusive end setSpan expects.
            safeSetSpan( productStyled, StyleSpan(Typeface.BOLD),  ranges.last().first, ranges.last().last + 1)
        }


        // ---------------- Styled second TextView ----------------
        val sheikhStyled = SpannableStringBuilder(seldetraLocation)
        // This list must filter exactly like seldetraLocation. The header is never blank, so
        // secondRanges always has at least one entry.
        val seldetraLines = listOf("DELIVERY, FREE PICKUP IN-STORE",storeName, storeAddress, storePhone).filter { it.isNotBlank() }

        val secondRanges = lineRanges(seldetraLines)

        //Bold delivery header
        if (secondRanges.isNotEmpty()) {
            safeSetSpan(sheikhStyled, StyleSpan(Typeface.BOLD),  secondRanges[0].first, secondRanges[0].last + 1)
        }

        // The second line is the store name when it is non-blank. Otherwise it is the address, or
        // the phone if the address is blank too.
        if (secondRanges.size >= 2) {
            safeSetSpan(sheikhStyled, StyleSpan(Typeface.BOLD),  secondRanges[1].first, secondRanges[1].last + 1)
        }

        //Apply texts
        binding.productDescription.text = productStyled
        binding.storeDescription.text = sheikhStyled

        //Add to cart button
        binding.btnAddToCardPopUp.setOnClickListener {
            // With a blank key, the sheet stays open and no result is sent.
            if (addToCardKey.isNotBlank()) {
                // The listener has to read these literal bundle keys. Both values may be null if
                // the arguments lacked them.
                setFragmentResult(addToCardKey, bundleOf(
                    "bkey_pickup_checkout_dialog_param_store" to store,
                    "bkey_pickup_checkout_dialog_param_size" to selectedSize
                    ))
                // The result is posted before dismissing, so the listener registered under
                // addToCardKey still receives it after the sheet closes.
                dismiss()
            }
        }

        //Payment Button
        binding.googlePaymentButton.root.setOnClickListener {
            // This follows the add-to-cart path but uses googlePayKey, so the caller can tell
            // which button was pressed.
            if (googlePayKey.isNotBlank()) {
                setFragmentResult(googlePayKey, bundleOf(
                    "bkey_pickup_checkout_dialog_param_store" to store,
                    "bkey_pickup_checkout_dialog_param_size" to selectedSize
                ))
                dismiss()
            }
        }
    }

    //region HELPER
    private fun lineRanges(lines: List<String>): List<IntRange> {
        // index is the running character offset where the next line starts in the joined text.
        var index = 0
        val result = ArrayList<IntRange>(lines.size)

        for ((i, line) in lines.withIndex()) {
            val cleaned = line
            val start = index
            val end = start + cleaned.length
            // The range is start until end, so the end is exclusive. An empty line would give an
            // empty range, but callers filter blank lines out first.
            result.add(start until end)

            // add 1 for newline between lines (but not after last)
            index = end + if (i < lines.lastIndex) 1 else 0
        }

        return result
    }

    private fun safeSetSpan(
        builder: SpannableStringBuilder,
        style: Any?,
        start: Int,
        end: Int
    ) {
        // The start is clamped into 0..length and the end into start..length. For example, start
        // 30 and end 40 on a 25-character builder both become 25, so no span is set and nothing
        // throws.
        val s = start.coerceAtLeast(0).coerceAtMost(builder.length)
        val e = end.coerceAtLeast(s).coerceAtMost(builder.length)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span outside the
        // style.
        if (e > s) builder.setSpan(style, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    //endregion

    companion object {
        const val TAG = "tg_pickup_checkout_dialog"

        const val ARG_STORE_ITEM = "arg_store_item"
        const val ARG_PRODUCT_NAME = "arg_product_name"

        const val ARG_PRODUCT_GENDER = "arg_product_gender"

        const val ARG_PRODUCT_COLOR = "arg_product_color"
        const val ARG_PRODUCT_SIZE = "arg_product_size"

        const val ARG_RESULT_ADD_TO_CARD_KEY  = "arg_res_add_to_card_key"
        const val ARG_RESULT_GOOGLE_PAY_KEY  = "arg_res_google_pay_key"


        @JvmStatic
        fun newInstance(
            storeLocator: StoreLocatorItems,
            productItem: ProductItem,
            selectedSize: ProductSize,
            argResultAddToCardKey: String,
            argResultGooglePayKey: String
        ): PickupCheckoutDialogFragment {
            // Both result keys travel in the arguments alongside the product data, so the dialog
            // knows where to send its results when the user taps a button.
            val bundle = Bundle().apply {
                putParcelable(ARG_STORE_ITEM, storeLocator)

                putString(ARG_PRODUCT_NAME, productItem.name)
                putString(ARG_PRODUCT_GENDER, productItem.gender)
                putString(ARG_PRODUCT_COLOR, productItem.color)

                putParcelable(ARG_PRODUCT_SIZE,selectedSize)

                putString(ARG_RESULT_ADD_TO_CARD_KEY, argResultAddToCardKey)
                putString(ARG_RESULT_GOOGLE_PAY_KEY, argResultGooglePayKey)

            }
            val fragment = PickupCheckoutDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
