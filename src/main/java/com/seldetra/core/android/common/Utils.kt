/*
 * Gathers standalone helpers for the Android layer: address and image DTO data become plain lists,
 * image sizes are read from URLs, product labels are built from config, image files are saved
 * through MediaStore, a color is stripped from product names, and the soft keyboard, snackbars and
 * status bar are handled. The functions do not depend on each other, except for the keyboard
 * tracking chain. In that chain, keyboardAsState registers a layout listener through
 * keyboardListenerEffect, the listener calls updateKeyboardState on every layout pass, and dispose
 * removes it. Several helpers check the SDK level and use the newer platform API when it is
 * present.
 */
package com.seldetra.core.android.common

import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowInsets
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.seldetra.core.android.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

import com.google.android.material.snackbar.Snackbar

import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.common.network.model.main.RCRaffleBoostItem
import com.seldetra.core.android.networks.magento.model.ImageUrlDTO

import java.io.File
import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/**
 * Fallback colors for labels that getMatchingLabels synthesizes, written as eight hex digits with
 * no leading '#'.
 */
private const val DEFAULT_BG_COLOR = "FFCD003A"

private const val DEFAULT_TEXT_COLOR = "FFFFFFFF"

/**
 * Returns a two-element array whenever at least one line has non-blank text, with a null line
 * replaced by "". For example, ("Main St", null) gives ["Main St", ""], while ("  ", null) gives
 * null.
 */
fun addressLinesToStringArray(street1: String?, street2: String?): Array<String>? {
    return if (street1?.isNotBlank() == true || street2?.isNotBlank() == true) {
        arrayOf(
            street1 ?: "",
            street2 ?: ""
        )
    } else null
}

/**
 * Keeps the size and order of the input, and an image with a null URL becomes "".
 */
fun convertImageUrlToString(images: List<ImageUrlDTO>): List<String> {
    val imageList = mutableListOf<String>()
    images.forEach { imageUrlDTO ->
        imageList.add(imageUrlDTO.imageUrl.orEmpty())
    }
    return imageList
}

/**
 * Only the first "<digits>x<digits>" match in the string counts, so "img_1200x600.jpg" gives 1200
 * / 600 = 2.0. No match, or a zero on either side, falls back to defaultRatio.
 */
fun String?.extractAspectRatioFromUrl(defaultRatio: Float = 2f): Float {
    if (this.isNullOrBlank()) return defaultRatio
    val regex = Regex("""(\d+)x(\d+)""")
    val matchResult = regex.find(this)
    val width = matchResult?.groupValues?.getOrNull(1)?.toFloatOrNull()
    val height = matchResult?.groupValues?.getOrNull(2)?.toFloatOrNull()
    return if (width != null && height != null && width > 0 && height > 0) {
        width / height
    } else {
        defaultRatio
    }
}

/**
 * Drops repeated URLs and keeps the first occurrence of each in its original order, because
 * HashSet.add returns false for a value it already holds.
 */
fun filterUniqueByLargeUrl(images: List<String>): List<String> {
    val seen = HashSet<String>()
    return images.filter { url ->
        seen.add(url)
    }
}

fun getBoostFromConfig(
    boostType: String?,
    boostConfigData: List<RCRaffleBoostItem>?
): RCRaffleBoostItem? {
    // Returns the first config entry whose type equals boostType, or null when the list is null or
    // nothing matches.
    return boostConfigData?.find {
        it?.type == boostType
    }
}

fun getMatchingLabels(
    highlightPProductLabels: List<String>?,
    productLabels: List<RCProductLabels>?
): List<RCProductLabels> {
    // Config labels come first. Each highlight type with no config label then gets a synthesized
    // one: "new_arrival" becomes type "NEW ARRIVAL" with title "new_arrival".
    if (highlightPProductLabels.isNullOrEmpty()) return emptyList()

    val matchingLabels = mutableListOf<RCProductLabels>()
    productLabels?.forEach {
        // Every config label whose raw type appears among the highlight types is kept, including
        // repeated types.
        if (highlightPProductLabels.contains(it.type)) {
            matchingLabels.add(it)
        }
    }
    for (type in highlightPProductLabels) {
        // The raw highlight type is compared against the type of each label already collected.
        val alreadyAdded = matchingLabels.any { it.type == type }
        if (alreadyAdded) continue

        val readableName = type.split("_").joinToString(" ") { it.uppercase(Locale.ROOT) }

        matchingLabels.add(
            RCProductLabels(
                bgColor = DEFAULT_BG_COLOR,
                sortOrder = Int.MAX_VALUE,
                textColor = DEFAULT_TEXT_COLOR,
                type = readableName,
                title = type
            )
        )
    }


    // Labels sort by sortOrder, and a null sortOrder counts as Int.MAX_VALUE. The sort is stable,
    // so synthesized labels and config labels without an order stay last, in the order they were
    // added.
    return matchingLabels.sortedWith { p1, p2 -> compareValues(p1.sortOrder ?: Int.MAX_VALUE, p2.sortOrder ?: Int.MAX_VALUE) }
}

fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

@SuppressLint("InlinedApi")
fun insertImageToMediaStore(
    file: File,
    relativePath: String,
    contentResolver: ContentResolver,
    fileExt: String
): Uri? {
    val contentValues = ContentValues()

    contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
    // The match is case-sensitive, so "png" gives "image/png", while "PNG", "webp" and every other
    // value give "image/jpeg".
    val imageType = when (fileExt) {
        "jpg", "jpeg" -> "jpeg"
        "png" -> "png"
        else -> "jpeg"
    }
    contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/$imageType")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // On Q and later, the pending flag hides the new entry from other apps until it is cleared
        // after the write below.
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
    }
    val contentUri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    // A null insert result becomes an exception, so the caller gets either a usable Uri or a throw
    // from this step.
    val uri: Uri = contentResolver.insert(contentUri, contentValues) ?: throw RuntimeException("MediaStore failed for some reason")
    contentResolver.openOutputStream(uri).use {
        // A failed read or write (an I/O error) is logged, the entry is deleted, and null is
        // returned. Any other error is only logged.
        try {
            it?.write(file.readBytes())
            it?.close()
        } catch (e: IOException) {
            e.printStackTrace()
            contentResolver.delete(uri, null, null)
            return null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // The values are cleared so that the following update changes only the pending flag.
    contentValues.clear()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
        contentResolver.update(uri, contentValues, null, null);
    }
    return uri
}

fun Context.isScreenReaderOn(): Boolean {
    val am = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // True only when accessibility is enabled and at least one enabled service gives spoken
    // feedback.
    return am.isEnabled && am.getEnabledAccessibilityServiceList(
        AccessibilityServiceInfo.FEEDBACK_SPOKEN
    ).isNotEmpty()
}

@Composable
fun keyboardAsState(): State<Keyboard> {
    // The state starts as Closed and stays that way until the first layout pass reports otherwise.
    val keyboardState = remember { mutableStateOf(Keyboard.Closed) }
    val view = LocalView.current

    // The effect is keyed on the view, so the listener is removed and added again if the hosting
    // view changes.
    DisposableEffect(view) {
        keyboardListenerEffect(view, keyboardState, this)
    }
    return keyboardState
}

private fun keyboardListenerEffect(
    view: View,
    keyboardState: MutableState<Keyboard>,
    effectScope: DisposableEffectScope
): DisposableEffectResult {
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        updateKeyboardState(view, keyboardState)
    }

    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    return object : DisposableEffectResult {
        override fun dispose() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}

private fun updateKeyboardState(view: View, keyboardState: MutableState<Keyboard>) {
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    val screenHeight = view.rootView.height
    // This is the gap between the root view's height and the bottom of the visible window frame.
    // With a root height of 2000 and a visible bottom of 1200, the gap is 800. That is above the
    // threshold of 300 (15% of 2000), so the state becomes Opened.
    val keypadHeight = screenHeight - rect.bottom
    val keyboardHeightThreshold = screenHeight * 0.15
    keyboardState.value = if (keypadHeight > keyboardHeightThreshold) Keyboard.Opened else Keyboard.Closed
}


fun String?.productNameNoColor(productColor: String?): String {
    return if (productColor == null) {
        this.orEmpty()
    } else {
        // The " in " check ignores case, but the replace calls below match productColor
        // case-sensitively.
        if (this?.contains(" in ", ignoreCase = true) == true) {
            // If the text after " in " is only the color, return the part before it;
            // otherwise the " in " belongs to the name, so return the whole thing
            productNameAfter(" in ") { brand ->
                brand.replace(productColor, "").isBlank()
            }
        } else {
            // Every occurrence of the color is removed wherever it appears, so "Red Dress Red"
            // with color "Red" becomes " Dress ".
            this?.replace(productColor, "").orEmpty()
        }
    }
}

