/*
 * Holds one section of a bundle product: its product options, each with sizes, and the current
 * choice, recorded both as list positions and as option ids. setSelectedProduct and
 * setSelectedSize move the choice and flip the selected flags on the affected options and sizes.
 * setSelectedSize indexes into the currently selected product, so it must follow
 * setSelectedProduct. getBundleAddToCartParams turns the stored ids into cart parameters, and
 * getProductLinks turns options into ProductLink rows. Positions default to 0 and ids to the empty
 * string, which the checks treat as nothing chosen.
 */
package com.seldetra.core.android.base_ui.model.product;

import com.seldetra.core.android.base_ui.model.ProductLink;

import java.util.ArrayList;
import java.util.List;

public class BundleSection {
    private Integer optionId;
    private List<BundleProductOption> productOptions;
    private Boolean required;
    private String sectionTitle;
    private String sku;
    private String type;
    private int selectedProductPosition = 0;
    private int selectedSizePosition = 0;
    private String selectedProductOptionId = "";
    private String selectedSizeOptionId = "";

    /**
     * Requires non-null productOptions. With exactly one option it selects it, and if that option
     * has exactly one size it selects that size too, so a single-choice section needs no user
     * input.
     */
    public void autoSelectOptions() {
        //If product options in this section is 1, autoselect the product option option
        if (getProductOptions().size() == 1) {
            setSelectedProduct(0);
            BundleProductOption bundleProduct = getProductOptions().get(0);
            if (bundleProduct.getSizes().size() == 1) {
                BundleSizeOption bundleSize = bundleProduct.getSizes().get(0);
                setSelectedSize(bundleSize.getProductOptionId(), bundleSize.getSizeId(), 0);
            }
        }
    }

    public List<BundleAddToCartParam> getBundleAddToCartParams() {
        List<BundleAddToCartParam> addToCartParams = new ArrayList<>();

        // Emits the pair unless both ids are empty, so a stored product id with an empty size id
        // still produces parameters. Example: optionId 12, product id "345" and size id "67" give
        // a configurable-item param (optionId "12", optionValue "67"), then a bundle param
        // (optionId "12", qty "1", selections ["345"]).
        if (!(selectedProductOptionId.equalsIgnoreCase("") && selectedSizeOptionId.equalsIgnoreCase(""))) {
            BundleAddToCartParam bundleAddToCartParam = new BundleAddToCartParam();
            bundleAddToCartParam.setIsConfigurableItemOption(true);
            bundleAddToCartParam.setIsBundleOption(false);
            // String.valueOf on a null optionId yields the text null.
            bundleAddToCartParam.setOptionId(String.valueOf(getOptionId()));
            bundleAddToCartParam.setOptionValue(selectedSizeOptionId);
            addToCartParams.add(bundleAddToCartParam);

            BundleAddToCartParam bundleProductOption = new BundleAddToCartParam();
            bundleProductOption.setIsBundleOption(true);
            bundleProductOption.setIsConfigurableItemOption(false);
            bundleProductOption.setQty("1");
            bundleProductOption.setOptionId(String.valueOf(getOptionId()));
            List<String> productOptions = new ArrayList<>();
            productOptions.add(selectedProductOptionId);
            bundleProductOption.setOptionSelections(productOptions);
            addToCartParams.add(bundleProductOption);
        }
        return addToCartParams;
    }

    public Integer getOptionId() {
        return optionId;
    }

    /**
     * Returns an empty list when there are no options. productId is always left empty, and
     * sectionId is this section's optionId as text.
     */
    public List<ProductLink> getProductLinks(int sectionPosition) {
        List<ProductLink> productLinks = new ArrayList<>();
        if (productOptions != null && !productOptions.isEmpty()) {
            for (BundleProductOption bundleProductOption : productOptions) {
                ProductLink productLink = new ProductLink();
                productLink.setProductId("");
                productLink.setImage(bundleProductOption.getImage());
                productLink.setName(bundleProductOption.getLabel());
                productLink.setSku(bundleProductOption.getSku());
                productLink.setSectionId(String.valueOf(getOptionId()));
                productLink.setSelected(bundleProductOption.isSelected());
                productLink.setBundleSectionPosition(sectionPosition);
                productLink.setPrice(bundleProductOption.getPrice());
                productLinks.add(productLink);
            }
        }
        return productLinks;
    }

