/*
 * Lists gift card codes in a RecyclerView, each row showing one card's code and a remove button.
 * Pressing remove passes the row's adapter position to the listener, which can map it back to a
 * card through getCode. updateCodes replaces the list and redraws every row.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.base_ui.listener.GiftCardsListener;
import com.seldetra.core.android.cart.model.GiftCardModel;
import com.seldetra.core.android.databinding.BaseRowGiftCardValueBinding;

import java.util.ArrayList;
import java.util.List;

public class BaseGiftCardsAdapter extends RecyclerView.Adapter {
    protected List<GiftCardModel> giftCards;
    protected GiftCardsListener giftCardsListener;


    public BaseGiftCardsAdapter(List<GiftCardModel> giftCards, GiftCardsListener giftCardsListener) {
        this.giftCards = giftCards;
        this.giftCardsListener = giftCardsListener;
        // A null list becomes empty, so getItemCount returns 0; updateCodes does not repeat this
        // check.
        if (this.giftCards == null) {
            this.giftCards = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRowGiftCardValueBinding binding = BaseRowGiftCardValueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new GiftCardCodeValueViewHolder(binding, giftCardsListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Holders of any other type are left unbound.
        if (viewHolder instanceof GiftCardCodeValueViewHolder) {
            ((GiftCardCodeValueViewHolder) viewHolder).binding.giftCardValue.setText(giftCards.get(position).getCode());
        }
    }

    @Override
    public int getItemCount() {
        return giftCards.size();
    }

    /**
     * Returns the whole GiftCardModel, not only its code; a position out of range throws
     * IndexOutOfBoundsException.
     */
    public GiftCardModel getCode(int position) {
        return giftCards.get(position);
    }

    public void updateCodes(List<GiftCardModel> giftCards) {
        this.giftCards = giftCards;
        notifyDataSetChanged();
    }


    public static class GiftCardCodeValueViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        BaseRowGiftCardValueBinding binding;
        private GiftCardsListener giftCardsListener;

        public GiftCardCodeValueViewHolder(BaseRowGiftCardValueBinding binding, GiftCardsListener giftCardsListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.giftCardsListener = giftCardsListener;

            // Only the remove button reports clicks; a tap elsewhere on the row does nothing here.
            binding.btnRemoveGiftCard.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position may be NO_POSITION (-1) during a pending layout, and it is passed on
            // unchecked.
            giftCardsListener.actionDeteleGiftCard(getAdapterPosition());
        }
    }
}
