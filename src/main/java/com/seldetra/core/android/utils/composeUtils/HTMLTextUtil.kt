/*
 * Turns HTML strings into styled text for Compose and for Android views. HtmlTextExtended picks a
 * path: HTML with images goes to a TextView through Html.fromHtml with an image getter. All other
 * HTML goes through processHtmlElements, which uses a regex to split out h1–h5, p and strong
 * elements and parses each piece with AnnotatedString.fromHtml; detectTextAlign and
 * extractTextAlign supply the alignment. Jsoup helpers rewrite HTML before display: they add
 * bullet text to list items, strip attributes and style or script elements, and wrap elements of
 * one class in font, bold and underline tags. A Spanned extension copies platform spans onto an
 * AnnotatedString and can remap colors.
 */
package com.seldetra.core.android.utils.composeUtils

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.seldetra.core.android.R
import com.seldetra.core.android.utils.CoilImageGetterCompose
import app.ui.theme.AppFonts
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

/**
 * Jsoup wraps the fragment in a full document, so the result is only the body's inner HTML. The
 * selector matches each li that has a ul ancestor, nested ones included, so an li of an ol inside
 * a ul also gets a bullet. Running it twice adds two bullets.
 */
fun addBulletsToHtml(html: String): String {
    val doc: Document = Jsoup.parse(html)
    val ulList = doc.select("ul li")

    // Iterate through each li element and prepend the bullet point
    for (li in ulList) {
        // prepend parses its argument as HTML, so the entities become real characters and not
        // literal text.
        li.prepend("&nbsp;&bull;&nbsp;&nbsp;&nbsp;&nbsp;")
    }

    // Get the modified HTML
    val updatedHtml: String = doc.body().html()

    return updatedHtml
}

/**
 * Renders HTML either in a TextView or in a Compose Text. Alignment is resolved in this order:
 * detectTextAlign on the HTML, then textAlign, then Start. For example, HTML with "text-align:
 * right" and textAlign = Center gives Right. A null fontWeight or fontFamily falls back to Normal
 * or the app font family, and both affect only the Compose path.
 */
@Composable
fun HtmlTextExtended(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 16.sp,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    onLinkClicked: (String) -> Unit = {},
    fontWeight: FontWeight? = FontWeight.Normal,
    fontFamily: FontFamily? = AppFonts.arquitectaFamily
) {
    // Alignment found in the HTML takes precedence over the passed one
    val align = remember(text) { detectTextAlign(text) } ?: textAlign ?: TextAlign.Start

    // Only the literal "img src" switches paths; an img tag with another attribute before src
    // takes the Compose path. This branch takes color (R.color.black when unspecified), align,
    // maxLines and onLinkClicked, but not fontSize.
    if(text.contains("img src", ignoreCase = true)){
        // HTML with images is rendered by a classic TextView
        AndroidView(
            factory = { context ->
                val view = TextView(context)
                view.setTextColor(context.getColor(R.color.black))
                view.movementMethod = LinkMovementMethod.getInstance()
                view
            },
            modifier = modifier,
            update = {
                if (color != Color.Unspecified) it.setTextColor(color.toArgb())
                it.gravity = when (align) {
                    // Only horizontal gravity is set here. Justify and Start both reach the else
                    // branch and give START.
                    TextAlign.Center -> Gravity.CENTER_HORIZONTAL
                    TextAlign.Right -> Gravity.RIGHT
                    TextAlign.Left -> Gravity.LEFT
                    TextAlign.End -> Gravity.END
                    else -> Gravity.START
                }
                it.maxLines = maxLines
                it.text = (Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT, CoilImageGetterCompose(it.context), null) as Spannable).apply {
                    // Each link reports its URL to onLinkClicked instead of opening it.
                    getSpans(0, length, URLSpan::class.java).forEach { span ->
                        setSpan(object : URLSpan(span.url) {
                            // url belongs to the new span and is copied from the old one, so the
                            // callback receives the original link.
                            override fun onClick(widget: View) = onLinkClicked(url)
                        }, getSpanStart(span), getSpanEnd(span), getSpanFlags(span))
                        // The old span is removed after its replacement is set, so
                        // LinkMovementMethod finds one clickable span per link.
                        removeSpan(span)
                    }
                }
            }
        )
    } else {
        // This call is not wrapped in remember, so the HTML is parsed again on every
        // recomposition.
        val annotatedText = processHtmlElements(text, color, onLinkClicked)
        val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

        // Color, size, weight, family and alignment are passed both directly and inside style, and
        // the direct arguments take precedence. lineHeight equals fontSize, so 16.sp text gets a
        // 16.sp line height.
        Text(
            text = annotatedText,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight ?: FontWeight.Normal,
            fontFamily = fontFamily ?: AppFonts.arquitectaFamily,
            textAlign = align,
            maxLines = maxLines,
            onTextLayout = { textLayoutResult.value = it },
            style = TextStyle(
                color = color,
                fontSize = fontSize,
                fontWeight = fontWeight ?: FontWeight.Normal,
                fontFamily = fontFamily ?: AppFonts.arquitectaFamily,
                textAlign = align,
                lineHeight = fontSize
            )
        )
    }
}

