/*
 * Carries a single Moshi-mapped value, the public_hash string, which is null until set or parsed.
 */
package com.seldetra.core.android.base_ui.model.quiz;

import com.squareup.moshi.Json;

public class SubscriptionSaveCardDTO
{
    @Json(name="public_hash")
    private String publicHash;

    public String getPublicHash() {
        return publicHash;
    }

    public void setPublicHash(String publicHash) {
        this.publicHash = publicHash;
    }
}
