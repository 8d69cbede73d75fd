/*
 * Binds a list of RaffleItem objects into swipeable RecyclerView rows and picks one of three
 * binding paths by each item's raffle mode. Usual raffles get full details, boost badges and
 * optional swipe-to-delete. Online raffles get the same badges but no store or pickup lines, and
 * sales tokens get a reduced text layout. Row taps go through the RaffleListClickListener held by
 * every view holder: a background tap opens a detail at the click-time position, and a delete tap
 * removes a usual raffle at the position captured when the row was bound. The backing list is the
 * one passed to the constructor, so updateList and removeRaffleItemWithId change the caller's list
 * too.
 */
package com.seldetra.core.android.raffle.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.BadgeBoostView;
import com.seldetra.core.android.base_ui.fragment.products.RaffleClickListener;
import com.seldetra.core.android.base_ui.listener.RaffleListClickListener;
import com.seldetra.core.android.common.UtilsKt;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.network.model.main.RCRaffleBoostItem;
import com.seldetra.core.android.databinding.SeldetraRowRaffleItemSwipeRlBinding;
import com.seldetra.core.android.networks.magento.model.RaffleBoostDTO;
import com.seldetra.core.android.raffle.model.RaffleItem;
import com.seldetra.core.android.raffle.model.RaffleMode;
import com.seldetra.core.android.swipe.SwipeLayout;
import com.seldetra.core.android.swipe.adapters.RecyclerSwipeAdapter;

