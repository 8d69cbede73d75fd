/*
 * Names the two coupon lists, ACTIVE and HISTORY; their declaration order fixes each ordinal.
 */
package com.seldetra.core.android.profile.model

enum class CouponType {
    ACTIVE,
    HISTORY
}