/**
 * The delimiter search in substringAfter and substringBefore is case-sensitive. If the delimiter
 * is not found exactly as written, the whole string is tested, and the whole string is also what
 * gets returned. For example, "Shirt in Red" with color "Red" tests "Red", which becomes blank, so
 * "Shirt" is returned.
 */
private inline fun String?.productNameAfter(productNamePart: String, brand: (String) -> Boolean) =
    if (
        this
            .orEmpty()
            .substringAfter(productNamePart, this.orEmpty())
            .let(brand)
    ) {
        "${this?.substringBefore(productNamePart)}"
    } else this.orEmpty()

fun readJSONFromAsset(fileName: String, context: Context): String? {
    val json: String
    try {
        // The reader is closed by use, whether reading succeeds or fails. Any exception, such as a
        // missing asset, is logged and null is returned.
        json = context.assets.open(fileName).bufferedReader().use {
            it.readText()
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        return null
    }
    return json
}

fun setStatusBarColor(window: Window, color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        // ----- Android 15 (API 35) and above approach -----
        // Listen for window insets changes
        window.decorView.setOnApplyWindowInsetsListener { view, insets ->
            // The new replacement for statusBarColor:
            view.setBackgroundColor(color)
            // Reset the padding
            view.setPadding(0, 0, 0, 0)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    } else {
        // ----- Older approach for Android 14 (API 34) and below -----
        @Suppress("DEPRECATION")
        window.statusBarColor = color
    }
}

fun showErrorSnackBarMessage(
    message: String,
    rootView: View
) {
    val snackBar = Snackbar.make(
        rootView,
        message,
        Snackbar.LENGTH_LONG,
    )
    val snackBarView = snackBar.view
    // The margins match the system bar insets, which keeps the bar clear of the status and
    // navigation bars. When the root has no insets yet, the margins are left unchanged.
    ViewCompat.getRootWindowInsets(rootView)?.let { windowInset ->
        val insets = windowInset.getInsets(WindowInsetsCompat.Type.systemBars())
        snackBarView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.top
            bottomMargin = insets.bottom
        }
    }
    snackBarView.setBackgroundColor(Color.parseColor("#e5bb01"))
    // Turning off clicks stops taps on the snackbar from being handled as clicks.
    snackBarView.isClickable = false
    val textView = snackBarView.findViewById<TextView>(R.id.snackbar_text)
    textView.setTextColor(Color.BLACK)

    snackBar.show()
}
/**
 * This works the same way as showErrorSnackBarMessage and differs only in the background color.
 */
fun showSuccessfullySnackBarMessage(
    message: String, rootView: View
) {
    val snackBar = Snackbar.make(
        rootView,
        message,
        Snackbar.LENGTH_LONG,
    )
    val snackBarView = snackBar.view
    ViewCompat.getRootWindowInsets(rootView)?.let { windowInset ->
        val insets = windowInset.getInsets(WindowInsetsCompat.Type.systemBars())
        snackBarView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.top
            bottomMargin = insets.bottom
        }
    }
    snackBarView.setBackgroundColor(Color.parseColor("#8eb740"))
    snackBarView.isClickable = false
    val textView = snackBarView.findViewById<TextView>(R.id.snackbar_text)
    textView.setTextColor(Color.BLACK)

    snackBar.show()
}

fun String.toSeldetraCategoryTitle(): String {
    // A fixed site suffix is added after " | ", so "Shoes" becomes "Shoes | " followed by that
    // suffix.
    return this + " | Examplemart"
}

fun showKeyboard(view: View) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // On R and later this goes through the window insets controller, and nothing happens while
        // the view has no controller, such as when it is not attached.
        view.windowInsetsController?.show(WindowInsets.Type.ime())
    } else {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

/** Generic ticker: emits immediately (or after an optional delay), then on a fixed schedule. */
fun tickerFlow(
    period: Long,
    initialDelay: Long = 0L
) = flow {
    // The flow is cold, so each collector runs its own endless loop, and the loop ends only when
    // collection is cancelled. Because emit suspends until the collector handles the value, the
    // period is counted from when the collector finishes. With period 1000 and a collector that
    // takes 300 ms, ticks come about 1300 ms apart.
    delay(initialDelay)
    while (true) {
        emit(Unit)
        delay(period)
    }
}
