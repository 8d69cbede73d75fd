/*
 * Feeds an autocomplete dropdown with every entry in items, without narrowing the list by the
 * typed text. NoFilter ignores the constraint, returns the whole list and only asks the adapter to
 * redraw. getView reuses rows through a ViewHolder stored in the view tag, and renders each entry
 * as "text, description".
 */
package com.seldetra.core.android.addressBook.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem

class LoqateAutoCompleteAddressArrayAdapter(
    context: Context,
    resource: Int,
    objects: List<AddressAutocompleteItem>
) : ArrayAdapter<AddressAutocompleteItem>(context, resource, objects) {

    /**
     * Read by both NoFilter and getView, so reassigning it changes what the filter returns and
     * what the rows display.
     */
    var items: List<AddressAutocompleteItem> = objects
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val filter: Filter = NoFilter()

    inner class NoFilter() : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // The constraint is ignored, so the result is always the full current list.
            results.values = items
            results.count = items.size
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // The results are not applied; the adapter just redraws from items.
            this@LoqateAutoCompleteAddressArrayAdapter.notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = filter
    /**
     * Every row can be selected, including separators, should any appear.
     */
    override fun isEnabled(position: Int): Boolean = true

    class ViewHolder {
        var textView: TextView? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder
        // Only new rows are inflated and given a holder; a recycled row gets its holder back from
        // its tag.
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.row_address_autocomplete_loqate, parent, false)
            viewHolder = ViewHolder()
            viewHolder.textView = view.findViewById(R.id.text_view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }

        val item = items[position]
        val text = items[position].item.text ?: ""
        val description = items[position].item.description
        // For example, text "10 High St" and description "London" give "10 High St, London", and a
        // null text gives ", London".
        val address = "$text, $description"

        viewHolder.textView?.visibility = View.VISIBLE
        viewHolder.textView?.text = address

        return view
    }

}