import com.bumptech.glide.load.resource.gif.GifOptions;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class BaseRaffleItemsAdapter extends RecyclerSwipeAdapter {
    /**
     * This is the same ArrayList object the constructor received, not a copy, so edits made here
     * and by the caller are visible to each other.
     */
    private ArrayList<RaffleItem> mList;
    private RequestOptions imageOptions;
    /**
     * Boost config searched by type through UtilsKt.getBoostFromConfig each time a badge is drawn.
     */
    private List<RCRaffleBoostItem> raffleBoostItems;
    RaffleListClickListener listClickListener;
    /**
     * When false, no usual raffle row can be swiped open, whatever its status code.
     */
    private boolean allowDeleteAction;
    /**
     * When true, the pickup-time line stays hidden even for status code "3".
     */
    private boolean isArchive;
    private UIConfig uiConfig;
    
    public BaseRaffleItemsAdapter(ArrayList<RaffleItem> list, RaffleListClickListener listClickListener,
            boolean allowDeleteAction, boolean isArchive, UIConfig uiConfig, List<RCRaffleBoostItem> raffleBoostItems) {
        this.mList = list;
        this.raffleBoostItems = raffleBoostItems;
        this.listClickListener = listClickListener;
        this.allowDeleteAction = allowDeleteAction;
        this.isArchive = isArchive;
        // One RequestOptions object is shared by every image load: centre crop, GIF animation off
        // and the config placeholder. It reads the uiConfig parameter, so a null config throws
        // NullPointerException before any field is set.
        imageOptions = new RequestOptions().centerCrop().set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE).placeholder(uiConfig.getPlaceHolder());
        this.uiConfig = uiConfig;
    }
    
    /**
     * Binds a usual raffle in this order: swipe state, delete wiring, product, size, status,
     * image, release date, store, pickup time and boost badges. Each text field has its own
     * fallback when data is missing.
     */
    private void handleUsualRaffle(RaffleItem item, ViewHolderRaffleItem holder, int position) {
        // Only raffles whose status code is neither "3" nor "30" may be swiped away
        if (allowDeleteAction && item.getStatusCode() != null && !item.getStatusCode().equalsIgnoreCase("3")
                && !item.getStatusCode().equalsIgnoreCase("30")) {
            // A null status code also lands in the else branch, so that row cannot be swiped; both
            // branches run on every bind because recycled holders keep the previous row's swipe
            // state.
            holder.binding.swipe.setSwipeEnabled(true);
            holder.binding.swipe.setShowMode(SwipeLayout.ShowMode.LayDown);
        } else {
            holder.binding.swipe.setSwipeEnabled(false);
        }
        // The lambda captures the position given to this bind, not the holder's live position, and
        // removeRaffle receives that value even if rows shift before the tap.
        holder.binding.delete.setOnClickListener(view -> removeUsualRaffle(holder, position, view));
        if (item.getProductName() != null) {
            holder.binding.rowRaffleProductValue.setText(item.getProductName());
        } else {
            holder.binding.rowRaffleProductValue.setText("-");
        }
        // The label must be non-empty and the size non-null; for example, label "Size" with size
        // "42" yields "Size: 42".
        if (item.getOptionLabel() != null && !TextUtils.isEmpty(item.getOptionLabel()) && item.getSelectedSize() != null) {
            String sizeText = new StringBuilder(item.getOptionLabel() + ": ").append(item.getSelectedSize()).toString();
            holder.binding.rowRaffleSizeLabel.setText(sizeText);
            holder.binding.rowRaffleSizeLabel.setVisibility(View.VISIBLE);
        } else {
            holder.binding.rowRaffleSizeLabel.setVisibility(View.GONE);
        }
        if (item.getLabelStatus() != null) {
            String statusText = "Status: " + item.getLabelStatus();
            holder.binding.rowRaffleStatusLable.setText(statusText);
        } else {
            holder.binding.rowRaffleStatusLable.setText("Status: -");
        }
        // Only an empty URL, compared case-insensitively to "", gets the placeholder directly; a
        // null URL goes to Glide along with every real one.
        if (item.getImageLarge() != null && item.getImageLarge().equalsIgnoreCase("")) {
            holder.binding.rowRaffleImage.setImageResource(uiConfig.getPlaceHolder());
        } else {
            Glide.with(holder.itemView.getContext()).load(item.getImageLarge()).apply(imageOptions).into(holder.binding.rowRaffleImage);
        }
        if (item.getReleaseDateFormatted() != null) {
            String releaseText = "Release date: " + item.getReleaseDateFormatted();
            holder.binding.rowRaffleReleaseDateLabel.setText(releaseText);
        } else {
            holder.binding.rowRaffleReleaseDateLabel.setText("Release date: -");
        }
        if (item.getStore() != null && item.getStore().getStoreName() != null) {
            String storeText = "Store: " + item.getStore().getStoreName();
            holder.binding.rowRaffleStoreLabel.setText(storeText);
        } else {
            // A missing store still shows the bare prefix "Store: " unless the next check hides
            // the label for virtual items.
            holder.binding.rowRaffleStoreLabel.setText("Store: ");
        }
        if (item.checkIsVirtual()) {
            holder.binding.rowRaffleStoreLabel.setVisibility(View.GONE);
        } else {
            holder.binding.rowRaffleStoreLabel.setVisibility(View.VISIBLE);
        }
        // The pickup line shows only outside the archive, with a description present and status
        // code "3"; otherwise it is hidden so a recycled row drops an earlier one.
        if (!isArchive && item.getPickUpTimeDescription() != null && item.getStatusCode() != null
                && item.getStatusCode().equalsIgnoreCase("3")) {
            holder.binding.raffleNewPickUpStartDate.setVisibility(View.VISIBLE);
            holder.binding.raffleNewPickUpStartDate.setText(item.getPickUpTimeDescription());
        } else {
            holder.binding.raffleNewPickUpStartDate.setVisibility(View.GONE);
        }
        // Holders are recycled, so without this clear the badges of the previously bound item
        // would pile up alongside the new ones.
        holder.binding.llBadge.removeAllViews();
        if (item.getBoostItems() != null) {
            // One LayoutParams object, with a start margin taken from margin_badges_top, is shared
            // by every badge in this row.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(holder.binding.getRoot().getContext().getResources()
                    .getDimensionPixelSize(R.dimen.margin_badges_top));
            for (RaffleBoostDTO dto : item.getBoostItems()) {
                // Fall back to default badge colours when the config has none for this boost type
                RCRaffleBoostItem boostFromConfig = UtilsKt.getBoostFromConfig(dto.getType(), raffleBoostItems);
                // The config hex gets a "#" prefix before Color.parseColor; for example, "FF0000"
                // becomes "#FF0000". A config value that is not six or eight hex digits makes
                // parseColor throw IllegalArgumentException and the bind fails.
                int backgroundColor = Color.parseColor(new StringBuilder("#")
                        .append(boostFromConfig != null && boostFromConfig.getBgColor() != null
                        ? boostFromConfig.getBgColor() : "FF7160DF").toString());
                int textColor = Color.parseColor(new StringBuilder("#")
                        .append(boostFromConfig != null && boostFromConfig.getTextColor() != null
                        ? boostFromConfig.getTextColor() : "FFFFFFFF").toString());
                BadgeBoostView badgeView = new BadgeBoostView(holder.binding.getRoot().getContext());
                badgeView.setLayoutParams(params);
                // Icon and label fall back independently, so a boost with a label but no icon URL
                // still shows the default icon.
                badgeView.setData(backgroundColor,
                        dto.getIconUrl() != null ? dto.getIconUrl()
                        : "https://assets.example/icons/icon_boost.png",
                        dto.getLabel() != null ? dto.getLabel() : "Boosted", textColor);
                holder.binding.llBadge.addView(badgeView);
            }
        }
    }
    
    /**
     * Binds an online raffle: swipe is always off, the delete button gets a RaffleClickListener
     * with selector 2, and the store and pickup lines are hidden. Size, product, status, image,
     * release date and badges follow the usual-raffle rules, except that a missing status leaves
     * the label blank instead of showing "Status: -".
     */
    private void handelOnlineRaffle(RaffleItem item, ViewHolderRaffleItem holder, int position) {
        holder.binding.swipe.setSwipeEnabled(false);
        holder.binding.delete.setOnClickListener(new RaffleClickListener(2));
        holder.binding.rowRaffleStoreLabel.setVisibility(View.GONE);
        holder.binding.raffleNewPickUpStartDate.setVisibility(View.GONE);
        if (item.getOptionLabel() != null && !TextUtils.isEmpty(item.getOptionLabel()) && item.getSelectedSize() != null) {
            String sizeText = new StringBuilder(item.getOptionLabel() + ": ").append(item.getSelectedSize()).toString();
            holder.binding.rowRaffleSizeLabel.setText(sizeText);
            holder.binding.rowRaffleSizeLabel.setVisibility(View.VISIBLE);
        } else {
            holder.binding.rowRaffleSizeLabel.setVisibility(View.GONE);
        }
        if (item.getProductName() != null) {
            holder.binding.rowRaffleProductValue.setText(item.getProductName());
        } else {
            holder.binding.rowRaffleProductValue.setText("-");
        }
        if (item.getLabelStatus() != null) {
            String statusText = "Status: " + item.getLabelStatus();
            holder.binding.rowRaffleStatusLable.setText(statusText);
        } else {
            holder.binding.rowRaffleStatusLable.setText("");
        }
        if (item.getImageLarge() != null && item.getImageLarge().equalsIgnoreCase("")) {
            holder.binding.rowRaffleImage.setImageResource(uiConfig.getPlaceHolder());
        } else {
            Glide.with(holder.itemView.getContext()).load(item.getImageLarge()).apply(imageOptions).into(holder.binding.rowRaffleImage);
        }
        if (item.getReleaseDateFormatted() != null) {
            String releaseText = "Release date: " + item.getReleaseDateFormatted();
            holder.binding.rowRaffleReleaseDateLabel.setText(releaseText);
        } else {
            holder.binding.rowRaffleReleaseDateLabel.setText("Release date: -");
        }
        // Cleared before rebuilding for the same recycling reason as usual raffles; the loop below
        // uses the same config lookup and the same default colours, icon and label.
        holder.binding.llBadge.removeAllViews();
        if (item.getBoostItems() != null) {
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(holder.binding.getRoot().getContext().getResources()
                    .getDimensionPixelSize(R.dimen.margin_badges_top));
            for (RaffleBoostDTO dto : item.getBoostItems()) {
                // Fall back to default badge colours when the config has none for this boost type
                RCRaffleBoostItem boostFromConfig = UtilsKt.getBoostFromConfig(dto.getType(), raffleBoostItems);
                int backgroundColor = Color.parseColor(new StringBuilder("#")
                        .append(boostFromConfig != null && boostFromConfig.getBgColor() != null
                        ? boostFromConfig.getBgColor() : "FF7160DF").toString());
                int textColor = Color.parseColor(new StringBuilder("#")
                        .append(boostFromConfig != null && boostFromConfig.getTextColor() != null
                        ? boostFromConfig.getTextColor() : "FFFFFFFF").toString());
                BadgeBoostView badgeView = new BadgeBoostView(holder.binding.getRoot().getContext());
                badgeView.setLayoutParams(params);
                badgeView.setData(backgroundColor,
                        dto.getIconUrl() != null ? dto.getIconUrl()
                        : "https://assets.example/icons/icon_boost.png",
                        dto.getLabel() != null ? dto.getLabel() : "Boosted", textColor);
                holder.binding.llBadge.addView(badgeView);
            }
        }
    }
    
    /**
     * Binds a sales token with a reduced layout: swipe is off, the delete button gets selector 3,
     * and the store, pickup and size lines are hidden. No badges are built for this mode.
     */
    private void handleSalesToken(RaffleItem item, ViewHolderRaffleItem holder, int position) {
        holder.binding.swipe.setSwipeEnabled(false);
        holder.binding.delete.setOnClickListener(new RaffleClickListener(3));
        holder.binding.rowRaffleStoreLabel.setVisibility(View.GONE);
        holder.binding.raffleNewPickUpStartDate.setVisibility(View.GONE);
        // The three text views are made visible and blanked first, so a recycled row from another
        // mode shows no leftover text before the real values are set.
        holder.binding.rowRaffleReleaseDateLabel.setVisibility(View.VISIBLE);
        holder.binding.rowRaffleReleaseDateLabel.setText("");
        holder.binding.rowRaffleProductValue.setVisibility(View.VISIBLE);
        holder.binding.rowRaffleProductValue.setText("");
        holder.binding.rowRaffleStatusLable.setVisibility(View.VISIBLE);
        holder.binding.rowRaffleStatusLable.setText("");
        if (item.getProductName() != null) {
            holder.binding.rowRaffleProductValue.setText(item.getProductName());
        } else {
            holder.binding.rowRaffleProductValue.setText("-");
        }
        holder.binding.rowRaffleSizeLabel.setVisibility(View.GONE);
        if (item.getLabelStatus() != null) {
            // Here the release-date view carries the raw status label, or "-" when there is none,
            // so no release date is ever shown for a token.
            holder.binding.rowRaffleReleaseDateLabel.setText(item.getLabelStatus());
        } else {
            holder.binding.rowRaffleReleaseDateLabel.setText("-");
        }
        if (item.getImageLarge() != null && item.getImageLarge().equalsIgnoreCase("")) {
            holder.binding.rowRaffleImage.setImageResource(uiConfig.getPlaceHolder());
        } else {
            Glide.with(holder.itemView.getContext()).load(item.getImageLarge()).apply(imageOptions).into(holder.binding.rowRaffleImage);
        }
        // The status view shows the label a second time with a "Status: " prefix; the early return
        // keeps that text, and only a missing label reaches the blank text below.
        if (item.getLabelStatus() != null) {
            String statusText = "Status: " + item.getLabelStatus();
            holder.binding.rowRaffleStatusLable.setText(statusText);
            return;
        }
        holder.binding.rowRaffleStatusLable.setText("");
    }
    
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row layout, so viewType is ignored, and every holder shares the
        // adapter's listClickListener.
        SeldetraRowRaffleItemSwipeRlBinding binding = SeldetraRowRaffleItemSwipeRlBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ViewHolderRaffleItem(binding, listClickListener);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only ViewHolderRaffleItem.
        onBindViewHolderRaffleItem((ViewHolderRaffleItem) holder, position);
    }
    
    private void onBindViewHolderRaffleItem(ViewHolderRaffleItem holder, int position) {
        // Dispatches on raffle mode; an item whose mode is none of the three, or null, leaves the
        // row's views untouched.
        RaffleItem item = mList.get(position);
        if (item.getRaffleMode() == RaffleMode.USUAL) {
            handleUsualRaffle(item, holder, position);
            return;
        }
        if (item.getRaffleMode() == RaffleMode.ONLINE) {
            handelOnlineRaffle(item, holder, position);
            return;
        }
        if (item.getRaffleMode() == RaffleMode.SALES_TOKEN) {
            handleSalesToken(item, holder, position);
        }
    }
    
    public void updateList(List<RaffleItem> list) {
        // Edits mList in place rather than replacing the reference, so the list given to the
        // constructor also ends up holding the new items; notifyDataSetChanged then redraws every
        // row.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
    
    public void removeRaffleItemWithId(long id) {
        // Scans the whole list without stopping at a match and skips items with null ids; for
        // example, ids [5, 7, 5] with id 5 select the item at index 2.
        int size = this.mList.size();
        RaffleItem found = null;
        // The last item carrying the id is the one removed
        for (int index = 0; index < size; index++) {
            RaffleItem candidate = this.mList.get(index);
            if (candidate.getId() != null && candidate.getId().longValue() == id) {
                found = candidate;
            }
        }
        // An unknown id changes nothing but still triggers a full redraw.
        if (found != null) {
            this.mList.remove(found);
        }
        notifyDataSetChanged();
    }
    
    public RaffleItem getItem(int position) {
        // Returns null instead of throwing for a negative index, an index at or past the end, or
        // an empty list.
        if (mList.size() > 0 && position < mList.size() && position >= 0) {
            return mList.get(position);
        }
        return null;
    }
    
    @Override
    public int getItemCount() {
        return mList.size();
    }
    
    public static void onOnlineRaffleDeleteClick(View view) {
        // A public static entry that takes the clicked view and forwards it to the empty
        // online-raffle handler.
        ignoreOnlineRaffleDelete(view);
    }
    
    public static void onSalesTokenDeleteClick(View view) {
        // A public static entry that takes the clicked view and forwards it to the empty
        // sales-token handler.
        ignoreSalesTokenDelete(view);
    }
    
    // Online raffles and sales tokens cannot be deleted, so their delete button does nothing
    private static void ignoreOnlineRaffleDelete(View view) {
    }
    
    private static void ignoreSalesTokenDelete(View view) {
    }
    
    private void removeUsualRaffle(ViewHolderRaffleItem holder, int position, View view) {
        // Hands the bind-time position to the listener, then drops this swipe layout from the
        // inherited item manager's shown set and closes every open row, so no row stays swiped
        // open after the list changes.
        holder.listener.removeRaffle(position);
        mItemManger.removeShownLayouts(holder.binding.swipe);
        mItemManger.closeAllItems();
    }
    
    /**
     * Holds the row binding and the adapter's listener; the row-background click is wired once
     * here, not on each bind.
     */
    public static class ViewHolderRaffleItem extends RecyclerView.ViewHolder {
        RaffleListClickListener listener;
        SeldetraRowRaffleItemSwipeRlBinding binding;
        
        public ViewHolderRaffleItem(SeldetraRowRaffleItemSwipeRlBinding binding, RaffleListClickListener listener) {
            super(binding.getRoot());
            this.listener = listener;
            this.binding = binding;
            binding.rowBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time, unlike the delete path; while an update is
                    // pending or the holder is detached this can be RecyclerView.NO_POSITION (-1),
                    // and that value is passed on unchanged.
                    listener.showRaffledetail(ViewHolderRaffleItem.this.getAdapterPosition());
                }
            });
        }
    }
}
