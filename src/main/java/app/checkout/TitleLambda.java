/*
 * Stores the arguments of TextComposablesKt.HtmlText, including an onClick callback, and calls
 * HtmlText with them each time invoke runs with a Composer. The changed argument is ignored. The
 * changedFlags field gets bit 0 set before updateChangedFlags, and defaultFlags is passed last.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.TextComposablesKt;
import app.core3.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.font.TextWeight;
import androidx.compose.ui.Modifier;

public final class TitleLambda implements Function2 {

   public final Modifier modifier;
   public final String title;
   public final long backgroundColor;
   public final long borderColor;
   public final TextWeight icon;
   public final int size;
   /**
    * Passed to HtmlText unchanged; invoke does not call it.
    */
   public final Function1 onClick;
   public final int changedFlags;
   public final int defaultFlags;

   public TitleLambda(Modifier modifier, String title, long backgroundColor, long borderColor, TextWeight icon, int size, Function1 onClick, int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.title = title;
      this.backgroundColor = backgroundColor;
      this.borderColor = borderColor;
      this.icon = icon;
      this.size = size;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changed) {
      Composer composer = (Composer)composerObj;
      // For example a stored changedFlags of 0 reaches updateChangedFlags as 1.
      int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
      Modifier modifier = this.modifier;
      String title = this.title;
      TextWeight icon = this.icon;
      int size = this.size;
      long backgroundColor = this.backgroundColor;
      long borderColor = this.borderColor;
      Function1 onClick = this.onClick;
      int defaults = this.defaultFlags;
      // HtmlText receives backgroundColor and borderColor before icon and size, matching the
      // constructor order rather than the order of the locals.
      TextComposablesKt.HtmlText(modifier, title, backgroundColor, borderColor, icon, size, onClick, composer, flags, defaults);
      return Unit.INSTANCE;
   }
}
