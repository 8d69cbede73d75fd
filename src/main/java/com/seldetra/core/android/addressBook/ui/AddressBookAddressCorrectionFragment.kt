/*
 * Shows a bottom sheet that puts the address the user entered next to a suggested correction, and
 * reports which one the user picks. newInstance stores both addresses in the arguments bundle.
 * onViewCreated calls setupUI, which reads them back into userAddress and suggestedAddress, wires
 * the two buttons and fills the labels through updateUI. Either button posts an
 * EventAddressBookSelectCorrection on the RxBus tag "act_sel_cor_address" with the choice and both
 * addresses, then dismisses the sheet. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.seldetra.core.android.addressBook.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.SelectedAddress
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse
import com.seldetra.core.android.databinding.AddressBookAddressCorrectionFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hwangjr.rxbus.RxBus

class AddressBookAddressCorrectionFragment : Hilt_AddressBookAddressCorrectionFragment(),
    LiveDataObserveProtocol {

    //region properties

    private var _binding: AddressBookAddressCorrectionFragmentBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; outside that
     * window it throws NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Stays null until setupUI reads the arguments, and stays null if the bundle has no value
     * under the key.
     */
    var userAddress: AddressBookItem? = null

    var suggestedAddress: AddressCorrectionResponse? = null

    //endregion

    //region event handling

    companion object {
        const val TAG = "tag_address_book_correction"

        /**
         * These keys are shared by newInstance and setupUI, so changing one side breaks the lookup
         * on the other.
         */
        const val ARG_ADDRESS_FOR_CORRECTION_USER = "ARG_ADDRESS_FOR_CORRECTION_USER"
        const val ARG_ADDRESS_FOR_CORRECTION_SUGGESTED = "ARG_ADDRESS_FOR_CORRECTION_SUGGESTED"

        @JvmStatic
        fun newInstance(
            userAddress: AddressBookItem,
            suggestedAddress: AddressCorrectionResponse,
        ) = AddressBookAddressCorrectionFragment().apply {
            // Both values are stored as Parcelables, which is the form setupUI reads them back in
            // with BundleCompat.getParcelable.
            val args = bundleOf(
                ARG_ADDRESS_FOR_CORRECTION_USER to userAddress,
                ARG_ADDRESS_FOR_CORRECTION_SUGGESTED to suggestedAddress,
            )
            arguments = args
        }
    }

    /**
     * Posts the MINE choice together with both addresses, so any subscriber to
     * "act_sel_cor_address" gets everything it needs from the event.
     */
    fun onUseMineClick(view: View) {
        RxBus.get().post(
            "act_sel_cor_address",
            RxEvent.EventAddressBookSelectCorrection(
                SelectedAddress.MINE,
                userAddress,
                suggestedAddress,
            )
        )

        // Dismisses only after posting, so the event goes out even though the sheet closes right
        // away.
        dismiss()
    }

    /**
     * Same event as onUseMineClick, except that it carries THEIR as the choice.
     */
    fun onUseSuggestedClick(view: View) {
        RxBus.get().post(
            "act_sel_cor_address",
            RxEvent.EventAddressBookSelectCorrection(
                SelectedAddress.THEIR,
                userAddress,
                suggestedAddress,
            )
        )

        dismiss()
    }

    //endregion

    //region setup UI

    private fun setupUI() {
        // Reading the arguments here instead of in onCreate refreshes the fields each time the
        // view is recreated.
        userAddress = BundleCompat.getParcelable(
            requireArguments(), ARG_ADDRESS_FOR_CORRECTION_USER, AddressBookItem::class.java
        )
        suggestedAddress = BundleCompat.getParcelable(
            requireArguments(), ARG_ADDRESS_FOR_CORRECTION_SUGGESTED, AddressCorrectionResponse::class.java
        )

        // The clicked view is passed on, although neither handler reads it.
        binding.btnUseMine.setOnClickListener { onUseMineClick(it) }
        binding.btnUseSuggested.setOnClickListener { onUseSuggestedClick(it) }

        // Must run after the fields are assigned above, because updateUI reads them.
        updateUI()
    }

    private fun updateUI() {
        // Each block is skipped when its address is null, which leaves the layout's default texts;
        // a null street line becomes empty, so "12 Main St" and null give "12 Main St " with a
        // trailing space.
        userAddress?.let { userAddress ->
            val userStreet1 = userAddress.addressLine1 ?: ""
            val userStreet2 = userAddress.addressLine2 ?: ""
            binding.tvEnteredStreetText.text = "$userStreet1 $userStreet2"
            binding.tvEnteredCityText.text = userAddress.city ?: ""
            binding.tvEnteredStateText.text = userAddress.regionName ?: ""
            binding.tvEnteredPostcodeValue.text = userAddress.zip ?: ""
            binding.tvEnteredCountryText.text = userAddress.countryId ?: ""
        }

        suggestedAddress?.let { suggestedAddress ->
            val suggestedStreet1 = suggestedAddress.street.firstLine ?: ""
            val suggestedStreet2 = suggestedAddress.street.secondLine ?: ""
            binding.tvSuggestedStreetText.text = "$suggestedStreet1 $suggestedStreet2"
            binding.tvSuggestedCityText.text = suggestedAddress.city ?: ""
            binding.tvSuggestedStateText.text = suggestedAddress.region ?: ""
            binding.tvSuggestedPostcodeValue.text = suggestedAddress.postCode ?: ""
            binding.tvSuggestedCountryText.text = suggestedAddress.countryId ?: ""
        }
    }

    //endregion

    //region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, so that the theme used there is
        // BaseBottomSheetDialogTheme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Opens fully expanded; the peek height applies only when the sheet is collapsed.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToRoot because the dialog attaches the root view itself.
        _binding = AddressBookAddressCorrectionFragmentBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep destroyed views alive.
        _binding = null
    }

    //endregion

}
