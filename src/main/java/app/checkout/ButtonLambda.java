/*
 * One class serves two renderings chosen by kind: the String constructor sets kind 0, and invoke
 * then draws DisplayText, while the IconImage constructor sets kind 1, and invoke then draws
 * TintedIcon. Both kinds share the labelText slot, typed as Object, so the stored value has to
 * match the constructor that chose the kind.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.TextComposablesKt;
import app.core3.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.graphics.IconImage;
import app.sheet.IconsKt;
import androidx.compose.ui.Modifier;

public final class ButtonLambda implements Function2 {

   public final Modifier modifier;
   /**
    * Holds a String for kind 0 and an IconImage for kind 1; invoke casts it according to kind.
    */
   public final Object labelText;
   public final int changedFlags;
   public final long color;
   public final int defaultFlags;
   public final int kind;

   public ButtonLambda(Modifier modifier, String labelText, int changedFlags, long color, int defaultFlags) {
      this.kind = 0;
      this.modifier = modifier;
      this.labelText = labelText;
      this.changedFlags = changedFlags;
      this.color = color;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changed) {
      int flags;
      switch(this.kind) {
         case 0:
            String text = (String)this.labelText;
            Composer textComposer = (Composer)composerObj;
            // In this branch the mask given to updateChangedFlags is defaultFlags | 1, and
            // changedFlags goes to DisplayText as a plain argument.
            flags = ComposeHelpers.updateChangedFlags(this.defaultFlags | 1);
            TextComposablesKt.DisplayText(this.modifier, text, this.changedFlags, this.color, textComposer, flags);
            return Unit.INSTANCE;
         // Any kind other than 0 takes this branch, which ORs 1 into changedFlags and passes
         // defaultFlags last.
         default:
            IconImage icon = (IconImage)this.labelText;
            Composer iconComposer = (Composer)composerObj;
            flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
            IconsKt.TintedIcon(icon, this.modifier, this.color, iconComposer, flags, this.defaultFlags);
            return Unit.INSTANCE;
      }
   }

   public ButtonLambda(IconImage labelText, Modifier modifier, long color, int changedFlags, int defaultFlags) {
      this.kind = 1;
      this.labelText = labelText;
      this.modifier = modifier;
      this.color = color;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }
}
