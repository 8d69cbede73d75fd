/*
 * The first test runs processHtmlElements on a short string and checks the resulting text, its
 * paragraph styles and its bold spans. The second test sets HtmlTextExtended as Compose content in
 * a Robolectric activity. It then finds the TextView holding the link, clicks its one link span,
 * and checks the text color and the URL reported to the callback.
 */
package com.seldetra.core.android.utils.composeUtils

import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** How processHtmlElements lays out CMS text: headings and paragraphs on their own, bold words inline; how HtmlTextExtended shows HTML with images. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class HtmlTextRulesTest {

    @Test
    fun boldWordStaysInItsSentenceWhileAHeadingIsItsOwnParagraph() {
        val text = processHtmlElements("<h2>Rewards</h2>Earn <strong>double</strong> points today")
        // Tags are dropped without adding a line break, so the heading "Rewards" runs straight
        // into "Earn".
        assertEquals("RewardsEarn double points today", text.text)
        // Only the heading gets a paragraph style; the strong word gets none and so stays inside
        // its sentence.
        assertEquals(listOf("Rewards"), text.paragraphStyles.map { text.text.substring(it.start, it.end) })
        // The heading is bold as well, so both words appear, in text order.
        assertEquals(listOf("Rewards", "double"), text.spanStyles.filter { it.item.fontWeight == FontWeight.Bold }.map { text.text.substring(it.start, it.end) })
    }

    @Test
    fun htmlWithAnImageTakesTheCallersColorAndReportsItsLinks() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var clicked: String? = null
        activity.setContent {
            HtmlTextExtended(text = "<img src=\"https://img.shop.example/rules.png\"> Read <a href=\"https://shop.example/rules\">the rules</a>",
                color = Color.White, onLinkClicked = { clicked = it })
        }
        // Runs the pending main-thread work, so the content is composed and the view tree exists
        // before it is searched.
        shadowOf(Looper.getMainLooper()).idle()
        // Depth-first search for the first TextView whose text contains "the rules"; it gives null
        // if there is none, and the !! below then fails the test.
        fun textView(v: View): TextView? = (v as? TextView)?.takeIf { "the rules" in it.text } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { textView(g.getChildAt(it)) } }
        val view = textView(activity.window.decorView)!!
        (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).single().onClick(view)
        // The Compose Color.White passed by the caller must arrive as the platform's WHITE.
        assertEquals(android.graphics.Color.WHITE, view.currentTextColor)
        assertEquals("https://shop.example/rules", clicked)
    }
}
