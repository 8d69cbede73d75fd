/*
 * Wraps one gift card code string, set by the constructor and read through getCode().
 */
package com.seldetra.core.android.base_ui.event;

public class EventApplyGiftCard {
    private String code;

    public EventApplyGiftCard(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
