/*
 * Supplies the composable body that draws the android_google drawable as an icon, held as one
 * shared composable lambda in the singleton object at the end. The body reads Context and
 * Resources from composition locals and parses the drawable's XML with m8_2.a. It stores the
 * result in the composition and passes it, with the modifier c2_2.c, to p2_2.b. The result is
 * parsed again when the drawable id, resources, theme or configuration is reported as changed, or
 * when the stored slot equals n_2.a.
 */
package com.seldetra.core.android.auth

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.seldetra.core.android.R
import app.compose.tooltip.m8_2
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.sheet.p2_2
import s1.c2_2
import s1.z1_2
import androidx.compose.runtime.Composable
import app.core3.n_2
import androidx.compose.runtime.Composer
import w3.f_2

internal object AuthButtonIconLambda : kotlin.jvm.functions.Function3<z1_2, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: z1_2, composer: Composer, changed: Int) {
        // The mask 17 gives 16 for changed values such as 16 or 20, and only then is composer.E()
        // consulted before taking the composer.V() branch instead of drawing.
        if ((changed and 17) == 16 && (composer as Composer).E()) {
            composer.V()
        } else {
            val modifier = c2_2.c
            val drawableId = R.drawable.android_google
            val composerImpl = composer as Composer
            val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
            val resources = composerImpl.j(AndroidCompositionLocals_androidKt.c) as Resources
            val theme = context.theme
            val configuration = resources.configuration
            // Kotlin's infix or on Booleans does not short-circuit, so all four composer calls run
            // even when an earlier one already yields true.
            val invalid = composerImpl.d(drawableId) or composerImpl.f(resources) or
                composerImpl.f(theme) or composerImpl.f(configuration)
            // Inflate the vector drawable once and keep it in the composition until its inputs change.
            var imageVector = composerImpl.P()
            if (invalid || imageVector === n_2.a) {
                val value = TypedValue()
                // Resolves the resource so value.changingConfigurations can be handed to m8_2.a.
                resources.getValue(drawableId, value, true)
                val parser = resources.getXml(drawableId)
                var next = parser.next()
                // Skips the prolog up to the first element, and also stops at END_DOCUMENT so a
                // resource without elements cannot loop forever.
                while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                    next = parser.next()
                }
                // Only END_DOCUMENT reaches this branch, meaning the XML has no element.
                if (next != XmlPullParser.START_TAG) {
                    throw XmlPullParserException("No start tag found")
                }
                imageVector = m8_2.a(theme, resources, parser, value.changingConfigurations).a
                composerImpl.l0(imageVector)
            }
            p2_2.b(
                imageVector as f_2,
                modifier,
                q3.r_2.l,
                composer,
                3504,
                0
            )
        }
    }
}

internal object `ComposableSingletons$AuthComponentsKt` {
    /**
     * Wraps AuthButtonIconLambda under the fixed key 262900335 so every caller shares this one
     * instance.
     */
    internal val lambda_1: kotlin.jvm.functions.Function3<*, *, *, *> = androidx.compose.runtime.internal.ComposableLambdaImpl(262900335, AuthButtonIconLambda, false)
}
