/*
 * Holds a set of optional text values and one integer timeout decoded from a JSON object, with
 * each property bound to its snake_case key through @Json; the class only carries data and has no
 * behavior of its own.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time; because every parameter has a default, a missing key
 * leaves null, or 0 for finishAlertTimeout, while an explicit JSON null still gives null, so
 * callers must handle null for every property.
 */
@JsonClass(generateAdapter = true)
data class OnlineProductMessage(
    @Json(name = "bubble_many_waiting_message")
    val bubbleManyWaitingMessage: String? = null,

    @Json(name = "bubble_one_waiting_message")
    val bubbleOneWaitingMessage: String? = null,

    @Json(name = "product_btn_request_title")
    val productBtnRequestTitle: String? = null,

    @Json(name = "product_waiting_message")
    val productWaitingMessage: String? = null,

    @Json(name = "bubble_short_message")
    val bubbleShortMessage: String? = null,

    @Json(name = "product_btn_add_token_title")
    val productBtnAddTokenTitle: String? = null,

    @Json(name = "sign_out_active_drawing_warning")
    val signOutActiveDrawingWarning: String? = null,

    @Json(name = "sign_out_active_product_warning")
    val signOutActiveProductWarning: String? = null,

    @Json(name = "finish_alert_message")
    val finishAlertMessage: String? = null,

    @Json(name = "finish_alert_timeout")
    val finishAlertTimeout: Int? = 0,

    @Json(name = "product_draw_paused_message")
    val productDrawPausedMessage: String? = null,

    @Json(name = "product_draw_confirm_title")
    val productDrawConfirmTitle: String? = null,

    @Json(name = "product_draw_confirm_body")
    val productDrawConfirmBody: String? = null,

    @Json(name = "product_raffle_entered_body")
    val productRaffleEnteredBody: String? = null,

    @Json(name = "product_raffle_entered_button")
    val productRaffleEnteredButton: String? = null
)
