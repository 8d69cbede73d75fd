/*
 * Shows a mixed list of subscription-order rows in a RecyclerView: section titles, shipping and
 * billing address blocks, checkboxes, store pickers, action buttons, saved cards and key-value
 * details. Each item's integer type picks both the row layout and the bind routine. The caller
 * supplies the list through updateOrderItems. onCreateViewHolder maps each type to a holder class,
 * and onBindViewHolder maps the same types to a bind method that copies item fields into the
 * views. Holders never change items themselves; clicks and seller-text edits go to the shared
 * SubscriptionOrderListener with the row's adapter position.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldetra.core.android.R;
import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.listener.SubscriptionOrderListener;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionOrderModelBundle.SubscriptionOrderItem;
import com.seldetra.core.android.databinding.RowBaseSubscriptionAddressBinding;
import com.seldetra.core.android.databinding.RowBaseSubscriptionButtonBinding;
import com.seldetra.core.android.databinding.RowBaseSubscriptionCheckboxBinding;
import com.seldetra.core.android.databinding.RowBaseSubscriptionDetailKeyValueBinding;
import com.seldetra.core.android.databinding.RowBaseSubscriptionPickUpStoreBinding;
import com.seldetra.core.android.databinding.RowBaseSubscriptionTitleBinding;
import com.seldetra.core.android.databinding.RowSubscribingCreditCardViewIdBinding;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import java.util.ArrayList;
import java.util.List;

/**
 * A new row type has to be added in three places: the create switch, the bind switch and, for
 * interactive rows, the holder's own click switch.
 */
