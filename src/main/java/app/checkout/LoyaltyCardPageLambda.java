/*
 * Replays one of three calls, chosen by a kind that the constructor fixes: kind 0 calls
 * TextComposablesKt.TextBlock, kind 1 calls MutedText, and kind 2 calls
 * LoyaltyCardMainPageKt.invokeLoyaltyCartButton. The content slot holds a TextWeight for kinds 0
 * and 1 and a Function0 click handler for kind 2. Kinds 0 and 1 rebuild their flags from
 * changedFlags. Kind 2 passes changedFlags, defaultFlags and the incoming changed value on to the
 * button function and returns its result instead of Unit.
 */
package app.checkout;

import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.tooltip.TextComposablesKt;
import app.core3.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.font.TextWeight;
import androidx.compose.ui.Modifier;

public final class LoyaltyCardPageLambda implements Function2 {

   public final Modifier modifier;
   public final String title;
   public final int titleResId;
   /**
    * Typed as Object so it can hold either a TextWeight or a Function0; invoke casts it according
    * to kind.
    */
   public final Object content;
   public final long colorA;
   public final long colorB;
   public final long colorC;
   public final int changedFlags;
   public final int defaultFlags;
   // Selects which composable this lambda forwards to.
   public final int kind;

   /**
    * The Function0 overload sets kind 2.
    */
   public LoyaltyCardPageLambda(Modifier modifier, String title, int titleResId, Function0 content, long colorA, long colorB, long colorC, int changedFlags, int defaultFlags) {
      this.kind = 2;
      this.modifier = modifier;
      this.title = title;
      this.titleResId = titleResId;
      this.content = content;
      this.colorA = colorA;
      this.colorB = colorB;
      this.colorC = colorC;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changed) {
      switch(this.kind) {
         case 0: {
            TextWeight weight = (TextWeight)this.content;
            Composer composer = (Composer)composerObj;
            int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
            // TextBlock and MutedText take titleResId, flags and defaults first and the composer
            // last, unlike the other calls in this file.
            TextComposablesKt.TextBlock(this.titleResId, flags, this.defaultFlags, this.colorA, this.colorB, this.colorC, weight, this.modifier, this.title, composer);
            return Unit.INSTANCE;
         }
         case 1: {
            TextWeight weight = (TextWeight)this.content;
            Composer composer = (Composer)composerObj;
            int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
            TextComposablesKt.MutedText(this.titleResId, flags, this.defaultFlags, this.colorA, this.colorB, this.colorC, weight, this.modifier, this.title, composer);
            return Unit.INSTANCE;
         }
         default: {
            Function0 onClick = (Function0)this.content;
            Composer composer = (Composer)composerObj;
            // Unboxes the changed argument; a null or non-Integer value fails here, while kinds 0
            // and 1 never read it.
            int changedValue = (Integer)changed;
            return LoyaltyCardMainPageKt.invokeLoyaltyCartButton(this.modifier, this.title, this.titleResId, onClick, this.colorA, this.colorB, this.colorC, this.changedFlags, this.defaultFlags, composer, changedValue);
         }
      }
   }

   /**
    * Sets kind 1. It differs from the kind 0 overload only in where colorC and content appear, so
    * that position alone chooses MutedText over TextBlock.
    */
   public LoyaltyCardPageLambda(Modifier modifier, String title, long colorA, long colorB, long colorC, TextWeight content, int titleResId, int changedFlags, int defaultFlags) {
      this.kind = 1;
      this.modifier = modifier;
      this.title = title;
      this.colorA = colorA;
      this.colorB = colorB;
      this.colorC = colorC;
      this.content = content;
      this.titleResId = titleResId;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   public LoyaltyCardPageLambda(Modifier modifier, String title, long colorA, long colorB, TextWeight content, int titleResId, long colorC, int changedFlags, int defaultFlags) {
      this.kind = 0;
      this.modifier = modifier;
      this.title = title;
      this.colorA = colorA;
      this.colorB = colorB;
      this.content = content;
      this.titleResId = titleResId;
      this.colorC = colorC;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }
}
