/*
 * Spinner that reports position 0 from getSelectedItemPosition while a click is being handled.
 * performClick clears a flag, lets the base spinner handle the click, then sets the flag again.
 * Anything that reads the selected position during that call sees 0 instead of the real selection.
 */
package com.seldetra.core.android.base_ui.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatSpinner;

public class SeldetraCustomSpinnerSelection extends AppCompatSpinner {

    /**
     * True except while performClick is running super.performClick; getSelectedItemPosition checks
     * it before reporting the real position.
     */
    private boolean mToggleFlag = true;

    public SeldetraCustomSpinnerSelection(Context context, AttributeSet attrs, int defStyle, int mode) {
        super(context, attrs, defStyle, mode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSelectedItemPosition() {
        if (!mToggleFlag) {
            return 0;
        }
        return super.getSelectedItemPosition();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean performClick() {
        // Cleared before the base click runs, so any position read it triggers gets 0.
        mToggleFlag = false;
        boolean returnValue = super.performClick();
        mToggleFlag = true;
        return returnValue;
    }

    public SeldetraCustomSpinnerSelection(Context context) {
        super(context, null);
    }

    public SeldetraCustomSpinnerSelection(Context context, int mode) {
        // Uses the appcompat spinnerStyle attribute as the default style, with no XML attributes.
        super(context, null, R.attr.spinnerStyle, mode);
    }

    public SeldetraCustomSpinnerSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeldetraCustomSpinnerSelection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, -1);
    }

}
