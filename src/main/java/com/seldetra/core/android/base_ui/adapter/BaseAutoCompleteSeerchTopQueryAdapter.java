/*
 * Lists top search query strings in a RecyclerView and reports the position of a tapped query to a
 * SearchAutocompleteListener. updateQueries swaps in a new list and redraws every row. The
 * listener can map a position back to its text through getTopQuery.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.base_ui.listener.SearchAutocompleteListener;
import com.seldetra.core.android.databinding.BaseRowAutocompleteTopQueriesBinding;

import java.util.ArrayList;
import java.util.List;

public class BaseAutoCompleteSeerchTopQueryAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so nothing is shown before the first update.
     */
    protected List<String> topQueries = new ArrayList<>();
    protected SearchAutocompleteListener searchAutocompleteListener;


    public BaseAutoCompleteSeerchTopQueryAdapter(SearchAutocompleteListener listener) {
        this.searchAutocompleteListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRowAutocompleteTopQueriesBinding binding = BaseRowAutocompleteTopQueriesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TopQueriesViewHolder(binding, searchAutocompleteListener);
    }

    private void onBindTopQueriesViewHolder(TopQueriesViewHolder holder, int position) {
        holder.binding.topQueryTitle.setText(topQueries.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindTopQueriesViewHolder((TopQueriesViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return topQueries.size();
    }

    public String getTopQuery(int position) {
        return topQueries.get(position);
    }

    /**
     * A null list is ignored and the current queries stay on screen. A non-null list, even an
     * empty one, replaces them and is held by reference.
     */
    public void updateQueries(List<String> queries) {
        if (queries != null) {
            this.topQueries = queries;
            notifyDataSetChanged();
        }
    }


    public static class TopQueriesViewHolder extends RecyclerView.ViewHolder {

        BaseRowAutocompleteTopQueriesBinding binding;
        private SearchAutocompleteListener listener;

        public TopQueriesViewHolder(BaseRowAutocompleteTopQueriesBinding binding, SearchAutocompleteListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            // Only the title text view carries the click listener, so taps elsewhere in the row do
            // nothing. The position is read at tap time.
            this.binding.topQueryTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.actionSelectSearchTerm(getAdapterPosition());
                }
            });


        }


    }
}
