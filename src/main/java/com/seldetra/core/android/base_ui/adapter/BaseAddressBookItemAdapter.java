/*
 * Shows address book entries in a RecyclerView, one row per entry, and passes edit and delete taps
 * to a listener as adapter positions. The entries live in mList. updateAddressList replaces that
 * list and deleteAddressListItem removes one entry, and both redraw every row. Each view holder
 * gets the listener once, at creation, and wires its two buttons. Binding fills the row from the
 * entry at that position. Callers turn a reported position back into an entry through
 * getAddressBookItem.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;
import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.listener.AddressBookListClickListener;
import com.seldetra.core.android.databinding.BaseRowAddressBookItemBinding;

import java.util.ArrayList;

public class BaseAddressBookItemAdapter extends RecyclerView.Adapter {

    /**
     * Handed to every view holder when it is created, and each holder keeps its own reference.
     */
    protected AddressBookListClickListener addressBookListClickListener;
    /**
     * Starts empty, so getItemCount returns 0 until updateAddressList is called. A list passed to
     * updateAddressList is held by reference, not copied.
     */
    protected ArrayList<AddressBookItem> mList;


    public BaseAddressBookItemAdapter(AddressBookListClickListener addressBookListClickListener) {
        this.addressBookListClickListener = addressBookListClickListener;
        mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRowAddressBookItemBinding binding = BaseRowAddressBookItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolderAddressBookItem(binding, addressBookListClickListener);
    }

    private void onBindAddressBookItem(ViewHolderAddressBookItem holder, int position) {
        // Rows are numbered from 1 by position: position 0 reads "Address 1" and position 2 reads
        // "Address 3". The number follows the position, not the entry.
        String addressBookTitle = "Address " + String.valueOf(position + 1);
        holder.binding.addressBookTitle.setText(addressBookTitle);

        AddressBookItem addressBookItem = mList.get(position);
        String name = addressBookItem.getFirstName() + " " + addressBookItem.getLastName();
        holder.binding.name.setText(name);

        holder.binding.addressLine1.setText(addressBookItem.getAddressLine1());
        // An empty second line sets the view to GONE so it takes no space. The value must be
        // non-null, because equalsIgnoreCase is called on it directly.
        if (!addressBookItem.getAddressLine2().equalsIgnoreCase("")) {
            holder.binding.addressLine2.setVisibility(View.VISIBLE);
            holder.binding.addressLine2.setText(addressBookItem.getAddressLine2());
        } else {
            holder.binding.addressLine2.setVisibility(View.GONE);
        }

        // City, region and zip are joined with commas, so "Springfield", "North" and "12345" give
        // "Springfield, North, 12345".
        String city = addressBookItem.getCity() + ", " + addressBookItem.getRegionName()
                + ", " + addressBookItem.getZip();
        holder.binding.city.setText(city);
        String phone = "T: " + addressBookItem.getPhone();
        holder.binding.phone.setText(phone);

        String country = addressBookItem.getCountryId();
        holder.binding.country.setText(country);


        // The default flags are Boolean objects, so each is null-checked before unboxing. Both
        // true picks the combined text; otherwise billing is tested before shipping. When neither
        // is set the text is cleared, so a recycled row does not keep an older status.
        if (addressBookItem.getDefaultBilling() != null && addressBookItem.getDefaultShipping() != null &&
                addressBookItem.getDefaultBilling() && addressBookItem.getDefaultShipping()) {
            holder.binding.defaultStatus.setText(holder.itemView.getContext().getString(R.string.address_book_address_is_default_shipping_and_billing));
        } else if (addressBookItem.getDefaultBilling() != null && addressBookItem.getDefaultBilling()) {
            holder.binding.defaultStatus.setText(holder.itemView.getContext().getString(R.string.address_book_address_is_default_billing));
        } else if (addressBookItem.getDefaultShipping() != null && addressBookItem.getDefaultShipping()) {
            holder.binding.defaultStatus.setText(holder.itemView.getContext().getString(R.string.address_book_address_is_default_shipping));
        } else {
            holder.binding.defaultStatus.setText("");
        }

        // The delete button is shown unless the reserve subscription flag is true, and a null flag
        // counts as false.
        if(addressBookItem.isReserveSubscription() == null || !addressBookItem.isReserveSubscription()) {
            holder.binding.buttonDelete.setVisibility(View.VISIBLE);
        } else {

            holder.binding.buttonDelete.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row uses the one holder type made in onCreateViewHolder, so this cast always
        // matches.
        onBindAddressBookItem((ViewHolderAddressBookItem) holder, position);

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void updateAddressList(ArrayList<AddressBookItem> addressList) {
        this.mList = addressList;
        // A full redraw also renumbers the "Address n" titles.
        notifyDataSetChanged();
    }

    public AddressBookItem getAddressBookItem(int position) {
        return mList.get(position);
    }

    /**
     * Removes by index, and ArrayList throws if the position is out of range. Every later row's
     * title number changes, which is why all rows are redrawn.
     */
    public void deleteAddressListItem (int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }


    public static class ViewHolderAddressBookItem extends RecyclerView.ViewHolder {

        BaseRowAddressBookItemBinding binding;
        private AddressBookListClickListener listener;

        public ViewHolderAddressBookItem(BaseRowAddressBookItemBinding binding, AddressBookListClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.binding.buttonEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it reflects the row's current place
                    // after inserts or removals. RecyclerView can report NO_POSITION (-1) while an
                    // update is pending.
                    listener.actionEditAddressBookItem(getAdapterPosition());

                }
            });
            this.binding.buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.actonDeleteAddressBookItem(getAdapterPosition());

                }
            });



        }
    }
}
