/*
 * Lists field/value pairs of extra product information, one row per entry in the list given to the
 * constructor. There is a single view type, so every created holder is a
 * ProductMoreInformationViewHolder, and the bind step casts to it without checking. On each bind
 * the value TextView is also passed to TextViewUtils.setupCopyWithFeedback.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.base_ui.model.MoreInformationModel;
import com.seldetra.core.android.databinding.BaseRowProductMoreInformationBinding;
import com.seldetra.core.android.utils.composeUtils.TextViewUtils;

import java.util.ArrayList;

public class BaseProductMoreInformationAdapter extends RecyclerView.Adapter {

    ArrayList<MoreInformationModel> moreInformations;

    public BaseProductMoreInformationAdapter(ArrayList<MoreInformationModel> moreInformations) {
        this.moreInformations = moreInformations;
    }

    /**
     * Sets both texts, then hands the value view to setupCopyWithFeedback with null and true as
     * its last two arguments. This runs on every bind because a recycled view may previously have
     * served another row.
     */
    private void onBindProductInformationViewHolder(final BaseProductMoreInformationAdapter.ProductMoreInformationViewHolder holder, int position) {
        MoreInformationModel model = moreInformations.get(position);
        holder.binding.field.setText(model.getField());
        holder.binding.value.setText(model.getValue());
        TextView value = holder.binding.value;
        TextViewUtils.setupCopyWithFeedback(value, value.getContext(), null, true);
    }

    @Override
    public int getItemCount() {
        return moreInformations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder only ever builds this holder type.
        onBindProductInformationViewHolder((ProductMoreInformationViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRowProductMoreInformationBinding binding = BaseRowProductMoreInformationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductMoreInformationViewHolder(binding);
    }

    public static class ProductMoreInformationViewHolder extends RecyclerView.ViewHolder {

        BaseRowProductMoreInformationBinding binding;

        public ProductMoreInformationViewHolder(BaseRowProductMoreInformationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
