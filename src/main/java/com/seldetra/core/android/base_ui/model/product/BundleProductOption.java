/*
 * Models one product choice inside a bundle section. It holds display data, a list of
 * BundleSizeOption sizes and a selected flag that BundleSection toggles. getSizesModel converts
 * the sizes into ProductSize objects, tagging each with this option's id and the section position,
 * and raises hasSize when any size is in stock. Two static helpers build sample options filled
 * with sample sizes from BundleSizeOption.getTestList.
 */
package com.seldetra.core.android.base_ui.model.product;

import com.seldetra.core.android.product.model.ProductSize;

import java.util.ArrayList;
import java.util.List;

public class BundleProductOption {
    private String image;
    private String label;
    private String optionId;
    private Double price;
    private Boolean required;
    private List<BundleSizeOption> sizes;
    private String sku;
    /**
     * getSizesModel only ever sets this to true and never clears it, so it stays true once any
     * call has seen an in-stock size.
     */
    private boolean hasSize;

    /**
     * Starts false; BundleSection.setSelectedProduct flips it, and BundleSection.getProductLinks
     * copies it into each ProductLink.
     */
    private boolean selected = false;

    /**
     * Label and optionId come from the arguments, while the image URL and SKU are fixed. The sizes
     * are BundleSizeOption samples whose values end with sizeLabelPrefix.
     */
    public static BundleProductOption getTestItem(String image, String label, String optionId, String sizeLabelPrefix) {
        BundleProductOption bundleProductOption = new BundleProductOption();
        bundleProductOption.setImage("https://cdn.store.example/media/catalog/product/cache/small_image/240x300/beff4985b56e3afdbeabfc89641a4582/8/8/889354091571_base_image.jpeg");
        bundleProductOption.setLabel(label);
        bundleProductOption.setOptionId(optionId);
        bundleProductOption.setSku("VN0A312SHGB-HGB");
        bundleProductOption.setSizes(BundleSizeOption.getTestList(sizeLabelPrefix, optionId));
        return bundleProductOption;
    }

    /**
     * Builds five sample options, labelled Vans1 to Vans5, that all share the given optionId.
     * Their size values end with A, B, C, D and F in turn, so the first option's S size reads SA.
     */
    public static List<BundleProductOption> getTestList(String optionId) {
        List<BundleProductOption> list = new ArrayList<>();
        list.add(getTestItem("11106", "Vans1", optionId, "A"));
        list.add(getTestItem("11107", "Vans2", optionId, "B"));
        list.add(getTestItem("11108", "Vans3", optionId, "C"));
        list.add(getTestItem("11109", "Vans4", optionId, "D"));
        list.add(getTestItem("11110", "Vans5", optionId, "F"));
        return list;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public String getOptionId() {
        return optionId;
    }

    public Double getPrice() {
        return price;
    }

    public Boolean getRequired() {
        return required;
    }

    public List<BundleSizeOption> getSizes() {
        return sizes;
    }

    /**
     * Returns an empty list when sizes is null or empty. sectionPosition is copied into each
     * ProductSize to tie it back to its section, and bundleSectionId receives this option's own
     * optionId.
     */
    public List<ProductSize> getSizesModel(int sectionPosition) {
        List<ProductSize> productSizes = new ArrayList<>();
        if (sizes != null && !sizes.isEmpty()) {
            for (BundleSizeOption bundleSizeOption : sizes) {
                // A null inStock counts as not in stock here, so it cannot raise hasSize.
                if (bundleSizeOption.getInStock() != null && bundleSizeOption.getInStock()) setHasSize(true);
                ProductSize productSize = new ProductSize();
                productSize.setAvailable(bundleSizeOption.getInStock());
                productSize.setQty(bundleSizeOption.getQty());
                productSize.setSizeLabel(bundleSizeOption.getValue());
                productSize.setSizeId(bundleSizeOption.getSizeId());
                productSize.setSelected(bundleSizeOption.isSelected());
                productSize.setBundleSectionId(getOptionId());
                productSize.setProductOptionId(bundleSizeOption.getProductOptionId());
                productSize.setBundleSectionPosition(sectionPosition);
                productSizes.add(productSize);
            }
        }
        return productSizes;
    }

    public String getSku() {
        return sku;
    }

    public boolean isHasSize() {
        return hasSize;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setHasSize(boolean hasSize) {
        this.hasSize = hasSize;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSizes(List<BundleSizeOption> sizes) {
        this.sizes = sizes;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
