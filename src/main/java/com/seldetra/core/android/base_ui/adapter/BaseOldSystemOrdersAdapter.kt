/*
 * Lists archived orders from the old system as one flat RecyclerView sequence of header rows and
 * item rows. Each OldSystemArchiveItem's type picks the row kind: 0 is an order header, 1 is a
 * product line, and onCreateViewHolder builds a header for any other value. Headers show order
 * number, status and date; item rows show vendor, title, SKU, price and quantity, with a labelled
 * N/A for each null field.
 */
package com.seldetra.core.android.base_ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.base_ui.model.OldSystemArchiveItem
import com.seldetra.core.android.databinding.RowArchiveOrderHeaderBinding
import com.seldetra.core.android.databinding.RowArchiveOrderItemsBinding
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.composeUtils.TextViewUtils
import kotlin.properties.Delegates

class BaseOldSystemOrdersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any assignment, even of an equal list, rebinds all rows through notifyDataSetChanged.
     */
    var items: List<OldSystemArchiveItem> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The adapter does no grouping; the order of headers and items in the list is the display
        // order.
        return items[position].type
    }

    fun getOldOrderElement(position: Int): OldSystemArchiveItem {
        return items[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only types 0 and 1 are bound; each cast relies on onCreateViewHolder having built the
        // matching holder for the same type.
        when (getItemViewType(position)) {
            0 -> {
                val item = items[position]
                (holder as ArchiveOrderHeaderViewHolder).bind(item)
            }
            1 -> {
                val item = items[position]
                (holder as ArchiveOrdersItemViewHolder).bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                ArchiveOrdersItemViewHolder(RowArchiveOrderItemsBinding.inflate(inflater, parent, false))
            }
            else -> {
                ArchiveOrderHeaderViewHolder(RowArchiveOrderHeaderBinding.inflate(inflater, parent, false))
            }
        }
    }

    inner class ArchiveOrderHeaderViewHolder(val binding: RowArchiveOrderHeaderBinding) : BaseViewHolder<OldSystemArchiveItem>(binding.root) {

        override fun bind(item: OldSystemArchiveItem) {
            if (item.id != null) {
                // For example, id 1234 shows "Order # 1234"; the helper receives the id as a
                // string along with the view and context.
                binding.orderNumber.text = "Order # " + item.id
                TextViewUtils.setupCopyWithFeedback(
                    binding.orderNumber,
                    binding.root.context,
                    item.id?.toString(),
                    true
                )
            } else {
                binding.orderNumber.text = "Order"
                // Clears any long-click handler left by an earlier bind of this recycled view, so
                // an id-less header doesn't keep acting on a previous order.
                binding.orderNumber.setOnLongClickListener(null)
            }
            if (item.status != null) {
                binding.orderStatus.text = item.status
            } else {
                binding.orderStatus.text = "N/A"
            }
            // A null date keeps its label: "Order Date: N/A".
            if (item.date != null) {
                binding.orderDate.text = "Order Date: " + item.date
            } else {
                binding.orderDate.text = "Order Date: N/A"
            }
        }
    }

    inner class ArchiveOrdersItemViewHolder(val binding: RowArchiveOrderItemsBinding) : BaseViewHolder<OldSystemArchiveItem>(binding.root) {
        override fun bind(item: OldSystemArchiveItem) {
            if (item.vendor != null) {
                binding.productVendor.text = item.vendor
            } else {
                binding.productVendor.text = "N/A"
            }
            if (item.title != null) {
                binding.productTitle.text = item.title
            } else {
                binding.productTitle.text = "N/A"
            }
            if (item.partNumber != null) {
                binding.productSku.text = "SKU: " + item.partNumber
            } else {
                binding.productSku.text = "SKU: N/A"
            }
            if (item.itemPrice != null) {
                // The dollar sign is prepended to the raw value, so itemPrice 9.5 shows "Price:
                // $9.5" with no number formatting.
                binding.productPrice.text = "Price: $" + item.itemPrice
            } else {
                binding.productPrice.text = "Price: N/A"
            }
            if (item.qty != null) {
                // For example, qty 2 reads "Quantity: Ordered: 2", while a null qty drops the
                // Ordered part and shows "Quantity: N/A".
                binding.productQuantity.text = "Quantity: Ordered: " + item.qty
            } else {
                binding.productQuantity.text = "Quantity: N/A"
            }
        }
    }
}
