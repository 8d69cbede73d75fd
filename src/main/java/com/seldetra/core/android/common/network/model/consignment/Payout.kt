/*
 * Maps a nullable payment-form option to an add-method option, with empty strings replacing nulls.
 */
package com.seldetra.core.android.common.network.model.consignment

val payoutFormToPayoutMethod: (PayoutPaymentFormsItemOption?) -> PayoutAddMethodOption = {
    PayoutAddMethodOption(
        field = it?.field ?: "",
        value = it?.value ?: ""
    )
}
