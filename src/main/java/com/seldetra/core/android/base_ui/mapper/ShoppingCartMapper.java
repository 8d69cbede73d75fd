/*
 * Converts a network shopping-cart DTO into the UI ShoppingCart model and can be plugged straight
 * into an RxJava chain as a Function. The untyped apply casts its input and hands it to the typed
 * overload. That overload copies the cart id, builds one CartProductItem per DTO line item, and
 * then sets the total item count. For brand, color, size and image lists only the first element is
 * read, and each one is guarded so that missing attributes leave those item fields unset.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.ShoppingCart;
import com.seldetra.core.android.cart.model.CartProductItem;
import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO;
import com.seldetra.core.android.networks.magento.model.MagentoCartProductItem;
import com.seldetra.core.android.networks.magento.model.MagentoShoppingCartDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsSizeDTO;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Function;

public class ShoppingCartMapper implements Function {

    /**
     * An input of any other type fails at the cast with ClassCastException, which RxJava passes
     * downstream as an error.
     */
    @Override
    public Object apply(Object value) throws Throwable {
        MagentoShoppingCartDTO magentoCart = (MagentoShoppingCartDTO) value;
        return apply(magentoCart);
    }

    public ShoppingCart apply(MagentoShoppingCartDTO dto) throws Exception {
        ShoppingCart shoppingCart = new ShoppingCart();
        shoppingCart.setCartId(dto.getId());

        ArrayList<CartProductItem> productItems = new ArrayList<>();

        // getItems() is iterated without a null check, so the DTO must carry a list; an empty list
        // yields a cart with no products.
        for (MagentoCartProductItem magentoProduct : dto.getItems()) {

            CartProductItem cartProduct = new CartProductItem();
            cartProduct.setSku(magentoProduct.getSku());
            cartProduct.setParentSku(magentoProduct.getSkuParent());
            cartProduct.setQty(magentoProduct.getQty());
            cartProduct.setProductName(magentoProduct.getName());
            cartProduct.setPrice(magentoProduct.getPrice());
            cartProduct.setItemId(magentoProduct.getItemId());
            cartProduct.setLoopedIn(magentoProduct.getLoopedInStatus());
            cartProduct.setMessage(magentoProduct.getMessage());
            cartProduct.setHasError(magentoProduct.getHasError());
            cartProduct.setOptions(magentoProduct.getOptions());
            cartProduct.setProductType(magentoProduct.getProductType());

            // Only the first brand entry supplies both the brand name and the brand id; any
            // further entries are ignored.
            if (magentoProduct.getBrand() != null && magentoProduct.getBrand().size() > 0) {
                MagentoBrandDTO brand = magentoProduct.getBrand().get(0);
                cartProduct.setBrandName(brand.getValue());
                cartProduct.setBrandId(brand.getId());
            }

            if (magentoProduct.getColor() != null && magentoProduct.getColor().size() > 0) {
                cartProduct.setColor(magentoProduct.getColor().get(0).getValue());
            }

            if (magentoProduct.getSize() != null && magentoProduct.getSize().size() > 0) {
                MagentoProductsSizeDTO size = magentoProduct.getSize().get(0);
                cartProduct.setSizeId(size.getSizeId());
                cartProduct.setSizeValue(size.getValue());
                cartProduct.setSizeInStock(size.getInStock());
            }

            // The image branch also checks the first element itself for null, which the brand,
            // color and size branches do not do.
            if (magentoProduct.getImages() != null &&
                    magentoProduct.getImages().size() > 0 &&
                    magentoProduct.getImages().get(0) != null) {
                BaseImageV2DTO image = magentoProduct.getImages().get(0);
                cartProduct.setProductImage(image.getMediumUrl());
            }
            productItems.add(cartProduct);
        }

        // A count supplied by the server wins over the local one. For example, two line items with
        // quantity 3 each and a null getItemsQty give itemsQty 2, the number of line items, not 6.
        if (dto.getItemsQty() != null) shoppingCart.setItemsQty(dto.getItemsQty());
        else shoppingCart.setItemsQty(productItems.size());

        shoppingCart.setProductItems(productItems);

        return shoppingCart;
    }
}
