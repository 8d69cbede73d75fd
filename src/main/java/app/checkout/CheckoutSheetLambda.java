/*
 * Replays one of two composables depending on kind: kind 0 shows the payment method sheet through
 * PaymentMethodsScreen.showPaymentMethodSheet, and kind 1 shows MenuKt.PopupMenu. The Object and
 * Function fields are shared slots whose real type depends on kind, so each constructor fills them
 * with different things and invoke casts them back. Neither branch reads the changed argument, and
 * each uses a fixed constant as the mask given to updateChangedFlags.
 */
package app.checkout;

import com.seldetra.core.android.base_ui.model.PaymentMethodItem;
import com.seldetra.core.android.base_ui.model.checkout.CardFormData;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core3.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.flow.ChannelFlowSource;
import app.menu.MenuKt;
import app.menu.MenuState;
import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.BannerData;
import androidx.compose.ui.Modifier;

public final class CheckoutSheetLambda implements Function2 {

   public final int kind;
   /**
    * Kind 0 stores the payment list here; kind 1 stores the Modifier.
    */
   public final Object payments;
   /**
    * Kind 0 stores the list of selected methods here; kind 1 stores the MenuState.
    */
   public final Object selectedMethods;
   public final boolean isSelected;
   /**
    * Kind 0 stores a PaymentMethodItem here; kind 1 stores BannerData.
    */
   public final Object selectedItem;
   /**
    * Kind 0 stores CardFormData here; kind 1 stores a ChannelFlowSource.
    */
   public final Object cardForm;
   public final Function0 onDismiss;
   /**
    * Kind 0 stores the Function1 selection callback here and kind 1 the ComposableLambda menu
    * content; the field is typed as Function so that both fit.
    */
   public final Function onSelect;

   /**
    * Sets kind 0; the payment arguments fill the shared slots directly.
    */
   public CheckoutSheetLambda(List payments, List selectedMethods, boolean isSelected, PaymentMethodItem selectedItem, CardFormData cardForm, Function0 onDismiss, Function1 onSelect, int flags) {
      this.kind = 0;
      this.payments = payments;
      this.selectedMethods = selectedMethods;
      this.isSelected = isSelected;
      this.selectedItem = selectedItem;
      this.cardForm = cardForm;
      this.onDismiss = onDismiss;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object composerObj, Object changed) {
      switch(this.kind) {
         case 0: {
            List payments = (List)this.payments;
            List selectedMethods = (List)this.selectedMethods;
            boolean isSelected = this.isSelected;
            PaymentMethodItem selectedItem = (PaymentMethodItem)this.selectedItem;
            CardFormData cardForm = (CardFormData)this.cardForm;
            Function0 onDismiss = this.onDismiss;
            Function1 onSelect = (Function1)this.onSelect;
            Composer composer = (Composer)composerObj;
            int flags = ComposeHelpers.updateChangedFlags(1572871);
            PaymentMethodsScreen.showPaymentMethodSheet(payments, selectedMethods, isSelected, selectedItem, cardForm, onDismiss, onSelect, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            boolean isSelected = this.isSelected;
            Function0 onDismiss = this.onDismiss;
            Modifier modifier = (Modifier)this.payments;
            MenuState menuState = (MenuState)this.selectedMethods;
            BannerData banner = (BannerData)this.selectedItem;
            ChannelFlowSource source = (ChannelFlowSource)this.cardForm;
            ComposableLambda content = (ComposableLambda)this.onSelect;
            Composer composer = (Composer)composerObj;
            int flags = ComposeHelpers.updateChangedFlags(1572865);
            MenuKt.PopupMenu(isSelected, onDismiss, modifier, menuState, banner, source, content, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Sets kind 1. The parameter names follow the kind 0 slot names, so payments receives the
    * Modifier and onSelect receives the menu content.
    */
   public CheckoutSheetLambda(boolean isSelected, Function0 onDismiss, Modifier payments, MenuState selectedMethods, BannerData selectedItem, ChannelFlowSource cardForm, ComposableLambda onSelect, int flags) {
      this.kind = 1;
      this.isSelected = isSelected;
      this.onDismiss = onDismiss;
      this.payments = payments;
      this.selectedMethods = selectedMethods;
      this.selectedItem = selectedItem;
      this.cardForm = cardForm;
      this.onSelect = onSelect;
   }
}
