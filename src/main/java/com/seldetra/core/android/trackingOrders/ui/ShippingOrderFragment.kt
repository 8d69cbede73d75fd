/*
 * Shows a bottom sheet with a package's shipping progress, built from the AdditionalParentData
 * passed in the fragment arguments. When the view is created, the data is read from the arguments
 * and the list is wired to a ShippingOrderAdapter. A carrier button is shown when the carrier name
 * matches a known keyword. The adapter then gets a flat cell list: one header, then for each day a
 * date cell followed by that day's events. The header text comes from the title, subtitle and eta
 * getters, and each of them falls back to an empty string. The view binding exists only between
 * onCreateView and onDestroyView, so any code that uses binding must run in that window.
 */
package com.seldetra.core.android.trackingOrders.ui

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.listener.ShippingTrackingListener
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingDateCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingItemModel
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingTimeItemModel
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingTimeItemTrackCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingTitleTrackCellItem
import com.seldetra.core.android.common.arch.BaseCell
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.extenstion.convertFromNewReleaseInputToETAOutput
import com.seldetra.core.android.common.extenstion.convertTrackingDateTimeToFullMonth
import com.seldetra.core.android.databinding.BaseFragmentTrackingItemListBinding
import com.seldetra.core.android.trackingOrders.model.AdditionalParentData
import com.seldetra.core.android.trackingOrders.ui.adapter.ShippingOrderAdapter
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShippingOrderFragment : BottomSheetDialogFragment(), LiveDataObserveProtocol {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view is not held after it is
     * destroyed.
     */
    private var _binding: BaseFragmentTrackingItemListBinding? = null

    /**
     * Filled in onViewCreated from the ARG_ADD_DATA argument. It stays null if that key holds
     * nothing, and every getter and list builder then falls back to empty output.
     */
    var trackingInfo: AdditionalParentData? = null

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, and this
     * includes showError.
     */
    internal val binding
        get() = _binding!!

    var adapter: ShippingOrderAdapter? = null

    /**
     * Given to the adapter, so a close action raised from a cell dismisses the whole sheet.
     */
    val shippingTrackingListener = object : ShippingTrackingListener {
        override fun onClose() {
            dismiss()
        }
    }

    // Groups tracking events by day, newest first
    private fun convertToShipping(data: AdditionalParentData?) : List<ShippingItemModel> {
        // Each event is sorted by datetime, newest first. Kotlin ranks null below any value, so
        // events without a datetime come last. Each event then joins the group whose label equals
        // its day label, ignoring case, or starts a new group. For example, events at Nov 12
        // 10:00, Nov 12 08:00 and Nov 11 15:00 give the groups [Nov 12: 10:00, 08:00] and [Nov 11:
        // 15:00]. Groups keep the order in which their newest event first appeared.
        val shippingList = arrayListOf<ShippingItemModel>()
        data?.easyPostData?.sortedByDescending { it?.datetime }?.forEach {
            it?.let {
                val shippingTime = it.toShipTimeItem()

                // The first event has no group to match, so it always opens the first group.
                if (shippingList.isNotEmpty()) {
                    var added = false
                    shippingList.forEach { date ->
                        if (date.time.equals(
                                it.datetime?.convertTrackingDateTimeToFullMonth() ?: "",
                                true
                            )
                        ) {
                            date.shippingTimeItems.add(shippingTime)
                            added = true
                        }
                    }

                    // A new group is created only when no label matched, so two groups never share
                    // a label and each event lands in exactly one group.
                    if (!added) {
                        shippingList.add(
                            ShippingItemModel(
                                it.datetime?.convertTrackingDateTimeToFullMonth()
                                    ?: "",
                                arrayListOf(shippingTime)
                            )
                        )
                    }
                } else {
                    // An event with no datetime is labelled "" here, the same as later ones.
                    shippingList.add(
                        ShippingItemModel(
                            it.datetime?.convertTrackingDateTimeToFullMonth()
                                ?: "",
                            arrayListOf(shippingTime)
                        )
                    )
                }
            }
        }

        return shippingList
    }

    /**
     * The header cell is always first, even when title, subtitle and eta are all empty. Groups
     * with no events add no date cell.
     */
    private fun generateShippingList(): List<BaseCell> {
        return mutableListOf<BaseCell>().apply {
            this.add(ShippingTitleTrackCellItem(title, subtitle, eta))

            val shippingTimes = convertToShipping(trackingInfo)

            if (shippingTimes.isNotEmpty()) {
                shippingTimes.onEach {
                    if (it.shippingTimeItems.isNotEmpty()) {
                        this.add(ShippingDateCellItem(it.time))

                        it.shippingTimeItems.onEach { shippingTimeItem ->
                            this.add(ShippingTimeItemTrackCellItem(shippingTimeItem))
                        }
                    }
                }
            }
        }
    }

    /**
     * The first keyword found anywhere in the carrier name, ignoring case, picks the label. Any
     * other carrier gets a generic label.
     */
    private fun generateTrackingButton(carrierName: String): String {
        return when {
            carrierName.contains("usps", ignoreCase = true)-> {
                "Track With USPS"
            }
            carrierName.contains("ups", ignoreCase = true)-> {
                "Track With UPS"
            }
            carrierName.contains("fedex", ignoreCase = true) -> {
                "Track With FedEx"
            }
            carrierName.contains("dhl", ignoreCase = true) -> {
                "Track With DHL"
            }
            else -> {
                "Track Shipment"
            }
        }
    }

    /**
     * Uses the same keyword order as generateTrackingButton, so the label and the link always name
     * the same carrier. Any other carrier falls through to a generic tracking page. The tracking
     * number is inserted into the URL without encoding.
     */
    private fun generateTrackingUrl(carrierName: String, trackingNumber: String): String {
        return when {
            carrierName.contains("usps", ignoreCase = true)-> {
                "https://tools.usps.com/go/TrackConfirmAction?tLabels=$trackingNumber"
            }
            carrierName.contains("ups", ignoreCase = true)-> {
                "https://www.ups.com/track?loc=en_US&tracknum=$trackingNumber"
            }
            carrierName.contains("fedex", ignoreCase = true) -> {
                "https://www.fedex.com/fedextrack/?trknbr=$trackingNumber"
            }
            carrierName.contains("dhl", ignoreCase = true) -> {
                "https://www.dhl.com/en/express/tracking.html?AWB=$trackingNumber"
            }
            else -> {
                "https://parcelsapp.com/en/tracking/$trackingNumber"
            }
        }
    }

    /**
     * Empty when there is no tracking data or no delivery date. Otherwise the date is converted
     * for display and put after a fixed prefix.
     */
    private val eta: String
        get() {
            return trackingInfo?.let {
                if (it.deliveryDate.isNullOrBlank()) {
                    ""
                } else {
                    "Estimated Delivery Date: ${it.deliveryDate.convertFromNewReleaseInputToETAOutput()}"
                }
            } ?: ""
        }

    /**
     * The raw tracking number, or empty when it is missing or blank.
     */
    private val subtitle: String
        get() {
            return trackingInfo?.let {
                if (it.trackingNumber.isNullOrBlank()) {
                    ""
                } else {
                    it.trackingNumber
                }
            } ?: ""
        }

    /**
     * Puts the carrier name after "Shipped with", or returns empty when the carrier is missing or
     * blank.
     */
    private val title: String
        get() {
            return trackingInfo?.let {
                if (it.carrier.isNullOrBlank()) {
                    ""
                } else {
                    "Shipped with ${it.carrier}"
                }
            } ?: ""
        }

    /**
     * Checks the same four keywords as the button and URL builders. A carrier that passes
     * therefore always gets a carrier-specific label and link.
     */
    private fun isValidCarrier(carrier: String): Boolean {
        val listCarrier = listOf("ups", "usps", "fedex", "dhl")
        if (listCarrier.isEmpty()) return false

        listCarrier.forEach {
            if (carrier.contains(it, true)) {
                return true
            }
        }

        return false
    }

    /**
     * The button stays hidden unless this runs. The URL is built on each tap from the captured
     * carrier and number.
     */
    private fun setupTrackButton(carrier: String, trackNumber: String) {
        val btnTrack = binding.btnTrackOnCarrier
        btnTrack.text = generateTrackingButton(carrier)
        btnTrack.isVisible = true
        btnTrack.setOnClickListener {
            val url = generateTrackingUrl(carrier, trackNumber)
            // Any failure while building the Uri or opening the browser is logged, and the tap
            // then does nothing else. This includes a host activity that is not a BaseActivity.
            try {
                val uri = url.toUri()
                val baseActivity = (activity as BaseActivity)
                baseActivity.navigation.openInMobileBrowser(baseActivity, uri)
            } catch (e: Exception) {
                Log.w(TAG, "Could not open tracking link", e)
            }
        }
    }

    /**
     * The adapter must be attached before testData, because updateUI talks to the adapter through
     * a null-safe call and would otherwise do nothing.
     */
    private fun setupUI() {
        adapter = ShippingOrderAdapter(shippingTrackingListener)
        val layoutManager = LinearLayoutManagerWrapContent(binding.rvList, RecyclerView.VERTICAL, false)
        binding.rvList.layoutManager = layoutManager
        binding.rvList.adapter = adapter

        testData()
    }

    /**
     * Shows the carrier button only when the carrier matches a known keyword and the tracking
     * number is not blank. It then fills the list from trackingInfo.
     */
    private fun testData() {
        val listItem = mutableListOf<ShippingItemModel>()

        val dateItem1 = arrayListOf<ShippingTimeItemModel>()
        dateItem1.add(ShippingTimeItemModel("11:30 AM", "Test desc", "Test city"))
        dateItem1.add(ShippingTimeItemModel("11:30 AM", "Test desc", "Test city"))
        dateItem1.add(ShippingTimeItemModel("11:30 AM", "Test desc", "Test city"))
        dateItem1.add(ShippingTimeItemModel("11:30 AM", "Test desc", "Test city"))

        val dateItem2 = arrayListOf<ShippingTimeItemModel>()
        dateItem2.add(ShippingTimeItemModel("11:30 AM", "Test desc", "Test city"))
        dateItem2.add(ShippingTimeItemModel("11:30 AM", "Test desc", "Test city"))


        listItem.add(ShippingItemModel("Friday, November 12", dateItem1))
        listItem.add(ShippingItemModel("Friday, November 16", dateItem2))

        trackingInfo?.carrier?.let {
            if (isValidCarrier(it)) {
                if (!trackingInfo?.trackingNumber.isNullOrBlank()) {
                    setupTrackButton(it, trackingInfo?.trackingNumber ?: "")
                }
            }
        }

        updateUI()
    }

    /**
     * Replaces the whole cell list, and notifyDataSetChanged makes every row rebind.
     */
    private fun updateUI() {
        adapter?.setItems(generateShippingList())
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built, because onCreateDialog passes the resulting theme
        // to BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.apply {
            // Opens fully expanded. The peek height applies when the sheet is dragged back to its
            // collapsed state.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BaseFragmentTrackingItemListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was made without arguments, which
        // forShippingList avoids. This must come before setupUI, since the header getters and the
        // button check read trackingInfo.
        trackingInfo = BundleCompat.getParcelable(requireArguments(), ARG_ADD_DATA, AdditionalParentData::class.java)

        setupUI()
    }

    fun showError(error: String?) {
        // A null message is ignored. Otherwise the snackbar is anchored to mainView, which needs a
        // live binding.
        error?.let {
            val snackBar = Snackbar.make(binding.mainView, it, Snackbar.LENGTH_SHORT)
            snackBar.show()
        }
    }

    companion object {
        /**
         * Also used as the log tag when the tracking link cannot be opened.
         */
        const val TAG = "tag_shipping_order_list"
        const val ARG_TRACK_NUMBER = "arg-track-number"
        const val ARG_ADD_DATA = "arg-add-data"

        @JvmStatic
        fun forShippingList(additionalParentData: AdditionalParentData): ShippingOrderFragment {
            val args = Bundle().apply {
                putParcelable(ARG_ADD_DATA, additionalParentData)
            }

            return ShippingOrderFragment().apply {
                arguments = args
            }
        }
    }
}
