/*
 * Converts an order-confirmation response into a FinalConfirmationModel, as an RxJava Function
 * that can serve as a map step. apply copies totals and their display texts straight across and
 * reformats the creation timestamp. It builds multi-line shipping and billing address strings,
 * turns the payment method code into a display label, and filters the ordered items into
 * CartProductItem rows. Several optional sections fall back to an empty string or zero when
 * absent, while others stay at the model's defaults.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.FinalConfirmationModel;
import com.seldetra.core.android.cart.model.CartProductItem;
import com.seldetra.core.android.networks.magento.model.OrderAddressDTO;
import com.seldetra.core.android.networks.magento.model.OrderConfirmationDTO;
import com.seldetra.core.android.networks.magento.model.OrderConfirmationItemDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import io.reactivex.rxjava3.functions.Function;

public class FinalConfirmationMapper implements Function<OrderConfirmationDTO,FinalConfirmationModel> {

    /**
     * A new formatter is built on each call. It reads 24-hour timestamps shaped as year-month-day
     * hour:minute:second. A string in any other shape makes Joda's parseDateTime throw
     * IllegalArgumentException, which escapes apply.
     */
    private static DateTimeFormatter sInputDateFormat() {
        return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Prints the full month name, a two-digit day and a four-digit year. The US locale applied at
     * the call site keeps the month name in English whatever the device locale is.
     */
    private static DateTimeFormatter sOutputDateFormat() {
        return DateTimeFormat.forPattern("MMMM dd, yyyy");
    }

    /**
     * Each block below reads its own part of the DTO and writes separate model fields, so the
     * blocks do not depend on one another's order. A missing creation time becomes an empty order
     * date rather than a parse error.
     */
    @Override
    public FinalConfirmationModel apply(OrderConfirmationDTO o) throws Exception {
        FinalConfirmationModel memberModel = new FinalConfirmationModel();
        // The increment id feeds both the order number here and the incrementId field further
        // down.
        memberModel.set_orderNumber(o.getIncrementId());
        if(o.getCreatedAt() != null) {
            DateTimeFormatter fmt = sInputDateFormat().withLocale(Locale.US);
            DateTime dt = fmt.parseDateTime(o.getCreatedAt());
            String formattedDate = sOutputDateFormat().withLocale(Locale.US).print(dt);
            memberModel.set_orderDate(formattedDate);
        }else{
            memberModel.set_orderDate("");
        }
        memberModel.setSubTotalValue(o.getBaseSubtotal());
        memberModel.setSubTotal(o.getBaseSubtotalText());
        memberModel.setShippingAndHandlingValue(o.getShippingAmount());
        memberModel.setShippingAndHandling(o.getShippingAmountText());
        memberModel.setTaxValue(o.getBaseTaxAmount());
        memberModel.setTax(o.getBaseTaxAmountText());
        memberModel.setBaseDiscountValue(o.getBaseDiscountAmount());
        memberModel.set_baseDiscountText(o.getBaseDiscountAmountText());
        memberModel.setDiscountDescription(o.getDiscountDescription());
        memberModel.setTotalValue(o.getBaseGrandTotal());
        memberModel.setTotal(o.getBaseGrandTotalText());
        memberModel.setIncrementId(o.getIncrementId());
        // Only the first data-layer entry is kept. A null list, an empty list or a null first
        // entry leaves the model's data layer unset.
        if(o.getDataLayer() != null && !o.getDataLayer().isEmpty() && o.getDataLayer().get(0) != null){
            memberModel.setDataLayer(o.getDataLayer().get(0));
        }
        // Gift card, customer balance and reward amounts, with their display texts, come only from
        // the additional-data section. Without that section they keep the model's defaults.
        if(o.getMagentoAdditionalDataDTO() != null){
            memberModel.setGiftCardsText(o.getMagentoAdditionalDataDTO().getGiftCardsAmountText());
            memberModel.set_giftCardsValue(o.getMagentoAdditionalDataDTO().getGiftCardsAmount());
            memberModel.setCustomerBalanceValue(o.getMagentoAdditionalDataDTO().getCustomerBalanceAmount());
            memberModel.setCustomerBalance(o.getMagentoAdditionalDataDTO().getCustomerBalanceAmountText());
            memberModel.setRewardPointText(o.getMagentoAdditionalDataDTO().getRewardCurrencyAmountText());
            memberModel.set_rewardPointValue(o.getMagentoAdditionalDataDTO().getRewardCurrencyAmount());
        }

        if(o.getShippingAddress() != null) {
            OrderAddressDTO shippingAddress = o.getShippingAddress();
            String streetAddress1 = "", streetAddress2 = "";
            if(shippingAddress.getStreet() != null && shippingAddress.getStreet().size() == 1){
                streetAddress1 = shippingAddress.getStreet().get(0);
            }
            if(shippingAddress.getStreet() != null && shippingAddress.getStreet().size() == 2){
                streetAddress1 = shippingAddress.getStreet().get(0);
                streetAddress2 = shippingAddress.getStreet().get(1);
            }
            String fullAddress = "";
            // The name is first name, then a space, then last name. If only the last name exists,
            // the text starts with a space.
            if(shippingAddress.getFirstname() != null){
                fullAddress = fullAddress + shippingAddress.getFirstname();
                memberModel.setFirstName(shippingAddress.getFirstname());
            }
            if(shippingAddress.getLastname() != null){
                fullAddress = fullAddress.concat(" ");
                fullAddress = fullAddress + shippingAddress.getLastname();
                memberModel.setLastName(shippingAddress.getLastname());
            }

            // get(0) or get(1) may have returned null. Normalising to "" here keeps the
            // equalsIgnoreCase calls below from throwing and keeps "null" out of the text.
            if(streetAddress1 == null) streetAddress1 = "";
            if(streetAddress2 == null) streetAddress2 = "";
            if(shippingAddress.getCity() != null){
                if(streetAddress2.equalsIgnoreCase("")){
                    streetAddress2 = streetAddress2 + shippingAddress.getCity();
                }else{
                    streetAddress2 = streetAddress2.concat(", ");
                    streetAddress2 = streetAddress2 + shippingAddress.getCity();
                }
                // The city, names, email, state, country and postcode are copied onto the model
                // only from the shipping address, never from the billing address.
                memberModel.setCity(shippingAddress.getCity());
            }
            if(shippingAddress.getRegion() != null){
                if(streetAddress2.equalsIgnoreCase("")){
                    streetAddress2 = streetAddress2 + shippingAddress.getRegion();
                }else{
                    streetAddress2 = streetAddress2.concat(", ");
                    streetAddress2 = streetAddress2 + shippingAddress.getRegion();
                }
            }
            if(shippingAddress.getPostcode() != null){
                if(streetAddress2.equalsIgnoreCase("")){
                    streetAddress2 = streetAddress2 + shippingAddress.getPostcode();
                }else{
                    streetAddress2 = streetAddress2.concat(", ");
                    streetAddress2 = streetAddress2 + shippingAddress.getPostcode();
                }
            }
            if(shippingAddress.getCountryId() != null){
                if(streetAddress2.equalsIgnoreCase("")){
                    streetAddress2 = streetAddress2 + shippingAddress.getCountryId();
                }else{
                    streetAddress2 = streetAddress2.concat(", ");
                    streetAddress2 = streetAddress2 + shippingAddress.getCountryId();
                }
            }

            String fullPhone = "";
            if(shippingAddress.getTelephone() != null){
                fullPhone = fullPhone.concat(shippingAddress.getTelephone());
            }
            if(shippingAddress.getEmail() != null){
                memberModel.setEmailAddress(shippingAddress.getEmail());
            }
            // The state uses the region code, while the address text above uses the full region
            // name.
            if(shippingAddress.getRegionCode() != null){
                memberModel.setState(shippingAddress.getRegionCode());
            }
            if(shippingAddress.getCountryId() != null){
                memberModel.setCountry(shippingAddress.getCountryId());
            }
            if(shippingAddress.getPostcode() != null){
                memberModel.setPostalCode(shippingAddress.getPostcode());
            }
            fullAddress = fullAddress + "\n" + streetAddress1 + "\n" +
                    streetAddress2 + "\n"
                    + fullPhone;
            memberModel.setShippingAddress(fullAddress);

        }else{
            memberModel.setShippingAddress("");
        }

        // Billing uses the same formatting as shipping but sets only the combined billingAddress
        // string on the model.
        if(o.getBillingAddress() != null) {
            OrderAddressDTO billingAddress = o.getBillingAddress();
            String streetAddress1 = "", streetAddress2 = "";
            if(billingAddress.getStreet() != null && billingAddress.getStreet().size() == 1){
                streetAddress1 = billingAddress.getStreet().get(0);
            }
            if(billingAddress.getStreet() != null && billingAddress.getStreet().size() == 2){
                streetAddress1 = billingAddress.getStreet().get(0);
                streetAddress2 = billingAddress.getStreet().get(1);
            }
            String fullAddress = "";
            if(billingAddress.getFirstname() != null){
                fullAddress = fullAddress + billingAddress.getFirstname();
            }
            if(billingAddress.getLastname() != null){
                fullAddress = fullAddress.concat(" ");
                fullAddress = fullAddress + billingAddress.getLastname();
            }

            if(streetAddress1 == null) streetAddress1 = "";
            if(streetAddress2 == null) streetAddress2 = "";
            if(billingAddress.getCity() != null){
                if(streetAddress2.equalsIgnoreCase("")){
                    streetAddress2 = streetAddress2 + billingAddress.getCity();
                }else{
                    streetAddress2 = streetAddress2.concat(", ");
                    streetAddress2 = streetAddress2 + billingAddress.getCity();
                }
            }
            if(billingAddress.getRegion() != null){
                if(streetAddress2.equalsIgnoreCase("")){
                    streetAddress2 = streetAddress2 + billingAddress.getRegion();
                }else{
                    streetAddress2 = streetAddress2.concat(", ");
                    streetAddress2 = streetAddress2 + billingAddress.getRegion();
                }
            }
            if(billingAddress.getPostcode() != null){
                if(streetAddress2.equalsIgnoreCase("")){
                    streetAddress2 = streetAddress2 + billingAddress.getPostcode();
                }else{
                    streetAddress2 = streetAddress2.concat(", ");
                    streetAddress2 = streetAddress2 + billingAddress.getPostcode();
                }
            }
            if(billingAddress.getCountryId() != null){
                if(streetAddress2.equalsIgnoreCase("")){
                    streetAddress2 = streetAddress2 + billingAddress.getCountryId();
                }else{
                    streetAddress2 = streetAddress2.concat(", ");
                    streetAddress2 = streetAddress2 + billingAddress.getCountryId();
                }
            }
            String fullPhone = "";
            if(billingAddress.getTelephone() != null){
                fullPhone = fullPhone.concat(billingAddress.getTelephone());
            }
            fullAddress = fullAddress + "\n" + streetAddress1 + "\n" +
                    streetAddress2
                    + "\n" + fullPhone;
            memberModel.setBillingAddress(fullAddress);

        }else{
            memberModel.setBillingAddress("");
        }

        // The shipping description is passed through unchanged, including null.
        memberModel.setShippingMethod(o.getShippingDescription());

        // Known method codes are matched case-insensitively and turned into display labels. An
        // unknown code is shown as-is, and a missing payment or method gives an empty string.
        if(o.getPayment() != null && o.getPayment().getMethod() != null){
            String payStr = "";
            if(o.getPayment().getMethod().equalsIgnoreCase("shiekhdev_androidpay")){
                payStr = "Google Pay";
            }else if(o.getPayment().getMethod().equalsIgnoreCase("gene_applepay")){
                payStr = "Apple Pay";
            }else if(o.getPayment().getMethod().equalsIgnoreCase("braintree")){
                payStr = "Credit card";
            }else if(o.getPayment().getMethod().equalsIgnoreCase("free")){
                payStr = "No Payment Information Required";
            }else if(o.getPayment().getMethod().equalsIgnoreCase("braintree_paypal")){
                payStr = "PayPal";
            }else if(o.getPayment().getMethod().equalsIgnoreCase("affirm_gateway")){
                payStr = "Affirm";
            }else{
                payStr = o.getPayment().getMethod();
            }
            memberModel.setPaymentMethod(payStr);
        }else {
            memberModel.setPaymentMethod("");
        }

        List<CartProductItem> productItems = new ArrayList<>();
        // Items whose type is simple and that have a parent item are skipped, so only the parent
        // row represents them. Simple items without a parent, and every non-simple item, are kept
        // in response order.
        for(OrderConfirmationItemDTO item: o.getItems()){
            boolean isChild = item.getParentItem() != null ? true : false;

            if(item.getProductType().equalsIgnoreCase("simple") && isChild == true){
                continue;
            }
            CartProductItem product = new CartProductItem();

            product.setSku(item.getSku());
            product.setParentSku(item.getParentSku());
            product.setProductName(item.getName());
            product.setUrl(item.getProductUrl());
            product.setItemId(item.getItemId());
            product.setProductType(item.getProductType());
            // The size shows "-" unless the first size entry exists and has a non-null value.
            product.setSizeValue("-");

            if(item.getSize() != null && item.getSize().size() > 0 && item.getSize().get(0) != null
                    && item.getSize().get(0).getValue() != null){
                product.setSizeValue(item.getSize().get(0).getValue());
            }

            product.setQty(item.getQtyOrdered());
            product.setSubTotal(item.getBaseRowTotalText());
            // Only the medium URL of the first image is used. With no image the product image
            // stays unset.
            if(item.getImages() != null && item.getImages().size() > 0 && item.getImages().get(0) != null) {
                product.setProductImage(item.getImages().get(0).getMediumUrl());
            }

            product.setPrice(item.getBasePrice());
            // The brand is the first brand entry's value, or an empty string when the list is
            // empty.
            if(item.getBrand().size() > 0){
                product.setBrandName(item.getBrand().get(0).getValue());
            }else{
                product.setBrandName("");
            }
            productItems.add(product);
        }

        memberModel.setProductItems(productItems);

        // A missing entity id becomes 0.
        if(o.getEntityId() != null){
            memberModel.setEntityId(o.getEntityId());
        }else{
            memberModel.setEntityId(0);
        }

        if(o.getCustomerEmail() != null){
            memberModel.setCustomerEmail(o.getCustomerEmail());
        }else{
            memberModel.setCustomerEmail("");
        }

        // Pickup and store code are set only when extension attributes exist. Otherwise they keep
        // the model's defaults.
        if(o.getExtensionAttributes() != null){
            memberModel.setPickUp(o.getExtensionAttributes().isPickup());
            memberModel.setStoreCode(o.getExtensionAttributes().storeCode());
        }

        memberModel.setStatusLabel(o.getStatusLabel());

        return memberModel;
    }
}
