/*
 * Wraps a Function0 so that invoke hands it to SignInPageKt.invokeAction for variant 0 and to
 * invokeAlternateAction for any other value, returning that helper's result.
 */
package com.seldetra.core.android.auth.signIn;

import kotlin.jvm.functions.Function0;

// Wraps a page callback; variant selects which page helper invokes it.
public final class SignInPageSupplier implements Function0 {
   public final int variant;
   public final Function0 action;

   public SignInPageSupplier(int variant, Function0 action) {
      this.variant = variant;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return SignInPageKt.invokeAction(this.action);
         default:
            return SignInPageKt.invokeAlternateAction(this.action);
      }
   }
}
