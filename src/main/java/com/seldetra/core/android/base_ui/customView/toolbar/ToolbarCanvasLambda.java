/*
 * Implements a Kotlin Function1 whose behaviour is fixed by variant. Variant 0 hands every field
 * and the argument to ToolbarComposeKt.toolbarStateEffect. Any other variant treats the argument
 * as a draw scope and paints a rounded box and a check mark. It reads the colours, the check
 * fraction and the gravitation from the State fields on each call, draws the box fill and border,
 * and then rebuilds the check path in the reusable buffers held by checkCache. Finally it strokes
 * the part of that path given by the check fraction.
 */
package com.seldetra.core.android.base_ui.customView.toolbar;

import com.seldetra.core.android.base_ui.activity.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.common.ge_2;

import app.sheet.j0_2;
import app.sheet.n0_2;

import q3.r_2;

import s3.h_2;
import s3.i_2;

import app.core3.g0_2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

/**
 * Which type each field holds depends on variant. For 0 they are cast to MutableState and checkCache to
 * BaseActivity. Otherwise borderStroke and checkStroke are i_2 and checkCache is j0_2. A mismatch
 * fails with ClassCastException in invoke.
 */
public final class ToolbarCanvasLambda implements Function1 {
    /**
     * Only 0 is special; every other value takes the drawing branch.
     */
    public final int variant;
    public final State boxColor;
    public final State borderColor;
    public final Object borderStroke;
    public final State checkColor;
    public final State checkFraction;
    public final State checkCenterGravitation;
    public final Object checkStroke;
    public final Object checkCache;

