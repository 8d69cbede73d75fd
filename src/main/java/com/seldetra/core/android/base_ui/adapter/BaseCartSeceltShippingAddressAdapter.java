/*
 * Lists address book entries for choosing a cart shipping address, one row per entry, and reports
 * the tapped row's position to a CartSelectShippingAddressListener. The list comes once, through
 * the constructor, and is held by reference. There is no update method, so changes to that list
 * reach the screen only through a RecyclerView notify call. The caller turns a reported position
 * back into an entry with getAddressBookItem.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.listener.CartSelectShippingAddressListener;
import com.seldetra.core.android.databinding.BaseRowCartShippingAddressBinding;

import java.util.List;

public class BaseCartSeceltShippingAddressAdapter extends RecyclerView.Adapter{

    /**
     * Must be non-null, because getItemCount calls size on it. The caller's list is used directly,
     * not copied.
     */
    protected List<AddressBookItem> addressBookItems;
    protected CartSelectShippingAddressListener cartSelectShippingAddressListener;

    public BaseCartSeceltShippingAddressAdapter(CartSelectShippingAddressListener listener, List<AddressBookItem> addressBookItems) {
        this.cartSelectShippingAddressListener = listener;
        this.addressBookItems = addressBookItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRowCartShippingAddressBinding binding = BaseRowCartShippingAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CartShippingAddressViewHolder(binding, cartSelectShippingAddressListener);
    }

    private void onBindCartShippingAddressViewHolder(CartShippingAddressViewHolder holder, int position) {
        // Rows are numbered from 1 by position, so position 0 shows "Address 1".
        String addresBookTitle = "Address " + String.valueOf(position + 1);
        holder.binding.addressBookTitle.setText(addresBookTitle);

        AddressBookItem addressBookItem = addressBookItems.get(position);
        String name = addressBookItem.getFirstName() + " " + addressBookItem.getLastName();
        holder.binding.name.setText(name);

        holder.binding.addressLine1.setText(addressBookItem.getAddressLine1());
        // An empty second line sets its view to GONE so the row collapses. The value must be
        // non-null, because equalsIgnoreCase is called on it.
        if (!addressBookItem.getAddressLine2().equalsIgnoreCase("")) {
            holder.binding.addressLine2.setVisibility(View.VISIBLE);
            holder.binding.addressLine2.setText(addressBookItem.getAddressLine2());
        } else {
            holder.binding.addressLine2.setVisibility(View.GONE);
        }

        // Joined as city, region, zip, so "Springfield", "North" and "12345" give "Springfield,
        // North, 12345".
        String city = addressBookItem.getCity() + ", " + addressBookItem.getRegionName()
                + ", " + addressBookItem.getZip();
        holder.binding.city.setText(city);
        String phone = "T: " + addressBookItem.getPhone();
        holder.binding.phone.setText(phone);

        String country = addressBookItem.getCountryId();
        holder.binding.country.setText(country);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindCartShippingAddressViewHolder((CartShippingAddressViewHolder) holder, position);

    }

    @Override
    public int getItemCount() {
        return addressBookItems.size();
    }

    public AddressBookItem getAddressBookItem(int position) {
        return addressBookItems.get(position);
    }


    /**
     * The holder is itself the click listener, attached to the row's main view, so a tap anywhere
     * on that view selects the address.
     */
    public static class CartShippingAddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        BaseRowCartShippingAddressBinding binding;
        CartSelectShippingAddressListener listener;
        public CartShippingAddressViewHolder(BaseRowCartShippingAddressBinding binding,
                                             CartSelectShippingAddressListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.binding.mainView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it matches the row's current place in the list.
            listener.actionSelectShippingAddress(getAdapterPosition());
        }
    }
}
