/*
 * Declares the single method through which the component injects a CreateCouponsFragment.
 */
package com.seldetra.core.android.profile.createCoupons;

public interface CreateCouponsFragment_GeneratedInjector {
  void injectCreateCouponsFragment(CreateCouponsFragment unused);
}
