/*
 * An AppCompat autocomplete field with three constructors, for a context alone, with attributes,
 * and with attributes plus a style. Each passes its arguments to super and then calls init, whose
 * body is empty. The item-click override only hands the listener to the superclass.
 */
package com.seldetra.core.android.common.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class LoqateAutocompletetextView : AppCompatAutoCompleteTextView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {}

    override fun setOnItemClickListener(listener: AdapterView.OnItemClickListener?) {
        super.setOnItemClickListener(listener)
    }

    /**
     * The defStyle value goes to both super and init.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    /**
     * Passes a null AttributeSet to super, so no XML attributes are applied.
     */
    constructor(context: Context) : super(context, null) {
        init(null, 0)
    }
}
