/*
 * Models a sales-token push message as a data class of mostly nullable fields, with a companion
 * factory that turns a string-keyed payload map into an instance. The factory sets every field
 * except id and isOnline, so a token built from a payload always has id 0 and isOnline false.
 */
package com.seldetra.core.android.raffle.model

data class SalesToken(
    val id: Int = 0,
    val title: String?,
    val message: String?,
    val raffleId: String?,
    val type: String?,
    val userId: String?,
    val tokenForBuy: String?,
    val salesTokenPushMessage: String?,
    val salesTokenPushMessageShort: String?,
    val isShowBanner: Boolean?,
    val sku: String?,
    val expirationDate: String?,
    val finishAlertTimeout: Int? = null,
    val isOnline: Boolean? = false,
    val finishAlertMessage: String? = null,
    val image: String? = null,
    val configurableSKU: String? = null
) {
    companion object {
        // Builds a token from a push payload; missing string keys fall back to "".
        fun dataToSalesToken(data: Map<String, String>): SalesToken {
            // Absent keys give "" for most strings, but give null for finishAlertMessage and
            // finishAlertTimeout. isShowBanner is true only for "true" in any letter case, so "1"
            // gives false. configurableSKU is read from the key "configurableSku", and image is
            // read from "product_image".
            return SalesToken(
                title = if (data.containsKey("title")) data["title"] else "",
                message = if (data.containsKey("message")) data["message"] else "",
                raffleId = if (data.containsKey("raffleId")) data["raffleId"] else "",
                type = if (data.containsKey("type")) data["type"] else "",
                userId = if (data.containsKey("userId")) data["userId"] else "",
                tokenForBuy = if (data.containsKey("tokenForBuy")) data["tokenForBuy"] else "",
                salesTokenPushMessage = if (data.containsKey("salesTokenPushMessage")) data["salesTokenPushMessage"] else "",
                salesTokenPushMessageShort = if (data.containsKey("salesTokenPushMessageShort")) data["salesTokenPushMessageShort"] else "",
                isShowBanner = if (data.containsKey("isShowBanner")) data["isShowBanner"].toBoolean() else false,
                sku = if (data.containsKey("sku")) data["sku"] else "",
                expirationDate = if (data.containsKey("expirationDate")) data["expirationDate"] else "",
                finishAlertTimeout = if (data.containsKey("finishAlertTimeout")) {
                    // A value that is not a number becomes null, just like an absent key: "30"
                    // gives 30, while "30s" gives null.
                    data["finishAlertTimeout"]?.toIntOrNull()
                } else {
                    null
                },
                finishAlertMessage = data.takeIf { data.containsKey("finishAlertMessage") }?.get("finishAlertMessage"),
                configurableSKU = if (data.containsKey("configurableSku")) data["configurableSku"] else "",
                image = if (data.containsKey("product_image")) data["product_image"] else ""
            )
        }
    }
}
