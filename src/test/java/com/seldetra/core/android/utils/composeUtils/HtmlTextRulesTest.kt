package com.seldetra.core.android.utils.composeUtils

import android.app.Application
import androidx.compose.ui.text.font.FontWeight
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** How processHtmlElements lays out CMS text: headings and paragraphs on their own, bold words inline. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class HtmlTextRulesTest {

    @Test
    fun boldWordStaysInItsSentenceWhileAHeadingIsItsOwnParagraph() {
        val text = processHtmlElements("<h2>Rewards</h2>Earn <strong>double</strong> points today")
        assertEquals("RewardsEarn double points today", text.text)
        assertEquals(listOf("Rewards"), text.paragraphStyles.map { text.text.substring(it.start, it.end) })
        assertEquals(listOf("Rewards", "double"), text.spanStyles.filter { it.item.fontWeight == FontWeight.Bold }.map { text.text.substring(it.start, it.end) })
    }
}
