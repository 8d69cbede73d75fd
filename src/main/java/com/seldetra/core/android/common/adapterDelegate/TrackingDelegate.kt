/*
 * Builds four RecyclerView adapter delegates for an order-tracking list, using the
 * AdapterDelegates DSL with view binding: a status row, a shipping-detail row, a pickup-store row
 * and a title row. Each public factory inflates its binding without attaching it to the parent.
 * Its setup function then wires click listeners once per view holder and registers a bind block
 * that refills the views from holder.item on every bind. Click handlers read
 * bindingAdapterPosition and holder.item only when tapped, so they report whichever item the
 * recycled holder shows at that moment.
 */
package com.seldetra.core.android.common.adapterDelegate

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.TrackingOrderListener
import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingItemPickUpStoreCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingItemTrackCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingItemTrackDetailCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingTitleTrackCellItem
import com.seldetra.core.android.common.extenstion.convertFromNewReleaseInputToETAOutput
import com.seldetra.core.android.common.extenstion.convertUpdateAtToTimeForTracking
import com.seldetra.core.android.databinding.TrackingShippingItemBinding
import com.seldetra.core.android.databinding.TrackingShippingItemDetailBinding
import com.seldetra.core.android.databinding.TrackingShippingPickupStoreBinding
import com.seldetra.core.android.databinding.TrackingShippingTitleBinding
import com.seldetra.core.android.utils.StateConverterUtil
import com.seldetra.core.android.utils.composeUtils.TextViewUtils

/**
 * The listener is captured once per created holder and shared by every item that holder later
 * displays.
 */
fun trackingOrderItemDelegate(
    trackingOrderListener: TrackingOrderListener
) = adapterDelegateViewBinding<TrackingItemTrackCellItem, Any, TrackingShippingItemBinding>(
    { inflater, container -> inflateItemBinding(inflater, container) }
) {
    setupItemDelegate(trackingOrderListener, this)
}

private fun inflateItemBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup
): TrackingShippingItemBinding {
    // attachToParent is false because RecyclerView adds the item view to the list itself.
    return TrackingShippingItemBinding.inflate(layoutInflater, root, false)
}

private fun setupItemDelegate(
    listener: TrackingOrderListener,
    holder: AdapterDelegateViewBindingViewHolder<TrackingItemTrackCellItem, TrackingShippingItemBinding>
) {
    holder.binding.btnShippingDetail.setOnClickListener { }
    // The lambda runs on every bind, after the DSL has set holder.item, so it must cover every
    // view the row can change.
    holder.bind {
        bindTrackItemPayload(holder, listener, it)
    }
}

private fun bindTrackItemPayload(
    holder: AdapterDelegateViewBindingViewHolder<TrackingItemTrackCellItem, TrackingShippingItemBinding>,
    listener: TrackingOrderListener,
    diffPayload: List<Any>
) {
    holder.binding.trackingStatusTitle.text = holder.item.trackerItem.status
    holder.binding.trackingStatusDescription.text = holder.item.trackerItem.description
    holder.binding.trackingCity.text = holder.item.trackerItem.city
    holder.binding.trackingTime.text = holder.item.trackerItem.time
    holder.binding.apply {
        // Visibilities are set on every bind, not just toggled in branches, so a recycled holder
        // never keeps the state of a previous item.
        this.leftDividerTop.visibility = View.VISIBLE
        this.leftDividerBottom.visibility = View.VISIBLE
        this.trackingCity.visibility = View.GONE
        this.btnShippingDetail.visibility = View.GONE
        // The position is read at click time, so it can be RecyclerView.NO_POSITION (-1) if the
        // row is being removed or re-laid out.
        orderCancelRequest.setOnClickListener {
            listener.actionCancelOrderRequest(holder.bindingAdapterPosition)
        }
        // The button text is only written when the button is shown; a hidden button keeps its old
        // text.
        if (holder.item.trackerItem.showCancelRequestBtn){
            orderCancelRequest.visibility = View.VISIBLE
            orderCancelRequest.text = holder.item.trackerItem.cancelButtonText
        }else{
            orderCancelRequest.visibility = View.GONE
        }
        // Only visibility is switched here; the description text was already set above, whether or
        // not it is shown.
        if (holder.item.trackerItem.showCancelDescription){
            trackingStatusDescription.visibility = View.VISIBLE
        }else{
            trackingStatusDescription.visibility = View.GONE
        }

    }
}

