/*
 * Wraps a call to TextComposablesKt.JustifiedText with its captured arguments and replays it on
 * invoke. Only the Composer argument is read at call time, and the mask given to
 * updateChangedFlags is a fixed constant.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.TextComposablesKt;
import app.core3.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ChipLambda2 implements Function2 {

   public final Modifier modifier;
   public final String text;
   public final long labelColor;
   public final long textColor;
   /**
    * Stored as an int, unlike the long color fields, and passed in the matching slot of
    * JustifiedText.
    */
   public final int backgroundColor;
   public final long textSize;
   public final int textAlign;

   public ChipLambda2(Modifier modifier, String text, long labelColor, long textColor, int backgroundColor, long textSize, int textAlign, int flags) {
      this.modifier = modifier;
      this.text = text;
      this.labelColor = labelColor;
      this.textColor = textColor;
      this.backgroundColor = backgroundColor;
      this.textSize = textSize;
      this.textAlign = textAlign;
   }

   @Override
   public final Object invoke(Object composerObj, Object changed) {
      Composer composer = (Composer)composerObj;
      int flags = ComposeHelpers.updateChangedFlags(1772929);
      TextComposablesKt.JustifiedText(this.modifier, this.text, this.labelColor, this.textColor, this.backgroundColor, this.textSize, this.textAlign, composer, flags);
      return Unit.INSTANCE;
   }
}
