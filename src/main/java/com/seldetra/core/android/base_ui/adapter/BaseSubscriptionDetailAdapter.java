/*
 * Renders a subscription detail screen in a RecyclerView from a flat list of
 * SubscriptionDetailItem, where each item's getType code picks one of seven row layouts.
 * updateDetailPage swaps in a new list and forces a full rebind. getItemViewType reads the code,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder sends the
 * holder to a per-type bind method that casts it and fills its views. The payment, error-charge
 * and order-date rows hold the shared SubscriptionDetailListener and report button taps to it with
 * the row's adapter position, so the listener finds the item by position.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.listener.SubscriptionDetailListener;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionDetailBundle;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionStoreAddressDTO;
import com.seldetra.core.android.databinding.BaseSubscriptionDetailPageHeaderBinding;
import com.seldetra.core.android.databinding.RowBaseSubscriptionDetailAddressBinding;
import com.seldetra.core.android.databinding.RowBaseSubscriptionDetailKeyValueBinding;
import com.seldetra.core.android.databinding.RowBaseSubscriptionDetailOrderDateBinding;
import com.seldetra.core.android.databinding.RowBaseSubscriptionDetailStoreBinding;
import com.seldetra.core.android.databinding.RowBaseSubscriptionErrorChargeBinding;
import com.seldetra.core.android.databinding.RowBaseSubscriptionPaymentMethodBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw adapter type, so holders reach onBindViewHolder untyped. The casts there hold only
 * while both switches map the same codes to the same holder classes.
 */
public class BaseSubscriptionDetailAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 before the first update. updateDetailPage replaces
     * it by reference; it is not copied.
     */
    private List<SubscriptionDetailBundle.SubscriptionDetailItem> subscriptionDetailItems = new ArrayList<>();
    /**
     * Shared by every holder created for types 1, 2 and 5. Their click handlers call it directly.
     */
    private SubscriptionDetailListener listener;

    /**
     * The white placeholder fills the card image view while Glide loads the payment card image.
     */
    private RequestOptions imageOptions = new RequestOptions().placeholder(R.color.white);

    public BaseSubscriptionDetailAdapter(SubscriptionDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type code is the view type, so the create and bind steps both go by the
        // item's own code.
        SubscriptionDetailBundle.SubscriptionDetailItem item = subscriptionDetailItems.get(position);
        return item.getType();
    }

    // View types: 0 key/value, 1 error charge, 2 payment method, 3 address, 4 store, 5 order date, 6 page header
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // If the item type is outside 0 to 6, no case matches and this null is what gets returned.
        RecyclerView.ViewHolder vh = null;

        switch (viewType)
        {
            case 0:
                RowBaseSubscriptionDetailKeyValueBinding rowDetailKeyValueBinding = RowBaseSubscriptionDetailKeyValueBinding.inflate(inflater,parent,false);
                vh = new SubscriptionDetailKeyValueViewHolder(rowDetailKeyValueBinding);
                break;
            case 1:
                RowBaseSubscriptionErrorChargeBinding rowErrorChargeBinding = RowBaseSubscriptionErrorChargeBinding.inflate(inflater,parent,false);
                // Only the error-charge, payment-method and order-date rows get the listener,
                // because only they carry a button.
                vh = new SubscriptionErrorChargeViewHolder(rowErrorChargeBinding,listener);
                break;
            case 2:
                RowBaseSubscriptionPaymentMethodBinding paymentMethodBinding = RowBaseSubscriptionPaymentMethodBinding.inflate(inflater,parent,false);
                vh = new SubscriptionPaymentMethodViewHolder(paymentMethodBinding,listener);
                break;
            case 3:
                RowBaseSubscriptionDetailAddressBinding rowDetailAddressBinding = RowBaseSubscriptionDetailAddressBinding.inflate(inflater, parent,false);
                vh = new SubscriptionDetailAddressViewHolder(rowDetailAddressBinding);
                break;
            case 4:
                RowBaseSubscriptionDetailStoreBinding rowDetailStoreBinding = RowBaseSubscriptionDetailStoreBinding.inflate(inflater,parent,false);
                vh = new SubsciptionDetailStoreViewHolder(rowDetailStoreBinding);
                break;
            case 5:
                RowBaseSubscriptionDetailOrderDateBinding orderDateBinding = RowBaseSubscriptionDetailOrderDateBinding.inflate(inflater,parent,false);
                vh = new SubscriptionOrderDateViewHolder(orderDateBinding,listener);
                break;
            case 6:
                BaseSubscriptionDetailPageHeaderBinding pageHeaderBinding = BaseSubscriptionDetailPageHeaderBinding.inflate(inflater,parent,false);
                vh = new SubscriptionDetailPageHeaderViewHolder(pageHeaderBinding);
                break;
        }
        return vh;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Re-reads the type from the list at this position. That gives the same code the holder
        // was created for only while the list stays unchanged between create and bind.
        switch (getItemViewType(position))
        {
            case 0:
                onBindSubscriptionDetailKeyValueViewHolder((SubscriptionDetailKeyValueViewHolder) holder,position);
                break;
            case 1:
                onBindSubscriptionErrorChargeViewHolder((SubscriptionErrorChargeViewHolder) holder,position);
                break;
            case 2:
                onBindSubscriptionPaymentMethodViewHolder((SubscriptionPaymentMethodViewHolder) holder,position);
                break;
            case 3:
                onBindSubscriptionDetailAddressViewHolder((SubscriptionDetailAddressViewHolder)holder,position);
                break;
            case 4:
                onBindSubsciptionDetailStoreViewHolder((SubsciptionDetailStoreViewHolder)holder,position);
                break;
            case 5:
                onBindSubscriptionOrderDateViewHolder((SubscriptionOrderDateViewHolder)holder,position);
                break;
            case 6:
                onBindSubscriptionDetailPageHeaderViewHolder((SubscriptionDetailPageHeaderViewHolder)holder,position);
                break;
        }
    }

    private void onBindSubscriptionDetailKeyValueViewHolder(SubscriptionDetailKeyValueViewHolder holder,int position)
    {
        SubscriptionDetailBundle.SubscriptionDetailItem item = subscriptionDetailItems.get(position);
        // A null key or value becomes an empty string, so a recycled row never keeps the text of
        // the item it showed before.
        String label = item.getKey() != null ? item.getKey() : "";
        String value = item.getValue() != null ? item.getValue() : "";
        holder.binding.nameLabel.setText(label);
        holder.binding.nameValue.setText(value);
    }

    private void onBindSubscriptionDetailPageHeaderViewHolder(SubscriptionDetailPageHeaderViewHolder holder,int position)
    {
        SubscriptionDetailBundle.SubscriptionDetailItem item = subscriptionDetailItems.get(position);
        // The header shows the item's value, not its key.
        holder.binding.nameLabel.setText(item.getValue());
    }

    private void onBindSubscriptionErrorChargeViewHolder(SubscriptionErrorChargeViewHolder holder,int position)
    {
        // This row's only action, the charge-now button, is wired in
        // SubscriptionErrorChargeViewHolder.
        SubscriptionDetailBundle.SubscriptionDetailItem item = subscriptionDetailItems.get(position);
    }

    private void onBindSubscriptionPaymentMethodViewHolder(SubscriptionPaymentMethodViewHolder holder,int position)
    {
        SubscriptionDetailBundle.SubscriptionDetailItem item = subscriptionDetailItems.get(position);
        // Defaults are empty strings, so a recycled holder whose new item lacks card data is
        // blanked and not left showing the previous card.
        String redactedCard = "";
        String exprires  = "";
        String imageUrl = "";
        if (item != null && item.getCardInfo() != null
        && item.getCardInfo().getDetails() != null) {
            // The masked digits and the expiry must both be non-null. If either is missing, all
            // three values stay empty, even when an image URL exists. With masked digits "1234"
            // and expiry E, line1 reads "xxxx-xxxx-xxxx-1234" and line2 reads "Expires: E".
            if (item.getCardInfo().getDetails().getMaskedCC() != null && item.getCardInfo().getDetails().getExpirationDate() != null)
            {
                redactedCard = "xxxx-xxxx-xxxx-" + item.getCardInfo().getDetails().getMaskedCC();
                exprires = "Expires: " + item.getCardInfo().getDetails().getExpirationDate();
                imageUrl = item.getCardInfo().getDetails().getImageUrl() != null ? item.getCardInfo().getDetails().getImageUrl() : "";
            }
        }
        holder.binding.line1.setText(redactedCard);
        holder.binding.line2.setText(exprires);
        // Called on every bind, so the image view is reloaded for the current item even when the
        // URL is empty.
        Glide.with(holder.itemView.getContext()).load(imageUrl).apply(imageOptions).into(holder.binding.cardImage);

    }

    /**
     * Calls getAddressDTO() with no null check, so an address item must carry an address object.
     * Each present part starts on a new line, joined in the order name, streets, city line,
     * country, phone.
     */
    private void onBindSubscriptionDetailAddressViewHolder (SubscriptionDetailAddressViewHolder holder,int position)
    {
        SubscriptionDetailBundle.SubscriptionDetailItem item = subscriptionDetailItems.get(position);
        holder.binding.saTitle.setText(item.getAddressTypeLabel());

        StringBuilder buffer = new StringBuilder("");
        // The name is added only when both first and last name exist, never just one of them.
        if (item.getAddressDTO().getFirstname() != null && item.getAddressDTO().getLastname() != null)
        {
            buffer.append(item.getAddressDTO().getFirstname());
            buffer.append(" ");
            buffer.append(item.getAddressDTO().getLastname());
        }

        // Each street line is preceded by a newline. So with no name the text starts with a blank
        // line. For example, streets ["1 Main St", "Apt 2"] with city C, region R and postcode P
        // give "\n1 Main St\nApt 2\nC, R, P".
        if (item.getAddressDTO().getStreet()!= null) {
            for (String street : item.getAddressDTO().getStreet()) {
                buffer.append("\n");
                buffer.append(street);
            }
        }

        if (item.getAddressDTO().getCity() != null)
        {
            buffer.append("\n");
            buffer.append(item.getAddressDTO().getCity());
            // Region shows only after a city, and postcode only after a region. A postcode with no
            // region, or a region with no city, is dropped.
            if (item.getAddressDTO().getRegion()!= null)
            {
                buffer.append(", ");
                buffer.append(item.getAddressDTO().getRegion());
                if (item.getAddressDTO().getPostcode() != null)
                {
                    buffer.append(", ");
                    buffer.append(item.getAddressDTO().getPostcode());
                }
            }
        }

        // The country is shown as its raw ID, not a country name.
        if (item.getAddressDTO().getCountryId() != null)
        {
            buffer.append("\n");
            buffer.append(item.getAddressDTO().getCountryId());
        }
        // The phone number goes on its own line, prefixed by "T: ".
        if (item.getAddressDTO().getTelephone() != null)
        {
            buffer.append("\nT: ");
            buffer.append(item.getAddressDTO().getTelephone());
        }
        holder.binding.saLine1.setText(buffer.toString());
    }

    private void onBindSubsciptionDetailStoreViewHolder (SubsciptionDetailStoreViewHolder holder,int position)
    {
        SubscriptionDetailBundle.SubscriptionDetailItem item = subscriptionDetailItems.get(position);
        // The store row reuses the address object. It also needs a non-null getAddressDTO(), and
        // the store fields come from its nested store address.
        holder.binding.saTitle.setText(item.getAddressTypeLabel());
        // A null store name shows as empty text.
        String storeName = item.getAddressDTO().getStoreName() != null ? item.getAddressDTO().getStoreName(): "";
        StringBuilder barber = new StringBuilder("");

        SubscriptionStoreAddressDTO storeDTO = item.getAddressDTO().getStoreAddress();

        // Each part shows only if every part before it exists: state, then city, then street
        // address, then zip. For example, state S, city C, address A and zip null give "S, C\nA".
        // A null store address or state leaves the address text empty.
        if (storeDTO != null && storeDTO.getState() != null)
        {
            barber.append(storeDTO.getState());
            if (storeDTO.getCity() != null) {
                barber.append(", ");
                barber.append(storeDTO.getCity());
                if (storeDTO.getAddress() != null)
                {
                    barber.append("\n");
                    barber.append(storeDTO.getAddress());
                    if (storeDTO.getZipCode() != null)
                    {
                        barber.append("\n");
                        barber.append(storeDTO.getZipCode());
                    }
                }
            }
        }

        holder.binding.valueStoreName.setText(storeName);
        holder.binding.valueAddress.setText(barber.toString());
    }

    private void onBindSubscriptionOrderDateViewHolder(SubscriptionOrderDateViewHolder holder,int position)
    {
        SubscriptionDetailBundle.SubscriptionDetailItem item = subscriptionDetailItems.get(position);
        // The skip flag is copied into the holder on each bind so that its click handler knows
        // whether a tap cancels or requests a skip. Holders are recycled, so this value must be
        // refreshed every time.
        holder.skipMonth = item.getSkeepMonth();
        String line1Text = "";
        // The button starts hidden and appears only when the skip flag is non-null: true shows
        // "CANCEL SKIP" and false shows "SKIP PERIOD". The disable flag is checked last, so it
        // hides the button whatever the skip flag is.
        holder.binding.editPeriod.setVisibility(View.GONE);
        line1Text = item.getValue() != null ? item.getValue(): "";
        holder.binding.line1.setText(line1Text);
        if (item.getSkeepMonth() != null)
        {
            holder.binding.editPeriod.setVisibility(View.VISIBLE);
            if (item.getSkeepMonth())
            {
                holder.binding.editPeriod.setText("CANCEL SKIP");
            }else {
                holder.binding.editPeriod.setText("SKIP PERIOD");
            }
        }
        else
            {
                holder.binding.editPeriod.setVisibility(View.GONE);
            }
            // A null disable flag counts as not disabled. Only an explicit true hides the button
            // here.
            if (item.getDisableButtonSkipPeriod() != null && item.getDisableButtonSkipPeriod())
            {
                holder.binding.editPeriod.setVisibility(View.GONE);
            }
    }

    /**
     * Replaces the whole list and redraws every row; there is no per-item diffing. Passing null is
     * allowed, because getItemCount then reports 0.
     */
    public void updateDetailPage(List<SubscriptionDetailBundle.SubscriptionDetailItem> updatedDetails)
    {
        this.subscriptionDetailItems = updatedDetails;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The null check covers a null list passed to updateDetailPage.
        return subscriptionDetailItems != null ? subscriptionDetailItems.size() : 0 ;
    }

    public static class SubscriptionDetailPageHeaderViewHolder extends RecyclerView.ViewHolder
    {
        BaseSubscriptionDetailPageHeaderBinding binding;
        public SubscriptionDetailPageHeaderViewHolder(BaseSubscriptionDetailPageHeaderBinding pageHeaderBinding)
        {
            super(pageHeaderBinding.getRoot());
            this.binding = pageHeaderBinding;
        }
    }

    public static class SubscriptionDetailKeyValueViewHolder extends RecyclerView.ViewHolder
    {
        RowBaseSubscriptionDetailKeyValueBinding binding;

        public SubscriptionDetailKeyValueViewHolder(RowBaseSubscriptionDetailKeyValueBinding rowBaseSubscriptionDetailKeyValueBinding) {
           super(rowBaseSubscriptionDetailKeyValueBinding.getRoot());
           this.binding = rowBaseSubscriptionDetailKeyValueBinding;
        }
    }


    /**
     * Taps on the edit-payment button go to the listener as actionEditPayment with this row's
     * adapter position.
     */
    public static class SubscriptionPaymentMethodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        RowBaseSubscriptionPaymentMethodBinding binding;

        private SubscriptionDetailListener listener;

        public SubscriptionPaymentMethodViewHolder(RowBaseSubscriptionPaymentMethodBinding rowBaseSubscriptionPaymentMethodBinding,SubscriptionDetailListener listener) {
            super(rowBaseSubscriptionPaymentMethodBinding.getRoot());
            this.binding = rowBaseSubscriptionPaymentMethodBinding;
            this.listener = listener;
            binding.editPayment.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The holder is registered only on edit_payment, and this id check keeps any other
            // view's click from triggering the action.
            if (view.getId() == R.id.edit_payment)
            {
                listener.actionEditPayment(getAdapterPosition());
            }
        }
    }

    /**
     * Taps on the charge-now button go to the listener as actionChargeNow with this row's adapter
     * position.
     */
    public static class SubscriptionErrorChargeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        RowBaseSubscriptionErrorChargeBinding binding;

        private SubscriptionDetailListener listener;

        public SubscriptionErrorChargeViewHolder(RowBaseSubscriptionErrorChargeBinding rowBaseSubscriptionErrorChargeBinding,SubscriptionDetailListener listener) {
            super(rowBaseSubscriptionErrorChargeBinding.getRoot());
            this.binding = rowBaseSubscriptionErrorChargeBinding;
            this.listener = listener;
            binding.chargeNow.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.charge_now)
            {
                listener.actionChargeNow(getAdapterPosition());
            }
        }
    }

    public static class SubscriptionDetailAddressViewHolder extends RecyclerView.ViewHolder
    {
        RowBaseSubscriptionDetailAddressBinding binding;
        public SubscriptionDetailAddressViewHolder(RowBaseSubscriptionDetailAddressBinding rowBaseSubscriptionDetailAddressBinding) {
            super(rowBaseSubscriptionDetailAddressBinding.getRoot());
            this.binding = rowBaseSubscriptionDetailAddressBinding;
        }
    }

    public static class SubsciptionDetailStoreViewHolder extends RecyclerView.ViewHolder {
        RowBaseSubscriptionDetailStoreBinding binding;
        public SubsciptionDetailStoreViewHolder(RowBaseSubscriptionDetailStoreBinding rowBaseSubscriptionDetailStoreBinding) {
            super(rowBaseSubscriptionDetailStoreBinding.getRoot());
            this.binding = rowBaseSubscriptionDetailStoreBinding;
        }
    }

    /**
     * Holds the skip flag set during binding and turns a tap on the edit-period button into a
     * cancel-skip or skip-period call on the listener.
     */
    public static class SubscriptionOrderDateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        /**
         * Boxed so it can be null, which means no skip action applies to this row. In that case
         * binding also hides the button.
         */
        Boolean skipMonth;
        RowBaseSubscriptionDetailOrderDateBinding binding;

        private SubscriptionDetailListener listener;
        public SubscriptionOrderDateViewHolder(RowBaseSubscriptionDetailOrderDateBinding rowBaseSubscriptionDetailOrderDateBinding,SubscriptionDetailListener listener) {
            super(rowBaseSubscriptionDetailOrderDateBinding.getRoot());
            this.binding = rowBaseSubscriptionDetailOrderDateBinding;
            this.listener = listener;
            binding.editPeriod.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.edit_period)
            {
                // A null flag makes the tap do nothing. True calls actionCancelSkip and false
                // calls actionSkipPeriod, both with the row's adapter position.
                if (skipMonth != null)
                {
                    if (skipMonth == true)
                    {
                        listener.actionCancelSkip(getAdapterPosition());
                    }
                    else listener.actionSkipPeriod(getAdapterPosition());
                }
            }
        }
    }
}
