/*
 * Composes parts of a bottom sheet through one Function2 class whose kind field selects the
 * behavior. Kind 1 lays out the sheet body as an inset-padded column under two graphics layers.
 * When a drag handle is given, kind 1 first builds a kind 0 instance, remembers it and passes it
 * to HandleWrapper.wrap, and only then invokes the content. Kind 0 emits a box carrying a
 * remembered click action and semantics around the handle content. Kind 2 interpolates between two
 * TextStyles by a State fraction and provides the result, with a content color, to its inner
 * content.
 */
package app.sheet

import app.animation.AnimatedState
import app.animation.AnimationController
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.ComposableLambdas
import androidx.compose.runtime.Composer
import app.core3.ComposerCompanion
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import kotlinx.coroutines.CoroutineScope
import app.effects.GraphicsLayerBlock
import app.functions.ContentLambda
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.graphics.Graphics
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawStyle
import app.input.IndexedAction
import app.lambdas.IndexedContent
import app.layout.Arrangements
import app.layout.BoxLayouts
import app.layout.ColumnLayouts
import app.layout.ColumnScopeImpl
import app.layout.FillModifiers
import app.layout.InsetsModifiers
import androidx.compose.foundation.layout.WindowInsets
import app.material.ContentStyles
import app.material.ResourceStrings
import app.material.TextContent
import app.math.ColorMath
import app.math.MathUtils
import app.nodes.NodeHelpers
import app.ranges.Ranges
import app.semantics.Semantics
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformSpanStyle
import androidx.compose.ui.text.SpanStyle
import app.text.TextLerp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import app.text.style.BrushStyle
import app.text.style.ColorStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import app.text.style.UnspecifiedStyle
import app.ui.Alignments
import app.ui.ModifierCompanion
import app.ui.Modifiers
import app.ui.node.UiNodeSetters

/**
 * Every field is typed Any? and is cast inside invoke according to kind, so the meaning of a field
 * changes with kind. Wrong types passed to the private constructor only fail later, as a
 * ClassCastException when invoke reaches the cast. The public constructors fix the types for each
 * kind.
 */
