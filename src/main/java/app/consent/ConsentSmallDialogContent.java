package app.consent;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.network.model.main.RCConsentDialog;
import com.seldetra.core.android.common.network.model.main.RCConsentSmallDialogButtons;
import com.seldetra.core.android.utils.composeUtils.HTMLTextUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.common.ComposableLambdaHelper;

import app.compose.tooltip.CheckoutButtons;
import app.compose.tooltip.TextComposablesKt;

import androidx.compose.material3.ColorScheme;
import app.sheet.ColorSchemeFactory;

import androidx.compose.runtime.Composer;
import app.core3.ComposeHelpers;
import androidx.compose.runtime.CompositionLocal;
import app.core3.CompositionLocalMap;

import app.ui.theme.AppFonts;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.material3.DividerKt;
import app.layout.FillModifier;
import app.layout.PaddingModifier;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.BackgroundKt;
import app.shape.ShapeKt;

import app.graphics.ButtonDefaultsColors;

import app.ui.Alignments;
import app.ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.ModifierMaterializer;

import app.node.ComposeUiNodeFactory;
import app.node.ComposeUiNodeSetters;

import app.font.FontFamily;
import app.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import app.style.IntProvider;
import app.style.TextStyles;

import app.strings.StringBuilderFactory;

/**
 * Draws the small consent dialog as one column: handle bar, title, subtitle, links row and two
 * buttons. Each dialog text falls back to a built-in string when the dialog or that field is null.
 */
public final class ConsentSmallDialogContent implements Function2 {
    public final RCConsentDialog dialog;
    public final LoginConfig loginConfig;
    public final Function1 onConsentChanged;
    public final Function0 onAcceptAll;
    public final Function0 onMoreInfo;

    public ConsentSmallDialogContent(RCConsentDialog rCConsentDialog, LoginConfig loginConfig, Function1 function1, Function0 function0, Function0 function02) {
        this.dialog = rCConsentDialog;
        this.loginConfig = loginConfig;
        this.onConsentChanged = function1;
        this.onAcceptAll = function0;
        this.onMoreInfo = function02;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerImpl = (Composer) ((Composer) composer);
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports skipping. Any other combination emits the whole column again.
        if ((((Number) changed).intValue() & 3) != 2 || !composerImpl.getSkipping()) {
            // 16 is the padding on all sides and also the height of the bottom spacer.
            float outerPadding = 16;
            ModifierCompanion modifier = ModifierCompanion.Companion;
            Modifier padded = PaddingModifier.padding(modifier, outerPadding);
            FillModifier fillMaxWidth = SizeKt.FillMaxWidth;
            Modifier columnModifier = padded.then(fillMaxWidth);
            HorizontalAlignment start = Alignments.Start;
            ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, start, composerImpl, 48);
            // The composer's long key hash is folded to an int for the node setter.
            int key1$iv = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap$iv = composerImpl.currentCompositionLocalMap();
            Modifier materialized$iv = ModifierMaterializer.materialize(columnModifier, composerImpl);
            ComposeUiNodeFactory factory$iv = ComposeUiNodeSetters.Constructor;
            // Emit the column layout node and apply its properties
            composerImpl.startReusableNode();
            // A new node is created only while inserting; otherwise the node already at this
            // position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory$iv);
            } else {
                composerImpl.useNode();
            }
            // These setters must run after the node is started and before endNode closes it.
            ComposeHelpers.set(measurePolicy, ComposeUiNodeSetters.SetMeasurePolicy, composerImpl);
            ComposeHelpers.set(currentCompositionLocalMap$iv, ComposeUiNodeSetters.SetResolvedCompositionLocals, composerImpl);
            ComposeHelpers.setInt(composerImpl, key1$iv, ComposeUiNodeSetters.SetCompositeKeyHash);
            ComposeHelpers.applyInitBlock(composerImpl, ComposeUiNodeSetters.InitBlock);
            ComposeHelpers.set(materialized$iv, ComposeUiNodeSetters.SetModifier, composerImpl);
            // Small rounded bar at the top
            Modifier handleModifier = SizeKt.size(PaddingModifier.paddingWithDefaults(modifier, 0.0F, 0.0F, 0.0F, 8, 7), 40, 4);
            CompositionLocal localColorScheme = ColorSchemeFactory.LocalColorScheme;
            // The handle uses the theme surface color at 40% alpha.
            long handleColor = ButtonDefaultsColors.withAlpha(((ColorScheme) composerImpl.consume(localColorScheme)).surface, 0.4F);
            DividerKt.HorizontalDivider(BackgroundKt.background(handleModifier, handleColor, ShapeKt.roundedCorners(2)), composerImpl, 0);
            // 10 separates the handle from the title and the two buttons from each other.
            float smallSpacing = 10;
            PaddingModifier.spacer(SizeKt.height(modifier, smallSpacing), composerImpl);
            RCConsentDialog rCConsentDialogA = this.dialog;
            // A null dialog or a null title falls back to the built-in title.
            String title = rCConsentDialogA != null ? rCConsentDialogA.getTitle() : null;
            if (title == null) {
                title = "App Privacy Settings";
            }
            long mutedTextColor = ((ColorScheme) composerImpl.consume(localColorScheme)).primary;
            TextComposablesKt.MutedText(0, 390, 72, ComposableLambdaHelper.sp(18), 0L, mutedTextColor, new IntProvider(1), fillMaxWidth, title, composerImpl);
            PaddingModifier.spacer(SizeKt.height(modifier, 12), composerImpl);
            String subtitle2 = rCConsentDialogA != null ? rCConsentDialogA.getSubtitle() : null;
            // Same fallback rule as the title: a null dialog or subtitle uses the built-in text.
            if (subtitle2 == null) {
                subtitle2 = "This app uses third-party technologies to provide and continually improve our services according to users' interests. I agree and may revoke or change my consent at any time with effect for the future by accessing the app's settings.";
            }
            long baseTextColor = ((ColorScheme) composerImpl.consume(localColorScheme)).primary;
            long sp = ComposableLambdaHelper.sp(14);
            IntProvider intProvider = new IntProvider(1);
            TextComposablesKt.BaseText(fillMaxWidth, subtitle2, sp, baseTextColor, intProvider, 0, 0, 0L, 0, composerImpl, 390, 480);
            // 18 is the gap both above and below the links row.
            float sectionSpacing = 18;
            PaddingModifier.spacer(SizeKt.height(modifier, sectionSpacing), composerImpl);
            LoginConfig loginConfig = this.loginConfig;
            // loginConfig and its privacy config are read without a null check, unlike the dialog
            // fields. The &nbsp entities put the spacing between the two links.
            String htmlContent = StringBuilderFactory.concat("<a href=\"", loginConfig.getPrivacyConfig().getTermOfUseLink(),
                    "\">Terms of Use</a>&nbsp&nbsp&nbsp&nbsp<a href=\"", loginConfig.getPrivacyConfig().getPrivacyPolicyLink(),
                    "\">Privacy Policy</a>");
            long colorI2 = ((ColorScheme) composerImpl.consume(localColorScheme)).primary;
            FontFamily arquitectaFamily = AppFonts.arquitectaFamily;
            long fontSize = ComposableLambdaHelper.sp(14);
            FontWeight normal = FontWeight.Normal;
            // Links use the same 14sp normal weight and font family as the body style, plus the
            // link decoration.
            SpanStyle linkStyle = new SpanStyle(colorI2, fontSize, normal, new FontStyle(0), null, arquitectaFamily, null, 0L, null, null, null, 0L, TextStyles.linkDecoration, null, 61392);
            TextStyle defaultStyle = TextStyle.copy(TextStyle.Default, ((ColorScheme) composerImpl.consume(localColorScheme)).primary, ComposableLambdaHelper.sp(14), normal, arquitectaFamily, 0L, 1, ComposableLambdaHelper.sp(14), null, null, 16613336);
            // Interactions with the links are passed to onConsentChanged.
            HTMLTextUtilKt.SimpleHtmlCompose_yCTC3ag(
                    fillMaxWidth, htmlContent, linkStyle,
                    null,
                    null,
                    0,
                    false,
                    0,
                    defaultStyle,
                    this.onConsentChanged,
                    composerImpl,
                    6,
                    248);
            PaddingModifier.spacer(SizeKt.height(modifier, sectionSpacing), composerImpl);

