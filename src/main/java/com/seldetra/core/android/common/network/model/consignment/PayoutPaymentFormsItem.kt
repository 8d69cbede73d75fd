/*
 * Describes one payout payment method as read from JSON: fee, icon, id, method code, title and a
 * list of options.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutPaymentFormsItem(@Json(name="fee_amount")
    val feeAmount: Double? = null,
                                  @Json(name="fee_type")
    val feeType: String? = null,
                                  val icon: String? = null,
                                  val id: Int? = null,
                                  @Json(name="method_code")
    val methodCode: String? = null,
                                  val options: List<PayoutPaymentFormsItemOption?>? =null,
                                  val title: String? = null)
