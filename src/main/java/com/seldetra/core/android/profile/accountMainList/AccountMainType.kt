/*
 * Enumerates the two account kinds this screen distinguishes.
 */
package com.seldetra.core.android.profile.accountMainList

enum class AccountMainType {
    GUEST,
    CUSTOMER,
}
