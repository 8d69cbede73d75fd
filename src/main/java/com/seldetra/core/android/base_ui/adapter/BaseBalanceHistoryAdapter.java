/*
 * Shows a store credit balance as a fixed header row followed by one row per history entry.
 * Position 0 is always the header, and any position n above 0 binds history entry n-1.
 * getItemCount is therefore the entry count plus one, or 1 when the list is null or empty. The
 * balance text and the entries both live in one BalanceHistoryModel. updateBalanceAmount and
 * updateBalanceHistoryItems change that model, and each redraws all rows.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.base_ui.model.BalanceHistoryItem;
import com.seldetra.core.android.base_ui.model.BalanceHistoryModel;
import com.seldetra.core.android.databinding.BaseRowBalanceHistoryBinding;
import com.seldetra.core.android.databinding.BaseRowBalanceHistoryHeaderBinding;

import java.util.ArrayList;
import java.util.List;

public class BaseBalanceHistoryAdapter extends RecyclerView.Adapter {

    /**
     * getItemViewType returns these values, and onCreateViewHolder and onBindViewHolder switch on
     * the same values.
     */
    private static final int TYPE_BALANCE_HEADER = 0;
    private static final int TYPE_HISTORY_ROW = 1;

    protected BalanceHistoryModel balanceHistoryModel;

    public BaseBalanceHistoryAdapter() {
        // Seeds the model so the header can bind before any update: the empty amount shows as "-"
        // and the history heading stays hidden.
        balanceHistoryModel = new BalanceHistoryModel();
        balanceHistoryModel.setBalanceAmountText("");
        balanceHistoryModel.setBalanceHistoryItems(new ArrayList<>());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_BALANCE_HEADER:
                BaseRowBalanceHistoryHeaderBinding binding = BaseRowBalanceHistoryHeaderBinding.inflate(inflater, parent, false);
                return new BalanceHistoryHeaderViewHolder(binding);
            case TYPE_HISTORY_ROW:
                BaseRowBalanceHistoryBinding binding1 = BaseRowBalanceHistoryBinding.inflate(inflater, parent, false);
                return new BalanceHistoryRowViewHolder(binding1);

        }
        return null;
    }

    private void onBindBalanceHistoryHeaderViewHolder(BalanceHistoryHeaderViewHolder holder, int position) {
        // An empty balance string shows "-" instead of a blank value. The text must be non-null,
        // because equalsIgnoreCase is called on it.
        if (balanceHistoryModel.getBalanceAmountText().equalsIgnoreCase("")) {
            holder.binding.storeCreditValue.setText("-");
        } else {
            holder.binding.storeCreditValue.setText(balanceHistoryModel.getBalanceAmountText());

        }
        // The history heading inside the header is visible only when at least one entry exists.
        if (balanceHistoryModel.getBalanceHistoryItems() == null ||
                balanceHistoryModel.getBalanceHistoryItems().isEmpty()) {
            holder.binding.storeCreditHistory.setVisibility(View.GONE);
        } else {
            holder.binding.storeCreditHistory.setVisibility(View.VISIBLE);
        }
    }

    private void onBindBalanceHistoryRowViewHolder(BalanceHistoryRowViewHolder holder, int position) {

        // The index is offset by one because the header holds position 0, so position 1 binds
        // entry 0 and position 3 binds entry 2.
        BalanceHistoryItem balanceHistoryItem = balanceHistoryModel.getBalanceHistoryItems().get(position - 1);
        holder.binding.actionValue.setText(balanceHistoryItem.getActionText());
        holder.binding.balanceChangedValue.setText(balanceHistoryItem.getBalanceChangeText());
        holder.binding.balanceValue.setText(balanceHistoryItem.getBalanceText());
        holder.binding.dateValue.setText(balanceHistoryItem.getDateText());
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_BALANCE_HEADER:
                onBindBalanceHistoryHeaderViewHolder((BalanceHistoryHeaderViewHolder) holder, position);
                break;
            case TYPE_HISTORY_ROW:
                onBindBalanceHistoryRowViewHolder((BalanceHistoryRowViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The null check is needed because updateBalanceHistoryItems stores whatever list it is
        // given.
        if (balanceHistoryModel.getBalanceHistoryItems() != null &&
                !balanceHistoryModel.getBalanceHistoryItems().isEmpty()) {
            return balanceHistoryModel.getBalanceHistoryItems().size()+1;
        }
        // With no history, only the header row is shown.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_BALANCE_HEADER;
        }
        return TYPE_HISTORY_ROW;
    }

    public static final class BalanceHistoryHeaderViewHolder extends RecyclerView.ViewHolder {

        BaseRowBalanceHistoryHeaderBinding binding;

        public BalanceHistoryHeaderViewHolder(BaseRowBalanceHistoryHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class BalanceHistoryRowViewHolder extends RecyclerView.ViewHolder {

        BaseRowBalanceHistoryBinding binding;

        public BalanceHistoryRowViewHolder(BaseRowBalanceHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void updateBalanceAmount(String balanceAmount) {
        // All rows are redrawn even though only the header shows the amount.
        balanceHistoryModel.setBalanceAmountText(balanceAmount);
        notifyDataSetChanged();
    }

    public void updateBalanceHistoryItems(List<BalanceHistoryItem> items) {
        // The list is stored as given. A null or empty list leaves only the header and hides its
        // history heading.
        balanceHistoryModel.setBalanceHistoryItems(items);
        notifyDataSetChanged();
    }
}
