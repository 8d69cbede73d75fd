/*
 * Renders orders as RecyclerView rows, each showing the first item's image, the order number, a
 * dollar total, a formatted creation date, the ship-to name and the status label. The list starts
 * empty and updateOrdersList replaces it whole. A tap on the product area reports the row position
 * to the listener, and getOrderElement maps that position back to an order. Subclasses can change
 * the placeholder by overriding getPlaceholderViewId, which also feeds the Glide options.
 */
package com.seldetra.core.android.base_ui.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.listener.OrdersListListener;
import com.seldetra.core.android.databinding.BaseRowOrderItemBinding;
import com.seldetra.core.android.networks.magento.model.OrderElementDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@Deprecated
public class BaseOrdersListAdapter extends RecyclerView.Adapter {
    protected OrdersListListener ordersListListener;
    protected List<OrderElementDTO> orderElementDTOs;
    /**
     * This is built during field initialization, so an override of getPlaceholderViewId runs
     * before the subclass's own fields are initialized and must not rely on them.
     */
    RequestOptions imageOptions = new RequestOptions().placeholder(getPlaceholderViewId());


    public BaseOrdersListAdapter(OrdersListListener ordersListListener) {
        this.ordersListListener = ordersListListener;
        orderElementDTOs = new ArrayList<>();
    }

    public static class ViewHolderOrderElement extends RecyclerView.ViewHolder implements View.OnClickListener {
        BaseRowOrderItemBinding binding;
        private OrdersListListener ordersListListener;

        public ViewHolderOrderElement(BaseRowOrderItemBinding binding, OrdersListListener ordersListListener) {
            super(binding.getRoot());

            this.binding = binding;
            this.ordersListListener = ordersListListener;

            binding.mainViewProduct.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the product view has this listener, so the id check passes for every click it
            // receives.
            if (v.getId() == R.id.main_view_product) {
                ordersListListener.actionOpenOrderDetail(getAdapterPosition());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRowOrderItemBinding binding = BaseRowOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolderOrderElement(binding, ordersListListener);
    }

    private void onBindOrderElementViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderOrderElement) {
            // Clearing the pending Glide request and resetting the placeholder first keeps an
            // image from a previously bound order out of a recycled row.
            OrderElementDTO item = orderElementDTOs.get(position);

            // Only the first image of the first item is loaded, and only when its medium URL is
            // non-null. Otherwise the row shows the placeholder.
            Glide.with(holder.itemView.getContext()).clear(((ViewHolderOrderElement) holder).binding.productImage);
            ((ViewHolderOrderElement) holder).binding.productImage.setImageResource(getPlaceholderViewId());
            if (item.getItems() != null && item.getItems().size() > 0) {
                if (item.getItems().get(0).getImages() != null && item.getItems().get(0).getImages().size() > 0) {
                    if (item.getItems().get(0).getImages().get(0).getMediumUrl() != null) {
                        Glide.with(holder.itemView.getContext())
                                .load(item.getItems().get(0).getImages().get(0).getMediumUrl())
                                .apply(imageOptions)
                                .into(((ViewHolderOrderElement) holder).binding.productImage);
                    }
                }
            }


            ((ViewHolderOrderElement) holder).binding.orderNumber.setText("Order# " + item.getIncrementId());
            ((ViewHolderOrderElement) holder).binding.orderTotal.setText("Total: $" + item.getBaseGrandTotalText());

            // createdAt must match the input pattern, or parseDateTime throws
            // IllegalArgumentException, which escapes the bind call. Locale.US keeps the printed
            // month name in English whatever the device language is.
            DateTimeFormatter dtf = getOrderDateTimeFormatter();
            Locale locale = Locale.US;
            DateTime dt = dtf.withLocale(locale).parseDateTime(item.getCreatedAt());
            String orderDate = getNewOutPutFormat().withLocale(locale).print(dt);
            ((ViewHolderOrderElement) holder).binding.orderDate.setText(orderDate);

            ((ViewHolderOrderElement) holder).binding.orderShipTo.setText(item.getShippingName());

            ((ViewHolderOrderElement) holder).binding.orderStatus.setText(item.getStatusLabel());
        }
    }


    /**
     * Prints the full month name, a two-digit day and the year of era; a new formatter is built on
     * every call.
     */
    private static DateTimeFormatter getNewOutPutFormat() {
        return DateTimeFormat.forPattern("MMMM dd, YYYY");
    }

    /**
     * Expects a year, a two-digit month and day, then 24-hour time after a space. The pattern has
     * no zone, so the parsed value takes the default time zone.
     */
    private static DateTimeFormatter getOrderDateTimeFormatter() {
        return DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindOrderElementViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return orderElementDTOs.size();
    }

    public OrderElementDTO getOrderElement(int position) {
        return orderElementDTOs.get(position);
    }

    public void updateOrdersList(List<OrderElementDTO> orderElementDTOs) {
        // The list is stored as given; passing null makes getItemCount throw on the next layout.
        this.orderElementDTOs = orderElementDTOs;

        notifyDataSetChanged();
    }

    /**
     * A color resource serves as the placeholder, and it is passed both to setImageResource and to
     * the Glide options.
     */
    public int getPlaceholderViewId() {
        return R.color.white;
    }

}
