/*
 * Holds the state of a paged product list in which product rows, category banners and a leading
 * CMS block share one list of ProductItem. Pages are appended through addNewItemToProductList.
 * That method accepts only the page equal to currentPage and then increments currentPage.
 * clearList resets both the list and the page counter. Wishlist state is changed either by
 * replacing wishListShorts or by flipping one item through applyWishListItem. Subclasses supply
 * the holders and the image preload request.
 */
package com.seldetra.core.android.base_ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.base_ui.listener.ProductClickListener;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.networks.magento.model.product.CategoryBanner;
import com.seldetra.core.android.product.repo.model.WishListShort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseProductsMainListAdapter extends RecyclerView.Adapter {

    /**
     * View type numbers for the three kinds of ProductItem. getItemViewType picks one based on
     * which field of the item is set.
     */
    public static final int TYPE_PRODUCT = 10;
    public static final int TYPE_CATEGORY_BANNER = 11;
    public static final int TYPE_CMS_ITEMS_TOP = 12;

    protected ProductClickListener productClickListener;

    /**
     * The next page addNewItemToProductList will accept. It starts at 1 and goes back to 1 in
     * clearList.
     */
    protected int currentPage = 1;
    protected Boolean isFromSearch = false;

    protected List<ProductItem> magentoProducts;
    protected List<WishListShort> wishListShorts;

    /**
     * Wraps the CMS items in a single ProductItem and puts it at index 0. It creates the list if
     * none exists yet. Every existing row shifts down by one, so the whole data set is reported as
     * changed.
     */
    public void addCMSItems(List<CMSBlockListItem> items) {
        ProductItem productItem = new ProductItem();
        productItem.setCmsTopItem(items);

        if (magentoProducts == null) magentoProducts = new ArrayList<>();
        magentoProducts.add(0, productItem);

        notifyDataSetChanged();
    }

    public void addNewItemToProductList(ArrayList<ProductItem> containerProducts, ArrayList<CategoryBanner> containerBanner, int page) {

        if (containerBanner == null) {
            containerBanner = new ArrayList<>();
        }

        // Only the expected page is applied. Example: with currentPage 2, a call for page 2 is
        // applied and currentPage becomes 3. A repeated call for page 2, or a call for page 4,
        // then does nothing. magentoProducts must already be non-null here.
        if (currentPage == page) {

            int lastItemPosition = magentoProducts.size();
            magentoProducts.addAll(containerProducts);
            int insertedBanners = 0;
            // insert category banners at their 1-based positions within the new page
            if (!containerBanner.isEmpty()) {
                for (CategoryBanner banner : containerBanner) {
                    ProductItem productItem = new ProductItem();
                    productItem.setCategoryBanner(banner);
                    // A banner with no position is skipped, and its ProductItem is dropped.
                    // Banners are inserted in list order, and each insertion grows the list, which
                    // raises the upper bound checked for the banners that follow.
                    if (banner.getPosition() != null) {
                        // Banner positions are 1-based over the whole list. Example: 20 items,
                        // then 10 appended, gives size 30. Position 25 goes to index 24. Position
                        // 21 goes to index 20. Anything past the end is dropped.
                        int position = banner.getPosition()-1;
                        if (position >= lastItemPosition && position < magentoProducts.size()) {
                            magentoProducts.add(position, productItem);
                            insertedBanners++;
                        }
                    }
                }
            }

            currentPage++;
            int positionStart = lastItemPosition;
            // Every banner is inserted at or after lastItemPosition, so it belongs in the same inserted
            // range as the new products.
            int itemCount = containerProducts.size() + insertedBanners;
            notifyItemRangeInserted(positionStart, itemCount);

        }
    }

    public void clearList() {
        magentoProducts.clear();
        currentPage = 1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return magentoProducts.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The banner check comes first, so an item with both a banner and CMS items reports
        // TYPE_CATEGORY_BANNER.
        if (magentoProducts.get(position).getCategoryBanner() != null) {
            return TYPE_CATEGORY_BANNER;
        } else if (magentoProducts.get(position).getCmsTopItem() != null) {
            return TYPE_CMS_ITEMS_TOP;
        } else {
            return TYPE_PRODUCT;
        }
    }

    /**
     * Returns exactly one model per adapter position. It is meant to pair with
     * getPreloadRequestBuilder, which builds the image request for that model.
     */
    public List<ProductItem> getPreloadItems(int position) {
        return Collections.singletonList(magentoProducts.get(position));
    }

    public ProductItem getProductItem(int position) {
        return magentoProducts.get(position);
    }

    public abstract RequestBuilder getPreloadRequestBuilder(@NonNull Object item);

    public void updateWishListShort(List<WishListShort> wishListShorts) {
        this.wishListShorts = wishListShorts;
        notifyDataSetChanged();
    }

    /**
     * Linear search that stops at the first item whose id equals the parsed productId. Only that
     * item's wishlist flag changes, and only that row is redrawn.
     */
    public void applyWishListItem(String productId, boolean addedToWishList) {

        int indexToUpdate = -1;
        try {
            for (int i = 0; i < magentoProducts.size(); i++) {
                Integer id = magentoProducts.get(i).getId();
                if (id == Integer.parseInt(productId)) {
                    indexToUpdate = i;
                    magentoProducts.get(i).setInWishList(addedToWishList);
                    break;
                }
            }
        } catch (Exception ignored) {

        }

        if (indexToUpdate != -1) {
            notifyItemChanged(indexToUpdate);
        }
    }
}
