/*
 * Shows the saved addresses so the user can pick one for the cart. newInstance packs the address
 * list, the address type and the source into the arguments, and onCreateView reads them back and
 * fills the RecyclerView. Tapping a row posts a cart_select_address RxBus event, and the
 * add-address menu item posts cart_add_new_address. Both events carry the same addressType and
 * source, and both paths then call backScreen, so the subscriber of that tag learns the outcome
 * after this screen closes.
 */
package com.seldetra.core.android.addressBook.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;
import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.adapter.BaseCartSeceltShippingAddressAdapter;
import com.seldetra.core.android.base_ui.event.EventAddNewAddress;
import com.seldetra.core.android.base_ui.event.EventCartSelectAddress;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;
import com.seldetra.core.android.base_ui.listener.CartSelectShippingAddressListener;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.databinding.FragmentSelectShippingMethodBinding;
import com.seldetra.core.android.utils.DividerItemDecoration;
import com.hwangjr.rxbus.RxBus;
import com.seldetra.core.android.utils.UtilFunction;
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent;

import java.util.ArrayList;

import androidx.core.os.BundleCompat;

public class CartSelectShippingAddressFragment extends BaseFragment {

    public static final String TAG = "tag_cart_select_shipping_address";

    /**
     * These keys are shared by newInstance and onCreateView. Both sides must use the same
     * constants, or the values read back come out as null or 0.
     */
    public static final String ARG_SHIPPING_ADDRESSSES = "arg_shipping_addresses";
    public static final String ARG_ADDRESS_TYPE = "arg_address_type";
    public static final String ARG_SOURCE = "arg_source";

    private FragmentSelectShippingMethodBinding binding;
    BaseCartSeceltShippingAddressAdapter adapter;
    BaseActivity baseActivity;
    BaseNavigator baseNavigator;

    /**
     * Filled only in onCreateView from the arguments, then handed to the adapter.
     */
    private ArrayList<AddressBookItem> mAddresses;

    /**
     * Both stay 0 until onCreateView reads the arguments. They are echoed unchanged in every event
     * posted here, so the receiver gets back the values the caller passed in.
     */
    int addressType = 0;
    int source = 0;

    public CartSelectShippingAddressFragment() {
        // Required empty public constructor
    }

    public static CartSelectShippingAddressFragment newInstance(ArrayList<AddressBookItem> addressBookItemList, int addressType, int source) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARG_SHIPPING_ADDRESSSES, addressBookItemList);
        bundle.putInt(ARG_ADDRESS_TYPE, addressType);
        bundle.putInt(ARG_SOURCE, source);

        CartSelectShippingAddressFragment shippingAddressFragment = new CartSelectShippingAddressFragment();
        shippingAddressFragment.setArguments(bundle);
        return shippingAddressFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSelectShippingMethodBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        UtilFunction.setupParent(requireActivity(), rootView);

        // The cast requires the host activity to extend BaseActivity. Any other host throws
        // ClassCastException here.
        baseActivity = (BaseActivity) requireActivity();
        baseNavigator = baseActivity.getNavigation();

        // BundleCompat reads the typed list the same way on every API level. The getInt calls
        // below return 0 when a key is absent.
        mAddresses = BundleCompat.getParcelableArrayList(requireArguments(), ARG_SHIPPING_ADDRESSSES, AddressBookItem.class);
        addressType = getArguments().getInt(ARG_ADDRESS_TYPE);
        source = getArguments().getInt(ARG_SOURCE);

        // This must run after mAddresses is read, because the adapter is built from that list.
        initAdapter();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment holding the destroyed view hierarchy. binding
        // stays null until the next onCreateView.
        binding = null;
    }

    CartSelectShippingAddressListener shippingAddressListener = new CartSelectShippingAddressListener() {
        @Override
        public void actionSelectShippingAddress(int position) {
            // NO_POSITION is -1, which cannot index the adapter's items, so such a tap is ignored.
            if (position == RecyclerView.NO_POSITION) return;
            AddressBookItem addressBookItem = adapter.getAddressBookItem(position);
            // The event is posted before leaving, so it carries the chosen item together with the
            // addressType and source this screen was opened with.
            RxBus.get().post("cart_select_address", new EventCartSelectAddress(addressBookItem, addressType, source));
            backScreen();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The add-address item posts its event and closes the screen. Any other id falls through
        // to the superclass.
        if (item.getItemId() == R.id.action_add_address) {
            addNewAddress();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupToolbar(){
        baseActivity.setupBackToolbarDefaults(binding.sstoolbar, this, true, true, false, false);

        // Toolbar menu clicks are routed through onOptionsItemSelected, so the add-address item is
        // handled in one place.
        binding.sstoolbar.setupOptionMenu(R.menu.menu_toolbar_address_book_list, new OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onOptionsItemSelected(item);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onApplyWindowsInsets(view);
    }

    private void addNewAddress() {
        RxBus.get().post("cart_add_new_address", new EventAddNewAddress(addressType, source));
        backScreen();
    }

    private void initAdapter() {

        adapter = new BaseCartSeceltShippingAddressAdapter(shippingAddressListener, mAddresses);

        // The layout manager is given the RecyclerView itself, and a divider decoration is added
        // between rows.
        LinearLayoutManagerWrapContent layoutManager = new LinearLayoutManagerWrapContent(binding.tvShippingMethod, RecyclerView.VERTICAL, false);
        binding.tvShippingMethod.addItemDecoration(new DividerItemDecoration(binding.getRoot().getContext()));
        binding.tvShippingMethod.setLayoutManager(layoutManager);
        binding.tvShippingMethod.setAdapter(adapter);
    }
}
