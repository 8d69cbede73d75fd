/*
 * Captures every argument of TextComposablesKt.RichText when the object is built and replays them
 * on each invoke, so the text can be drawn again with the same inputs. The constructor stores the
 * values in final fields. Invoke takes a Composer as its first argument, derives the flags and
 * calls RichText with the stored values in a fixed order.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.TextComposablesKt;
import app.core3.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.font.TextFamily;
import app.font.TextWeight;
import app.text.ConfigSink;
import androidx.compose.ui.Modifier;

public final class AmountLambda implements Function2 {

   public final Modifier modifier;
   public final String infoColor;
   public final long backgroundColor;
   public final TextFamily amount;
   public final long colorA;
   public final TextWeight currency;
   public final int itemKey;
   public final int itemCount;
   public final ConfigSink shape;
   public final long colorB;
   /**
    * Mask that invoke ORs with 1 before passing it through ComposeHelpers.updateChangedFlags; for
    * example a stored 4 becomes 5 before the helper sees it.
    */
   public final int changedFlags;
   /**
    * Passed to RichText unchanged as its final argument.
    */
   public final int defaultFlags;

   public AmountLambda(Modifier modifier, String infoColor, long backgroundColor, TextFamily amount, long colorA, TextWeight currency, int itemKey, int itemCount, ConfigSink shape, long colorB,
         int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.infoColor = infoColor;
      this.backgroundColor = backgroundColor;
      this.amount = amount;
      this.colorA = colorA;
      this.currency = currency;
      this.itemKey = itemKey;
      this.itemCount = itemCount;
      this.shape = shape;
      this.colorB = colorB;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changed) {
      Composer composer = (Composer)composerObj;
      int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
      int defaults = this.defaultFlags;
      Modifier modifier = this.modifier;
      String infoColor = this.infoColor;
      long backgroundColor = this.backgroundColor;
      TextFamily amount = this.amount;
      long colorA = this.colorA;
      TextWeight currency = this.currency;
      int itemKey = this.itemKey;
      int itemCount = this.itemCount;
      ConfigSink shape = this.shape;
      long colorB = this.colorB;
      TextComposablesKt.RichText(modifier, infoColor, backgroundColor, amount, colorA, currency, itemKey, itemCount, shape, colorB, composer, flags, defaults);
      return Unit.INSTANCE;
   }
}
