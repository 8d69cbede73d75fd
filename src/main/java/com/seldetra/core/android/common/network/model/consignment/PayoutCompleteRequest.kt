/*
 * Request body holding one optional complete item, serialized under the key complete.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutCompleteRequest(
        val complete: PayoutCompleteItem? = null
)