            float buttonHeight = 50;
            // Both buttons are 50 high and fill the width.
            Modifier acceptAllModifier = SizeKt.height(modifier, buttonHeight).then(fillMaxWidth);
            String acceptAllTitle = "Accept All";
            // The label stays Accept All when the dialog, its buttons or that label is null.
            if (rCConsentDialogA != null) {
                RCConsentSmallDialogButtons buttons = rCConsentDialogA.getButtons();
                String acceptAll = buttons != null ? buttons.getAcceptAll() : null;
                acceptAllTitle = acceptAll != null
                        ? acceptAll
                        : acceptAllTitle;
            }
            // The fourth argument is true here and false for the More Information button.
            CheckoutButtons.LabeledButton(
                    acceptAllModifier, acceptAllTitle, this.onAcceptAll, true,
                    0L, null, false, false, 0.0f,
                    null, null, null,
                    composerImpl, 3078, 0, 8176
            );
            PaddingModifier.spacer(SizeKt.height(modifier, smallSpacing), composerImpl);
            Modifier moreInfoModifier = SizeKt.height(modifier, buttonHeight).then(fillMaxWidth);
            String moreInfoTitle = "More Information";
            // Same fallback rule as the accept button, with More Information as the default.
            if (rCConsentDialogA != null) {
                RCConsentSmallDialogButtons buttons = rCConsentDialogA.getButtons();
                String moreInfo = buttons != null ? buttons.getMoreInformation() : null;
                moreInfoTitle = moreInfo != null
                        ? moreInfo
                        : moreInfoTitle;
            }
            CheckoutButtons.LabeledButton(
                    moreInfoModifier, moreInfoTitle, this.onMoreInfo, false,
                    0L, null, false, false, 0.0f,
                    null, null, null,
                    composerImpl,
                    3078, 0, 8176
            );
            PaddingModifier.spacer(SizeKt.height(modifier, outerPadding), composerImpl);
            // Closes the node opened by startReusableNode, so every child emitted above belongs to
            // this column.
            composerImpl.endNode(true);
            return Unit.INSTANCE;
        }
        // A skipped body still has to close its group so the composer's position stays in step.
        composerImpl.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
