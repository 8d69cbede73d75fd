/*
 * Moshi binds the "subscribe_id" key of a subscription payment response to subscribeId, which is
 * an Integer and so can be null.
 */
package com.seldetra.core.android.base_ui.model.quiz;

import com.squareup.moshi.Json;

public class SubscriptionPaymentResponseDTO {

    @Json(name = "subscribe_id")
    private Integer subscribeId;

    public Integer getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(Integer subscribeId) {
        this.subscribeId = subscribeId;
    }

}
