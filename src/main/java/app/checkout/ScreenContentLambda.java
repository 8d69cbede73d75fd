/*
 * Builds an input field for a screen: on invoke it either skips, or widens and height-limits the
 * stored modifier and calls InputFieldKt.InputField. The field's decoration is a composable lambda
 * wrapping a FieldDecorationLambda, which receives the content, header, footer, text style,
 * message, colors and the title, loading and error values. The remaining stored values go straight
 * to InputField. Unlike most replay objects here, it uses the changed argument to decide whether
 * to skip.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.ModifierUtils;
import androidx.compose.runtime.Composer;
import app.data.InteractionState;
import app.field.InputActions;
import app.field.InputFieldKt;
import app.field.InputOptions;
import app.input.TextTransform;
import app.layout.SizeModifiers;
import app.sheet.FieldColors;
import androidx.compose.runtime.internal.ComposableLambda;
import app.state.StateUtils;
import app.text.ConfigSink;
import androidx.compose.ui.Modifier;

public final class ScreenContentLambda implements Function2 {

   public final Modifier modifier;
   public final String title;
   /**
    * Passed to InputField in the slot right after title.
    */
   public final Function1 onBack;
   public final boolean isLoading;
   public final boolean isEnabled;
   public final ConfigSink scaffoldState;
   public final InputOptions shape;
   public final InputActions colors;
   public final boolean hasError;
   public final TextTransform errorContent;
   public final Function2 content;
   public final InteractionState footer;
   public final Function2 header;
   public final FieldColors textStyle;
   public final String message;
   public final long colorA;
   public final long colorB;

   public ScreenContentLambda(Modifier modifier, String title, Function1 onBack, boolean isLoading, boolean isEnabled, ConfigSink scaffoldState, InputOptions shape, InputActions colors, boolean hasError,
         TextTransform errorContent, Function2 content, InteractionState footer, Function2 header, FieldColors textStyle, String message, long colorA, long colorB) {
      this.modifier = modifier;
      this.title = title;
      this.onBack = onBack;
      this.isLoading = isLoading;
      this.isEnabled = isEnabled;
      this.scaffoldState = scaffoldState;
      this.shape = shape;
      this.colors = colors;
      this.hasError = hasError;
      this.errorContent = errorContent;
      this.content = content;
      this.footer = footer;
      this.header = header;
      this.textStyle = textStyle;
      this.message = message;
      this.colorA = colorA;
      this.colorB = colorB;
   }

   @Override
   public final Object invoke(Object composerObj, Object changed) {
      Composer composer = (Composer)composerObj;
      // For changed = 2 with a skipping composer the whole body is skipped; a changed value of 1
      // or 3 always rebuilds.
      Composer composerImpl;
      // Skip recomposition when nothing changed and the composer allows skipping.
      if((((Number)changed).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         // The stored modifier is extended first with fillMaxWidth, then with heightIn, then with
         // ModifierUtils.wrap, so the stored modifier's own elements come before these additions.
         Modifier fieldModifier = ModifierUtils.wrap(SizeModifiers.heightIn(this.modifier.then(SizeModifiers.fillMaxWidth), 30, 0.0F, 2));
         long colorA = this.colorA;
         long colorB = this.colorB;
         Function2 content = this.content;
         String title = this.title;
         boolean isLoading = this.isLoading;
         boolean hasError = this.hasError;
         InteractionState footer = this.footer;
         Function2 header = this.header;
         FieldColors textStyle = this.textStyle;
         String message = this.message;
         // A new FieldDecorationLambda is created on each pass that is not skipped and handed to
         // composableLambda under a fixed key with the current composer.
         ComposableLambda decoration = StateUtils.composableLambda(-780436135, new FieldDecorationLambda(content, title, isLoading, hasError, footer, header, textStyle, message, colorA, colorB), composer);
         // Arguments that have no stored field are passed as 0 or null; the last two ints are
         // fixed masks.
         InputFieldKt.InputField(title, this.onBack, fieldModifier, isLoading, this.isEnabled, this.scaffoldState, this.shape, this.colors, hasError, 0, 0, this.errorContent, null, null, null, decoration, composer, 0, 30208);
      }

      return Unit.INSTANCE;
   }
}
