/*
 * Pairs an int section type, set at construction, with an optional BundleSection that is
 * auto-selected when assigned.
 */
package com.seldetra.core.android.base_ui.model.product;

public class ProductModel {
    private BundleSection bundleSection;
    private int sectionType;

    public  ProductModel(int sectionType){
        this.sectionType = sectionType;
    }

    public BundleSection getBundleSection() {
        return bundleSection;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setBundleSection(BundleSection bundleSection) {
        // Auto-selection runs before the section is stored, so the section must be non-null with
        // its product options set. Single-choice sections therefore arrive preselected.
        bundleSection.autoSelectOptions();
        this.bundleSection = bundleSection;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }
}
