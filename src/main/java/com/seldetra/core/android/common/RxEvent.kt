/*
 * Groups small data classes, each holding one to three values, under an outer class with no
 * members of its own; four of them also expose a string TAG constant through a companion object.
 */
package com.seldetra.core.android.common

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.SelectedAddress
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse
import com.seldetra.core.android.raffle.model.SalesTokenBannerState
import com.seldetra.core.android.reviews.model.ProductForReviewMedia

/**
 * The nested classes are not inner, so each can be built without an instance of this class.
 */
class RxEvent {

    /**
     * As a data class, two instances with the same success value are equal and share a hash code.
     */
    data class EventCheckPendingOnlineRequest (
        var success: Boolean
    ) {
        companion object {
            const val TAG = "act_check_pend_online_req"
        }
    }

    data class EventNewImageForReview (
        var success: Boolean
    )

    data class EventNewReviewMedia (
        var productForeReviewMedia: ProductForReviewMedia
    )

    /**
     * Only userAddress is a val; the other two properties can be reassigned after construction,
     * and both address values may be null.
     */
    data class EventAddressBookSelectCorrection (
        var selectedAddress: SelectedAddress,
        val userAddress: AddressBookItem?,
        var suggestedAddress: AddressCorrectionResponse?
    ){
        companion object {
            const val TAG = "act_sel_cor_address"
        }
    }

    data class EventPaymentClientReady (
        var isReady: Boolean
    ){
        companion object {
            const val TAG = "payments_clients_ready"
        }
    }

    data class EventUpdateSalesTokenBannerStatus (
        var bannerStatus: SalesTokenBannerState
    ){
        companion object {
            const val TAG = "action_update_sales_token_banner_state"
        }
    }

}
