package com.seldetra.core.android.base_ui.model.quiz;

import U8.p_2;

/**
 * Holds one value, publicHash, which is null until set.
 */
public class SubscriptionSaveCardDTO
{
    @p_2(name="public_hash")
    private String publicHash;

    public String getPublicHash() {
        return publicHash;
    }

    public void setPublicHash(String publicHash) {
        this.publicHash = publicHash;
    }
}
