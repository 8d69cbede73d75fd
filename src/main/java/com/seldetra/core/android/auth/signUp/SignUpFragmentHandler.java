/*
 * Adapts SignUpFragment's one-argument callbacks to Function1. The variant set in the constructor
 * picks both the handler and the type the input is cast to, and invoke returns the handler's
 * result.
 */
package com.seldetra.core.android.auth.signUp;

import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;

import kotlin.jvm.functions.Function1;

// Shared one-argument callback; variant selects which fragment handler receives the input.
public final class SignUpFragmentHandler implements Function1 {
   public final int variant;
   public final SignUpFragment fragment;

   public SignUpFragmentHandler(SignUpFragment fragment, int variant) {
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object input) {
      Object result;
      switch (this.variant) {
         case 0:
            result = SignUpFragment$onCreateView$1$1$1.access$onCreateView$lambda$1$lambda$5(this.fragment, (String)input);
            break;
         case 1:
            result = SignUpFragment.showSignUpError(this.fragment, (String)input);
            break;
         case 2:
            // Unboxing throws NullPointerException on a null input and ClassCastException on an
            // input that is not a Boolean.
            boolean signingUp = (Boolean)input;
            result = SignUpFragment.onSigningUpChanged(this.fragment, signingUp);
            break;
         // Any variant other than 0 to 2, negatives included, expects a MagentoTokenDTO input.
         default:
            result = SignUpFragment.onMagentoTokenReceived(this.fragment, (MagentoTokenDTO)input);
      }

      return result;
   }
}
