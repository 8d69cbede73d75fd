/*
 * An abstract ArrayAdapter over a string array for a spinner. It keeps the layout ids, context and
 * items in protected fields for subclasses to use. Only textViewResourceId is passed to the
 * superclass.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

public abstract class BaseMainSpinnerAdapter extends ArrayAdapter {

    protected int textViewResourceId;
    protected int dropDownResourceId;
    protected Context context;
    protected String[] objects;

    public BaseMainSpinnerAdapter(Context context, int textViewResourceId, int dropDownResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
       this.textViewResourceId = textViewResourceId;
       this.dropDownResourceId = dropDownResourceId;
       this.context = context;
       this.objects = objects;
    }




}
