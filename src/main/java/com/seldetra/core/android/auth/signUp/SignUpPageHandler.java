package com.seldetra.core.android.auth.signUp;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.focus.FocusManager;

// Shared one-argument page callback; variant selects the handler and how target is cast.
public final class SignUpPageHandler implements Function1 {
   public final int variant;
   public final Object target;

   /**
    * Target is a SignUpViewModel for variant 0 and a FocusManager for any other value.
    */
   public SignUpPageHandler(int variant, Object target) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final Object invoke(Object input) {
      Object result;
      // Variant 0 needs a Boolean input and any other value a KeyboardActionScope; a mismatch throws
      // ClassCastException.
      switch (this.variant) {
         case 0:
            result = SignUpPageKt$SignUpPage$2$2$1$3.onToggle((SignUpViewModel)this.target, (Boolean)input);
            break;
         default:
            result = SignUpPageKt$SignUpPage$2$2$1$7$1.handleSignUpAction((FocusManager)this.target, (KeyboardActionScope)input);
      }

      return result;
   }
}
