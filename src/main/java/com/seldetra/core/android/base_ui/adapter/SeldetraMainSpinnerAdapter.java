/*
 * Shows a string array as spinner rows: getView inflates the layout for the closed spinner, and
 * getDropDownView inflates the drop-down layout. Both paths cast the row to a TextView, set the
 * string at that position and apply the same font, which is loaded from the app's assets.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SeldetraMainSpinnerAdapter extends BaseMainSpinnerAdapter {

    public SeldetraMainSpinnerAdapter(Context context, int textViewResourceId, int dropDownResourceId, String[] objects) {
        super(context, textViewResourceId, dropDownResourceId, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // objects, context and both resource IDs are inherited from the base adapter, and position
        // must index into objects.
        String value = objects[position];
        View row = convertView;
        // A recycled row is reused as it is and only a null convertView is inflated; text and font
        // are set again either way, so old content is overwritten.
        if(row == null) {
            row = View.inflate(context, dropDownResourceId, null);
        }
        // The inflated layout's root must itself be a TextView, or this cast throws
        // ClassCastException.
        TextView text = (TextView) row;
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Grotesk-Regular.ttf");
        text.setText(value);
        text.setTypeface(font);
        return row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String value = objects[position];
        View row = convertView;
        if(row == null) {
            row = View.inflate(context, textViewResourceId, null);
        }
        TextView text = (TextView) row;
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Grotesk-Regular.ttf");
        text.setText(value);
        text.setTypeface(font);
        return row;
    }
}
