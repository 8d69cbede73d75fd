/*
 * Shows a list of VenueLocation rows in a RecyclerView, each with an address, a name and a
 * direction button. Assigning a new list to items redraws every row. Each view holder gets the
 * adapter's optional listener, so a tap on a row's button passes that row's VenueLocation to it.
 */
package com.seldetra.core.android.raffle.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldetra.core.android.common.network.model.raffle.VenueLocation
import com.seldetra.core.android.databinding.RowLocationSuggestionBinding
import com.seldetra.core.android.utils.BaseViewHolder

import kotlin.properties.Delegates

class LocationSuggestionAdapter(
    private val listener: LocationSuggestionListener?
) :
    RecyclerView.Adapter<LocationSuggestionAdapter.LocationSuggestionViewHolder>() {

    /**
     * Every assignment calls notifyDataSetChanged, even for an equal list, so all visible rows
     * rebind; changing the list's contents without reassigning items triggers no refresh.
     */
    var items: List<VenueLocation> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    inner class LocationSuggestionViewHolder(
        private val binding: RowLocationSuggestionBinding,
        private val listener: LocationSuggestionListener?
    ) : BaseViewHolder<VenueLocation>(binding.root) {

        override fun bind(item: VenueLocation) {
            binding.address.text = item.address
            binding.eventName.text = item.name
            // The click lambda captures the item bound now, so a recycled holder swaps it on its
            // next bind; with a null listener a tap does nothing.
            binding.btnDirection.setOnClickListener {
                listener?.actionOpenDirection(item)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LocationSuggestionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LocationSuggestionViewHolder {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself, and
        // passes the adapter's listener on to each holder.
        return LocationSuggestionViewHolder(
            RowLocationSuggestionBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            ),
            listener
        )
    }
}
