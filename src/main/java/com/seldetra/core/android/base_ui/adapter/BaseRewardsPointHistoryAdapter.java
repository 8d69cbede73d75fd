/*
 * Shows the reward points screen as one flat list built by RewardHistoryModel. A header row shows
 * the balance and an HTML rules text, followed by history rows, a pending header and pending rows.
 * Every update method stores its value in the model, rebuilds the model's result items and then
 * redraws the whole list. Because of this, getItemCount, getItemViewType and each bind helper all
 * read the same getResultItems list. Item types 0 to 4 map to holder classes identically in
 * onCreateViewHolder and onBindViewHolder. Types 2 and 4 both use the pending header layout.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.base_ui.listener.RewardPointsListener;
import com.seldetra.core.android.base_ui.model.RewardHistoryModel;
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.databinding.BaseRowPendingHeaderBinding;
import com.seldetra.core.android.databinding.BaseRowPendingRewardsBinding;
import com.seldetra.core.android.databinding.BaseRowRewardsPointsHeaderBinding;
import com.seldetra.core.android.databinding.BaseRowRewardsPointsHistoryBinding;
import com.seldetra.core.android.profile.model.MagentoRewardInfoPendingHistoryDTO;

import java.util.ArrayList;
import java.util.List;

public class BaseRewardsPointHistoryAdapter extends RecyclerView.Adapter {

    /**
     * The single source for every row. Positions index into getResultItems, which is valid only
     * after generateResultItemsList has run.
     */
    protected RewardHistoryModel rewardHistoryModel;
    protected RewardPointsListener listener;
    protected UIConfig uiConfig;

    public BaseRewardsPointHistoryAdapter(RewardPointsListener listener, UIConfig uiConfig) {
        this.listener = listener;
        this.uiConfig = uiConfig;
        // Seeds the model with empty text and empty lists, then builds the result items once. This
        // lets RecyclerView query the adapter before any update method has been called.
        this.rewardHistoryModel = new RewardHistoryModel();
        rewardHistoryModel.setRewardBalanceAmount("");
        rewardHistoryModel.setRewardsHistoryItems(new ArrayList<>());
        rewardHistoryModel.setPendingText("");
        rewardHistoryModel.setPendingHistoryItems(new ArrayList<>());
        rewardHistoryModel.generateResultItemsList();
    }

    private void onBindPendingHeaderViewHolder(final PendingPointHeaderViewHolder holder, int position) {
        RewardsHistoryItem model = rewardHistoryModel.getResultItems().get(position);
        holder.binding.title.setText(model.getTitle());
    }

    private void onBindPendingRowViewHolder(final PendingPointRowViewHolder holder, int position) {

        RewardsHistoryItem model = rewardHistoryModel.getResultItems().get(position);
        holder.binding.balanceValue.setText(model.getPointsText());
        holder.binding.reasonValue.setText(model.getReason());
        holder.binding.startDateValue.setText(model.getStartDateText());
    }

    private void onBindRewardsHistoryHeaderViewHolder(final RewardsPointHistoryHeaderViewHolder holder, int position) {

        RewardsHistoryItem model = rewardHistoryModel.getResultItems().get(position);
        holder.binding.rewardBalanceText.setText(model.getBalanceText());
        // The title is parsed as HTML in compact mode before display.
        holder.binding.rewardRulesText.setText(Html.fromHtml(model.getTitle(), Html.FROM_HTML_MODE_COMPACT));
    }

    private void onBindRewardsHistoryRowViewHolder(final RewardsPointHistoryRowViewHolder holder, int position) {

        RewardsHistoryItem model = rewardHistoryModel.getResultItems().get(position);
        holder.binding.balanceValue.setText(model.getBalanceText());
        holder.binding.amountValue.setText(model.getAmountText());
        holder.binding.pointsValue.setText(model.getPointsText());
        holder.binding.reasonValue.setText(model.getReason());
        holder.binding.startDateValue.setText(model.getStartDateText());
        holder.binding.expiresDateValue.setText(model.getExpiresDateText());
    }

    @Override
    public int getItemCount() {
        return rewardHistoryModel.getResultItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        RewardsHistoryItem model = rewardHistoryModel.getResultItems().get(position);
        // The item's own type value is the view type. Only values 0 to 4 get a holder, as handled
        // in onCreateViewHolder.
        return model.getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                onBindRewardsHistoryHeaderViewHolder((RewardsPointHistoryHeaderViewHolder) holder, position);
                break;
            case 1:
                onBindRewardsHistoryRowViewHolder((RewardsPointHistoryRowViewHolder) holder, position);
                break;
            case 2:
                onBindPendingHeaderViewHolder((PendingPointHeaderViewHolder) holder, position);
                break;
            case 3:
                onBindPendingRowViewHolder((PendingPointRowViewHolder) holder, position);
                break;
            // Type 4 reuses the pending header holder and binding, so it differs from type 2 only
            // in where the model places it.
            case 4:
                onBindPendingHeaderViewHolder((PendingPointHeaderViewHolder) holder, position);
                break;
            default:
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                BaseRowRewardsPointsHeaderBinding binding = BaseRowRewardsPointsHeaderBinding.inflate(inflater, parent, false);
                return new RewardsPointHistoryHeaderViewHolder(binding, listener, uiConfig);
            case 1:
                BaseRowRewardsPointsHistoryBinding binding2 = BaseRowRewardsPointsHistoryBinding.inflate(inflater, parent, false);
                return new RewardsPointHistoryRowViewHolder(binding2);
            case 2:
                BaseRowPendingHeaderBinding binding3 = BaseRowPendingHeaderBinding.inflate(inflater, parent, false);
                return new PendingPointHeaderViewHolder(binding3);
            case 3:
                BaseRowPendingRewardsBinding binding4 = BaseRowPendingRewardsBinding.inflate(inflater, parent, false);
                return new PendingPointRowViewHolder(binding4);
            case 4:
                BaseRowPendingHeaderBinding binding5 = BaseRowPendingHeaderBinding.inflate(inflater, parent, false);
                return new PendingPointHeaderViewHolder(binding5);
            default:
                // Types outside 0 to 4 get no holder: this returns null.
                return null;
        }
    }

    public static final class RewardsPointHistoryHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        BaseRowRewardsPointsHeaderBinding binding;
        private RewardPointsListener listener;

        public RewardsPointHistoryHeaderViewHolder(BaseRowRewardsPointsHeaderBinding binding, RewardPointsListener listener, UIConfig uiConfig) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            binding.btnLearnMore.setOnClickListener(this);

            // When the app's internal name equals this literal, the learn-more button, the balance
            // text and the points title are hidden. The check runs once, when the holder is
            // created.
            if(uiConfig.getAppInternalName().equals("Seldetra")) {
                binding.btnLearnMore.setVisibility(View.GONE);
                binding.rewardBalanceText.setVisibility(View.GONE);
                binding.rewardPointTitle.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Passes the holder's adapter position to the listener. RecyclerView reports
            // NO_POSITION for a holder that is not currently bound to a position.
            listener.actionOpenRewardsDetail(getAdapterPosition());
        }
    }

    public static final class RewardsPointHistoryRowViewHolder extends RecyclerView.ViewHolder {

        BaseRowRewardsPointsHistoryBinding binding;

        public RewardsPointHistoryRowViewHolder(BaseRowRewardsPointsHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class PendingPointHeaderViewHolder extends RecyclerView.ViewHolder {

        BaseRowPendingHeaderBinding binding;

        public PendingPointHeaderViewHolder(BaseRowPendingHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class PendingPointRowViewHolder extends RecyclerView.ViewHolder {

        BaseRowPendingRewardsBinding binding;

        public PendingPointRowViewHolder(BaseRowPendingRewardsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    /**
     * Each update method follows the same pattern: set one field, regenerate the result items,
     * then notifyDataSetChanged, since regeneration can change the number and order of rows.
     */
    public void updateRewardsBalanceAmount(String rewardsBalanceAmount) {
        this.rewardHistoryModel.setRewardBalanceAmount(rewardsBalanceAmount);
        this.rewardHistoryModel.generateResultItemsList();
        notifyDataSetChanged();
    }

    public void updateRewardPendingInText(String rewardsPendingTextAmount) {
        this.rewardHistoryModel.setPendingText(rewardsPendingTextAmount);
        this.rewardHistoryModel.generateResultItemsList();
        notifyDataSetChanged();
    }

    public void updateRewardsRulesText(String rulesString) {
        this.rewardHistoryModel.setRulesText(rulesString);
        this.rewardHistoryModel.generateResultItemsList();
        notifyDataSetChanged();
    }

    public void updateRewardsHistoryList(List<RewardsHistoryItem> rewardsHistoryItemList) {
        this.rewardHistoryModel.setRewardsHistoryItems(rewardsHistoryItemList);
        this.rewardHistoryModel.generateResultItemsList();
        notifyDataSetChanged();
    }

    public void updateRewardsPendingItems(List<MagentoRewardInfoPendingHistoryDTO> rewardInfoPendingItems) {
        this.rewardHistoryModel.setPendingHistoryItems(rewardInfoPendingItems);
        this.rewardHistoryModel.generateResultItemsList();
        notifyDataSetChanged();
    }
}
