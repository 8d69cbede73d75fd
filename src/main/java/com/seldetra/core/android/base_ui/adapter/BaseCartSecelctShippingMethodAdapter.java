/*
 * Shows shipping methods in a RecyclerView, one row per ShippingMethodItem with the carrier title,
 * the method title, a dollar-prefixed amount and a radio button. A click on the row or on its
 * radio button goes to the listener with the adapter position. The adapter never changes any
 * item's selected flag, so the listener must update the items and refresh them.
 * updateShippingMethods swaps the whole list and redraws every row.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.base_ui.listener.CartSelectShippingMethodListener;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.databinding.BaseRowSelectShippingMethodBinding;

import java.util.List;

public class BaseCartSecelctShippingMethodAdapter extends RecyclerView.Adapter  {
    protected CartSelectShippingMethodListener cartSelectShippingMethodListener;
    /**
     * The list is held by reference and not copied; a null list makes getItemCount throw.
     */
    protected List<ShippingMethodItem> shippingMethodItems;


    public BaseCartSecelctShippingMethodAdapter(CartSelectShippingMethodListener cartSelectShippingMethodListener, List<ShippingMethodItem> shippingMethodItems) {
        this.cartSelectShippingMethodListener = cartSelectShippingMethodListener;
        this.shippingMethodItems = shippingMethodItems;
    }


    public static class CartSelectShippingMethodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        BaseRowSelectShippingMethodBinding binding;
        private CartSelectShippingMethodListener listener;

        public CartSelectShippingMethodViewHolder(BaseRowSelectShippingMethodBinding binding, CartSelectShippingMethodListener listener) {
            super(binding.getRoot());

            this.binding = binding;
            this.listener = listener;

            // Both views share one handler, so a tap on either reports the same position.
            binding.mainView.setOnClickListener(this);
            binding.radioBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout update is
            // pending, and the listener receives that value unchanged.
            listener.adctionSelectShippingMethod(getAdapterPosition());
        }
    }

    @Override
    public CartSelectShippingMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRowSelectShippingMethodBinding binding = BaseRowSelectShippingMethodBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CartSelectShippingMethodViewHolder(binding, cartSelectShippingMethodListener);
    }

    private void onBindCartSelectShippingMethodViewHolder(CartSelectShippingMethodViewHolder viewHolder, int position) {
        ShippingMethodItem shippingMethodItem = shippingMethodItems.get(position);

        // Null titles become empty text, so a recycled row never keeps the previous item's title.
        if (shippingMethodItem.getCarrierTitle() != null)
            viewHolder.binding.carrierTitle.setText(shippingMethodItem.getCarrierTitle());
        else
            viewHolder.binding.carrierTitle.setText("");

        if (shippingMethodItem.getMethodTitle() != null)
            viewHolder.binding.methodTitle.setText(shippingMethodItem.getMethodTitle());
        else
            viewHolder.binding.methodTitle.setText("");


        // The amount string is shown as is after a dollar sign, so "4.99" becomes "$4.99";
        // concatenation renders a null value as "$null".
        String price = "$" + shippingMethodItem.getAmountString();

        viewHolder.binding.amount.setText(price);

        // Both branches set the checked state, so a recycled row's radio button always matches
        // this item.
        if (shippingMethodItem.isSelected())
            viewHolder.binding.radioBtn.setChecked(true);
        else
            viewHolder.binding.radioBtn.setChecked(false);
    }

    @Override
    public int getItemCount() {
        return shippingMethodItems.size();
    }

    public ShippingMethodItem getShippingMethodItem(int position) {
        return shippingMethodItems.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        onBindCartSelectShippingMethodViewHolder((CartSelectShippingMethodViewHolder) viewHolder, position);
    }

    public void updateShippingMethods(List<ShippingMethodItem> shippingMethodItems) {
        // Only the reference is replaced, and notifyDataSetChanged rebinds every visible row.
        this.shippingMethodItems = shippingMethodItems;
        notifyDataSetChanged();
    }
}
