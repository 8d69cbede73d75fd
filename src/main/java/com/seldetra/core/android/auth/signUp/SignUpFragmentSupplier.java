/*
 * Adapts SignUpFragment's no-argument callbacks to Function0. The variant picks which
 * SignUpFragment$onCreateView$1$1$1 accessor invoke calls with the fragment, and that accessor's
 * result is returned.
 */
package com.seldetra.core.android.auth.signUp;

import kotlin.jvm.functions.Function0;

// Shared no-argument callback; variant selects which fragment callback runs.
public final class SignUpFragmentSupplier implements Function0 {
   public final int variant;
   public final SignUpFragment fragment;

   public SignUpFragmentSupplier(SignUpFragment fragment, int variant) {
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return SignUpFragment$onCreateView$1$1$1.access$onCreateView$lambda$1$lambda$0(this.fragment);
         case 1:
            return SignUpFragment$onCreateView$1$1$1.access$onCreateView$lambda$1$lambda$2(this.fragment);
         // Every variant other than 0 and 1, negatives included, runs the lambda$3 accessor.
         default:
            return SignUpFragment$onCreateView$1$1$1.access$onCreateView$lambda$1$lambda$3(this.fragment);
      }
   }
}
