/*
 * Shows a mixed list of subscription, referral and reward rows, where each item's integer type
 * picks both the row layout and the binder. onCreateViewHolder maps types 1 to 8 to holders: 1 a
 * subscription row with name, date, ship-to, type and state; 2 a section title; 3 referral
 * information with a personal code; 4 the reward balance; 5 a pending referral; 6 a reward history
 * entry; 7 and 8 a shared button row. onBindViewHolder uses the same mapping to cast the holder
 * and fill it. Taps reach the QuizLinksListener as adapter positions only, and the host reads the
 * data back through getQuizByAdapterPosition and the referral getters.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.listener.QuizLinksListener;
import com.seldetra.core.android.base_ui.model.quiz.SubsciptionQuizModelBundle;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionMainInitDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionReferralPendingItemDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionRewardHistoryItemDTO;
import com.seldetra.core.android.databinding.RowBaseSubscriptionTitleBinding;
import com.seldetra.core.android.databinding.RowQuizButtonBinding;
import com.seldetra.core.android.databinding.RowQuizLinkListItemBinding;
import com.seldetra.core.android.databinding.RowQuizReferralInfoBinding;
import com.seldetra.core.android.databinding.RowQuizReferralItemBinding;
import com.seldetra.core.android.databinding.RowQuizRewardHistoryItemBinding;
import com.seldetra.core.android.databinding.RowQuizRewardPointItemBinding;

import java.util.ArrayList;
import java.util.List;

public class BaseQuizLinkMainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Items in display order; each item's getType must be one of 1 to 8, since onCreateViewHolder
     * builds no holder for any other value.
     */
    private List<SubsciptionQuizModelBundle.SubscriptionQuizItem> quizItems;
    /**
     * Shared by the holders that have tappable buttons; the title, reward balance, pending
     * referral and history rows take none.
     */
    private QuizLinksListener quizLinksListener;

    public BaseQuizLinkMainListAdapter(QuizLinksListener quizLinksListener) {
        this.quizLinksListener = quizLinksListener;
        quizItems = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return quizItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type is used directly as the RecyclerView view type, so holders are reused
        // only among rows of the same type.
        return quizItems.get(position).getType();
    }

    /**
     * Layout resource ids matching the bindings inflated in onCreateViewHolder; this one is the
     * button row used by types 7 and 8.
     */
    public int getQuizButtonViewId2() {
        return R.layout.row_quiz_button;
    }

    /**
     * The position must be within the current list, as List.get throws for NO_POSITION or a stale
     * index.
     */
    public SubscriptionMainInitDTO getQuizByAdapterPosition(int adapterPosition) {
        return quizItems.get(adapterPosition).getSubscriptionMainInitDTO();
    }

    public int getQuizLinkItemViewId2() {
        return R.layout.row_quiz_link_list_item;
    }

    public int getQuizLinkTitleViewId2() {
        return R.layout.row_base_subscription_title;
    }

    public int getQuizReferraItemlViewId2() {
        return R.layout.row_quiz_referral_item;
    }

    public int getQuizReferralInfoViewId2() {
        return R.layout.row_quiz_referral_info;
    }

    public int getQuizRewardHistoryItemViewId2() {
        return R.layout.row_quiz_reward_history_item;
    }

    public int getQuizRewardPointInfoViewid2() {
        return R.layout.row_quiz_reward_point_item;
    }

    /**
     * Read by the host after a share or QR tap on the referral information row, using the position
     * the holder reported.
     */
    public String getReferralCode(int adapterPosition) {
        return quizItems.get(adapterPosition).getReferralPersonalCode();
    }

    /**
     * Returns the item's referral link, the same value getReferralShareLink returns.
     */
    public String getReferralQRLink(int adapterPosition) {
        return quizItems.get(adapterPosition).getReferralLink();
    }

    public String getReferralShareLink(int adapterPosition) {
        return quizItems.get(adapterPosition).getReferralLink();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each cast matches the holder onCreateViewHolder built for the same type; 7 and 8 share
        // the button binder, and a type outside 1 to 8 binds nothing.
        switch (getItemViewType(position)) {
            case 7:
            case 8: {
                onBindViewHolderButton((ViewHolderButton) holder, position);
                break;
            }
            case 5: {
                onbindViewHolderReferralItem((ViewHolderReferralItem) holder, position);
                break;
            }
            case 6: {
                onBindViewHolderRewardHistoryItem((ViewHolderRewardHistoryItem) holder, position);
                break;
            }
            case 4: {
                onBindViewHolderRewardInformation((ViewHolderRewardInformation) holder, position);
                break;
            }
            case 3: {
                onBindViewHolderReferralInformation((ViewHolderReferralInformation) holder, position);
                break;
            }
            case 2: {
                onBindViewHolderQuizTitleItem((ViewHolderQuizTitleItem) holder, position);
                break;
            }
            case 1: {
                onBindViewHolderQuizLinkItem((ViewHolderQuizLinkItem) holder, position);
                break;
            }
        }
    }

    public void onBindViewHolderButton(ViewHolderButton vh, int position) {
        // Types 7 and 8 share one layout, so the holder stores which one it shows and its click
        // handler picks the callback from this value. A null label gives an empty button.
        vh.type = getItemViewType(position);
        String text = quizItems.get(position).getLabel() != null ? quizItems.get(position).getLabel() : "";
        vh.binding.wrapButton.setText(text);
    }

    public void onBindViewHolderQuizLinkItem(ViewHolderQuizLinkItem vh, int position) {
        SubscriptionMainInitDTO model = quizItems.get(position).getSubscriptionMainInitDTO();
        // Every text falls back to an empty string so a recycled row never keeps text from the
        // item it showed before.
        String name = model.getTitle() != null ? model.getTitle() : "";
        String date = model.getDate() != null ? model.getDate() : "";
        String shipTo = model.getShipTo() != null ? model.getShipTo() : "";
        String subscribeType = model.getSubscribeType() != null ? model.getSubscribeType() : "";
        String stateName = model.getStateName() != null ? model.getStateName() : "";
        vh.binding.nameValue.setText(name);
        vh.binding.dateValue.setText(date);
        vh.binding.shiptoValue.setText(shipTo);
        vh.binding.typeValue.setText(subscribeType);
        vh.binding.stateValue.setText(stateName);
        // Both buttons are hidden first so a recycled row drops buttons left from its previous
        // item, then each is shown again only where the model calls for it.
        vh.binding.btnSubscription.setVisibility(View.GONE);
        vh.binding.btnEditProfile.setVisibility(View.GONE);
        // Active is a nullable Boolean, checked for null before unboxing. An active item shows
        // "View subscription" even if its state is "new"; an inactive one whose state equals "new"
        // in any letter case shows "Complete subscription"; anything else, including a null state,
        // leaves the button hidden.
        if (model.getActive() != null && model.getActive()) {
            vh.binding.btnSubscription.setVisibility(View.VISIBLE);
            vh.binding.btnSubscription.setText("View subscription");
        } else if ("new".equalsIgnoreCase(model.getState())) {
            vh.binding.btnSubscription.setVisibility(View.VISIBLE);
            vh.binding.btnSubscription.setText("Complete subscription");
        }
        // Any non-null profile URL, even an empty one, shows the edit profile button.
        if (model.getProfileUrl() != null) {
            vh.binding.btnEditProfile.setVisibility(View.VISIBLE);
        }
    }

    public void onBindViewHolderQuizTitleItem(ViewHolderQuizTitleItem vh, int position) {
        SubsciptionQuizModelBundle.SubscriptionQuizItem model = quizItems.get(position);
        // The label is set as it is, without the empty-string fallback the other binders use.
        vh.binding.addressBookTitle.setText(model.getLabel());
    }

    public void onBindViewHolderReferralInformation(ViewHolderReferralInformation vh, int position) {
        SubsciptionQuizModelBundle.SubscriptionQuizItem model = quizItems.get(position);
        // The information text and personal code fill the row; share and QR taps send only the
        // position, and the host reads the link through getReferralShareLink or getReferralQRLink.
        String info = model.getReferralInformation() != null ? model.getReferralInformation() : "";
        String code = model.getReferralPersonalCode() != null ? model.getReferralPersonalCode() : "";
        String link = model.getReferralLink() != null ? model.getReferralLink() : "";
        String qrUrl = model.getReferralQr() != null ? model.getReferralQr() : "";
        vh.binding.info.setText(info);
        vh.binding.codeValue.setText(code);
    }

    public void onBindViewHolderRewardHistoryItem(ViewHolderRewardHistoryItem vh, int position) {
        SubscriptionRewardHistoryItemDTO model = quizItems.get(position).getSubscriptionRewardHistoryItemDTO();
        // The points change (delta) fills the point column beside the balance; all four values
        // default to empty text when missing.
        String balance = model.getBalance() != null ? model.getBalance() : "";
        String delta = model.getDelta() != null ? model.getDelta() : "";
        String reason = model.getReason() != null ? model.getReason() : "";
        String date = model.getDate() != null ? model.getDate() : "";
        vh.binding.balanceValue.setText(balance);
        vh.binding.pointValue.setText(delta);
        vh.binding.reasonValue.setText(reason);
        vh.binding.dateValue.setText(date);
    }

    public void onBindViewHolderRewardInformation(ViewHolderRewardInformation vh, int position) {
        SubsciptionQuizModelBundle.SubscriptionQuizItem model = quizItems.get(position);
        // Missing amounts leave the text empty. For example a points amount of 25 gives "Your
        // reward balance is ($25)" and a pending amount of 5 gives "$5 Reward pending.".
        String title = model.getPointsAmount() != null ? "Your reward balance is " + "($" + model.getPointsAmount() + ")" : "";
        String subTitle = model.getPendingPointsAmount() != null ? "$" + model.getPendingPointsAmount() + " " + "Reward pending." : "";
        vh.binding.pointTitle.setText(title);
        vh.binding.pointSubtitle.setText(subTitle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types outside 1 to 8 leave this null, so the list must hold only those types.
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 7:
            case 8: {
                RowQuizButtonBinding binding = RowQuizButtonBinding.inflate(inflater, parent, false);
                // Button, referral information and subscription rows get the listener because they
                // have tappable buttons; the other rows are display only.
                viewHolder = new ViewHolderButton(binding, quizLinksListener);
                break;
            }
            case 5: {
                RowQuizReferralItemBinding binding = RowQuizReferralItemBinding.inflate(inflater, parent, false);
                viewHolder = new ViewHolderReferralItem(binding);
                break;
            }
            case 6: {
                RowQuizRewardHistoryItemBinding binding = RowQuizRewardHistoryItemBinding.inflate(inflater, parent, false);
                viewHolder = new ViewHolderRewardHistoryItem(binding);
                break;
            }
            case 4: {
                RowQuizRewardPointItemBinding binding = RowQuizRewardPointItemBinding.inflate(inflater, parent, false);
                viewHolder = new ViewHolderRewardInformation(binding);
                break;
            }
            case 3: {
                RowQuizReferralInfoBinding binding = RowQuizReferralInfoBinding.inflate(inflater, parent, false);
                viewHolder = new ViewHolderReferralInformation(binding, quizLinksListener);
                break;
            }
            case 2: {
                RowBaseSubscriptionTitleBinding binding = RowBaseSubscriptionTitleBinding.inflate(inflater, parent, false);
                viewHolder = new ViewHolderQuizTitleItem(binding);
                break;
            }
            case 1: {
                RowQuizLinkListItemBinding binding = RowQuizLinkListItemBinding.inflate(inflater, parent, false);
                viewHolder = new ViewHolderQuizLinkItem(binding, quizLinksListener);
                break;
            }
        }
        return viewHolder;
    }

    public void onbindViewHolderReferralItem(ViewHolderReferralItem vh, int position) {
        // Customer, referral date and status each default to empty text so recycled rows are fully
        // overwritten.
        SubscriptionReferralPendingItemDTO model = quizItems.get(position).getSubscriptionReferralPendingItemDTO();
        String customer = model.getCustomer() != null ? model.getCustomer() : "";
        String date = model.getReferralDate() != null ? model.getReferralDate() : "";
        String status = model.getStatus() != null ? model.getStatus() : "";
        vh.binding.customerValue.setText(customer);
        vh.binding.dateValue.setText(date);
        vh.binding.statusValue.setText(status);
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes by the caller show only
     * after another notify; it must not be null, since getItemCount calls size on it.
     */
    public void updateQuizLinkMainList(List<SubsciptionQuizModelBundle.SubscriptionQuizItem> mainList) {
        this.quizItems = mainList;
        notifyDataSetChanged();
    }

    public static class ViewHolderButton extends RecyclerView.ViewHolder implements View.OnClickListener {

        QuizLinksListener quizLinksListener;
        RowQuizButtonBinding binding;
        /**
         * Zero until the first bind, so a tap before binding calls neither callback.
         */
        int type;

        public ViewHolderButton(RowQuizButtonBinding binding, QuizLinksListener quizLinksListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.quizLinksListener = quizLinksListener;
            binding.wrapButton.setOnClickListener(this);
        }

        public void onClick(View v) {
            // Type 7 calls openAllReferral and type 8 openFullBalanceHistory, both with this row's
            // adapter position.
            switch (type) {
                case 7: {
                    quizLinksListener.openAllReferral(getAdapterPosition());
                    break;
                }
                case 8: {
                    quizLinksListener.openFullBalanceHistory(getAdapterPosition());
                    break;
                }
            }
        }
    }

    public static class ViewHolderQuizLinkItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        QuizLinksListener quizLinksListener;
        RowQuizLinkListItemBinding binding;

        public ViewHolderQuizLinkItem(RowQuizLinkListItemBinding binding, QuizLinksListener quizLinksListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.quizLinksListener = quizLinksListener;
            binding.btnSubscription.setOnClickListener(this);
            binding.btnEditProfile.setOnClickListener(this);
        }

        public void onClick(View v) {
            // Both buttons share this handler and are told apart by view id. They are visible only
            // where onBindViewHolderQuizLinkItem showed them, and a GONE view receives no taps.
            int id = v.getId();
            if (id == R.id.btn_subscription) {
                quizLinksListener.openQuizByLink(getAdapterPosition());
            } else if (id == R.id.btn_edit_profile) {
                quizLinksListener.openEditProfile(getAdapterPosition());
            }
        }
    }

    public static class ViewHolderQuizTitleItem extends RecyclerView.ViewHolder {
        RowBaseSubscriptionTitleBinding binding;

        public ViewHolderQuizTitleItem(RowBaseSubscriptionTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ViewHolderReferralInformation extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowQuizReferralInfoBinding binding;
        QuizLinksListener quizLinksListener;

        public ViewHolderReferralInformation(RowQuizReferralInfoBinding binding, QuizLinksListener quizLinksListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.quizLinksListener = quizLinksListener;
            binding.btnShare.setOnClickListener(this);
            binding.btnShowQrCode.setOnClickListener(this);
        }

        public void onClick(View v) {
            // The share and QR buttons share this handler; the host resolves the link from the
            // position through the adapter's referral getters.
            int id = v.getId();
            if (id == R.id.btn_share) {
                quizLinksListener.openShare(getAdapterPosition());
            } else if (id == R.id.btn_show_qr_code) {
                quizLinksListener.openShowQRCode(getAdapterPosition());
            }
        }
    }

    public static class ViewHolderRewardInformation extends RecyclerView.ViewHolder {
        RowQuizRewardPointItemBinding binding;

        public ViewHolderRewardInformation(RowQuizRewardPointItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ViewHolderReferralItem extends RecyclerView.ViewHolder {
        RowQuizReferralItemBinding binding;

        public ViewHolderReferralItem(RowQuizReferralItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ViewHolderRewardHistoryItem extends RecyclerView.ViewHolder {

        RowQuizRewardHistoryItemBinding binding;

        public ViewHolderRewardHistoryItem(RowQuizRewardHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
