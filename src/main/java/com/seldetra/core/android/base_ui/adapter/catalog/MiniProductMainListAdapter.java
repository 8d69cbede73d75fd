/*
 * Binds compact product cells in a RecyclerView from ProductItem entries: label badges, name,
 * brand, either a MAP text or one or two prices, the wish-list heart, a looped-in marker and the
 * medium image. Images are loaded through one Glide request built in the constructor with full
 * disk caching, high priority and the configured placeholder, and every load clones that request.
 * getPreloadRequestBuilder builds the same request, so preloaded images match the ones bound to
 * the cells. Clicks on the cell and on the wish-list button reach the ProductClickListener as
 * adapter positions.
 */
package com.seldetra.core.android.base_ui.adapter.catalog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.adapter.BaseProductsMainListAdapter;
import com.seldetra.core.android.base_ui.customView.ProductLabelView;
import com.seldetra.core.android.base_ui.listener.ProductClickListener;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.common.UtilsKt;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.network.model.main.RCProductLabels;
import com.seldetra.core.android.databinding.RowRelativeProductCellRlBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class MiniProductMainListAdapter extends BaseProductsMainListAdapter {

    /**
     * Template request that is only cloned and never loaded directly, so calls made for one row,
     * such as dontAnimate, do not change it.
     */
    private final RequestBuilder<Drawable> requestBuilder;
    private UIConfig uiConfig;

    private List<RCProductLabels> productLabelsConfig;

    public MiniProductMainListAdapter(
            UIConfig uiConfig,
            List<ProductItem> magentoProducts,
            ProductClickListener productClickListener,
            Context context, Boolean isFromSearch,
            List<RCProductLabels> productLabelsConfig) {
        // magentoProducts, isFromSearch and productClickListener are inherited fields, and this
        // constructor sets them.
        this.isFromSearch = isFromSearch;
        this.magentoProducts = magentoProducts;
        this.productClickListener = productClickListener;
        this.uiConfig = uiConfig;
        this.productLabelsConfig = productLabelsConfig;

        // The placeholder is set on the template, so every cloned load shows it until its image
        // arrives.
        requestBuilder = Glide.with(context)
                .asDrawable()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .placeholder(uiConfig.getPlaceHolder());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowRelativeProductCellRlBinding binding = RowRelativeProductCellRlBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolderProductItem(binding, productClickListener);
    }

    private void onBindViewHolderProduct(ViewHolderProductItem holder, int position) {
        // Badges are cleared before the null check. A null list or a null item ends the bind
        // early.
        holder.binding.llBadge.removeAllViews();

        if (magentoProducts == null || magentoProducts.get(position) == null) return;

        ProductItem item = magentoProducts.get(position);

        List<RCProductLabels> productLabels = UtilsKt.getMatchingLabels(item.getLabels(), productLabelsConfig);

        if(!productLabels.isEmpty()) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = holder.binding.getRoot().getContext().getResources().getDimensionPixelSize(R.dimen.margin_product_label_top);

            for (RCProductLabels label : productLabels) {
                if (label != null) {
                    ProductLabelView square = new ProductLabelView(holder.binding.getRoot().getContext());
                    square.setLayoutParams(layoutParams);
                    square.setData(label);
                    holder.binding.llBadge.addView(square);
                }
            }
        }

        holder.binding.rowProductName.setText(item.getName());

        // A null brand becomes empty text, so a recycled cell does not keep the previous item's
        // brand.
        if (item.getBrand() != null) {
            holder.binding.rowBrand.setText(item.getBrand());
        } else {
            holder.binding.rowBrand.setText("");
        }

        // With isShowMapPrice set, both price views are hidden and only rowMapText shows
        // getMapPriceText.
        if (item.isShowMapPrice()){
            holder.binding.rowNewReleasePrice.setText(item.getMapPriceText());
            holder.binding.rowNewSpecialPrice.setVisibility(View.GONE);
            holder.binding.rowNewReleasePrice.setVisibility(View.GONE);
            holder.binding.rowNewSpecialPrice.setVisibility(View.GONE);
            holder.binding.rowMapText.setVisibility(View.VISIBLE);
            holder.binding.rowMapText.setText(item.getMapPriceText());
        } else {

            holder.binding.rowNewReleasePrice.setVisibility(View.VISIBLE);
            holder.binding.rowNewSpecialPrice.setVisibility(View.VISIBLE);
            holder.binding.rowMapText.setVisibility(View.GONE);

            // Only a null price blanks the main price, so a price of "0.00" here is shown as
            // "$0.00".
            if (item.getPriceText() != null) {
                String _priceText = "$" + item.getPriceText();
                holder.binding.rowNewReleasePrice.setText(_priceText);
            } else {
                holder.binding.rowNewReleasePrice.setText("");
            }

            // The reduced price is shown when a min price exists and its text is neither "0.00"
            // nor the price text. Example: price "50.00" and min "39.99" give "$39.99" as the main
            // price, with "$50.00" shown struck through, at 90% size and in grey.
            if (item.getMinPrice() != null && !item.getMinPriceText().equalsIgnoreCase("0.00") && !item.getMinPriceText().equalsIgnoreCase(item.getPriceText())) {
                holder.binding.rowNewSpecialPrice.setVisibility(View.VISIBLE);
                String _priceText = "$" + item.getPriceText();
                String _minPriceText = "$" + item.getMinPriceText();

                SpannableString spannableString = new SpannableString(_priceText);
                spannableString.setSpan(new StrikethroughSpan(), 0, _priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(0.9f), 0, _priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, _priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Regular price is shown struck through, smaller and grey, next to the reduced price
                holder.binding.rowNewSpecialPrice.setText(spannableString);
                holder.binding.rowNewReleasePrice.setText(_minPriceText);
            } else {
                holder.binding.rowNewSpecialPrice.setText("");
                holder.binding.rowNewSpecialPrice.setVisibility(View.GONE);
            }
        }

        // The heart icon and its tint follow isInWishList: a red icon tinted red, or otherwise a
        // white icon tinted black. Both are set on every bind because cells are recycled.
        if (item.isInWishList()) {
            holder.binding.btnAddToWishItem.setImageResource(uiConfig.getWishListIconRed());
            holder.binding.btnAddToWishItem.setImageTintList(ColorStateList.valueOf(holder.binding.getRoot().getContext().getColor(R.color.red)));
        } else {
            holder.binding.btnAddToWishItem.setImageResource(uiConfig.getWishListIconWhite());
            holder.binding.btnAddToWishItem.setImageTintList(ColorStateList.valueOf(holder.binding.getRoot().getContext().getColor(R.color.black)));
        }

        // Search results hide the wish-list button. The isWishListEnabled check at the end of the
        // bind runs later, so a disabled wish list hides the button even outside search.
        if (this.isFromSearch) {
            holder.binding.btnAddToWishItem.setVisibility(View.GONE);
        } else {
            holder.binding.btnAddToWishItem.setVisibility(View.VISIBLE);
        }

        if (item.getImageMedium() != null && !item.getImageMedium().equals("")) {
            String imgUrl = item.getImageMedium();
            if (!imgUrl.contains("http")) {
                imgUrl = "https:" + item.getImageMedium();
            }
            requestBuilder.clone()
                    .load(imgUrl)
                    .dontAnimate()
                    .into(holder.binding.rowProductImage);
        } else {
            holder.binding.rowProductImage.setImageResource(uiConfig.getPlaceHolder());
        }

        // Both the config flag and a non-null, true isLoopedIn are needed. The null check comes
        // first because isLoopedIn returns a boxed Boolean, which would throw when unboxed if it
        // were null.
        if (uiConfig.getLoopedInEnabled() && item.isLoopedIn() != null && item.isLoopedIn()) {
            holder.binding.loopedInImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.loopedInImage.setVisibility(View.GONE);
        }

        if (!uiConfig.isWishListEnabled())
            holder.binding.btnAddToWishItem.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every holder is cast to ViewHolderProductItem, the only type onCreateViewHolder creates.
        onBindViewHolderProduct((ViewHolderProductItem) holder, position);
    }

    @Override
    public RequestBuilder getPreloadRequestBuilder(Object item) {
        return getPreloadRequestBuilder((ProductItem)item);
    }

    /**
     * Uses the same "https:" prefix rule as onBindViewHolderProduct, so preload and display use
     * the same URL. A null getImageMedium is loaded as null, which gives the placeholder.
     */
    public RequestBuilder getPreloadRequestBuilder(ProductItem productItem) {
        String imgUrl = productItem.getImageMedium();

        if (imgUrl != null && !imgUrl.contains("http")) {
            imgUrl = "https:" + productItem.getImageMedium();
        }

        return requestBuilder.clone()
                .load(imgUrl);
    }

    /**
     * Holds a cell binding and wires its two click targets once, when the holder is created. The
     * position is read at click time, so it reflects any moves or removals since the cell was
     * bound.
     */
    public static class ViewHolderProductItem extends ViewHolder {

        RowRelativeProductCellRlBinding binding;
        private final ProductClickListener listener;

        public ViewHolderProductItem(RowRelativeProductCellRlBinding binding, ProductClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            binding.rowNewReleaseMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can return -1 (NO_POSITION) while the cell is being
                    // removed or rebound, and that value is passed to the listener unchanged.
                    listener.openProduct(getAdapterPosition());
                }
            });

            binding.btnAddToWishItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.addProductToWishList(getAdapterPosition());
                }
            });
        }
    }
}
