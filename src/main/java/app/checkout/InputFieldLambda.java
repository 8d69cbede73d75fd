/*
 * Captures the arguments of CheckboxWithLinkText.CheckboxWithLinkRow and calls it again on invoke
 * with the Composer it receives. The constructor only stores values. Invoke derives the flags from
 * changedFlags, passes defaultFlags through, and always renders because it never reads the changed
 * argument.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.CheckboxWithLinkText;
import app.core3.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class InputFieldLambda implements Function2 {

   public final String label;
   public final boolean isEnabled;
   /**
    * Callback handed to the row unchanged; invoke never calls it itself.
    */
   public final Function1 onValueChange;
   public final Modifier modifier;
   public final boolean isError;
   public final String supportingText;
   public final boolean isReadOnly;
   /**
    * Second callback, passed after isReadOnly; like onValueChange it is only forwarded.
    */
   public final Function1 onFocus;
   public final boolean isSingleLine;
   public final int changedFlags;
   public final int defaultFlags;

   public InputFieldLambda(String label, boolean isEnabled, Function1 onValueChange, Modifier modifier, boolean isError, String supportingText, boolean isReadOnly, Function1 onFocus, boolean isSingleLine,
         int changedFlags, int defaultFlags) {
      this.label = label;
      this.isEnabled = isEnabled;
      this.onValueChange = onValueChange;
      this.modifier = modifier;
      this.isError = isError;
      this.supportingText = supportingText;
      this.isReadOnly = isReadOnly;
      this.onFocus = onFocus;
      this.isSingleLine = isSingleLine;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changed) {
      Composer composer = (Composer)composerObj;
      // Setting bit 0 means the value given to updateChangedFlags is always odd; for example 0
      // becomes 1 and 10 becomes 11.
      int changedBits = this.changedFlags | 1;
      int flags = ComposeHelpers.updateChangedFlags(changedBits);
      int defaults = this.defaultFlags;
      String label = this.label;
      boolean isEnabled = this.isEnabled;
      Function1 onValueChange = this.onValueChange;
      Modifier modifier = this.modifier;
      boolean isError = this.isError;
      String supportingText = this.supportingText;
      boolean isReadOnly = this.isReadOnly;
      Function1 onFocus = this.onFocus;
      boolean isSingleLine = this.isSingleLine;
      // The argument order here has to match CheckboxWithLinkRow, with composer, flags and
      // defaults last.
      CheckboxWithLinkText.CheckboxWithLinkRow(label, isEnabled, onValueChange, modifier, isError, supportingText, isReadOnly, onFocus, isSingleLine, composer, flags, defaults);
      return Unit.INSTANCE;
   }
}
