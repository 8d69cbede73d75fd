/*
 * Enumerates loyalty card states, declared from CHECKING through ACTIVATED.
 */
package com.seldetra.core.android.profile.model

enum class LoyaltyCardStatus {

    CHECKING,
    NOT_ACTIVATED,
    IN_ACTIVATING,
    ACTIVATED

}
