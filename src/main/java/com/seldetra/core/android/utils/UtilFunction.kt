package com.seldetra.core.android.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.Location
import android.net.Uri
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.android.gms.maps.model.LatLng
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import java.net.URI
import java.security.SecureRandom

/** Small helpers shared by the screens (keyboard, validation, links, sharing, distances). */
object UtilFunction {

    @JvmStatic
    fun hideSoftKeyboard(activity: Activity?) {
        if (activity == null) return
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) = hideSoftKeyboard(activity)

    /** Touching anything that is not a text field hides the keyboard (walks the whole view tree). */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun setupParent(activity: Activity, view: View) {
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                hideSoftKeyboard(activity)
                false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) setupParent(activity, view.getChildAt(i))
        }
    }

    /** The sku as a path segment of the product URLs (they are sent with encoded = true). */
    @JvmStatic
    fun encodeSku(sku: String?): String = Uri.encode(sku ?: "")

    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun isNumericInteger(value: String?): Boolean = value?.toIntOrNull() != null

    @JvmStatic
    fun isValidZipCode(zipCode: String?): Boolean = zipCode != null && Regex("^\\d{5}(-\\d{4})?$").matches(zipCode)

    @JvmStatic
    fun isDarkModeOn(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun dpToPx(dp: Float, context: Context?): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context!!.resources.displayMetrics).toInt()

    /** Adds a query part to a URL, keeping the query it already has. */
    @JvmStatic
    fun appendUri(uri: String, appendQuery: String): URI {
        val oldUri = URI(uri)
        val query = if (oldUri.query == null) appendQuery else oldUri.query + "&" + appendQuery
        return URI(oldUri.scheme, oldUri.authority, oldUri.path, query, oldUri.fragment)
    }

    @JvmStatic
    fun trimTrailingWhitespace(source: CharSequence?): CharSequence {
        if (source == null) return ""
        var end = source.length
        while (end > 0 && Character.isWhitespace(source[end - 1])) end--
        return source.subSequence(0, end)
    }

    @JvmStatic
    fun isCartFragmentOpen(activity: BaseActivity): Boolean =
        activity.supportFragmentManager.findFragmentByTag("tag_card_main")?.isVisible == true

    /** Opens what a CMS item links to: a product, a category list, a CMS page or a link. */
    @JvmStatic
    fun openCmsPageItem(item: MagentoBlueFootDTO?, navigation: BaseNavigator, activity: BaseActivity, appName: String) {
        if (item == null) return
        val title = item.name ?: item.title ?: ""
        when (item.linkUrlType?.lowercase()) {
            "product" -> navigation.openProductDetailBySku(activity, encodeSku(item.linkUrkSku))
            "category" -> {
                val id = item.linkUrlEntityId?.toIntOrNull()
                if (id != null && item.linkUrlDisplayMode.equals("PAGE", ignoreCase = true)) {
                    navigation.openCMSPageByPageId(activity, id.toString(), false, true, item.linkUrl, title)
                } else if (id != null) {
                    navigation.openProductCatalogByCategory(activity, id, title, appName)
                }
            }
            "cms_page", "cms" -> item.linkUrlLandingPage?.let { navigation.openCMSByUrlKey(activity, it) }
            else -> item.linkUrl?.let { navigation.openCMSPage(activity, it, appName, "deep_link") }
        }
    }

    /** Metres between two points. */
    @JvmStatic
    fun getDistance(from: LatLng, to: LatLng): Float {
        val result = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
        return result[0]
    }

    @JvmStatic
    fun getDistanceInKm(from: LatLng, to: LatLng): Double = getDistance(from, to) / 1000.0

    @JvmStatic
    fun generateMagentoPassword(length: Int): String {
        val random = SecureRandom()
        val sets = listOf("ABCDEFGHJKLMNPQRSTUVWXYZ", "abcdefghijkmnopqrstuvwxyz", "23456789")
        // One of each kind first, so the password always meets the backend's character-class rule
        val chars = sets.map { it[random.nextInt(it.length)] }.toMutableList()
        val all = sets.joinToString("")
        while (chars.size < length) chars.add(all[random.nextInt(all.length)])
        return chars.shuffled(random).joinToString("")
    }

    /** Starts the app anew (a changed server setting is read only at start). */
    @JvmStatic
    fun triggerRebirth(activity: Activity?) {
        val context = activity ?: return
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        Runtime.getRuntime().exit(0)
    }

    @JvmStatic
    fun shareUrl(url: String?, title: String?, activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        activity.startActivity(Intent.createChooser(intent, title))
    }

    @JvmStatic
    fun shareImage(uri: Uri?, title: String?, text: String?, activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND).setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, title))
    }
}
