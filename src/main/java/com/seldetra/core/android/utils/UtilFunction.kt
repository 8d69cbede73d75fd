/*
 * Stateless helpers kept in an object, with @JvmStatic so Java code calls them as static methods.
 * They hide the keyboard, validate input, convert units and distances, build URIs, start share
 * intents, restart the app, generate passwords and route a CMS link item to a navigator. A few
 * lean on each other: setupParent uses hideSoftKeyboard, getDistanceInKm uses getDistance, and
 * openCmsPageItem uses encodeSku.
 */
package com.seldetra.core.android.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.model.LatLng
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import java.security.SecureRandom

/** Small helpers shared by the screens. */
object UtilFunction {
    @JvmStatic
    fun hideSoftKeyboard(activity: Activity?) {
        // Uses the focused view's window token; with no focused view it returns without doing
        // anything.
        val view = activity?.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        // Takes the token from the decor view, so it does not depend on any view having focus.
        val view = activity?.window?.decorView ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Every view but a text field hides the keyboard when touched. */
    @JvmStatic
    fun setupParent(activity: Activity?, view: View?) {
        // The listener returns false, so the touched view still handles the event itself, for
        // example clicks and scrolling.
        if (view !is EditText) view?.setOnTouchListener { _, _ -> hideSoftKeyboard(activity); false }
        // Recurses through the whole tree: a ViewGroup gets the listener and so do its
        // descendants, except text fields.
        if (view is ViewGroup) for (i in 0 until view.childCount) setupParent(activity, view.getChildAt(i))
    }

    /** Percent-encodes a SKU for the product path, which Retrofit takes as already encoded. */
    @JvmStatic
    fun encodeSku(sku: String?): String = Uri.encode(sku ?: "")

    /**
     * matches() requires the whole text to be one address; null and empty text fail before the
     * pattern is tried.
     */
    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * "-12" passes, while "1.5" and "3000000000" fail, the last because it is beyond the Int
     * range.
     */
    @JvmStatic
    fun isNumericInteger(value: String?): Boolean = value?.toIntOrNull() != null

    /** US ZIP code: five digits, optionally followed by "-" and four digits. */
    @JvmStatic
    fun isValidZipCode(code: String?): Boolean = code != null && Regex("\\d{5}(-\\d{4})?").matches(code)

    /**
     * Null on either side gives false, even when both are null; fields other than these seven do
     * not affect the result.
     */
    @JvmStatic
    fun isAddressItemSame(first: AddressBookItem?, second: AddressBookItem?): Boolean =
        first != null && second != null && first.firstName == second.firstName && first.lastName == second.lastName &&
            first.addressLine1 == second.addressLine1 && first.addressLine2 == second.addressLine2 &&
            first.city == second.city && first.zip == second.zip && first.countryId == second.countryId

    /**
     * The infix and binds tighter than ==, so the mask first isolates the night bits of uiMode.
     */
    @JvmStatic
    fun isDarkModeOn(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /**
     * Scales by the display density and truncates, e.g. 10 dp at density 2.625 gives 26.25, then
     * 26; a null context throws.
     */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context?): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context!!.resources.displayMetrics).toInt()

    /** Distance in metres. */
    @JvmStatic
    fun getDistance(from: LatLng, to: LatLng): Float {
        // distanceBetween writes into this array; with a size of 1 it receives only the distance,
        // without bearings.
        val result = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
        return result[0]
    }

    /**
     * For example, 1500 m gives 1.5.
     */
    @JvmStatic
    fun getDistanceInKm(from: LatLng, to: LatLng): Double = getDistance(from, to) / 1000.0

    /** The state (admin area) that the geocoder finds for a postal code, or null. */
    @JvmStatic
    @Throws(IOException::class)
    fun getStateByPostalCode(context: Context, postalCode: String?): String? =
        @Suppress("DEPRECATION")
        Geocoder(context).getFromLocationName(postalCode ?: return null, 1)?.firstOrNull()?.adminArea

