/*
 * Holds a product's raffle options as parsed from JSON, all optional, plus a raffle state derived
 * from them.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductRaffleOptions(
	@Json(name = "code") val code: String? = null,
	@Json(name = "information") val information: String? = null,
	@Json(name = "size") val size: List<MagentoProductsSizeDTO>? = null,
	@Json(name = "use_countdown_timer") val useCountdownTimer: Boolean? = null,
	@Json(name = "start_date") val startDate: String? = null,
	@Json(name = "state") val stateValue: Int? = null
) {

	/**
	 * Recomputed on every read: a null stateValue, or a null result from fromValueOrNull, yields
	 * STATE_UNKNOWN. Because it is declared in the class body, it is left out of equals, copy and
	 * the JSON adapter.
	 */
	val state: OnlineRaffleState
		get() = stateValue?.let { OnlineRaffleState.fromValueOrNull(it) } ?: OnlineRaffleState.STATE_UNKNOWN
}
