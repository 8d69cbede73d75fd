package com.seldetra.core.android.auth.signIn;

import androidx.compose.foundation.text.KeyboardActionScope;

import com.seldetra.core.android.auth.SignInState;
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.focus.FocusManager;

// Shared one-argument callback; variant selects the handler and how target is cast.
public final class SignInFragmentHandler implements Function1 {
   public final int variant;
   /**
    * Its type depends on variant: SignInFragment for 0 to 3, FocusManager for any other value.
    */
   public final Object target;

   public SignInFragmentHandler(int variant, Object target) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final Object invoke(Object input) {
      Object result;
      // Input is cast per variant: 0 and 1 need a String, 2 a MagentoTokenDTO, 3 a SignInState. A
      // mismatch throws ClassCastException.
      switch (this.variant) {
         case 0:
            result = SignInFragment$onCreateView$1$1$1.access$onCreateView$lambda$1$lambda$7((SignInFragment)this.target, (String)input);
            break;
         case 1:
            result = SignInFragment.showErrorMessage((SignInFragment)this.target, (String)input);
            break;
         case 2:
            result = SignInFragment.onMagentoTokenReceived((SignInFragment)this.target, (MagentoTokenDTO)input);
            break;
         case 3:
            result = SignInFragment.onSignInStateChanged((SignInFragment)this.target, (SignInState)input);
            break;
         // Every other variant reads target as FocusManager and input as KeyboardActionScope, never as a SignInFragment.
         default:
            result = SignInPageKt$SignInPage$2$2$2.handleSignInAction((FocusManager)this.target, (KeyboardActionScope)input);
      }

      return result;
   }
}
