/*
 * Keeps every argument for TextComposablesKt.FramedText and draws it again on invoke with a
 * supplied Composer. Besides the composable's own parameters it stores two masks: changedFlags
 * becomes the flags argument after bit 0 is set, and defaultFlags is forwarded as it is.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.TextComposablesKt;
import app.core3.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.font.TextFamily;
import app.font.TextWeight;
import androidx.compose.ui.Modifier;

public final class DetailRowLambda implements Function2 {

   public final Modifier modifier;
   public final String infoColor;
   public final long colorA;
   public final long colorB;
   public final TextFamily icon;
   public final TextWeight value;
   public final int description;
   public final long labelColor;
   public final long valueColor;
   /**
    * A value that FramedText receives as an ordinary argument, distinct from both masks and from
    * the second argument of invoke.
    */
   public final int changed;
   public final int changedFlags;
   public final int defaultFlags;

   public DetailRowLambda(Modifier modifier, String infoColor, long colorA, long colorB, TextFamily icon, TextWeight value, int description, long labelColor, long valueColor, int changed,
         int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.infoColor = infoColor;
      this.colorA = colorA;
      this.colorB = colorB;
      this.icon = icon;
      this.value = value;
      this.description = description;
      this.labelColor = labelColor;
      this.valueColor = valueColor;
      this.changed = changed;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedArg) {
      Composer composer = (Composer)composerObj;
      // For example a stored changedFlags of 6 becomes 7 before updateChangedFlags sees it.
      int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
      int defaults = this.defaultFlags;
      Modifier modifier = this.modifier;
      String infoColor = this.infoColor;
      long colorA = this.colorA;
      long colorB = this.colorB;
      TextFamily icon = this.icon;
      TextWeight value = this.value;
      int description = this.description;
      long labelColor = this.labelColor;
      long valueColor = this.valueColor;
      int changed = this.changed;
      TextComposablesKt.FramedText(modifier, infoColor, colorA, colorB, icon, value, description, labelColor, valueColor, changed, composer, flags, defaults);
      return Unit.INSTANCE;
   }
}
