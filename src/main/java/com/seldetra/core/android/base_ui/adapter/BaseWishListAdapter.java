/*
 * Shows wish-list entries in a RecyclerView, binding each row from the WishListProductDTO inside a
 * WishListDTO. Matching product labels become badge views, the first image is loaded through a
 * cloned Glide request, and brand, name and prices are filled in. The list starts empty, grows
 * through updateWishListProducts and shrinks through deleteItemByWishListId, and both notify the
 * RecyclerView so its rows stay in step with the list. Row clicks reach the WishListListener as
 * adapter positions, which the caller can resolve with getWishListProduct while the list is
 * unchanged.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.ProductLabelView;
import com.seldetra.core.android.base_ui.listener.WishListListener;
import com.seldetra.core.android.common.UtilsKt;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.network.model.main.RCProductLabels;
import com.seldetra.core.android.databinding.RowWishlistItemBinding;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListDTO;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListProductDTO;

import java.util.ArrayList;
import java.util.List;

public class BaseWishListAdapter extends Adapter {

    /**
     * Backing list for the rows; updateWishListProducts replaces it with a new empty list when it
     * is given null, instead of clearing it.
     */
    protected List<WishListDTO> wishListProducts;
    protected WishListListener wishListListener;
    /**
     * Shared Glide request that is cloned on each bind, so a row's load starts from the same
     * settings without changing this template.
     */
    private RequestBuilder requestBuilder;
    private UIConfig uiConfig;
    /**
     * Label definitions matched against each product's labels to choose which badges a row shows.
     */
    private List<RCProductLabels> productLabelsConfig;

    public BaseWishListAdapter(WishListListener wishListListener, RequestBuilder requestBuilder,
                               UIConfig uiConfig, List<RCProductLabels> productLabelsConfig) {
        this.wishListListener = wishListListener;
        this.wishListProducts = new ArrayList<>();
        this.requestBuilder = requestBuilder;
        this.uiConfig = uiConfig;
        this.productLabelsConfig = productLabelsConfig;
    }

    /**
     * Removes the first entry whose wish-list item id equals wishListId parsed as an int, and
     * returns the list size afterwards. A non-numeric id makes parseInt throw, the exception is
     * swallowed and pos stays -1, so nothing is removed and the current size is returned. Example:
     * ids [5, 9] with "9" give pos 1, remove it and return 1.
     */
    public int deleteItemByWishListId(String wishListId) {
        int pos = -1;
        try {
            for (int i = 0; i < this.wishListProducts.size(); i++) {
                if (this.wishListProducts.get(i).getWishlistItemId() == Integer.parseInt(wishListId)) {
                    pos = i;
                    break;
                }
            }
        } catch (Exception e) {
        }

        if (pos != -1) {
            this.wishListProducts.remove(pos);
            // The notification uses the index the entry had, so it must come after the removal for
            // the RecyclerView to drop exactly that row.
            this.notifyItemRemoved(pos);
        }

        return wishListProducts.size();
    }

    @Override
    public int getItemCount() {
        return this.wishListProducts.size();
    }

    /**
     * Resolves the positions the listener receives; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public WishListDTO getWishListProduct(int position) {
        return this.wishListProducts.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolderWishListProduct) {
            ViewHolderWishListProduct viewHolderWishListProduct = (ViewHolderWishListProduct) holder;
            // Rows are recycled, so the previous item's badges are removed before this item's
            // badges are added.
            viewHolderWishListProduct.binding.llBadge.removeAllViews();
            WishListProductDTO item = wishListProducts.get(position).getProduct();

            List<RCProductLabels> productLabels = UtilsKt.getMatchingLabels(item.getLabels(), productLabelsConfig);

            if(!productLabels.isEmpty()) {
                // One LayoutParams object is shared by every badge in the row, so all badges get
                // the same top margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = viewHolderWishListProduct.binding.getRoot().getContext().getResources().getDimensionPixelSize(R.dimen.margin_product_label_top);

                for (RCProductLabels label : productLabels) {
                    if (label != null) {
                        ProductLabelView square = new ProductLabelView(viewHolderWishListProduct.binding.getRoot().getContext());
                        square.setLayoutParams(layoutParams);
                        square.setData(label);
                        viewHolderWishListProduct.binding.llBadge.addView(square);
                    }
                }
            }

            // With at least one image, the first image's medium URL is loaded. Otherwise any
            // pending Glide load on the view is cleared first, so that a load started for the
            // row's earlier item cannot replace the placeholder.
            if(item.getImages().size() > 0) {
                requestBuilder.clone()
                        .load(item.getImages().get(0).getMediumUrl())
                        .into(viewHolderWishListProduct.binding.rowProductImage);
            } else {
                Glide.with(viewHolderWishListProduct.binding.rowProductImage).clear(viewHolderWishListProduct.binding.rowProductImage);
                viewHolderWishListProduct.binding.rowProductImage.setImageResource(uiConfig.getPlaceHolder());
            }

            // Only the first brand value is shown, and an empty text clears the brand a recycled
            // row showed before.
            if(item.getBrand().size() > 0) {
                viewHolderWishListProduct.binding.rowBrand.setText(item.getBrand().get(0).getValue());
            } else {
                viewHolderWishListProduct.binding.rowBrand.setText("");
            }

            viewHolderWishListProduct.binding.rowProductName.setText(item.getName());

            // When showMapPrice is true, both price views are hidden and only the showMapText text
            // is shown; otherwise the two price views are shown and the MAP text is hidden.
            if(item.showMapPrice()) {
                viewHolderWishListProduct.binding.rowNewReleasePrice.setVisibility(View.GONE);
                viewHolderWishListProduct.binding.rowNewSpecialPrice.setVisibility(View.GONE);
                viewHolderWishListProduct.binding.rowMapText.setVisibility(View.VISIBLE);
                viewHolderWishListProduct.binding.rowMapText.setText(item.showMapText());
            } else {
                viewHolderWishListProduct.binding.rowNewReleasePrice.setVisibility(View.VISIBLE);
                viewHolderWishListProduct.binding.rowNewSpecialPrice.setVisibility(View.VISIBLE);
                viewHolderWishListProduct.binding.rowMapText.setVisibility(View.GONE);

                // A null price, or a price equal to "0.00" ignoring case, leaves the main price
                // blank instead of showing "$0.00".
                if (item.getPriceText() != null && !item.getPriceText().equalsIgnoreCase("0.00")) {
                    String _priceText = "$" + item.getPriceText();
                    viewHolderWishListProduct.binding.rowNewReleasePrice.setText(_priceText);
                } else {
                    viewHolderWishListProduct.binding.rowNewReleasePrice.setText("");
                }

                // A second price is shown only when the minimum price is set, is not "0.00" and
                // differs from the price text. Example: price "20.00" and min "15.00" give
                // "$15.00" as the main price and "$20.00" struck through; a min of "20.00" hides
                // the second view.
                if (item.getMinPriceText() != null && !item.getMinPriceText().equalsIgnoreCase("0.00") && !item.getMinPriceText().equalsIgnoreCase(item.getPriceText())) {
                    viewHolderWishListProduct.binding.rowNewSpecialPrice.setVisibility(View.VISIBLE);
                    String _priceText = "$" + item.getPriceText();
                    String _minPriceText = "$" + item.getMinPriceText();

                    SpannableString spannableString = new SpannableString(_priceText);
                    spannableString.setSpan(new StrikethroughSpan(), 0, _priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Regular price is shown struck through next to the reduced price
                    viewHolderWishListProduct.binding.rowNewSpecialPrice.setText(spannableString);
                    viewHolderWishListProduct.binding.rowNewReleasePrice.setText(_minPriceText);
                } else {
                    viewHolderWishListProduct.binding.rowNewSpecialPrice.setText("");
                    viewHolderWishListProduct.binding.rowNewSpecialPrice.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because the
        // RecyclerView adds the row itself.
        RowWishlistItemBinding binding = RowWishlistItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolderWishListProduct(binding, wishListListener);
    }

    /**
     * Holds a row binding and forwards clicks on the whole row and on the remove button to the
     * listener.
     */
    public static class ViewHolderWishListProduct extends ViewHolder implements View.OnClickListener {
        RowWishlistItemBinding binding;
        private WishListListener wishListListener;

        public ViewHolderWishListProduct(RowWishlistItemBinding binding, WishListListener wishListListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.wishListListener = wishListListener;
            binding.rowNewReleaseMain.setOnClickListener(this);
            binding.btnRemoveWishItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The clicked view's id picks the action. getAdapterPosition can return -1
            // (NO_POSITION) while the row is being removed or rebound, and that value is passed on
            // unchanged.
            int id = view.getId();
            if (id == R.id.row_new_release_main) {
                wishListListener.actionOpenProductFromWishList(getAdapterPosition());
            } else if (id == R.id.btn_remove_wish_item) {
                wishListListener.actionDeleteFromWishList(getAdapterPosition());
            }
        }
    }

    /**
     * A non-null list is appended to the current entries instead of replacing them, so 3 entries
     * plus a list of 2 give 5. A null list replaces the entries with an empty list. In both cases
     * notifyDataSetChanged rebinds every row.
     */
    public void updateWishListProducts(List<WishListDTO> wishListProducts) {
        if (wishListProducts == null) {
            this.wishListProducts = new ArrayList<WishListDTO>();
        } else {
            this.wishListProducts.addAll(wishListProducts);
        }
        notifyDataSetChanged();
    }
}
