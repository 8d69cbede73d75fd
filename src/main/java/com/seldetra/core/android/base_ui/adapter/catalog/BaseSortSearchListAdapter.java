/*
 * Fixed list of three sort options: Relevance, price low to high and price high to low. The
 * position serves as both the item and its id. The two price rows show an up or a down arrow, and
 * the Relevance row has no icon.
 */
package com.seldetra.core.android.base_ui.adapter.catalog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldetra.core.android.R;

public class BaseSortSearchListAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;

    /**
     * Caches a row's views in the row's tag, so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        ImageView imageView;
        TextView textView;
    }

    public BaseSortSearchListAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // Always three rows, which matches the position-to-label mapping in getView.
        return 3;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated and tagged only when no recycled view is supplied; a recycled view is
        // expected to carry the ViewHolder tag set here.
        if (view == null) {
            view = this.layoutInflater.inflate(R.layout.row_sort_list, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) view.findViewById(R.id.text_view);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.image_view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Position 0, and any position other than 1 or 2, shows Relevance with its icon hidden; 1
        // shows the up arrow and 2 the down arrow. Visibility is set on every call because a
        // recycled row may come from a price row.
        if (i == 0) {
            viewHolder.textView.setText("Relevance");
            viewHolder.imageView.setImageResource(R.color.transparent);
            viewHolder.imageView.setVisibility(View.GONE);
        } else if (i == 1) {
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.textView.setText("Price: Low to High");
            viewHolder.imageView.setImageResource(R.drawable.icon_arrow_sort_up);
        } else if (i != 2) {
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.textView.setText("Relevance");
            viewHolder.imageView.setImageResource(R.color.transparent);
        } else {
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.textView.setText("Price: High to Low");
            viewHolder.imageView.setImageResource(R.drawable.icon_arrow_sort_down);
        }
        return view;
    }
}
