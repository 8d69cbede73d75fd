/*
 * Spinner adapter over a string array that leaves the last entry out of the count and draws both
 * the closed view and the drop-down rows as TextViews in the Grotesk-Regular font from assets.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SeldetraHiddenMainSpinnedAdapter extends BaseHiddenMainSpinnerAdapter {

    public SeldetraHiddenMainSpinnedAdapter(Context context, int i, int i2, String[] str) {
        super(context, i, i2, str);
    }

    @Override
    public int getCount() {
        // A positive count drops the last item, so 4 strings give 3 rows; a count of zero stays
        // zero and never goes negative.
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The row layout's root must be a TextView because convertView is cast directly. The font
        // is loaded from assets again on every call.
        String str = objects[position];
        if(convertView == null) {
            convertView = View.inflate(context, dropDownResourceId, null);
        }
        TextView textView = (TextView) convertView;
        Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Grotesk-Regular.ttf");
        textView.setText(str);
        textView.setTypeface(robotoRegular);
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Same binding as the drop-down row, but inflated from textViewResourceId for the closed
        // spinner.
        String str = objects[position];
        if (convertView == null) {
            convertView = View.inflate(context, textViewResourceId, null);
        }
        TextView textView = (TextView) convertView;
        Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Grotesk-Regular.ttf");
        textView.setText(str);
        textView.setTypeface(robotoRegular);
        return convertView;
    }
}
