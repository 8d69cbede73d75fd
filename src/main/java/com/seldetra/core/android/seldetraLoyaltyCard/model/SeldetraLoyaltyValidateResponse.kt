package com.seldetra.core.android.seldetraLoyaltyCard.model

/** The validate and register calls answer with the same body. */
typealias SeldetraLoyaltyValidateResponse = SeldetraLoyaltyCustomerRegisterResponse
