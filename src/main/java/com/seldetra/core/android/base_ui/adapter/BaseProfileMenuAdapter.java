/*
 * Shows a list of profile menu rows, each with an image, an optional title and subtitle, and an
 * optional colour that tints the image and both texts. The host supplies rows through
 * setProfileMenuItems, which replaces the list and redraws every row; onCreateViewHolder inflates
 * one row layout per holder and onBindViewHolder fills it. Each holder records the layout's
 * default tint and text colours when it is created, so a recycled row that had a colour override
 * can be returned to its defaults. A tap on a row's main view reports that row's adapter position
 * to the click listener.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.listener.ProfileMenuClickListener;
import com.seldetra.core.android.base_ui.model.ProfileMenuItem;
import com.seldetra.core.android.databinding.BaseProfileMenuViewIdBinding;

import java.util.ArrayList;

public class BaseProfileMenuAdapter extends RecyclerView.Adapter<BaseProfileMenuAdapter.ProfileMenuItemViewHolder> {
    /**
     * Receives the adapter position of tapped rows; it is handed to every holder at creation.
     */
    private ProfileMenuClickListener listener;
    /**
     * Backing list; it starts empty and is replaced, not copied, by setProfileMenuItems.
     */
    private ArrayList<ProfileMenuItem> profileMenuItems;

    @NonNull
    @Override
    public ProfileMenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseProfileMenuViewIdBinding itemLayout = BaseProfileMenuViewIdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProfileMenuItemViewHolder(itemLayout, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileMenuItemViewHolder holder, int position) {
        // Each visibility is set in both branches because holders are recycled: a row bound
        // earlier with a missing title stays GONE unless it is made VISIBLE again here.
        ProfileMenuItem itemData = profileMenuItems.get(position);
        holder.binding.image.setImageResource(itemData.getImageResourceId());

        if (itemData.getTitle() != null) {
            holder.binding.title.setVisibility(View.VISIBLE);
            holder.binding.title.setText(itemData.getTitle());
        } else {
            holder.binding.title.setVisibility(View.GONE);
        }

        if (itemData.getSubTitle() != null) {
            holder.binding.subtitle.setVisibility(View.VISIBLE);
            holder.binding.subtitle.setText(itemData.getSubTitle());
        } else {
            holder.binding.subtitle.setVisibility(View.GONE);
        }

        // -1 means no colour override. In that case the layout's default tint and text colours
        // are restored.
        if (itemData.getMainColor() != -1) {
            // The main colour is a colour resource id, resolved against the row's context before
            // use.
            ImageViewCompat.setImageTintList(holder.binding.image, ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.getContext(), itemData.getMainColor())));
            holder.binding.title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), itemData.getMainColor()));
            holder.binding.subtitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), itemData.getMainColor()));
        } else {
            ImageViewCompat.setImageTintList(holder.binding.image, holder.defaultImageTint);
            holder.binding.title.setTextColor(holder.defaultTitleColors);
            holder.binding.subtitle.setTextColor(holder.defaultSubtitleColors);
        }

    }

    public BaseProfileMenuAdapter(ProfileMenuClickListener listener) {
        this.listener = listener;
        profileMenuItems = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        return profileMenuItems.size();
    }

    /**
     * Returns the live list, so changes made through it are not drawn until the adapter is
     * notified.
     */
    public ArrayList<ProfileMenuItem> getProfileMenuItems() {
        return profileMenuItems;
    }

    /**
     * The list must not be null, since getItemCount calls size on it.
     */
    public void setProfileMenuItems(ArrayList<ProfileMenuItem> profileMenuItems) {
        this.profileMenuItems = profileMenuItems;
        notifyDataSetChanged();
    }

    public static class ProfileMenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ProfileMenuClickListener listener;
        BaseProfileMenuViewIdBinding binding;
        final ColorStateList defaultImageTint;
        final ColorStateList defaultTitleColors;
        final ColorStateList defaultSubtitleColors;


        public ProfileMenuItemViewHolder(BaseProfileMenuViewIdBinding itemBinding, ProfileMenuClickListener listener) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            // Captured before any binding changes them, so these hold the colours of the freshly
            // inflated layout that onBindViewHolder restores when there is no override.
            defaultImageTint = ImageViewCompat.getImageTintList(binding.image);
            defaultTitleColors = binding.title.getTextColors();
            defaultSubtitleColors = binding.subtitle.getTextColors();
            this.listener = listener;
            binding.mainView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.main_view) {
                // The position can be RecyclerView.NO_POSITION if the row is tapped while its
                // removal is pending; the listener receives it unchanged.
                listener.openMenuItem(getAdapterPosition());
            }
        }
    }
}