    @JvmStatic
    @Throws(URISyntaxException::class)
    fun appendUri(uri: String?, appendQuery: String): URI {
        val old = URI(uri)
        // The new query is joined with "&" after any existing one, e.g. x=1 plus y=2 gives
        // x=1&y=2; with no query it becomes y=2. The scheme, authority, path and fragment are
        // kept.
        return URI(old.scheme, old.authority, old.path, if (old.query == null) appendQuery else old.query + "&" + appendQuery, old.fragment)
    }

    /**
     * Only trailing whitespace is removed; null gives an empty sequence.
     */
    @JvmStatic
    fun trimTrailingWhitespace(source: CharSequence?): CharSequence = source?.trimEnd() ?: ""

    /** Restarts the app from its launcher activity. */
    @JvmStatic
    fun triggerRebirth(context: Context) {
        // Without a launch intent it returns before anything is restarted.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // The restart intent clears the current task, and exiting the process makes the launcher
        // activity start again with no in-memory state.
        context.startActivity(Intent.makeRestartActivityTask(intent.component))
        Runtime.getRuntime().exit(0)
    }

    @JvmStatic
    fun shareUrl(url: String?, title: String?, activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        activity.startActivity(Intent.createChooser(intent, title))
    }

    @JvmStatic
    fun shareImage(uri: Uri?, title: String?, text: String?, activity: Activity) {
        // The read grant lets the receiving app open the content URI passed in the stream extra.
        val intent = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri).putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, title))
    }

    /** Whether the cart screen (tag "tag_card_main") is the one shown. */
    @JvmStatic
    fun isCartFragmentOpen(activity: FragmentActivity): Boolean =
        activity.supportFragmentManager.findFragmentByTag("tag_card_main")?.isVisible == true

    /** A password with upper and lower case letters, digits and a symbol, as the shop asks for. */
    @JvmStatic
    fun generateMagentoPassword(length: Int): String {
        val random = SecureRandom()
        // The sets leave out I, O, l, 0 and 1.
        val sets = listOf("ABCDEFGHJKLMNPQRSTUVWXYZ", "abcdefghijkmnopqrstuvwxyz", "23456789", "!@#$%^&*")
        // Drawing one character from each set first puts every class in the result; a length below
        // 4 still yields these 4 characters.
        val chars = sets.map { it[random.nextInt(it.length)] }.toMutableList()
        val all = sets.joinToString("")
        while (chars.size < length) chars.add(all[random.nextInt(all.length)])
        // Shuffling moves the guaranteed characters away from the first four places.
        chars.shuffle(random)
        return chars.joinToString("")
    }

    /** Opens what a CMS item links to: a category, a product, a CMS page or a URL. */
    @JvmStatic
    fun openCmsPageItem(item: MagentoBlueFootDTO?, navigation: BaseNavigator, activity: BaseActivity, appName: String?) {
        if (item == null) return
        // Title falls back to name.
        val title = item.title ?: item.name
        // The type match is exact and case-sensitive, while the CMS_PAGE check ignores case.
        when (item.linkUrlType) {
            "category" -> if (item.linkUrlDisplayMode.equals("CMS_PAGE", true)) {
                navigation.openCMSPageByPageId(activity, item.linkUrlLandingPage ?: item.linkUrlEntityId, false, true, item.linkUrl, title)
            } else {
                // A category id that is not numeric opens nothing.
                item.linkUrlEntityId?.toIntOrNull()?.let { navigation.openProductCatalogByCategory(activity, it, title, appName) }
            }
            "product" -> navigation.openProductDetailBySku(activity, encodeSku(item.linkUrkSku))
            "page" -> navigation.openCMSPageByPageId(activity, item.linkUrlEntityId, false, true, item.linkUrl, title)
            else -> item.linkUrl?.let { navigation.openCMSPage(activity, it, appName, it) }
        }
    }
}
