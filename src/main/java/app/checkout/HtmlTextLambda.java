/*
 * Renders an HtmlInfoBottomSheet in two layers chosen by kind. A non-zero kind wraps the content
 * in SurfaceKt.ThemedSurface and passes it a composable lambda that holds a new kind 0 instance.
 * Kind 0 draws HtmlContent with the sheet's title, HTML text, listener and a dismiss action. Both
 * layers read the same state object.
 */
package app.checkout;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.common.SurfaceKt;
import app.compose.tooltip.HtmlContentKt;
import app.core.CaseAction;
import app.core3.ComposerCompanion;
import androidx.compose.runtime.Composer;
import app.state.StateUtils;

public final class HtmlTextLambda implements Function2 {

   public final int kind;
   /**
    * Sheet whose title, htmlText and htmlListener feed HtmlContent; it is also the key that
    * decides when the remembered dismiss action is rebuilt.
    */
   public final HtmlInfoBottomSheet state;

   public HtmlTextLambda(HtmlInfoBottomSheet state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerObj, Object changed) {
      switch(this.kind) {
         case 0: {
            // With changed = 2 and a skipping composer the body is skipped; a changed value of 3
            // or 0 falls through and draws.
            Composer composer = (Composer)composerObj;
            Composer skipCheck;
            // Skip recomposition when nothing changed and the composer allows skipping.
            if((((Number)changed).intValue() & 3) == 2 && (skipCheck = (Composer)composer).getSkipping()) {
               skipCheck.skipToGroupEnd();
            } else {
               HtmlInfoBottomSheet sheet = this.state;
               String title = sheet.title;
               String htmlText = sheet.htmlText;
               ClickableHtmlTextViewListener listener = sheet.htmlListener;
               // A sheet without a listener gets a NoOpHtmlListener, so HtmlContent always
               // receives a non-null one; a new instance is made on each such pass.
               if(listener == null) {
                  listener = new NoOpHtmlListener();
               }

               Composer composerImpl = (Composer)composer;
               // Opens the group that scopes the remembered dismiss action; end(false) below has
               // to close it before HtmlContent is called.
               composerImpl.startReplaceGroup(815274774);
               boolean sheetChanged = composerImpl.changed(sheet);
               Object remembered = composerImpl.rememberedValue();
               // Recreate the dismiss action only when the sheet changed or nothing is remembered yet.
               if(sheetChanged || remembered == ComposerCompanion.Empty) {
                  remembered = new CaseAction(12, sheet);
                  composerImpl.updateRememberedValue(remembered);
               }

               Function0 onDismiss = (Function0)remembered;
               composerImpl.end(false);
               HtmlContentKt.HtmlContent(title, htmlText, listener, onDismiss, composerImpl, 0);
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerObj;
            Composer skipCheck;
            if((((Number)changed).intValue() & 3) == 2 && (skipCheck = (Composer)composer).getSkipping()) {
               skipCheck.skipToGroupEnd();
            } else {
               SurfaceKt.ThemedSurface(false, StateUtils.composableLambda(414471172, new HtmlTextLambda(this.state, 0), composer), composer, 48, 1);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
