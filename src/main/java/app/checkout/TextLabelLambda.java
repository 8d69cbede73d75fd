/*
 * Draws a plain BaseText line from a stored text and two colors, and skips when the Composer
 * allows it.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.TextComposablesKt;
import androidx.compose.runtime.Composer;

public final class TextLabelLambda implements Function2 {

   public final String text;
   public final long colorA;
   public final long color;

   /**
    * Takes the colors first and the text last, the reverse of the field order.
    */
   public TextLabelLambda(long colorA, long color, String text) {
      this.text = text;
      this.colorA = colorA;
      this.color = color;
   }

   @Override
   public final Object invoke(Object composerObj, Object changed) {
      Composer composer = (Composer)composerObj;
      // Skip recomposition when nothing changed and the composer allows skipping.
      if((((Number)changed).intValue() & 3) != 2 || !((Composer)composer).getSkipping()) {
         // Every other BaseText argument is null, zero or a fixed mask, so only text, colorA and
         // color vary.
         TextComposablesKt.BaseText(null, this.text, this.colorA, this.color, null, 0, 0, 0L, 0, composer, 0, 497);
         return Unit.INSTANCE;
      } else {
         ((Composer)composer).skipToGroupEnd();
         return Unit.INSTANCE;
      }
   }
}
