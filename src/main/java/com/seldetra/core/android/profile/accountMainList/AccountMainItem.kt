/*
 * One entry in the account main list; isSignOut flags the sign-out row.
 */
package com.seldetra.core.android.profile.accountMainList

data class AccountMainItem(
    val itemId: Int,
    val iconId: Int,
    val text: String,
    val groupTitle: String,
    val isSignOut: Boolean = false,
)