// Detail shipping
fun trackingOrderItemDetailDelegate(
    trackingOrderListener: TrackingOrderListener
) = adapterDelegateViewBinding<TrackingItemTrackDetailCellItem, Any, TrackingShippingItemDetailBinding>(
    { inflater, container -> inflateItemDetailBinding(inflater, container) }
) {
    // Same shape as the status row, but this listener is wired once in setup rather than on each
    // bind.
    setupItemDetailDelegate(trackingOrderListener, this)
}

private fun inflateItemDetailBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup
): TrackingShippingItemDetailBinding {
    return TrackingShippingItemDetailBinding.inflate(layoutInflater, root, false)
}

private fun setupItemDetailDelegate(
    listener: TrackingOrderListener,
    holder: AdapterDelegateViewBindingViewHolder<TrackingItemTrackDetailCellItem, TrackingShippingItemDetailBinding>
) {
    // holder.item is read when tapped, so the callback gets the current item's
    // additionalParentData, which may be null.
    holder.binding.btnShippingDetail.setOnClickListener {
        listener.openShippingOrder(
            holder.bindingAdapterPosition,
            holder.item.additionalParentData
        )
    }
    holder.bind {
        bindItemDetailPayload(holder, it)
    }
}

private fun bindItemDetailPayload(
    holder: AdapterDelegateViewBindingViewHolder<TrackingItemTrackDetailCellItem, TrackingShippingItemDetailBinding>,
    diffPayLoad: List<Any>
) {
    // Every field and the long-press handler are cleared first, so when a field is null on the new
    // item the row shows blank instead of a recycled holder's old value.
    holder.binding.title.text = ""
    holder.binding.trackNumber.text = ""
    holder.binding.trackNumber.setOnLongClickListener(null)
    holder.binding.trackStatus.text = ""
    holder.binding.trackDate.text = ""
    holder.binding.trackEta.text = ""

    // For carrier "X" the title becomes "Shipped with X"; with no carrier the title stays empty.
    holder.item.additionalParentData?.carrier?.let {
        holder.binding.title.text = "Shipped with $it"
    }
    // The label reads "Tracking #123" for number "123", but copying is set up with the bare
    // number, not the prefixed label.
    holder.item.additionalParentData?.trackingNumber?.let { number ->
        holder.binding.trackNumber.text = "Tracking #$number"
        TextViewUtils.setupCopyWithFeedback(
            holder.binding.trackNumber,
            holder.binding.root.context,
            number,
            true
        )
    }
    // A null parent item or label assigns null, which TextView shows as empty text.
    holder.binding.trackStatus.text = holder.item.additionalParentData?.statusLabel

    // With no delivery date the ETA line stays empty from the reset above.
    holder.item.additionalParentData?.deliveryDate?.let { date ->
        holder.binding.trackEta.text =
            "Estimated Delivery Date: ${date.convertFromNewReleaseInputToETAOutput()}"
    }
    // The safe-call chain yields null when updatedAt is missing, which again shows as empty text.
    holder.binding.trackDate.text = holder.item.additionalParentData?.updatedAt?.let { date ->
        date.convertUpdateAtToTimeForTracking()
    }
}

// PickUp Store
fun trackingOrderPickUpstoreDelegate(
    trackingOrderListener: TrackingOrderListener,
    imageOption: RequestOptions,
) = adapterDelegateViewBinding<TrackingItemPickUpStoreCellItem, Any, TrackingShippingPickupStoreBinding>(
    { inflater, container -> inflatePickUpStoreBinding(inflater, container) }
) {
    // One RequestOptions instance is shared by every pickup-store row this delegate binds.
    setupPickUpStoreDelegate(trackingOrderListener, imageOption, this)
}

private fun inflatePickUpStoreBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup
): TrackingShippingPickupStoreBinding {
    return TrackingShippingPickupStoreBinding.inflate(layoutInflater, root, false)
}

