/*
 * Moshi binds one page of a paged referral list: the current page, the page size, the last page
 * number and the pending items on that page. The numbers are Integer, not int, so a missing key
 * reads as null instead of 0.
 */
package com.seldetra.core.android.base_ui.model.quiz;

import com.squareup.moshi.Json;

import java.util.List;

public class SubscriptionReferralPageDTO {

    @Json(name = "current_page")
    private Integer currentPage;

    @Json(name = "items_per_page")
    private Integer itemsPerPage;

    @Json(name = "last_page_number")
    private Integer lastPageNumber;


    /**
     * Starts as null, so when "items" is missing getItems() returns null rather than an empty
     * list; check it before iterating.
     */
    @Json(name = "items")
    private List<SubscriptionReferralPendingItemDTO> items = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<SubscriptionReferralPendingItemDTO> getItems() {
        return items;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public Integer getLastPageNumber() {
        return lastPageNumber;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setItems(List<SubscriptionReferralPendingItemDTO> items) {
        this.items = items;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public void setLastPageNumber(Integer lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }
}