public class BaseSubscriptionOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list object itself, because the assignment in updateOrderItems stores a
     * reference. Later changes to that list reach the screen only after a notify call.
     */
    private List<SubscriptionOrderItem> subscriptionOrderItems;

    /**
     * One listener instance is handed to every interactive holder this adapter creates.
     */
    private SubscriptionOrderListener subscriptionOrderListener;

    /**
     * Built once and reused for every card image load, so each row shows a white placeholder while
     * its image loads.
     */
    private RequestOptions imageOptions = new RequestOptions().placeholder(R.color.white);

    /**
     * Starts with an empty list, so the count is zero and no row is created or bound until
     * updateOrderItems is called.
     */
    public BaseSubscriptionOrderAdapter(SubscriptionOrderListener subscriptionSelectAddressListener) {
        this.subscriptionOrderListener = subscriptionSelectAddressListener;
        this.subscriptionOrderItems = new ArrayList<>();
    }

    /**
     * Swaps in the new list and redraws every row, with no diffing. To update one field, the
     * caller changes the item and passes the list again.
     */
    public void updateOrderItems(List<SubscriptionOrderItem> subscriptionOrderItems){
        this.subscriptionOrderItems = subscriptionOrderItems;
        notifyDataSetChanged();
    }

    /**
     * The item's type doubles as the RecyclerView view type, so holders are pooled per type value.
     * A holder made for type 2 is reused only for type 2 rows, even though types 2, 6 and 14 share
     * one holder class.
     */
    @Override
    public int getItemViewType(int position) {
        return subscriptionOrderItems.get(position).getType();
    }

    /**
     * Lets listener callbacks turn the position they receive back into the item it refers to.
     */
    public SubscriptionOrderItem getItem(int position){
        return subscriptionOrderItems.get(position);
    }

    /**
     * A null list counts as zero rows instead of throwing.
     */
    @Override
    public int getItemCount() {
        if (subscriptionOrderItems != null) {
            return subscriptionOrderItems.size();
        }
        return 0;
    }

    /**
     * Inflates the layout for the view type without attaching it to the parent, because
     * RecyclerView attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                RowBaseSubscriptionTitleBinding titleSectionBinding = RowBaseSubscriptionTitleBinding.inflate(layoutInflater, parent, false);
                viewHolder = new SubscriptionOrderLabelSectionViewHolder(titleSectionBinding);
                break;
            case 0:
                RowBaseSubscriptionAddressBinding addressSectionBinding = RowBaseSubscriptionAddressBinding.inflate(layoutInflater, parent, false);
                viewHolder = new SubscriptionOrderAddressSectionViewHolder(addressSectionBinding, subscriptionOrderListener);
                break;
            // Types 14, 2 and 6 share the checkbox layout; the holder's stored checkbox type later
            // decides which listener action a click fires.
            case 14:
            case 2:
            case 6:
                RowBaseSubscriptionCheckboxBinding checkboxSectionBinding = RowBaseSubscriptionCheckboxBinding.inflate(layoutInflater, parent, false);
                viewHolder = new SubscriptionOrderCheckboxSectionViewHolder(checkboxSectionBinding, subscriptionOrderListener);
                break;
            case 3:
            case 8:
                RowBaseSubscriptionPickUpStoreBinding pickUpStoreSectionBinding = RowBaseSubscriptionPickUpStoreBinding.inflate(layoutInflater, parent, false);
                viewHolder = new SubscriptionOrderPickUpStoreSectionViewHolder(pickUpStoreSectionBinding, subscriptionOrderListener);
                break;
            case 5:
            case 7:
            // Types 5, 7, 4, 10 and 12 share the button layout; buttonType set at bind time picks
            // the action.
            case 4:
            case 10:
            case 12:
                RowBaseSubscriptionButtonBinding buttonSectionBinding = RowBaseSubscriptionButtonBinding.inflate(layoutInflater, parent, false);
                viewHolder = new SubscriptionOrderButtonSectionViewHolder(buttonSectionBinding, subscriptionOrderListener);
                break;
        case 11:
            RowSubscribingCreditCardViewIdBinding subscribtionCreditCardViewBinding = RowSubscribingCreditCardViewIdBinding.inflate(layoutInflater, parent, false);
            viewHolder = new SubscribtionCreditCardItemViewHolder(subscribtionCreditCardViewBinding, subscriptionOrderListener);
            break;
        case 13:
            RowBaseSubscriptionDetailKeyValueBinding detailKeyValueBinding = RowBaseSubscriptionDetailKeyValueBinding.inflate(layoutInflater, parent, false);
            viewHolder = new SubscriptionDetailKeyValueViewHolder(detailKeyValueBinding);
            break;
        }
        return viewHolder;
    }

    /**
     * The cast in each case holds only while this switch pairs the same type values with the same
     * holder classes as onCreateViewHolder. A mismatch throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                onBindAddressSectionViewHolder(((SubscriptionOrderAddressSectionViewHolder) holder), position);
                break;
            case 1:
                onBindTitleSectionViewHolder((SubscriptionOrderLabelSectionViewHolder) holder, position);
                break;
            case 14:
            case 2:
            case 6:
                onBindCheckBoxSectionViewHolder((SubscriptionOrderCheckboxSectionViewHolder) holder, position);
                break;
            case 3:
            case 8:
                onBindPickUpStoreSectionViewHolder((SubscriptionOrderPickUpStoreSectionViewHolder) holder, position);
                break;
            case 5:
            case 7:
            case 4:
            case 10:
            case 12:
                onBindButtonSectionViewHolder((SubscriptionOrderButtonSectionViewHolder) holder, position);
                break;
        case 11:
            onBindSubscribtionCreditCardItemViewHolder((SubscribtionCreditCardItemViewHolder) holder, position);
            break;
        case 13:
            onBindSubscriptionDetailKeyValueViewHolder((SubscriptionDetailKeyValueViewHolder) holder, position);
            break;
        }
    }

    private void onBindAddressSectionViewHolder(SubscriptionOrderAddressSectionViewHolder holder, int position) {
        // All six lines are blanked first because holders are recycled. Without this, an item with
        // no shipping or billing address would keep showing the previous row's text.
        holder.binding.saLine1.setText("");
        holder.binding.saLine2.setText("");
        holder.binding.saLine3.setText("");
        holder.binding.baLine1.setText("");
        holder.binding.baLine2.setText("");
        holder.binding.baLine3.setText("");
        if (subscriptionOrderItems.get(position).getShippingAddress() != null) {
            AddressBookItem shippingAddress = subscriptionOrderItems.get(position).getShippingAddress();
            /*Name*/
            String holderName = "";
            // First and last name are joined with one space. For example, "Ana" and "Ruiz" give
            // "Ana Ruiz".
            if (shippingAddress.getFirstName() != null) {
                holderName += shippingAddress.getFirstName();
            }
            if (shippingAddress.getLastName() != null) {
                holderName = new StringBuilder(holderName + " ").append(shippingAddress.getLastName()).toString();
            }
            holder.binding.saLine1.setText(holderName);
            /*Address1*/
            String address1 = "";
            if (shippingAddress.getAddressLine1() != null) {
                address1 += shippingAddress.getAddressLine1();
            }
            holder.binding.saLine2.setText(address1);
            /*Address2, city, country*/
            String address2_city_country_zip = "";
            if (shippingAddress.getAddressLine2() != null) {
                address2_city_country_zip = address2_city_country_zip + shippingAddress.getAddressLine2();
            }
            if (shippingAddress.getCity() != null) {
                // An empty string so far means city is the first part, so no separator goes in
                // front of it.
                if (address2_city_country_zip.equalsIgnoreCase("")) {
                    address2_city_country_zip += shippingAddress.getCity();
                } else {
                    address2_city_country_zip = new StringBuilder(address2_city_country_zip +", ").append(shippingAddress.getCity()).toString();
                }
            }
            if (shippingAddress.getCountryId() != null) {
                if (address2_city_country_zip.equalsIgnoreCase("")) {
                    address2_city_country_zip += shippingAddress.getCountryId();
                } else {
                    address2_city_country_zip = new StringBuilder(address2_city_country_zip +", ").append(shippingAddress.getCountryId()).toString();
                }
            }
            holder.binding.saLine3.setText(address2_city_country_zip);
        }

        // The billing block runs the same formatting as the shipping block, but it writes into the
        // ba lines.
        if (subscriptionOrderItems.get(position).getBillingAddress() != null) {
            AddressBookItem billingAddress = subscriptionOrderItems.get(position).getBillingAddress();
            /*Name*/
            String holderName = "";
            if (billingAddress.getFirstName() != null) {
                holderName += billingAddress.getFirstName();
            }
            if (billingAddress.getLastName() != null) {
                holderName = new StringBuilder(holderName + " ").append(billingAddress.getLastName()).toString();
            }
            holder.binding.baLine1.setText(holderName);
            /*Address1*/
            String address1 = "";
            if (billingAddress.getAddressLine1() != null) {
                address1 += billingAddress.getAddressLine1();
            }
            holder.binding.baLine2.setText(address1);
            /*Address2, city, country*/
            String address2_city_country_zip = "";
            if (billingAddress.getAddressLine2() != null) {
                address2_city_country_zip = address2_city_country_zip + billingAddress.getAddressLine2();
            }
            if (billingAddress.getCity() != null) {
                if (address2_city_country_zip.equalsIgnoreCase("")) {
                    address2_city_country_zip += billingAddress.getCity();
                } else {
                    address2_city_country_zip = new StringBuilder(address2_city_country_zip +", ").append(billingAddress.getCity()).toString();
                }
            }
            if (billingAddress.getCountryId() != null) {
                if (address2_city_country_zip.equalsIgnoreCase("")) {
                    address2_city_country_zip += billingAddress.getCountryId();
                } else {
                    address2_city_country_zip = new StringBuilder(address2_city_country_zip +", ").append(billingAddress.getCountryId()).toString();
                }
            }
            holder.binding.baLine3.setText(address2_city_country_zip);
        }
    }

    /**
     * A title row shows only the item's label.
     */
    private void onBindTitleSectionViewHolder(SubscriptionOrderLabelSectionViewHolder holder, int position) {
        SubscriptionOrderItem addAddressItem = subscriptionOrderItems.get(position);
        holder.binding.addressBookTitle.setText(addAddressItem.getLabel());
    }

    /**
     * Stores the type on the holder before the checked state is set, so that a click on a recycled
     * holder fires the action for its current item.
     */
    private void onBindCheckBoxSectionViewHolder(SubscriptionOrderCheckboxSectionViewHolder holder, int position) {
        SubscriptionOrderItem addAddressItem = subscriptionOrderItems.get(position);
        SubscriptionOrderCheckboxSectionViewHolder.setCheckboxType(holder, addAddressItem.getType());
        holder.binding.title.setText(addAddressItem.getLabel());
        // Each checkbox type reads a different item flag. Type 2 shows pick-up in store, type 14
        // shows agreement accepted, and type 6 shows subscribing in store. The visible check state
        // is restored from the item on every bind.
        switch (addAddressItem.getType()) {
            case 2:
                holder.binding.checkbox.setChecked(addAddressItem.getPickUpInStore());
                break;
            case 14:
                holder.binding.checkbox.setChecked(addAddressItem.getUserApplyAgreement());
                break;
            case 6:
                holder.binding.checkbox.setChecked(addAddressItem.getSubscribingInStore());
                break;
            default:
                holder.binding.checkbox.setChecked(false);
                break;
        }
    }

    /**
     * Serves two types. Type 3 is a store picker only; type 8 also shows the seller field. Which
     * listener action the select button fires depends on the type stored here.
     */
    private void onBindPickUpStoreSectionViewHolder(SubscriptionOrderPickUpStoreSectionViewHolder holder, int position) {
        SubscriptionOrderItem item = subscriptionOrderItems.get(position);
        SubscriptionOrderPickUpStoreSectionViewHolder.setButtonType(holder, item.getType());

        // Every optional view is hidden first, so a recycled row never keeps the lines or seller
        // field from a different item. The branches below then show only what applies.
        holder.binding.rowStoreLine1.setVisibility(View.GONE);
        holder.binding.rowStoreLine2.setVisibility(View.GONE);
        holder.binding.buttonSelect.setVisibility(View.GONE);
        holder.binding.etSeller.setVisibility(View.GONE);
        StoreLocatorItems selectedStore = subscriptionOrderItems.get(position).getStore();
        // With a store chosen, the row shows name and address, using empty text for missing
        // values, and the button offers a change. Without a store, it shows only the select
        // prompt.
        if (selectedStore != null) {
            String storeName = "";
            if (selectedStore.getStoreName() != null) {
                storeName = selectedStore.getStoreName();
            }
            String selectedAddressLine = "";
            if (selectedStore.getAddress() != null) {
                selectedAddressLine = selectedStore.getAddress();
            }
            holder.binding.rowStoreLine1.setVisibility(View.VISIBLE);
            holder.binding.rowStoreLine2.setVisibility(View.VISIBLE);
            holder.binding.rowStoreLine1.setText(storeName);
            holder.binding.rowStoreLine2.setText(selectedAddressLine);
            holder.binding.buttonSelect.setVisibility(View.VISIBLE);
            holder.binding.buttonSelect.setText("Change store");
        } else {
            holder.binding.buttonSelect.setVisibility(View.VISIBLE);
            holder.binding.buttonSelect.setText("Please, select a store");
        }

        // Subscribing in store also asks for the sales representative
        if (item.getType() == 8) {
            holder.binding.etSeller.setVisibility(View.VISIBLE);
            // Setting text here also fires the holder's TextWatcher. Binding therefore reports the
            // current seller value back to actionSetSalesRep.
            holder.binding.etSeller.setText(item.getSeller());
            holder.binding.etSeller.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }

    /**
     * Both buttons get the label, and only one is made visible. Clicking either one fires the same
     * action, since both share the holder's click handler.
     */
    private void onBindButtonSectionViewHolder(SubscriptionOrderButtonSectionViewHolder holder, int position) {
        SubscriptionOrderItem item = subscriptionOrderItems.get(position);
        SubscriptionOrderButtonSectionViewHolder.setButtonType(holder, item.getType());
        holder.binding.smallCenterButton.setText(item.getLabel());
        holder.binding.wrapButton.setText(item.getLabel());
        // Only button style 2 shows the wrap button; any other style value, including zero, falls
        // back to the small centered button.
        if (item.getButtonStyle() == SubscriptionOrderButtonSectionViewHolder.WRAP_BUTTON_STYLE) {
            holder.binding.smallCenterButton.setVisibility(View.GONE);
            holder.binding.wrapButton.setVisibility(View.VISIBLE);
        } else {
            holder.binding.smallCenterButton.setVisibility(View.VISIBLE);
            holder.binding.wrapButton.setVisibility(View.GONE);
        }
    }

    /**
     * A card row always hides its delete control. Its checkbox mirrors isSelected, and the image
     * is loaded from the card details' image URL through Glide.
     */
    private void onBindSubscribtionCreditCardItemViewHolder(SubscribtionCreditCardItemViewHolder holder, int position) {
        SubscriptionCardsDTO card = subscriptionOrderItems.get(position).getSubscriptionCardsDTO();

        holder.binding.delete.setVisibility(View.GONE);
        holder.binding.checkbox.setChecked(card.isSelected());
        // Prefixes a fixed masked group to the stored tail; for example, maskedCC "1234" gives
        // "xxxx-xxxx-xxxx-1234".
        String line1 = "xxxx-xxxx-xxxx-" + card.getConfig().getDetails().getMaskedCC();
        String line2 = "Expires: " + card.getConfig().getDetails().getExpirationDate();

        holder.binding.line1.setText(line1);
        holder.binding.line2.setText(line2);
        // Glide ties the request to the item view's context, and loading into the same ImageView
        // replaces any earlier request for a recycled row.
        Glide.with(holder.itemView.getContext()).load(card.getConfig().getDetails().getImageUrl()).apply(imageOptions).into(holder.binding.cardImage);
    }

    /**
     * A missing key or value is shown as empty text, so a recycled row never keeps stale text from
     * another item.
     */
    private void onBindSubscriptionDetailKeyValueViewHolder(SubscriptionDetailKeyValueViewHolder holder, int position) {
        SubscriptionOrderItem addAddressItem = subscriptionOrderItems.get(position);
        String nameLabel = "";
        if (addAddressItem.getKey() != null) nameLabel = addAddressItem.getKey();
        String nameValue = "";
        if (addAddressItem.getValue() != null) nameValue = addAddressItem.getValue();
        holder.binding.nameLabel.setText(nameLabel);
        holder.binding.nameValue.setText(nameValue);
    }

    /**
     * Holds only the binding, since title rows take no input.
     */
    public static class SubscriptionOrderLabelSectionViewHolder extends RecyclerView.ViewHolder {

        RowBaseSubscriptionTitleBinding binding;

        public SubscriptionOrderLabelSectionViewHolder(@androidx.annotation.NonNull RowBaseSubscriptionTitleBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    /**
     * Forwards taps on the shipping or billing selector to separate listener actions; the bound
     * address text itself is not changed here.
     */
    public static class SubscriptionOrderAddressSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RowBaseSubscriptionAddressBinding binding;
        private SubscriptionOrderListener listener;

        public SubscriptionOrderAddressSectionViewHolder(@androidx.annotation.NonNull RowBaseSubscriptionAddressBinding binding,
                                                         SubscriptionOrderListener listener) {
            super(binding.getRoot());

            this.binding = binding;
            this.listener = listener;
            this.binding.selectShippingAddressLl.setOnClickListener(this);
            this.binding.selectBillingAddressLl.setOnClickListener(this);
        }

        /**
         * The view id tells the two selectors apart, because one handler serves both. Clicks on
         * any other view are ignored.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.select_shipping_address_ll) {
                listener.actionSelectShippingAddress(getAdapterPosition());
            } else if (id == R.id.select_billing_address_ll) {
                listener.actionSelectBillingAddress(getAdapterPosition());
            }
        }
    }

    /**
     * Three views (the whole row, the checkbox and the title) share one handler, so a tap anywhere
     * on the row counts as the same toggle request.
     */
    public static class SubscriptionOrderCheckboxSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RowBaseSubscriptionCheckboxBinding binding;
        private SubscriptionOrderListener listener;
        /**
         * Starts at 0, which matches no case in onClick, so clicks do nothing until a bind has
         * stored the item's type.
         */
        private int checkboxType;

        public SubscriptionOrderCheckboxSectionViewHolder(@androidx.annotation.NonNull RowBaseSubscriptionCheckboxBinding binding,
                                                          SubscriptionOrderListener listener) {
            super(binding.getRoot());

            this.binding = binding;
            this.listener = listener;
            this.binding.mainViewSelectAddress.setOnClickListener(this);
            this.binding.checkbox.setOnClickListener(this);
            this.binding.title.setOnClickListener(this);
        }

        /**
         * Static, but it writes only to the given holder; the adapter calls it on every bind so
         * that the type follows the bound item.
         */
        public static void setCheckboxType(SubscriptionOrderCheckboxSectionViewHolder viewHolder, int checkboxType) {
            viewHolder.checkboxType = checkboxType;
        }

        /**
         * Only reports the position; the item flag is expected to change through the listener. Any
         * type other than 14, 2 or 6 is ignored.
         */
        @Override
        public void onClick(View v) {
            switch (checkboxType) {
                case 14:
                    listener.actionSelectUserAgreement(getAdapterPosition());
                    break;
                case 2:
                    listener.actionSelectIsPickInStore(getAdapterPosition());
                    break;
                case 6:
                    listener.actionSetIsSubscribingInStore(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * One layout serves five action types; the type stored at bind time maps each click to its
     * listener method.
     */
    public static class SubscriptionOrderButtonSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Compared against the item's button style during bind to choose the wrap button over the
         * small centered one.
         */
        public static final int WRAP_BUTTON_STYLE = 2;
        RowBaseSubscriptionButtonBinding binding;
        private SubscriptionOrderListener listener;
        /**
         * Set on each bind by setButtonType. Until then it is 0, and a click matches no case.
         */
        private int buttonType;

        public SubscriptionOrderButtonSectionViewHolder(@androidx.annotation.NonNull RowBaseSubscriptionButtonBinding binding,
                                                        SubscriptionOrderListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.binding.wrapButton.setOnClickListener(this);
            this.binding.smallCenterButton.setOnClickListener(this);
        }

        public static void setButtonType(SubscriptionOrderButtonSectionViewHolder viewHolder, int buttonType) {
            viewHolder.buttonType = buttonType;
        }

        /**
         * Type 4 fires the same store-for-pick-up action as the type 3 picker row. Types 5, 10, 7
         * and 12 each have their own action.
         */
        @Override
        public void onClick(View v) {
            switch (buttonType) {
                case 5:
                    listener.actionNext(getAdapterPosition());
                    break;
                case 10:
                    listener.actionAddCreditCard(getAdapterPosition());
                    break;
                case 4:
                    listener.actionSelectStoreForPickUp(getAdapterPosition());
                    break;
                case 7:
                    listener.actionSubscribe(getAdapterPosition());
                    break;
                case 12:
                    listener.actionSaveCardChangePayment(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Besides the select button, it reports every edit of the seller field to the listener, with
     * the row's position.
     */
    public static class SubscriptionOrderPickUpStoreSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RowBaseSubscriptionPickUpStoreBinding binding;
        private SubscriptionOrderListener listener;
        private int buttonType;

        public SubscriptionOrderPickUpStoreSectionViewHolder(@androidx.annotation.NonNull RowBaseSubscriptionPickUpStoreBinding binding,
                                                             SubscriptionOrderListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            // The watcher is added once, in the constructor, so each holder keeps a single watcher
            // however many times it is rebound.
            this.binding.etSeller.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Fires after each edit, whether typed by the user or set by onBind through
                    // setText, and passes the full current text, not the change.
                    listener.actionSetSalesRep(getAdapterPosition(), editable.toString());
                }
            });
            this.binding.buttonSelect.setOnClickListener(this);
        }

        /**
         * Written by onBindPickUpStoreSectionViewHolder before the views are filled, so the select
         * button acts for the bound item's type.
         */
        public static void setButtonType(SubscriptionOrderPickUpStoreSectionViewHolder viewHolder, int buttonType) {
            viewHolder.buttonType = buttonType;
        }

        /**
         * The id check limits the action to the select button. Type 3 asks for a pick-up store and
         * type 8 asks for a subscribing-in-store store.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.button_select) {
                switch (buttonType) {
                    case 3:
                        listener.actionSelectStoreForPickUp(getAdapterPosition());
                        break;
                    case 8:
                        listener.actionSelectStoreForSubscribingInStore(getAdapterPosition());
                        break;
                }
            }
        }
    }

    /**
     * The row body and its checkbox share one handler, so either tap selects the card.
     */
    public static class SubscribtionCreditCardItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RowSubscribingCreditCardViewIdBinding binding;
        private SubscriptionOrderListener listener;

        public SubscribtionCreditCardItemViewHolder(@androidx.annotation.NonNull RowSubscribingCreditCardViewIdBinding binding,
                                                    SubscriptionOrderListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.binding.mainView.setOnClickListener(this);
            this.binding.checkbox.setOnClickListener(this);
        }

        /**
         * Reports only the position. The checked state shown comes from the card's isSelected
         * value the next time the row is bound.
         */
        @Override
        public void onClick(View v) {
            listener.actionSelectCreditCardItem(getAdapterPosition());
        }
    }

    /**
     * A display-only row for a label and its value; it has no listener.
     */
    public static class SubscriptionDetailKeyValueViewHolder extends RecyclerView.ViewHolder {

        RowBaseSubscriptionDetailKeyValueBinding binding;

        public SubscriptionDetailKeyValueViewHolder(@androidx.annotation.NonNull RowBaseSubscriptionDetailKeyValueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
