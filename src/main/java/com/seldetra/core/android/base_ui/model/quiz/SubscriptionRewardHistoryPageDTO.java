/*
 * Moshi binds one page of reward-history entries: the current page, the page size, the last page
 * number and that page's items. Like the referral page, the numbers are Integer, so a missing key
 * gives null instead of 0.
 */
package com.seldetra.core.android.base_ui.model.quiz;

import com.squareup.moshi.Json;

import java.util.List;

public class SubscriptionRewardHistoryPageDTO {

    @Json(name = "current_page")
    private Integer currentPage;

    @Json(name = "items_per_page")
    private Integer itemsPerPage;

    @Json(name = "last_page_number")
    private Integer lastPageNumber;


    /**
     * Starts as null, so a response without "items" leaves getItems() null; callers should check
     * it before looping.
     */
    @Json(name = "items")
    private List<SubscriptionRewardHistoryItemDTO> items = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<SubscriptionRewardHistoryItemDTO> getItems() {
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

    public void setItems(List<SubscriptionRewardHistoryItemDTO> items) {
        this.items = items;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public void setLastPageNumber(Integer lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }
}