    public List<BundleProductOption> getProductOptions() {
        return productOptions;
    }

    public Boolean getRequired() {
        return required;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getSelectedProductOptionId() {
        return selectedProductOptionId;
    }

    public int getSelectedProductPosition() {
        return selectedProductPosition;
    }

    public String getSelectedSizeOptionId() {
        return selectedSizeOptionId;
    }

    public int getSelectedSizePosition() {
        return selectedSizePosition;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    /**
     * True only when both a product option id and a size option id are stored.
     */
    public boolean isSelectedSize() {
        if (!selectedProductOptionId.equalsIgnoreCase("") && !selectedSizeOptionId.equalsIgnoreCase("")) {
            return true;
        }
        return false;
    }

    /**
     * Optional sections always pass; required ones pass only with both ids set. required is
     * unboxed here, so it must be set before this is called.
     */
    public boolean ishasSelectedSize() {
        if (required) {
            if (!selectedProductOptionId.equalsIgnoreCase("") && !selectedSizeOptionId.equalsIgnoreCase(""))
                return true;
            return false;
        } else return true;
    }

    public void setOptionId(Integer optionId) {
        this.optionId = optionId;
    }

    public void setProductOptions(List<BundleProductOption> productOptions) {
        this.productOptions = productOptions;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    /**
     * Clears the previous product's flag and the flag on its size at selectedSizePosition, so that
     * product must have a size at that index. The size choice resets to position 0 and an empty
     * id. selectedProductOptionId keeps its old value until setSelectedSize runs.
     */
    public void setSelectedProduct(int selectedProductPosition) {
        getProductOptions().get(this.selectedProductPosition).setSelected(false);
        getProductOptions().get(this.selectedProductPosition).getSizes().get(selectedSizePosition).setSelected(false);
        selectedSizePosition = 0;
        selectedSizeOptionId = "";
        getProductOptions().get(selectedProductPosition).setSelected(true);
        this.selectedProductPosition = selectedProductPosition;
    }

    public void setSelectedProductOptionId(String selectedProductOptionId) {
        this.selectedProductOptionId = selectedProductOptionId;
    }

    /**
     * This setter and the plain setters below change positions and ids without touching any
     * selected flags, unlike setSelectedProduct and setSelectedSize.
     */
    public void setSelectedProductPosition(int selectedProductPosition) {
        this.selectedProductPosition = selectedProductPosition;
    }

    public void setSelectedSize(String productOptionId, String sizeOptionId, int selectedSizePosition) {
        // Choosing the already stored size id again, ignoring case, changes nothing. Otherwise the
        // old size's flag on the current product is cleared before the new one is set, and both
        // ids are stored.
        if (!selectedSizeOptionId.equalsIgnoreCase(sizeOptionId)) {
            getProductOptions().get(selectedProductPosition).getSizes().get(this.selectedSizePosition).setSelected(false);
            getProductOptions().get(selectedProductPosition).getSizes().get(selectedSizePosition).setSelected(true);
            this.selectedSizePosition = selectedSizePosition;
            this.selectedSizeOptionId = sizeOptionId;
            this.selectedProductOptionId = productOptionId;
        }
    }

    public void setSelectedSizeOptionId(String selectedSizeOptionId) {
        this.selectedSizeOptionId = selectedSizeOptionId;
    }

    public void setSelectedSizePosition(int selectedSizePosition) {
        this.selectedSizePosition = selectedSizePosition;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setType(String type) {
        this.type = type;
    }
}
