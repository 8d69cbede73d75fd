/*
 * Captures the full argument list of PaymentMethodsScreen.showPaymentMethods and replays it on
 * invoke with the supplied Composer. It keeps three masks: changedFlags and changedFlagsExtra each
 * pass through updateChangedFlags, and defaultFlags goes straight through. The changed argument of
 * invoke is not read, so each call renders the payment methods again.
 */
package app.checkout;

import com.seldetra.core.android.base_ui.model.PaymentMethodItem;
import com.seldetra.core.android.base_ui.model.checkout.CardFormData;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core3.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class SubscriptionCardsLambda implements Function2 {

   /**
    * The lists are passed through as given; no copy is made here.
    */
   public final List payments;
   public final List selectedMethods;
   public final PaymentMethodItem selectedItem;
   public final SubscriptionCardsDTO subscription;
   public final CardFormData cardForm;
   /**
    * The four callbacks and onDismiss are only forwarded; nothing here invokes them.
    */
   public final Function1 onSelect;
   public final Function1 onDelete;
   public final Function0 onAdd;
   public final Function1 onEdit;
   public final Function0 onDismiss;
   public final boolean isLoading;
   public final String title;
   public final String subtitle;
   public final int changedFlags;
   /**
    * Passed to updateChangedFlags without the OR with 1 that changedFlags gets, so a stored 0
    * stays 0 going in.
    */
   public final int changedFlagsExtra;
   public final int defaultFlags;

   public SubscriptionCardsLambda(List payments, List selectedMethods, PaymentMethodItem selectedItem, SubscriptionCardsDTO subscription, CardFormData cardForm, Function1 onSelect, Function1 onDelete,
         Function0 onAdd, Function1 onEdit, Function0 onDismiss, boolean isLoading, String title, String subtitle, int changedFlags, int changedFlagsExtra, int defaultFlags) {
      this.payments = payments;
      this.selectedMethods = selectedMethods;
      this.selectedItem = selectedItem;
      this.subscription = subscription;
      this.cardForm = cardForm;
      this.onSelect = onSelect;
      this.onDelete = onDelete;
      this.onAdd = onAdd;
      this.onEdit = onEdit;
      this.onDismiss = onDismiss;
      this.isLoading = isLoading;
      this.title = title;
      this.subtitle = subtitle;
      this.changedFlags = changedFlags;
      this.changedFlagsExtra = changedFlagsExtra;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changed) {
      Composer composer = (Composer)composerObj;
      // Only this mask gets bit 0 set; for example 12 becomes 13.
      int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
      int flagsExtra = ComposeHelpers.updateChangedFlags(this.changedFlagsExtra);
      // The three masks follow the composer in the order flags, flagsExtra, defaultFlags; swapping
      // them changes what showPaymentMethods receives.
      PaymentMethodsScreen.showPaymentMethods(this.payments, this.selectedMethods, this.selectedItem, this.subscription, this.cardForm, this.onSelect, this.onDelete, this.onAdd, this.onEdit, this.onDismiss, this.isLoading, this.title, this.subtitle, composer, flags, flagsExtra, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