/**
 * Searches the whole lowercased string, not only the outer element. The first category found
 * anywhere wins, in the order center, right, justify, left. For example, one centered p plus one
 * right-aligned p yields Center. Single-quoted align values don't match, because only double
 * quotes are optional in the patterns.
 */
private fun detectTextAlign(html: String): TextAlign? {
    val lowerCaseHtml = html.lowercase()
    return when {
        // Check for inline styles or attributes like text-align: center
        Regex("text-align\\s*:\\s*center").containsMatchIn(lowerCaseHtml) ||
                Regex("\\balign\\s*=\\s*\"?center\"?").containsMatchIn(lowerCaseHtml) ||
                lowerCaseHtml.contains("<center>") -> TextAlign.Center

        Regex("text-align\\s*:\\s*right").containsMatchIn(lowerCaseHtml) ||
                Regex("\\balign\\s*=\\s*\"?right\"?").containsMatchIn(lowerCaseHtml) -> TextAlign.Right

        Regex("text-align\\s*:\\s*justify").containsMatchIn(lowerCaseHtml) ||
                Regex("\\balign\\s*=\\s*\"?justify\"?").containsMatchIn(lowerCaseHtml) -> TextAlign.Justify

        // Left is tested last, so an explicit left loses to any other alignment found in the same
        // HTML.
        Regex("text-align\\s*:\\s*left").containsMatchIn(lowerCaseHtml) ||
                Regex("\\balign\\s*=\\s*\"?left\"?").containsMatchIn(lowerCaseHtml) -> TextAlign.Left

        else -> null // No explicit alignment found
    }
}

/**
 * Reads the first text-align value in a style string and lowercases it. No space is allowed before
 * the colon. Values outside the four listed, such as start or end, give null.
 */
fun extractTextAlign(style: String): TextAlign? {
    val regex = Regex("text-align:\\s*(\\w+)")
    val match = regex.find(style)
    val alignValue = match?.groupValues?.get(1)?.lowercase()

    return when (alignValue) {
        "left" -> TextAlign.Left
        "right" -> TextAlign.Right
        "center" -> TextAlign.Center
        "justify" -> TextAlign.Justify
        else -> null
    }
}

/**
 * Builds the result in document order. Text between matches and after the last one is parsed by
 * fromHtml as it is, while each match's inner HTML is parsed on its own and wrapped in styles for
 * its tag. Matching is flat and case-sensitive: a strong inside a p stays in the p content, where
 * fromHtml bolds it, and <P> is left to fromHtml. The style attribute is captured only when it is
 * the first attribute.
 */