    public ToolbarCanvasLambda(State boxColor, State borderColor, Object borderStroke, State checkColor, State checkFraction, State checkCenterGravitation, Object checkStroke, Object checkCache, int variant) {
        this.variant = variant;
        this.boxColor = boxColor;
        this.borderColor = borderColor;
        this.borderStroke = borderStroke;
        this.checkColor = checkColor;
        this.checkFraction = checkFraction;
        this.checkCenterGravitation = checkCenterGravitation;
        this.checkStroke = checkStroke;
        this.checkCache = checkCache;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The invoke argument becomes the final g0_2 argument, and this branch returns
                // whatever toolbarStateEffect returns rather than Unit.
                return ToolbarComposeKt.toolbarStateEffect((MutableState) this.boxColor, (MutableState) this.borderColor, (MutableState) this.borderStroke, (MutableState) this.checkColor, (MutableState) this.checkFraction, (MutableState) this.checkCenterGravitation, (MutableState) this.checkStroke, (BaseActivity) this.checkCache, (g0_2) obj);
            default:
                i_2 borderStrokeStyle = (i_2) this.borderStroke;
                i_2 checkStrokeStyle = (i_2) this.checkStroke;
                j0_2 cache = (j0_2) this.checkCache;
                s3.e_2 drawScope = (s3.e_2) obj;
                // Colours are read from their State on every call, so each draw uses the current
                // values.
                long boxColorValue = ((r_2) this.boxColor.getValue()).a;
                long borderColorValue = ((r_2) this.borderColor.getValue()).a;
                float cornerRadius = drawScope.c0(n0_2.c);
                float strokeWidth = borderStrokeStyle.a;
                float halfStrokeWidth = strokeWidth / 2.0f;
                // Only the upper 32-bit float of drawScope.d() is read and used for both sides, so
                // the box is always square.
                float boxSize = Float.intBitsToFloat((int) (drawScope.d() >> 32));
                // Matching colours need one fill; different colours need an inner fill plus a
                // separate border.
                boolean sameColors = r_2.c(boxColorValue, borderColorValue);
                h_2 fill = h_2.a;
                // Offsets and sizes are packed as two float bit patterns in one long
                if (sameColors) {
                    // A single rounded fill at offset 0, boxSize wide and high, with cornerRadius
                    // on both axes.
                    s3.e_2.g0(drawScope, boxColorValue, 0L, ((long) Float.floatToRawIntBits(boxSize)) << 32 | (Float.floatToRawIntBits(boxSize) & 0xffffffffL), ((long) Float.floatToRawIntBits(cornerRadius)) << 32 | (Float.floatToRawIntBits(cornerRadius) & 0xffffffffL), fill, 226);
                } else {
                    long strokeWidthBits = Float.floatToRawIntBits(strokeWidth);
                    int strokeWidthIntBits = Float.floatToRawIntBits(strokeWidth);
                    // The inner fill is inset by the stroke width on each side. With boxSize 20
                    // and strokeWidth 2 it sits at (2, 2) with size 16 and radius cornerRadius
                    // minus 2, clamped so it never goes below 0.
                    float innerSize = boxSize - 2 * strokeWidth;
                    long innerSizePacked = ((long) Float.floatToRawIntBits(innerSize)) << 32 | (Float.floatToRawIntBits(innerSize) & 0xffffffffL);
                    float innerRadius = Math.max(0.0f, cornerRadius - strokeWidth);
                    s3.e_2.g0(drawScope, boxColorValue, (strokeWidthBits << 32) | (strokeWidthIntBits & 0xffffffffL), innerSizePacked, ((long) Float.floatToRawIntBits(innerRadius)) << 32 | (Float.floatToRawIntBits(innerRadius) & 0xffffffffL), fill, 224);
                    // The border is offset by half the stroke width and shrunk by a full stroke
                    // width. With boxSize 20 and strokeWidth 2 it sits at (1, 1) with size 18 and
                    // radius cornerRadius minus 1, and borderStrokeStyle is passed as its style.
                    long borderTopLeft = ((long) Float.floatToRawIntBits(halfStrokeWidth)) << 32 | (Float.floatToRawIntBits(halfStrokeWidth) & 0xffffffffL);
                    float borderSize = boxSize - strokeWidth;
                    long borderSizePacked = ((long) Float.floatToRawIntBits(borderSize)) << 32 | (Float.floatToRawIntBits(borderSize) & 0xffffffffL);
                    float borderRadius = cornerRadius - halfStrokeWidth;
                    s3.e_2.g0(drawScope, borderColorValue, borderTopLeft, borderSizePacked, ((long) Float.floatToRawIntBits(borderRadius)) << 32 | (Float.floatToRawIntBits(borderRadius) & 0xffffffffL), borderStrokeStyle, 224);
                }
                long checkColorValue = ((r_2) this.checkColor.getValue()).a;
                float checkFractionValue = ((Number) this.checkFraction.getValue()).floatValue();
                float gravitation = ((Number) this.checkCenterGravitation.getValue()).floatValue();
                float width = Float.intBitsToFloat((int) (drawScope.d() >> 32));
                // Each check-point coordinate is derived from its own fraction, 0.5 and the
                // gravitation value. All the coordinates are multiplied by width, so the mark
                // scales with the box.
                float centerX = ge_2.b(0.4f, 0.5f, gravitation);
                float centerY = ge_2.b(0.7f, 0.5f, gravitation);
                float startY = ge_2.b(0.5f, 0.5f, gravitation);
                float endY = ge_2.b(0.3f, 0.5f, gravitation);
                // The path is rewound before it is rebuilt, so segments from earlier draws are not
                // kept in the reused buffer.
                cache.a.a.rewind();
                q3.h_2 checkPath = cache.a;
                checkPath.a.moveTo(0.2f * width, startY * width);
                checkPath.e(centerX * width, centerY * width);
                checkPath.e(0.8f * width, width * endY);
                q3.i_2 pathMeasure = cache.b;
                pathMeasure.a.setPath(checkPath != null ? checkPath.a : null, false);
                q3.h_2 pathToDraw = cache.c;
                pathToDraw.a.rewind();
                // The segment runs from 0 to length times checkFractionValue. For example, a path
                // 30 long with fraction 0.5 passes 15 as the end.
                pathMeasure.a(0.0f, pathMeasure.a.getLength() * checkFractionValue, pathToDraw);
                s3.e_2.C(drawScope, cache.c, checkColorValue, 0.0f, checkStrokeStyle, 52);
                // Function1 needs an Object result, so the drawing branch returns Unit.INSTANCE.
                return Unit.INSTANCE;
        }
    }
}
