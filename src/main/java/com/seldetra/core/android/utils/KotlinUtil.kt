/*
 * Collects stand-alone helpers shared across the app: null-binding guards, map-marker icon
 * rendering, factories that wrap Compose controls in a ComposeView for View-based layouts, a
 * map/string round trip, colour and URL checks, remote-config lookups on BaseActivity, money
 * formatting and version comparison. None of the functions share state; each works only from its
 * arguments. The string produced by convertMap2String is the format convertString2Map parses back.
 * The two Compose factories keep their checked flag inside the composition, so callers see changes
 * only through the callback they pass in.
 */
package com.seldetra.core.android.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Patterns
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import app.checkout.FormFieldComponents
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.network.model.main.RCTooltip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.material3.MaterialTheme
import theme.AppTheme
import java.math.BigDecimal
import java.math.RoundingMode

//Handle unsafe variable binding with guard statement (When to use guard)
fun <T:Any> guardLet(vararg elements: T?, closure: () -> Nothing): List<T> {
    // With an empty argument list all() is true, so the result is an empty list and the closure is
    // not run.
    return if (elements.all { it != null }) {
        elements.filterNotNull()
    } else {
        // The closure returns Nothing and is not inlined, so it cannot return from the caller and
        // has to end by throwing.
        closure()
    }
}

//Handle binding with nullable type (Preferred to avoid multiple indentation when there are multiple variable to bind)
fun <T:Any> ifLet(vararg elements: T?, closure: (List<T>) -> Unit) {
    // The closure runs only when every element is non-null, receiving them in argument order; if
    // any is null, nothing happens.
    if (elements.all { it != null }) {
        closure(elements.filterNotNull())
    }
}

// Creates a map marker icon from a vector drawable resource
fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
    return context.getDrawable(vectorResId)?.run {
        // Bounds must be set before drawing, or the drawable has no area and the bitmap stays
        // blank; the intrinsic size must be positive for createBitmap to accept it.
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}

// Creates a View that hosts a Compose Checkbox
fun createComposeCheckbox(context: Context, onCheckedChange: (Boolean) -> Unit, initialChecked: Boolean? = false, showQuestionIcon: Boolean? = false, showBottomTooltip: Boolean? = false, questionText: String? = "", text: String? = ""): ComposeView {
    val view = androidx.compose.ui.platform.ComposeView(context).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.Default)
    }

    view.setContent {
        // The initial value is read once and kept by remember across recompositions; a null
        // initialChecked counts as unchecked.
        var checked by remember { mutableStateOf(initialChecked ?: false) }
        AppTheme {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Checkbox(
                    checked = checked,
                    onCheckedChange = { isChecked ->
                        checked = isChecked
                        onCheckedChange(isChecked)
                    }
                )
                Text(
                    text = text ?: "",
                    modifier = Modifier.padding(start = 8.dp)
                )
                if (showQuestionIcon == true) {
                    FormFieldComponents.HelpIconWithDialog(
                        modifier = Modifier.padding(start = 5.dp),
                        color = MaterialTheme.colorScheme.primary,
                        isSelected = checked,
                        onSelect = {checked = true},
                        helpText = questionText ?: "",
                        dialogWrapper = LocalDensity.current,
                        showBottomTooltip = showBottomTooltip ?: false,
                        onCancel = {checked = false}
                    )
                }
            }
        }
    }

    return view
}

// Creates a View that hosts a help icon with a tooltip
fun createComposeIconWithTooltip(context: Context, questionText: String? = ""): ComposeView {
    val view = androidx.compose.ui.platform.ComposeView(context).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.Default)
    }

    view.setContent {
        AppTheme {
            var checked by remember { mutableStateOf(false) }
            // Here onSelect toggles the flag instead of setting it, so a second selection clears
            // it.
            FormFieldComponents.HelpIconWithDialog(
                modifier = Modifier.padding(top = 5.dp).padding(end = 12.dp),
                color = MaterialTheme.colorScheme.primary,
                isSelected = checked,
                onSelect = {checked = !checked},
                helpText = questionText ?: "",
                dialogWrapper = LocalDensity.current,
                onCancel = {checked = false}
            )
        }
    }

    return view
}

// Function to convert a map to a string
fun convertMap2String(map: Map<String, String>): String {
    val mapAsString = StringBuilder("")
    for (key in map.keys) {
        mapAsString.append("$key=" + map[key].toString() + ", ")
    }
    if (mapAsString.isNotEmpty()) {
        // Drops the trailing ", " left by the loop, e.g. {a=1, b=2} becomes "a=1, b=2"; an empty
        // map stays "".
        mapAsString.delete(mapAsString.length - 2, mapAsString.length).append("")
    }
    return mapAsString.toString()
}