fun processHtmlElements(text: String, color: Color = Color.Unspecified, onLinkClicked: (String)-> Unit = {}): AnnotatedString {
    val annotatedStringBuilder = AnnotatedString.Builder()
    // Matches h1-h5, p and strong elements
    val regex = Regex("<(h[1-5]|p|strong)\\s*(?:style=\"([^\"]*)\")?[^>]*>(.*?)</\\1>", RegexOption.DOT_MATCHES_ALL)
    val matches = regex.findAll(text)

    // The index just past the previous match. It starts at 0 so that text before the first match
    // is kept.
    var lastEnd = 0

    // Style for the links inside the parsed HTML
    val defaultStyle = SpanStyle(color = color, fontStyle = FontStyle.Normal, textDecoration = TextDecoration.Underline)

    matches.forEach { match ->
        val tag = match.groupValues[1]
        val styleAttr = match.groupValues[2] // Get the style attribute if present
        val content = match.groupValues[3]
        val start = match.range.first
        // range.last is inclusive, so adding 1 makes end exclusive for substring. For example, a
        // match over indices 5..14 gives end 15.
        val end = match.range.last + 1

        // Append the text before the current match, parsed as HTML
        val leftover = text.substring(lastEnd, start)
        // The lambda gets each clicked link annotation and passes its URL to onLinkClicked, so
        // links are not opened here.
        annotatedStringBuilder.append(AnnotatedString.fromHtml(leftover, TextLinkStyles(defaultStyle)) {
            onLinkClicked((it as LinkAnnotation.Url).url)
        })

        // Start with default span style
        var spanStyle = SpanStyle()
        var paragraphStyle = ParagraphStyle()

        // Apply specific styling based on the tag
        when {
            tag.startsWith("h") -> {
                // h5 falls through to else. For example, h3 gives 20.sp bold text on a 22.sp line
                // height, and each line height is 2.sp above its font size. These sizes override
                // the Text fontSize for heading content.
                val (titleFontSize,lineHeightValue) = when (tag) {
                    "h1" -> 24 to 26
                    "h2" -> 22 to 24
                    "h3" -> 20 to 22
                    "h4" -> 18 to 20
                    else -> 16 to 18
                }
                spanStyle = spanStyle.copy(fontSize = titleFontSize.sp, fontWeight = FontWeight.Bold)
                paragraphStyle = paragraphStyle.copy(lineHeight = lineHeightValue.sp)
            }
            tag == "strong" -> { // Apply bold style for <strong>
                spanStyle = spanStyle.copy(fontWeight = FontWeight.Bold)
            }
        }

        // Apply text alignment if the style attribute is present
        if (styleAttr.isNotEmpty()) {
            // The element's own alignment goes into its paragraph style and overrides the Text's
            // textAlign for that paragraph. For strong the value is read but never pushed, because
            // inline tags skip the paragraph style.
            val textAlign = extractTextAlign(styleAttr)
            if (textAlign != null) {
                paragraphStyle = paragraphStyle.copy(textAlign = textAlign)
            }
        }

        // Append the content with the appropriate span style and paragraph style
        annotatedStringBuilder.pushStyle(spanStyle)
        // A paragraph style is pushed for every match but <strong>, so each heading or p is laid
        // out as its own paragraph while bold text stays inline. The pops below must match these
        // pushes, or the styles carry into the following text.
        val inline = tag == "strong"
        if (!inline) annotatedStringBuilder.pushStyle(paragraphStyle)

        // Append the content, parsed as HTML
        annotatedStringBuilder.append(AnnotatedString.fromHtml(content, TextLinkStyles(defaultStyle)) {
            onLinkClicked((it as LinkAnnotation.Url).url)
        })

        // Reset style
        annotatedStringBuilder.pop()
        if (!inline) annotatedStringBuilder.pop() // Pop for paragraph style
        // fromHtml drops the leading space of the text that follows, so the space after inline
        // bold text is added here.
        if (inline && text.getOrNull(end)?.isWhitespace() == true) annotatedStringBuilder.append(" ")

        // Later unmatched text is taken from here, so each character is appended exactly once.
        lastEnd = end
    }

    // Append the rest of the string, parsed as HTML
    val remainingText = text.substring(lastEnd)
    // This is the tail after the last match. When nothing matched it is the whole text, so plain
    // HTML is still parsed.
    annotatedStringBuilder.append(AnnotatedString.fromHtml(remainingText, TextLinkStyles(defaultStyle)) {
        onLinkClicked((it as LinkAnnotation.Url).url)
    })

    return annotatedStringBuilder.toAnnotatedString()
}

/**
 * Parses all of the HTML in one fromHtml pass, taking link styling from style; clicked links go to
 * onLinkClicked and are not opened. The default link style reads the theme's secondary color when
 * composed.
 */
@Composable
fun SimpleHtmlCompose(
    modifier: Modifier = Modifier,
    text: String,
    style: SpanStyle = SpanStyle(
        color = MaterialTheme.colorScheme.secondary,
        textDecoration = TextDecoration.Underline
    ),
    fontStyle: FontStyle? = null,
    textDecoration: TextDecoration? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle = LocalTextStyle.current,
    onLinkClicked: (String) -> Unit = {},
)  {
    val annotatedString = AnnotatedString.fromHtml(text, TextLinkStyles(style)) { linkAction ->
        onLinkClicked((linkAction as LinkAnnotation.Url).url)
    }
    Text(
        modifier = modifier,
        text = annotatedString,
        fontStyle = fontStyle,
        textDecoration = textDecoration,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        style = textStyle
    )
}

/**
 * A gray bold style that toAnnotatedString adds over each span of its link-span class. Its color
 * matches the font color written by styleElement.
 */
val sunbitApplyLinkStyle = SpanStyle(
    color = Color(0xFF575757),
    fontWeight = FontWeight.Bold
)

/**
 * Visits every element, including html, head and body. styleElement runs first because it reads
 * the class attribute that is removed just after. Style and script elements are removed with their
 * content, and class, id, width and height are stripped from every other element. The result is
 * the body's inner HTML.
 */
