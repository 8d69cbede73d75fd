/*
 * A ProgressBar that tints its indeterminate drawable with the affirm_indigo color resource; the
 * one- and two-argument constructors delegate to the three-argument one, so every construction
 * path applies the tint.
 */
package com.eldarix.android;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

class AffirmProgressBar extends ProgressBar {

    public AffirmProgressBar(Context context) {
        this(context, null);
    }

    public AffirmProgressBar(Context context, AttributeSet attrs) {
        // A defStyleAttr of 0 applies no default style attribute.
        this(context, attrs, 0);
    }

    public AffirmProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The tint follows super so the drawable already exists; SRC_IN keeps its shape and alpha
        // while replacing its color.
        super(context, attrs, defStyleAttr);

        // Tint the progress bar indigo
        getIndeterminateDrawable()
                .setColorFilter(getContext().getColor(R.color.affirm_indigo), PorterDuff.Mode.SRC_IN);
    }

}
