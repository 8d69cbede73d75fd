/*
 * Declares the single method through which the component injects a CouponsCancelFragment.
 */
package com.seldetra.core.android.profile.couponsCancel;

public interface CouponsCancelFragment_GeneratedInjector {
  void injectCouponsCancelFragment(CouponsCancelFragment unused);
}
