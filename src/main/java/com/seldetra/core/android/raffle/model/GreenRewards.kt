/*
 * Holds a user ID, an enroll date and a nullable sync flag that defaults to false.
 */
package com.seldetra.core.android.raffle.model

data class GreenRewards(
    val id: Int = 0,
    val userId: String?,
    val enrollDate: String?,
    val isSynced: Boolean? = false
)
