// Stand-in for the Places SDK's AutocompleteSupportFragment, which the served Places versions (6.0.2, 6.1.0)
// no longer have; written from the app's call sites. It shows a plain search field (id
// places_autocomplete_search_input) and a clear button (id places_autocomplete_clear_button, shown while
// the field has text). It offers no predictions, so the place-selected listener is never called.
package com.google.android.libraries.places.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.dalvomex.activity.R
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

class AutocompleteSupportFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val clear = ImageButton(context).apply {
            id = R.id.places_autocomplete_clear_button
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            visibility = View.GONE
        }
        val search = EditText(context).apply {
            id = R.id.places_autocomplete_search_input
            isSingleLine = true
            doAfterTextChanged { clear.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
        }
        return LinearLayout(context).apply {
            addView(search, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(clear)
        }
    }

    fun setPlaceFields(placeFields: List<Place.Field>) {
    }

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener) {
    }

    fun setText(text: CharSequence?) {
        view?.findViewById<EditText>(R.id.places_autocomplete_search_input)?.setText(text)
    }
}
