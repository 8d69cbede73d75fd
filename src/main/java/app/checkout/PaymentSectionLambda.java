/*
 * Stores the arguments of TextComposablesKt.TintedText and replays the call on invoke with the
 * given Composer, returning Unit.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.TextComposablesKt;
import app.core3.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.text.ConfigSink;
import androidx.compose.ui.Modifier;

public final class PaymentSectionLambda implements Function2 {

   public final Modifier modifier;
   public final String infoColor;
   public final long colorA;
   public final long colorB;
   public final long backgroundColor;
   public final ConfigSink style;
   /**
    * The only mask kept. Invoke sets bit 0 and runs it through updateChangedFlags, so a stored 2
    * arrives there as 3; no defaults mask is passed to TintedText.
    */
   public final int changedFlags;

   public PaymentSectionLambda(Modifier modifier, String infoColor, long colorA, long colorB, long backgroundColor, ConfigSink style, int changedFlags) {
      this.modifier = modifier;
      this.infoColor = infoColor;
      this.colorA = colorA;
      this.colorB = colorB;
      this.backgroundColor = backgroundColor;
      this.style = style;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changed) {
      Composer composer = (Composer)composerObj;
      int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
      TextComposablesKt.TintedText(this.modifier, this.infoColor, this.colorA, this.colorB, this.backgroundColor, this.style, composer, flags);
      return Unit.INSTANCE;
   }
}