fun prepareHtmlForAndroid(html: String): String {
    val doc = Jsoup.parse(html)

    doc.allElements.forEach { element ->
        styleElement(element)

        if (element.tagName() == "style" || element.tagName() == "script") {
            element.remove()
        } else {
            element.removeAttr("class")
            element.removeAttr("id")
            element.removeAttr("width")
            element.removeAttr("height")
        }
    }

    return doc.body().html()
}

/**
 * Wraps the inner HTML of elements that have this class in font color, bold and underline tags,
 * which Html.fromHtml understands. The element keeps its class, so a second call wraps it again.
 * Other elements are left unchanged.
 */
private fun styleElement(element: Element) {
    when {

        element.hasClass("sunbit-apply-link") -> {
            val content = "<font color=\"#575757\"><b><u>${element.html()}</u></b></font>"
            element.html(content)
        }
    }
}

/**
 * Deletes each <style>...</style> block, matched lazily and across line breaks because of (?s). A
 * style tag with attributes does not match.
 */
fun removeAllClassesFromHTML(htmlText: String): String{

    return Regex("(?s)<style>.*?</style>").replace(htmlText, "")
}

// Extension function to convert Spanned to AnnotatedString with mapped colors
fun Spanned.toAnnotatedString(
    urlSpanStyle: SpanStyle = SpanStyle(color = Color.Blue, textDecoration = TextDecoration.Underline),
    colorMapping: Map<Color, Color> = emptyMap()
): AnnotatedString {
    // The plain text is appended once, and styles are then added by span positions, which line up
    // with the AnnotatedString indexes.
    val builder = AnnotatedString.Builder()
    val text = this.toString()
    builder.append(text)

    val urlSpans = this.getSpans(0, this.length, URLSpan::class.java)
    val styleSpans = this.getSpans(0, this.length, StyleSpan::class.java)
    val colorSpans = this.getSpans(0, this.length, ForegroundColorSpan::class.java)
    val underlineSpans = this.getSpans(0, this.length, UnderlineSpan::class.java)
    val strikethroughSpans = this.getSpans(0, this.length, StrikethroughSpan::class.java)
    val sunbitLinkSpans = this.getSpans(0, this.length, SunbitApplyLinkSpan::class.java)

    // Apply URL Spans
    for (urlSpan in urlSpans) {
        val start = this.getSpanStart(urlSpan)
        val end = this.getSpanEnd(urlSpan)
        // The url string annotation holds the link, so a caller can read it back with
        // getStringAnnotations.
        builder.addStyle(urlSpanStyle, start, end)
        builder.addStringAnnotation(tag = "url", annotation = urlSpan.url, start = start, end = end)
    }

    // Apply Color Spans
    for (colorSpan in colorSpans) {
        val start = this.getSpanStart(colorSpan)
        val end = this.getSpanEnd(colorSpan)
        // The lookup uses the exact span color. For example, with a map from black to gray, a
        // black span becomes gray and every other color passes through unchanged.
        val mappedColor = colorMapping[Color(colorSpan.foregroundColor)] ?: Color(colorSpan.foregroundColor)
        builder.addStyle(SpanStyle(color = mappedColor), start, end)
    }

    // Apply Style Spans
    for (styleSpan in styleSpans) {
        val start = this.getSpanStart(styleSpan)
        val end = this.getSpanEnd(styleSpan)
        // Other style values, such as Typeface.NORMAL, add nothing.
        when (styleSpan.style) {
            Typeface.BOLD -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
            Typeface.ITALIC -> builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
            Typeface.BOLD_ITALIC -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
        }
    }

    // Apply Underline Spans
    for (underlineSpan in underlineSpans) {
        val start = this.getSpanStart(underlineSpan)
        val end = this.getSpanEnd(underlineSpan)
        builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
    }

    // Apply Strikethrough Spans
    for (strikethroughSpan in strikethroughSpans) {
        val start = this.getSpanStart(strikethroughSpan)
        val end = this.getSpanEnd(strikethroughSpan)
        // Where underline and strikethrough overlap, the LineThrough added later replaces the
        // Underline decoration; the two are not combined.
        builder.addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
    }

    // Apply SunbitApplyLink Spans
    for (linkSpan in sunbitLinkSpans) {
        val start = this.getSpanStart(linkSpan)
        val end = this.getSpanEnd(linkSpan)
        // These styles are added last, so inside their ranges this color and weight take
        // precedence over the earlier color and bold styles.
        builder.addStyle(sunbitApplyLinkStyle, start, end)
    }

    return builder.toAnnotatedString()
}
