/*
 * Models one size of a bundle product option: a stock flag, quantity, size id, display value, the
 * owning product option id and a selected flag that BundleSection toggles. Two static helpers
 * build sample sizes.
 */
package com.seldetra.core.android.base_ui.model.product;

import java.util.ArrayList;
import java.util.List;

public class BundleSizeOption {
    private Boolean inStock;
    private String productOptionId;
    private Integer qty;
    private String sizeId;
    private String value;

    /**
     * Starts false; BundleSection sets it when this size is chosen, and
     * BundleProductOption.getSizesModel copies it into ProductSize.
     */
    private boolean selected = false;

    /**
     * inStock is unboxed here, so it must not be null. An in-stock sample gets quantity 9 and an
     * out-of-stock one gets 0. The value is the size label followed by valuePrefix, so S with A
     * gives SA.
     */
    public static BundleSizeOption getTestItem(String value, Boolean inStock, String sizeId, String productOptionId, String valuePrefix) {
        BundleSizeOption bundleSizeOption = new BundleSizeOption();
        bundleSizeOption.setInStock(inStock);
        if (inStock) bundleSizeOption.setQty(9);
        else bundleSizeOption.setQty(0);
        bundleSizeOption.setSizeId(sizeId);
        bundleSizeOption.setProductOptionId(productOptionId);
        bundleSizeOption.setValue(value + valuePrefix);
        bundleSizeOption.setSelected(false);
        return bundleSizeOption;
    }

    /**
     * Produces S, M, L, XL and XXL with size ids 1067, 1068, 1069, 1065 and 1087; only S and XL
     * are in stock.
     */
    public static List<BundleSizeOption> getTestList(String valuePrefix, String productOptionId) {
        List<BundleSizeOption> list = new ArrayList<>();
        list.add(getTestItem("S", true, "1067", productOptionId, valuePrefix));
        list.add(getTestItem("M", false, "1068", productOptionId, valuePrefix));
        list.add(getTestItem("L", false, "1069", productOptionId, valuePrefix));
        list.add(getTestItem("XL", true, "1065", productOptionId, valuePrefix));
        list.add(getTestItem("XXL", false, "1087", productOptionId, valuePrefix));
        return list;
    }

    public Boolean getInStock() {
        return inStock;
    }

    public String getProductOptionId() {
        return productOptionId;
    }

    public Integer getQty() {
        return qty;
    }

    public String getSizeId() {
        return sizeId;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setInStock(Boolean inStock) {
        this.inStock = inStock;
    }

    public void setProductOptionId(String productOptionId) {
        this.productOptionId = productOptionId;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
