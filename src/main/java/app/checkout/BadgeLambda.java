/*
 * Holds the arguments of TextComposablesKt.StyledText and replays them when invoked with a
 * Composer, returning Unit. Fields are set once in the constructor; invoke only copies them into
 * locals and forwards them along with the derived flags.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.TextComposablesKt;
import app.core3.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.font.TextWeight;
import androidx.compose.ui.Modifier;

public final class BadgeLambda implements Function2 {

   public final Modifier modifier;
   public final String infoColor;
   public final long colorA;
   public final long colorB;
   public final TextWeight style;
   public final int paddingDp;
   public final int itemKey;
   /**
    * Stored as a long and forwarded to StyledText in the slot after itemKey.
    */
   public final long shape;
   /**
    * Invoke always sets bit 0 on this mask (changedFlags | 1) before updateChangedFlags runs, so a
    * stored 0 reaches the helper as 1.
    */
   public final int changedFlags;
   public final int defaultFlags;

   public BadgeLambda(Modifier modifier, String infoColor, long colorA, long colorB, TextWeight style, int paddingDp, int itemKey, long shape, int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.infoColor = infoColor;
      this.colorA = colorA;
      this.colorB = colorB;
      this.style = style;
      this.paddingDp = paddingDp;
      this.itemKey = itemKey;
      this.shape = shape;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changed) {
      Composer composer = (Composer)composerObj;
      int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
      Modifier modifier = this.modifier;
      String infoColor = this.infoColor;
      long colorA = this.colorA;
      long colorB = this.colorB;
      TextWeight style = this.style;
      int paddingDp = this.paddingDp;
      int itemKey = this.itemKey;
      long shape = this.shape;
      int defaults = this.defaultFlags;
      TextComposablesKt.StyledText(modifier, infoColor, colorA, colorB, style, paddingDp, itemKey, shape, composer, flags, defaults);
      return Unit.INSTANCE;
   }
}
