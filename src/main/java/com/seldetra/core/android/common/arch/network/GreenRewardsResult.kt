/*
 * Adds three Require cases to success, error and loading, signalling a needed restore,
 * authorization or app update.
 */
package com.seldetra.core.android.common.arch.network

sealed class GreenRewardsResult<out T> {

    data class Success<out T : Any>(val data: T) : GreenRewardsResult<T>()

    data class Error(val exception: Exception?, val message: String?) : GreenRewardsResult<Nothing>()

    data class Loading<out T>(val data: T?) : GreenRewardsResult<T>()

    /**
     * This is the only Require case that carries nullable data of type T; the other two carry just
     * a non-null message.
     */
    data class RequireRestoreGreenRewards<out T>(val data: T?) : GreenRewardsResult<T>()

    data class RequireAuthorization(val message: String) : GreenRewardsResult<Nothing>()

    data class RequireAppUpdate(val message: String) : GreenRewardsResult<Nothing>()
}
