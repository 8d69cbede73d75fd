/*
 * Captures the arguments of TextComposablesKt.BaseText and replays them on invoke with the given
 * Composer. The field named errorMessage supplies the mask that gets bit 0 set and goes through
 * updateChangedFlags. The itemIndex field is forwarded last, and the changed field is passed as an
 * ordinary BaseText argument.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.TextComposablesKt;
import app.core3.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.font.TextWeight;
import androidx.compose.ui.Modifier;

public final class IconLambda implements Function2 {

   public final Modifier modifier;
   public final String infoColor;
   public final long colorA;
   public final long colorB;
   public final TextWeight icon;
   public final int itemKey;
   public final int itemCount;
   public final long backgroundColor;
   /**
    * Forwarded to BaseText in the slot before the Composer; it is not related to the second
    * argument of invoke.
    */
   public final int changed;
   /**
    * Read only in invoke, as the source of the flags mask.
    */
   public final int errorMessage;
   public final int itemIndex;

   public IconLambda(Modifier modifier, String infoColor, long colorA, long colorB, TextWeight icon, int itemKey, int itemCount, long backgroundColor, int changed, int errorMessage, int itemIndex) {
      this.modifier = modifier;
      this.infoColor = infoColor;
      this.colorA = colorA;
      this.colorB = colorB;
      this.icon = icon;
      this.itemKey = itemKey;
      this.itemCount = itemCount;
      this.backgroundColor = backgroundColor;
      this.changed = changed;
      this.errorMessage = errorMessage;
      this.itemIndex = itemIndex;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedArg) {
      Composer composer = (Composer)composerObj;
      // Example: an errorMessage of 8 becomes 9 after the OR, then goes through
      // updateChangedFlags.
      int flags = ComposeHelpers.updateChangedFlags(this.errorMessage | 1);
      Modifier modifier = this.modifier;
      String infoColor = this.infoColor;
      TextWeight icon = this.icon;
      int itemKey = this.itemKey;
      int itemCount = this.itemCount;
      long colorA = this.colorA;
      long colorB = this.colorB;
      long backgroundColor = this.backgroundColor;
      int changed = this.changed;
      int itemIndex = this.itemIndex;
      TextComposablesKt.BaseText(modifier, infoColor, colorA, colorB, icon, itemKey, itemCount, backgroundColor, changed, composer, flags, itemIndex);
      return Unit.INSTANCE;
   }
}
