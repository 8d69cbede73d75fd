/*
 * Defines three adapter delegates that each claim one shipping cell type from a list of Any items,
 * inflate a matching row layout and fill it from the cell whenever a row is bound. The event and
 * date delegates only set text fields. The title delegate also wires a copy button to the system
 * clipboard and routes its close button to the ShippingTrackingListener passed in.
 */
package com.seldetra.core.android.common.adapterDelegate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.seldetra.core.android.base_ui.listener.ShippingTrackingListener
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingDateCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingTimeItemTrackCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingTitleTrackCellItem
import com.seldetra.core.android.databinding.ShippingOrderTimeBinding
import com.seldetra.core.android.databinding.ShippingOrderTitleBinding
import com.seldetra.core.android.databinding.ShippingOrderTrackItemBinding

fun shippingItemTrackDelegate() =
    adapterDelegateViewBinding<ShippingTimeItemTrackCellItem, Any, ShippingOrderTrackItemBinding>(
        { layoutInflater, root -> ShippingOrderTrackItemBinding.inflate(layoutInflater, root, false) }
    ) {
        // All three fields are set on each bind, so a recycled row shows only the current event's
        // time, description and city.
        bind {
            binding.time.text = item.shippingTimeItem.time
            binding.description.text = item.shippingTimeItem.description
            binding.city.text = item.shippingTimeItem.destination
        }
    }

fun shippingDateDelegate() =
    adapterDelegateViewBinding<ShippingDateCellItem, Any, ShippingOrderTimeBinding>(
        { layoutInflater, root -> ShippingOrderTimeBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            binding.title.text = item.dateTitle
        }
    }

fun shippingTitleDelegate(
    listener: ShippingTrackingListener
) = adapterDelegateViewBinding<ShippingTitleTrackCellItem, Any, ShippingOrderTitleBinding>(
    { layoutInflater, root -> ShippingOrderTitleBinding.inflate(layoutInflater, root, false) }
) {
    bind {
        binding.title.text = item.title

        // Cleared first because rows are recycled: with a null trackNumber, the row would
        // otherwise keep showing the number from the item it last displayed.
        binding.trackingNumberValue.text = ""
        item.trackNumber?.let {
            binding.trackingNumberValue.text = it
        }

        // Copies the tracking number to the system clipboard
        binding.copyButton.setOnClickListener {
            // The item is read when the click happens, so the handler copies the number of the
            // row's current item; a null number makes the click do nothing.
            item.trackNumber?.let { number ->
                val clipboard = binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // "tracking" is only the clip's label; the copied text is the number itself.
                val clip: ClipData = ClipData.newPlainText("tracking", number)
                clipboard.setPrimaryClip(clip)
            }
        }

        // Close calls the listener whatever the item holds, passing no item data.
        binding.closeButton.setOnClickListener { listener.onClose() }

        binding.eta.text = item.eta
    }
}