// Function to convert a string to a map
fun convertString2Map(mapAsString: String): Map<String, String> {
    // An entry without "=" makes keyValue[1] throw, which includes an empty input string; text
    // after a second "=" is dropped, and keys or values containing ", " or "=" do not round-trip.
    return mapAsString.split(", ").associate { entry ->
        val keyValue = entry.split("=")
        keyValue[0] to keyValue[1]
    }
}

// Extension function to check if a color is dark
fun Color.isColorDark(): Boolean {
    // Compose channels run from 0 to 1, so this is one minus a weighted luma: white gives 0
    // (light), pure red gives 1 - 0.299 = 0.701 (dark).
    val darkness = 1 - ((0.299 * red) + (0.587 * green) + (0.114 * blue))

    return darkness >= 0.5
}

fun openApp(context: Context, packageName: String) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = "https://play.google.com/store/apps/details?id=$packageName".toUri()
    }
    // If no app can handle the view intent, startActivity throws ActivityNotFoundException.
    context.startActivity(intent)
}

// Extension function to get hyperlinks from text
fun getHyperLinks(s: String): List<String> {
    val links = mutableListOf<String>()
    val m = Patterns.WEB_URL.matcher(s)
    while (m.find()) {
        // Each link starts at the first capture group of the platform web URL pattern and runs to
        // the end of the match.
        val url2: String = s.substring(m.start(1), m.end())
        links.add(url2)
    }
    return links
}

fun extractUrl(input: String): String? {
    val words = input.split(" ")

    for (word in words) {
        // Returns the whole space-separated word in which a URL is found, so punctuation attached
        // to it is kept; null when no word matches.
        if (Patterns.WEB_URL.matcher(word).find()) {
            return word
        }
    }
    return null
}

// Get CVV Tooltip Data
fun getCVVTooltip(activity: BaseActivity): RCTooltip? {
    // A tooltip whose isEnabled is null counts as disabled; null is returned when the remote
    // config, its data or the tooltip list is missing.
    return activity.remoteConfig?.data?.tooltips?.firstOrNull { it.tag == "cvv" && it.isEnabled == true }
}

// Get Save For Later Tooltip Data
fun getSaveForLaterTooltip(activity: BaseActivity): RCTooltip? {
    return activity.remoteConfig?.data?.tooltips?.firstOrNull { it.tag == "save_for_later_use" && it.isEnabled == true }
}

//Get Order Agreement Text
fun getOrderAgreement(activity: BaseActivity) : String {
    // The built-in HTML text is used whenever the remote config gives no order terms.
    return activity.remoteConfig?.data?.account?.termsOrder ?: "By placing your order, you agree to our <br><a href=\"https://www.shop.example/terms-of-use\">Terms of Use</a> and <a href=\"https://www.shop.example/privacy-policy.html\">Privacy Policy</a>."
}

/**
 * valueOf goes through the decimal string, so 19.995 becomes 1999.5 and rounds half-even to 2000;
 * intValueExact throws ArithmeticException if the cents exceed the Int range.
 */
fun Double.toUsdCents(): Int =
    BigDecimal.valueOf(this)
        .movePointRight(2)
        .setScale(0, RoundingMode.HALF_EVEN)
        .intValueExact()

/**
 * Always gives two decimals without exponent notation: 2.5 becomes "2.50", and 2.345 rounds
 * half-even to "2.34".
 */
fun Double.toMatomoPriceExact(): String =
    BigDecimal.valueOf(this)
        .setScale(2, RoundingMode.HALF_EVEN)
        .toPlainString()

fun isCurrentVersionGreaterThanMinVersion(currentVersion: String, minVersion: String): Boolean {
    val versionRegex = "\\d+(\\.\\d+)*".toRegex()

    if (!versionRegex.matches(currentVersion) || !versionRegex.matches(minVersion)) {
        // Any version that is not dot-separated digits, including an empty string, is treated as
        // passing.
        return true
    }

    val currentParts = currentVersion.split(".").map { it.toInt() }
    val minParts = minVersion.split(".").map { it.toInt() }

    for (i in 0 until minOf(currentParts.size, minParts.size)) {
        if (currentParts[i] > minParts[i]) {
            return true
        } else if (currentParts[i] < minParts[i]) {
            return false
        }
    }

    // Equal shared parts fall through to a length check: "1.2.0" beats "1.2", while "1.2" against
    // "1.2.0" or itself is false.
    return currentParts.size > minParts.size
}
