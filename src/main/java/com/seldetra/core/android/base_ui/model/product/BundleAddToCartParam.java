/*
 * Describes one parameter for adding a bundle to the cart. BundleSection.getBundleAddToCartParams
 * builds these in pairs that share the section's optionId. One is flagged as a configurable-item
 * option and carries the chosen size in optionValue. The other is flagged as a bundle option and
 * carries qty and the chosen product in optionSelections.
 */
package com.seldetra.core.android.base_ui.model.product;

import java.util.List;

public class BundleAddToCartParam {
    private boolean isBundleOption;
    private boolean isConfigurableItemOption;
    private String optionId;
    private List<String> optionSelections;
    private String optionValue;
    /**
     * Quantity is kept as text; BundleSection sets it to "1".
     */
    private String qty;

    public String getOptionId() {
        return optionId;
    }

    public List<String> getOptionSelections() {
        return optionSelections;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public String getQty() {
        return qty;
    }

    public boolean isBundleOption() {
        return isBundleOption;
    }

    public boolean isConfigurableItemOption() {
        return isConfigurableItemOption;
    }

    public void setIsBundleOption(boolean bundleOption) {
        isBundleOption = bundleOption;
    }

    public void setIsConfigurableItemOption(boolean configurableItemOption) {
        isConfigurableItemOption = configurableItemOption;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionSelections(List<String> optionSelections) {
        this.optionSelections = optionSelections;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
