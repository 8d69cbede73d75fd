/*
 * Selects the persistence backend; HSPolicy defaults to SHARED_PREFERENCES.
 */
package com.dalvitro.mobile_sdk.main.policy

import androidx.annotation.Keep

@Keep
enum class HSStorageMethod {
    SHARED_PREFERENCES,
    DATA_STORE,
}
