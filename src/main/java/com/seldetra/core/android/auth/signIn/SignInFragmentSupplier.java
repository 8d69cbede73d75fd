/*
 * Adapts SignInFragment's no-argument callbacks to Function0. The variant fixed in the constructor
 * picks which SignInFragment$onCreateView$1$1$1 accessor invoke calls with the fragment, and that
 * accessor's result is returned.
 */
package com.seldetra.core.android.auth.signIn;

import kotlin.jvm.functions.Function0;

// Shared no-argument callback; variant selects which fragment callback runs.
public final class SignInFragmentSupplier implements Function0 {
   public final int variant;
   public final SignInFragment fragment;

   /**
    * The fragment comes first and the variant second, the reverse of SignInFragmentHandler's
    * constructor.
    */
   public SignInFragmentSupplier(SignInFragment fragment, int variant) {
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return SignInFragment$onCreateView$1$1$1.access$onCreateView$lambda$1$lambda$0(this.fragment);
         case 1:
            return SignInFragment$onCreateView$1$1$1.access$onCreateView$lambda$1$lambda$2(this.fragment);
         case 2:
            return SignInFragment$onCreateView$1$1$1.access$onCreateView$lambda$1$lambda$3(this.fragment);
         case 3:
            return SignInFragment$onCreateView$1$1$1.access$onCreateView$lambda$1$lambda$4(this.fragment);
         // Any variant other than 0 to 3, negatives included, runs the lambda$5 accessor.
         default:
            return SignInFragment$onCreateView$1$1$1.access$onCreateView$lambda$1$lambda$5(this.fragment);
      }
   }
}
