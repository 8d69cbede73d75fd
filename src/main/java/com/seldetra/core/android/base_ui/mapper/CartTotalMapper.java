/*
 * Builds a CartTotal from a cart-totals DTO in three passes. Scalar totals are copied across
 * directly. The total segments are then scanned by code to fill the gift card, coupon, customer
 * balance and reward fields. Finally, each cart line becomes a CartProductItem.
 * RecoveryFastShoppingCartUseCase, for example, uses it as an RxJava map function. Errors inside a
 * segment branch are caught, so one bad segment leaves the rest of the mapping intact. The item
 * list has no such guard and must be non-null.
 */
package com.seldetra.core.android.base_ui.mapper;


import com.seldetra.core.android.cart.model.CartProductItem;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.cart.model.GiftCardModel;
import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO;
import com.seldetra.core.android.networks.magento.model.GiftCardDTO;
import com.seldetra.core.android.networks.magento.model.MagentoCartProductItem;
import com.seldetra.core.android.networks.magento.model.MagentoCartTotalsDTO;
import com.seldetra.core.android.networks.magento.model.TotalSegmentDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductColorDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsSizeDTO;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public class CartTotalMapper implements Function {
    // Untyped entry point; delegates to the typed apply
    @Override
    public Object apply(Object o) throws Throwable {
        // This follows the same cast-and-forward pattern as the other mappers, and an input that
        // is not a cart-totals DTO throws ClassCastException.
        return apply((MagentoCartTotalsDTO) o);
    }

    public CartTotal apply(MagentoCartTotalsDTO cartTotal) {
        CartTotal response = new CartTotal();
        response.setGrandTotal(cartTotal.getGrandTotal());
        response.setSubTotal(cartTotal.getSubtotal());
        response.setDiscountAmount(cartTotal.getDiscountAmount());
        response.setSubtotalWithDiscount(cartTotal.getSubtotalWithDiscount());
        response.setShippingAmount(cartTotal.getShippingAmount());
        response.setShippingDiscountAmount(cartTotal.getShippingDiscountAmount());
        response.setBaseCurrencyCode(cartTotal.getBaseCurrencyCode());
        response.setCouponCode(cartTotal.getCouponCode());
        response.setItemQTY(cartTotal.getItemsQty());
        response.setBaseSubTotal(cartTotal.getBaseSubtotal());
        response.setBaseTax(cartTotal.getBaseTaxAmount());
        response.setBaseDiscount(cartTotal.getBaseDiscountAmount());
        response.setBaseShippingAmount(cartTotal.getBaseShippingAmount());
        response.setBaseGrandTotal(cartTotal.getBaseGrandTotal());
        response.setFastCartType(cartTotal.getFastCartType());
        response.setPaymentAllowed(cartTotal.getPaymentAllowed());
        response.setLoopedIn(cartTotal.getLoopedIn());
        response.setRewardsEarn(cartTotal.getRewardsEarn());
        response.setRewardOutPut(cartTotal.getRewardOutput());


        // Customer info is optional; without it, the MagentoUser on the result stays unset.
        if (cartTotal.getCustomerInfo() != null) {
            response.setMagentoUser(new MagentoUserMapper().apply(cartTotal.getCustomerInfo()));
        }

        // Filled only from giftcardaccount segments. It is set on the response even when empty, so
        // callers get an empty list rather than null when no gift cards apply.
        ArrayList<GiftCardModel> giftCardList = new ArrayList<>();
        if (cartTotal.getTotalSegments() != null) {
            // Each segment is tested against all four codes independently, matched ignoring case,
            // so "Discount" counts as discount. When two segments share a code, the later one
            // overwrites the scalar values, while gift cards from both are appended to the one
            // list.
            for (TotalSegmentDTO segment : cartTotal.getTotalSegments()) {

                //GIFT
                if (segment.getCode() != null && segment.getCode().equalsIgnoreCase("giftcardaccount")) {
                    if (segment.getExtensionAttributes() != null) {
                        if (segment.getExtensionAttributes().getGiftCards() != null) {
                            try {
                                // The value is stored before parsing. If the JSON fails to parse,
                                // the total is kept and the list holds only the cards added before
                                // the failure. A null result from fromJson also ends in the caught
                                // exception.
                                response.setGiftCardsValue(segment.getValue());
                                Moshi moshi = new Moshi.Builder().build();
                                // Gift cards arrive as a JSON array string
                                List<GiftCardDTO> list = (List<GiftCardDTO>) moshi.adapter(Types.newParameterizedType(List.class, GiftCardDTO.class))
                                        .fromJson(segment.getExtensionAttributes().getGiftCards());
                                // A string holding a two-element array gives two GiftCardDTO
                                // entries, and each becomes a GiftCardModel carrying its code and
                                // base amount.
                                for (GiftCardDTO giftCard : list) {
                                    GiftCardModel card = new GiftCardModel();
                                    card.setCode(giftCard.getCode());
                                    card.setAmount(giftCard.getBaseAmount());
                                    giftCardList.add(card);
                                }
                            } catch (Exception sus) {}
                        }
                    }
                }

                //COUPON
                if (segment.getCode() != null && segment.getCode().equalsIgnoreCase("discount") && segment.getValue() != null) {
                    try {
                        response.setCouponCodeValue(segment.getValue());
                    } catch (Exception sus) {}
                }

                //BALANCE
                if (segment.getCode() != null && segment.getCode().equalsIgnoreCase("customerbalance") && segment.getValue() != null) {
                    try {
                        response.setCustomerBalance(segment.getValue());
                    } catch (Exception sus) {}
                }

                //rewards
                if (segment.getCode() != null && segment.getCode().equalsIgnoreCase("reward") && segment.getValue() != null && segment.getTitle() != null) {
                    try {
                        // Both the value and the title must be present, or neither reward field is
                        // set.
                        response.setRewardPointValue(segment.getValue());
                        response.setRewardPointsTitle(segment.getTitle());
                    } catch (Exception sus) {}
                }
            }
        }
        response.setGiftCards(giftCardList);

        ArrayList<CartProductItem> productItems = new ArrayList<>();
        // Each element yields exactly one CartProductItem, and the output keeps the input order.
        for (MagentoCartProductItem item : cartTotal.getItems()) {
            CartProductItem cartProductItem = new CartProductItem();
            cartProductItem.setSku(item.getSku());
            cartProductItem.setParentSku(item.getSkuParent());
            cartProductItem.setProduct(item.getProduct());
            cartProductItem.setQty(item.getQty());
            cartProductItem.setProductName(item.getName());
            cartProductItem.setPrice(item.getPrice());
            // The line subtotal is copied from the base row total text rather than computed from
            // price and quantity here.
            cartProductItem.setSubTotal(item.getBaseRowTotalText());
            cartProductItem.setItemId(item.getItemId());
            cartProductItem.setLoopedIn(item.getLoopedInStatus());
            cartProductItem.setOptions(item.getOptions());
            cartProductItem.setProductType(item.getProductType());
            cartProductItem.setOriginalPrice(item.getOriginalPrice());
            cartProductItem.setWeight(item.getWeight());
            cartProductItem.setMessage(item.getMessage());
            cartProductItem.setHasError(item.getHasError());

            // Only the first entry of brand, color, size and images is used, and a null or empty
            // list leaves those fields unset. For example, a two-size list maps only the first
            // size's id, value and stock flag.
            if (item.getBrand() != null && item.getBrand().size() > 0) {
                MagentoBrandDTO brand = item.getBrand().get(0);
                cartProductItem.setBrandName(brand.getValue());
                cartProductItem.setBrandId(brand.getId());
            }

            if (item.getColor() != null && item.getColor().size() > 0) {
                MagentoProductColorDTO color = item.getColor().get(0);
                cartProductItem.setColor(color.getValue());
            }

            if (item.getSize() != null && item.getSize().size() > 0) {
                MagentoProductsSizeDTO size = item.getSize().get(0);
                cartProductItem.setSizeId(size.getSizeId());
                cartProductItem.setSizeValue(size.getValue());
                cartProductItem.setSizeInStock(size.getInStock());
            }

            if (item.getImages() != null && item.getImages().size() > 0) {
                BaseImageV2DTO image = item.getImages().get(0);
                // A null first image is skipped and leaves the product image unset; later images
                // are not tried.
                if (image != null) {
                    cartProductItem.setProductImage(item.getImages().get(0).getMediumUrl());
                }
            }

            productItems.add(cartProductItem);
        }

        response.setProductItems(productItems);

        return response;
    }
}