class SheetContentLambda private constructor(
    val kind: Int,
    val action: Any?,
    val title: Any?,
    val style: Any?,
    val label: Any?,
    val description: Any?,
    val defaultContent: Any?,
    val modifierState: Any?,
    val enabled: Boolean,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds kind 1. The parameters are reused as follows: action supplies the WindowInsets when
     * invoked with the composer and 0, title is the AnimationController for the first graphics
     * layer, label is the optional drag handle, description is the column content, defaultContent
     * is the dismiss callback, and modifierState is the scope.
     */
    constructor(
        action: Function2<*, *, *>,
        title: AnimationController,
        style: SheetState,
        label: Function2<*, *, *>?,
        description: ComposableLambda,
        defaultContent: Function0<*>,
        modifierState: CoroutineScope,
        enabled: Boolean,
    ) : this(
        kind = 1, action = action, title = title, style = style, label = label,
        description = description, defaultContent = defaultContent, modifierState = modifierState, enabled = enabled,
    )

    /**
     * Builds kind 0, the drag handle. Kind 1 calls this constructor with the three resolved
     * strings: the dismiss label lands in title, the expand label in label and the collapse label
     * in description. The handle content lands in action, and kind 0 reads each value back from
     * those same fields.
     */
    constructor(
        style: SheetState,
        defaultContent: Function0<*>,
        modifierState: CoroutineScope,
        enabled: Boolean,
        title: String,
        label: String,
        description: String,
        action: Function2<*, *, *>,
    ) : this(
        kind = 0, action = action, title = title, style = style, label = label,
        description = description, defaultContent = defaultContent, modifierState = modifierState, enabled = enabled,
    )

    /**
     * Builds kind 2. style and defaultContent are the start and stop TextStyles, modifierState
     * holds the fraction State, title holds the content color State, and label holds the text
     * color State that is applied only when enabled. description and action are the ContentLambda
     * and TextContent passed to IndexedContent.
     */
    constructor(
        style: TextStyle,
        defaultContent: TextStyle,
        modifierState: AnimatedState,
        title: AnimatedState,
        enabled: Boolean,
        label: AnimatedState,
        description: ContentLambda,
        action: TextContent,
    ) : this(
        kind = 2, action = action, title = title, style = style, label = label,
        description = description, defaultContent = defaultContent, modifierState = modifierState, enabled = enabled,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel for an unset remembered slot. It is compared by identity with rememberedValue,
        // so each derived object is built on the first composition even when no input reports a
        // change.
        val empty = ComposerCompanion.empty
        when (kind) {
            0 -> {
                // Drag handle: a box with click and semantics actions around the handle content
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val scope = modifierState as CoroutineScope
                val onDismiss = defaultContent as Function0<Unit>
                val sheetState = style as SheetState
                // In Compose's change-bit convention, the low two bits of changed equal 2 when the
                // caller's arguments are unchanged. In that case shouldExecute may allow the body
                // to be skipped, and skipToGroupEnd then keeps the earlier output.
                val shouldRun = (changed and 3) != 2
                val impl = composer as Composer
                if (impl.shouldExecute(shouldRun, changed and 1)) {
                    // The non-short-circuit or makes every changed call run on every composition.
                    // Each call consumes a slot, so stopping early would shift the slot order
                    // between compositions.
                    val clickInvalid = impl.changed(sheetState) or impl.changed(onDismiss) or impl.changedInstance(scope)
                    var clickAction = impl.rememberedValue()
                    if (clickInvalid || clickAction === empty) {
                        // The click action is rebuilt only when the sheet state, the dismiss
                        // callback or the scope instance changes. Otherwise the same remembered
                        // object is reused, so the modifier input stays stable.
                        clickAction = HandleClickAction(sheetState, onDismiss, scope)
                        impl.updateRememberedValue(clickAction)
                    }
                    val handleModifier = Modifiers.attach(
                        ModifierCompanion.instance,
                        IndexedAction(0, clickAction as Function0<Unit>),
                    )
                    // The semantics block depends on enabled, the sheet state, all three labels,
                    // the dismiss callback and the scope. If any one of them changes,
                    // semanticsInvalid becomes true and a fresh HandleSemantics replaces the
                    // remembered one.
                    val labelsInvalid = impl.changed(enabled) or impl.changed(sheetState) or
                        impl.changed(title as String) or impl.changed(onDismiss) or impl.changed(label as String)
                    val semanticsInvalid = impl.changedInstance(scope) or labelsInvalid or impl.changed(description as String)
                    val dismissLabel = title as String
                    val expandLabel = label as String
                    val collapseLabel = description as String
                    var semanticsBlock = impl.rememberedValue()
                    if (semanticsInvalid || semanticsBlock === empty) {
                        semanticsBlock = HandleSemantics(
                            enabled, sheetState, dismissLabel, expandLabel, collapseLabel, onDismiss, scope,
                        )
                        impl.updateRememberedValue(semanticsBlock)
                    }
                    // The semantics are layered on top of the click modifier. The true argument is
                    // passed through to Semantics.semantics together with the remembered block.
                    val modifier = Semantics.semantics(handleModifier, true, semanticsBlock as Function1<Any?, Unit>)
                    val handleContent = action as Function2<Any?, Any?, Any?>
                    val measurePolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentCompositionLocalMap()
                    val materialized = Modifiers.materialize(modifier, impl)
                    val factory = UiNodeSetters.nodeFactory
                    // A new node is created only while the composer is inserting. On
                    // recomposition, useNode keeps the existing node, and the Updater.set calls
                    // below only apply values that differ from the node's current ones.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(measurePolicy, UiNodeSetters.setMeasurePolicy, impl)
                    Updater.set(locals, UiNodeSetters.setCompositionLocals, impl)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash setter runs on insertion, or when the hash read from the
                    // remembered slot differs from the current compound key hash. Otherwise the
                    // node keeps the hash it already has.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updater.set(materialized, UiNodeSetters.setModifier, impl)
                    // The handle content is composed as the child of this box and is passed 0 as
                    // its change bits. end(true) then closes the node group that startReusableNode
                    // opened.
                    handleContent.invoke(impl, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            1 -> {
                // Sheet body: a column with the optional drag handle followed by the content
                val sheetState = style as SheetState
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val animation = title as AnimationController
                val shouldRun = (changed and 3) != 2
                val impl = composer as Composer
                if (impl.shouldExecute(shouldRun, changed and 1)) {
                    // The insets come from invoking action inside the composition, and they pad a
                    // modifier that already fills the maximum width. A value that is not a
                    // WindowInsets fails the cast.
                    val insetsModifier = InsetsModifiers.windowInsetsPadding(
                        FillModifiers.fillMaxWidth,
                        (action as Function2<Any?, Any?, Any?>).invoke(impl, 0) as WindowInsets,
                    )
                    val animationChanged = impl.changedInstance(animation)
                    var layerBlock = impl.rememberedValue()
                    // The layer block is remembered against the AnimationController instance. A
                    // new controller therefore produces a new GraphicsLayerBlock, while
                    // recompositions with the same controller reuse the old one.
                    if (animationChanged || layerBlock === empty) {
                        layerBlock = GraphicsLayerBlock(13, animation)
                        impl.updateRememberedValue(layerBlock)
                    }
                    // The animation layer is applied first and the SheetLayerBlock layer is
                    // applied on top of it. SheetLayerBlock is constructed from the sheet state
                    // and 1 on every run of this branch.
                    val modifier = Graphics.graphicsLayer(
                        Graphics.graphicsLayer(insetsModifier, layerBlock as Function1<Any?, Unit>),
                        SheetLayerBlock(sheetState, 1),
                    )
                    val dragHandle = label as Function2<*, *, *>?
                    val content = description as ComposableLambda
                    val onDismiss = defaultContent as Function0<Unit>
                    val scope = modifierState as CoroutineScope
                    // The column uses top arrangement with start alignment, so its children stack
                    // from the top in call order. The handle is therefore placed above the
                    // content.
                    val measurePolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, impl, 0)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentCompositionLocalMap()
                    val materialized = Modifiers.materialize(modifier, impl)
                    val factory = UiNodeSetters.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(measurePolicy, UiNodeSetters.setMeasurePolicy, impl)
                    Updater.set(locals, UiNodeSetters.setCompositionLocals, impl)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updater.set(materialized, UiNodeSetters.setModifier, impl)
                    // The two branches open replace groups with different keys, so switching
                    // between having a handle and not having one replaces that part of the
                    // composition instead of reusing mismatched slots.
                    if (dragHandle != null) {
                        impl.startReplaceGroup(1352934765)
                        // The three accessibility strings are resolved from resources while
                        // composing, so they follow the current configuration. They are handed to
                        // the kind 0 instance rather than read there.
                        val collapseLabel = ResourceStrings.stringResource(impl, SheetStrings.m3c_bottom_sheet_collapse_description)
                        val dismissLabel = ResourceStrings.stringResource(impl, SheetStrings.m3c_bottom_sheet_dismiss_description)
                        val expandLabel = ResourceStrings.stringResource(impl, SheetStrings.m3c_bottom_sheet_expand_description)
                        // The kind 0 lambda is remembered under a fixed key. HandleWrapper.wrap
                        // receives it together with the composer and 54 and places the handle
                        // before the content.
                        HandleWrapper.wrap(
                            ComposableLambdas.remember(
                                2000500644,
                                SheetContentLambda(
                                    sheetState, onDismiss, scope, enabled,
                                    dismissLabel, expandLabel, collapseLabel, dragHandle,
                                ),
                                impl,
                            ),
                            impl,
                            54,
                        )
                        impl.end(false)
                    } else {
                        // When there is no drag handle, this empty group is opened and closed so
                        // the slot structure still matches the handle branch.
                        impl.startReplaceGroup(1356009965)
                        impl.end(false)
                    }
                    // The content runs inside the column node with the ColumnScopeImpl receiver
                    // and 6 as its change bits. end(true) then closes the column node.
                    content.invoke(ColumnScopeImpl.instance, impl, 6)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                // Interpolates between two text styles and provides the result with the content color
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val impl = composer as Composer
                if (impl.shouldExecute(shouldRun, changed and 1)) {
                    val startStyle = style as TextStyle
                    val stopStyle = defaultContent as TextStyle
                    // Reading the State value here ties this group to the fraction, so each new
                    // fraction re-runs the whole interpolation. The value must be a Number or the
                    // cast fails.
                    val fraction = ((modifierState as State<*>).value as Number).toFloat()
                    val startSpan = startStyle.spanStyle
                    val stopSpan = stopStyle.spanStyle
                    val startForeground = startSpan.foreground
                    val stopForeground = stopSpan.foreground
                    val startIsBrush = startForeground is BrushStyle
                    var foreground: TextForegroundStyle = UnspecifiedStyle.instance
                    // When neither foreground is a BrushStyle, their colors are blended with
                    // lerpColor. When both are brushes, the brushes and alphas are blended. A mix
                    // of one brush and one color falls to the discrete choice in the last branch.
                    if (!startIsBrush && stopForeground !is BrushStyle) {
                        val color = Graphics.lerpColor(startForeground.color(), stopForeground.color(), fraction)
                        // If the blended color equals 16L, foreground stays
                        // UnspecifiedStyle.instance; otherwise it is wrapped in a ColorStyle. The
                        // same check guards the SolidColor case below.
                        if (color != 16L) {
                            foreground = ColorStyle(color)
                        }
                    } else if (startIsBrush && stopForeground is BrushStyle) {
                        val startBrush = startForeground as BrushStyle
                        val brush = TextLerp.lerpDiscrete(startBrush.brush, stopForeground.brush, fraction) as Brush?
                        val alpha = MathUtils.lerp(startBrush.alpha, stopForeground.alpha, fraction)
                        // A null result from lerpDiscrete leaves foreground unspecified. A
                        // SolidColor is turned into a plain color scaled by the blended alpha,
                        // while a ShaderBrush keeps both the brush and the alpha.
                        if (brush != null) {
                            if (brush is SolidColor) {
                                val color = ColorMath.modulate(brush.color, alpha)
                                if (color != 16L) {
                                    foreground = ColorStyle(color)
                                }
                            } else {
                                // Any brush that is neither a SolidColor nor a ShaderBrush ends
                                // the composition with NoWhenBranchMatchedException.
                                if (brush !is ShaderBrush) {
                                    throw NoWhenBranchMatchedException()
                                }
                                foreground = BrushStyle(brush, alpha)
                            }
                        }
                    } else {
                        // In the mixed case, lerpDiscrete returns one of the two foreground styles
                        // as a whole, and the result is cast to TextForegroundStyle.
                        foreground = TextLerp.lerpDiscrete(startForeground, stopForeground, fraction) as TextForegroundStyle
                    }
                    val fontFamily = TextLerp.lerpDiscrete(startSpan.fontFamily, stopSpan.fontFamily, fraction) as FontFamily?
                    val fontSize = TextLerp.lerpTextUnit(startSpan.fontSize, stopSpan.fontSize, fraction)
                    // A null weight counts as FontWeight.normal. The interpolated weight is then
                    // clamped to 1..1000, so a lerpInt result of 0 becomes 1 and a result of 1200
                    // becomes 1000.
                    val startWeight = startSpan.fontWeight ?: FontWeight.normal
                    val stopWeight = stopSpan.fontWeight ?: FontWeight.normal
                    val fontWeight = FontWeight(
                        Ranges.coerceIn(MathUtils.lerpInt(startWeight.weight, fraction, stopWeight.weight), 1, 1000),
                    )
                    val fontStyle = TextLerp.lerpDiscrete(startSpan.fontStyle, stopSpan.fontStyle, fraction) as FontStyle?
                    val fontSynthesis = TextLerp.lerpDiscrete(startSpan.fontSynthesis, stopSpan.fontSynthesis, fraction) as FontSynthesis?
                    val featureSettings = TextLerp.lerpDiscrete(startSpan.fontFeatureSettings, stopSpan.fontFeatureSettings, fraction) as String?
                    val letterSpacing = TextLerp.lerpTextUnit(startSpan.letterSpacing, stopSpan.letterSpacing, fraction)
                    val startShift = startSpan.baselineShift
                    // A null baseline shift counts as a multiplier of 0.0f, so interpolating from
                    // no shift to a shift of 0.5 at fraction 0.5 gives a shift of 0.25.
                    val startMultiplier = if (startShift != null) startShift.multiplier else 0.0f
                    val stopShift = stopSpan.baselineShift
                    val baselineShift = MathUtils.lerp(
                        startMultiplier, if (stopShift != null) stopShift.multiplier else 0.0f, fraction,
                    )
                    // A missing transform counts as TextGeometricTransform.none, so scale and skew
                    // always have values to interpolate.
                    val startTransform = startSpan.geometricTransform ?: TextGeometricTransform.none
                    val stopTransform = stopSpan.geometricTransform ?: TextGeometricTransform.none
                    val scaleX = MathUtils.lerp(startTransform.scaleX, stopTransform.scaleX, fraction)
                    val skewX = MathUtils.lerp(startTransform.skewX, stopTransform.skewX, fraction)
                    val transform = TextGeometricTransform(scaleX, skewX)
                    val localeList = TextLerp.lerpDiscrete(startSpan.localeList, stopSpan.localeList, fraction) as LocaleList?
                    val background = Graphics.lerpColor(startSpan.background, stopSpan.background, fraction)
                    val decoration = TextLerp.lerpDiscrete(startSpan.textDecoration, stopSpan.textDecoration, fraction) as TextDecoration?
                    val startShadow = startSpan.shadow ?: Shadow()
                    val stopShadow = stopSpan.shadow ?: Shadow()
                    val shadowColor = Graphics.lerpColor(startShadow.color, stopShadow.color, fraction)
                    // Offsets pack x in the high and y in the low 32 bits
                    val startOffset = startShadow.offset
                    val stopOffset = stopShadow.offset
                    val offsetX = MathUtils.lerp(
                        Float.fromBits((startOffset shr 32).toInt()),
                        Float.fromBits((stopOffset shr 32).toInt()), fraction,
                    )
                    val offsetY = MathUtils.lerp(
                        Float.fromBits((startOffset and 0xffffffffL).toInt()),
                        Float.fromBits((stopOffset and 0xffffffffL).toInt()), fraction,
                    )
                    // The y bits are masked after toLong because a negative float has a negative
                    // raw Int, and toLong sign-extends it. For y = -1f, the raw bits 0xBF800000
                    // would become 0xFFFFFFFFBF800000, and the or would overwrite x's upper 32
                    // bits with ones.
                    val offset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
                    val blurRadius = MathUtils.lerp(startShadow.blurRadius, stopShadow.blurRadius, fraction)
                    val shadow = Shadow(shadowColor, offset, blurRadius)
                    val startPlatform = startSpan.platformStyle
                    val stopPlatform = stopSpan.platformStyle
                    // The result is null only when both platform styles are null. Otherwise the
                    // start style is kept as is, or the default is used when the start style is
                    // null.
                    val platformStyle = if (startPlatform == null && stopPlatform == null) {
                        null
                    } else {
                        startPlatform ?: PlatformSpanStyle.defaultStyle
                    }
                    val drawStyle = TextLerp.lerpDiscrete(startSpan.drawStyle, stopSpan.drawStyle, fraction) as DrawStyle?
                    val spanStyle = SpanStyle(
                        foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, featureSettings,
                        letterSpacing, BaselineShift(baselineShift), transform, localeList, background, decoration,
                        shadow, platformStyle, drawStyle,
                    )
                    val startParagraph = startStyle.paragraphStyle
                    val stopParagraph = stopStyle.paragraphStyle
                    // TextAlign, TextDirection, LineBreak, Hyphens and EmojiSupportMatch are
                    // wrapped in their value classes so lerpDiscrete can choose between them. The
                    // choice is then unwrapped with .value back to the raw value that
                    // ParagraphStyle takes.
                    val textAlign = (TextLerp.lerpDiscrete(
                        TextAlign(startParagraph.textAlign), TextAlign(stopParagraph.textAlign), fraction,
                    ) as TextAlign).value
                    val textDirection = (TextLerp.lerpDiscrete(
                        TextDirection(startParagraph.textDirection), TextDirection(stopParagraph.textDirection), fraction,
                    ) as TextDirection).value
                    val lineHeight = TextLerp.lerpTextUnit(startParagraph.lineHeight, stopParagraph.lineHeight, fraction)
                    val startIndent = startParagraph.textIndent ?: TextIndent.none
                    val stopIndent = stopParagraph.textIndent ?: TextIndent.none
                    val firstLine = TextLerp.lerpTextUnit(startIndent.firstLine, stopIndent.firstLine, fraction)
                    val restLine = TextLerp.lerpTextUnit(startIndent.restLine, stopIndent.restLine, fraction)
                    val textIndent = TextIndent(firstLine, restLine)
                    var startPlatformParagraph = startParagraph.platformStyle
                    var stopPlatformParagraph = stopParagraph.platformStyle
                    // When both platform paragraph styles are null, the result stays null. When
                    // only one is null, PlatformParagraphStyle.defaultStyle stands in for it
                    // before the two are compared.
                    if (startPlatformParagraph == null && stopPlatformParagraph == null) {
                        startPlatformParagraph = null
                    } else {
                        val defaultParagraph = PlatformParagraphStyle.defaultStyle
                        if (startPlatformParagraph == null) {
                            startPlatformParagraph = defaultParagraph
                        }
                        val startPadding = startPlatformParagraph.includeFontPadding
                        if (stopPlatformParagraph == null) {
                            stopPlatformParagraph = defaultParagraph
                        }
                        val stopPadding = stopPlatformParagraph.includeFontPadding
                        // A new PlatformParagraphStyle is built only when the includeFontPadding
                        // values differ. It takes its emoji support and padding from discrete
                        // choices. When the paddings match, the start style, or the default, is
                        // passed on unchanged.
                        if (startPadding != stopPadding) {
                            val emojiSupport = (TextLerp.lerpDiscrete(
                                EmojiSupportMatch(startPlatformParagraph.emojiSupportMatch),
                                EmojiSupportMatch(stopPlatformParagraph.emojiSupportMatch), fraction,
                            ) as EmojiSupportMatch).value
                            val includeFontPadding = TextLerp.lerpDiscrete(startPadding, stopPadding, fraction) as Boolean
                            startPlatformParagraph = PlatformParagraphStyle(emojiSupport, includeFontPadding)
                        }
                    }
                    val lineHeightStyle = TextLerp.lerpDiscrete(
                        startParagraph.lineHeightStyle, stopParagraph.lineHeightStyle, fraction,
                    ) as LineHeightStyle?
                    val lineBreak = (TextLerp.lerpDiscrete(
                        LineBreak(startParagraph.lineBreak), LineBreak(stopParagraph.lineBreak), fraction,
                    ) as LineBreak).value
                    val hyphens = (TextLerp.lerpDiscrete(
                        Hyphens(startParagraph.hyphens), Hyphens(stopParagraph.hyphens), fraction,
                    ) as Hyphens).value
                    val textMotion = TextLerp.lerpDiscrete(startParagraph.textMotion, stopParagraph.textMotion, fraction) as TextMotion?
                    val paragraphStyle = ParagraphStyle(
                        textAlign, textDirection, lineHeight, textIndent, startPlatformParagraph, lineHeightStyle,
                        lineBreak, hyphens, textMotion,
                    )
                    val lerpedStyle = TextStyle(spanStyle, paragraphStyle)
                    val colorState = label as State<*>
                    // When enabled, the interpolated style is copied through copyWithMask with the
                    // color taken from the State in label. When disabled, the interpolated style
                    // is used with its own blended foreground.
                    val textStyle = if (enabled) {
                        TextStyle.copyWithMask(
                            lerpedStyle, (colorState.value as Color).value, 0L, null, null, 0L, 0, 0L, null, null,
                            16777214,
                        )
                    } else {
                        lerpedStyle
                    }
                    // The content color is read from the State in title on every run, so a change
                    // in that color also triggers recomposition of this group.
                    val contentColor = ((title as State<*>).value as Color).value
                    val content = description as ContentLambda
                    val textContent = action as TextContent
                    // The content color and the text style are provided around an IndexedContent
                    // of kind 9. That content is remembered under a fixed key, so recompositions
                    // reuse the same lambda instance.
                    ContentStyles.provideColorAndStyle(
                        contentColor,
                        textStyle,
                        ComposableLambdas.remember(1157484991, IndexedContent(9, content, textContent), impl),
                        impl,
                        384,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
        // Every kind returns Unit, which matches the Unit-returning composable lambda contract
        // that callers expect.
        return Unit
    }
}