private fun setupPickUpStoreDelegate(
    listener: TrackingOrderListener,
    imageOption: RequestOptions,
    holder: AdapterDelegateViewBindingViewHolder<TrackingItemPickUpStoreCellItem, TrackingShippingPickupStoreBinding>
) {
    // The whole row opens store detail, and the store is read from the item bound at tap time.
    holder.binding.mainView.setOnClickListener {
        listener.actionOpenStoreDetail(
            holder.bindingAdapterPosition,
            holder.item.storeLocatorItem
        )
    }
    // Only the position is reported, so the receiver must look up the item itself.
    holder.binding.tvSeeRequirements.setOnClickListener {
        listener.actionOpenPickUpDescription(holder.bindingAdapterPosition)

    }
    holder.bind {
        bindPickUpStorePayload(
            holder,
            imageOption,
            it
        )
    }
}

private fun bindPickUpStorePayload(
    holder: AdapterDelegateViewBindingViewHolder<TrackingItemPickUpStoreCellItem, TrackingShippingPickupStoreBinding>,
    imageOption: RequestOptions,
    diffPayload: List<Any>
) {
    val item = holder.item.storeLocatorItem
    // A new converter is made on each bind; its result fills the state part of "City, Abbr".
    val stateUtil = StateConverterUtil()
    val stateAbbr = stateUtil.getState(item.state)
    val address = "${item.city}, $stateAbbr"
    holder.binding.apply {
        rowLocatorAddress.text = address
        rowLocatorName.text = item.storeName
        // A missing opening-hours object or hours text leaves just the status words, for example
        // "Closed Now ".
        val todayHours = item.openingHour?.todayHoursText ?: ""
        // A null isOpen counts as closed, because only an explicit true takes the open branch.
        val spannable: SpannableString = if (item.openingHour?.isOpen == true) {
            val openSpannable = SpannableString("Open Now $todayHours")
            // End 9 covers "Open Now " (8 letters plus the space), so only the status words turn
            // green and the hours stay in the default color.
            openSpannable.setSpan(
                ForegroundColorSpan(Color.GREEN),
                0,
                9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            openSpannable
        } else {
            val closeSpannable = SpannableString("Closed Now $todayHours")
            // End 11 covers "Closed Now " (10 letters plus the space); EXCLUSIVE_EXCLUSIVE keeps
            // text inserted at either edge uncolored.
            closeSpannable.setSpan(
                ForegroundColorSpan(Color.RED),
                0,
                11,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            closeSpannable
        }
        rowLocatorTime.text = spannable
        // Forced visible on every bind so a recycled holder that had the image hidden still shows
        // it.
        rowLocatorStoreImage.isVisible = true

        val image = item.baseImage
        // Both null and empty strings fall through to the fallback image.
        if (!image.isNullOrEmpty()){
            Glide.with(holder.itemView.context)
                .load(image)
                .apply(imageOption)
                .into(rowLocatorStoreImage)
        }else{
            // Clearing cancels any pending load for this view first, so a late result from a
            // previous item cannot replace the fallback image set next.
            Glide.with(holder.itemView.context).clear(rowLocatorStoreImage)
            rowLocatorStoreImage.setImageResource(R.drawable.test_image_store)

        }

    }
}

/**
 * The title row has no clicks, so this factory takes no listener.
 */
fun trackingTitleDelegate() =
    adapterDelegateViewBinding<TrackingTitleTrackCellItem, Any, TrackingShippingTitleBinding>(
        { inflater, container -> inflateTitleBinding(inflater, container) }
    ) {
        setupTitleDelegate(this)
    }

private fun inflateTitleBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup
): TrackingShippingTitleBinding {
    return TrackingShippingTitleBinding.inflate(layoutInflater, root, false)
}

private fun setupTitleDelegate(
    holder: AdapterDelegateViewBindingViewHolder<TrackingTitleTrackCellItem, TrackingShippingTitleBinding>
) {
    // Title rows carry only text, so binding just copies it.
    holder.bind {
        bindTitlePayload(holder, it)
    }
}

private fun bindTitlePayload(
    holder: AdapterDelegateViewBindingViewHolder<TrackingTitleTrackCellItem, TrackingShippingTitleBinding>,
    diffPayload: List<Any>
) {
    // The title is reassigned on every bind, so recycled title rows never show stale text.
    holder.binding.title.text = holder.item.title
}
