/*
 * Converts between MagentoVersionInfoDTO and a JSON object with twelve snake_case keys, using
 * Moshi. fromJson accepts the keys in any order and hands each value to a nested adapter built
 * once in the constructor. It records which keys appeared in a bitmask. If every key was present
 * it calls the primary constructor directly; otherwise it looks up a constructor that applies the
 * class's parameter defaults, once, and caches it for later calls. toJson writes all twelve keys
 * back in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.seldetra.core.android.utils.converter.SingleToArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "RedundantVisibilityModifier")
class MagentoVersionInfoDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoVersionInfoDTO>() {

    /**
     * The position of each name here is both the index selectName returns and the bit that
     * fromJson clears in its mask. Reordering or inserting names therefore requires renumbering
     * both the when branches and the mask constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "home_url", "home_url_alternative", "splash_android", "other_settings",
        "sites", "autocomplete_enabled", "support_email", "support_phone",
        "related_message", "online_product_messages", "release_info_button",
        "online_products_reload_timeout"
    )

    /**
     * One String adapter is shared by all six string fields: home_url, home_url_alternative,
     * splash_android, support_email, support_phone and related_message.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "homeUrl"
    )

    /**
     * This adapter is looked up with the SingleToArray qualifier, so other_settings is read and
     * written by whichever adapter is registered for that qualifier rather than by the plain list
     * adapter used for sites.
     */
    private val nullableListOfMagentoInfoOtherSettingDTOAtSingleToArrayAdapter: JsonAdapter<List<MagentoInfoOtherSettingDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java, MagentoInfoOtherSettingDTO::class.java
            ), setOf(SingleToArray()), "otherSettings"
        )

    private val nullableListOfMagentoInfoSitesDTOAdapter: JsonAdapter<List<MagentoInfoSitesDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java, MagentoInfoSitesDTO::class.java
            ), emptySet(), "sites"
        )

    /**
     * Boxed Boolean and Int types let a JSON null stay distinct from false and zero.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "autocompleteEnabled"
    )

    private val nullableOnlineProductMessageAdapter: JsonAdapter<OnlineProductMessage?> =
        moshi.adapter(
            OnlineProductMessage::class.java, emptySet(), "onlineProductMessage"
        )

    private val nullableReleaseInfoButtonAdapter: JsonAdapter<ReleaseInfoButton?> =
        moshi.adapter(
            ReleaseInfoButton::class.java, emptySet(), "releaseInfoButton"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "onlineProductReloadTimeout"
    )

    /**
     * Caches the defaults-applying constructor after the first object built with missing keys. It
     * is volatile so a value stored by one thread is seen by others; a race between first calls
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoVersionInfoDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MagentoVersionInfoDTO)"

    override fun fromJson(reader: JsonReader): MagentoVersionInfoDTO {
        reader.beginObject()
        // Starts with all 32 bits set, and each key read clears its own bit. Any bit still set
        // among the low twelve marks a key absent from the JSON.
        var mask = -1
        var homeUrl: String? = null
        var homeUrlAlternative: String? = null
        var splashAndroid: String? = null
        var otherSettings: List<MagentoInfoOtherSettingDTO>? = null
        var sites: List<MagentoInfoSitesDTO>? = null
        var autocompleteEnabled: Boolean? = null
        var supportEmail: String? = null
        var supportPhone: String? = null
        var relatedMessage: String? = null
        var onlineProductMessage: OnlineProductMessage? = null
        var releaseInfoButton: ReleaseInfoButton? = null
        var onlineProductReloadTimeout: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped together with their values, so extra
                    // fields in the body do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so an explicit null overrides any default.
                    // A repeated key is read again and its last value wins.
                    homeUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    homeUrlAlternative = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    splashAndroid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    otherSettings =
                        nullableListOfMagentoInfoOtherSettingDTOAtSingleToArrayAdapter.fromJson(
                            reader
                        )
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    sites = nullableListOfMagentoInfoSitesDTOAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    autocompleteEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    supportEmail = nullableStringAdapter.fromJson(reader)
                    // -65 equals the inverse of 64, which clears bit 6; the later branches use the
                    // same decimal form of the inverse of (1 shl n).
                    mask = mask and -65
                }
                7 -> {
                    supportPhone = nullableStringAdapter.fromJson(reader)
                    mask = mask and -129
                }
                8 -> {
                    relatedMessage = nullableStringAdapter.fromJson(reader)
                    mask = mask and -257
                }
                9 -> {
                    onlineProductMessage = nullableOnlineProductMessageAdapter.fromJson(reader)
                    mask = mask and -513
                }
                10 -> {
                    releaseInfoButton = nullableReleaseInfoButtonAdapter.fromJson(reader)
                    mask = mask and -1025
                }
                11 -> {
                    onlineProductReloadTimeout = nullableIntAdapter.fromJson(reader)
                    mask = mask and -2049
                }
            }
        }
        reader.endObject()
        // -4096 has exactly the low twelve bits clear, meaning all twelve keys were seen and no
        // defaults are needed. For example, a body with only home_url and sites gives -1 and ~1
        // and ~16 = -18, which takes the else branch.
        if (mask == -4096) {
            return MagentoVersionInfoDTO(
                homeUrl, homeUrlAlternative, splashAndroid, otherSettings, sites,
                autocompleteEnabled, supportEmail, supportPhone, relatedMessage,
                onlineProductMessage, releaseInfoButton, onlineProductReloadTimeout
            )
        } else {
            // The parameter list mirrors the primary constructor, followed by an int mask and a
            // marker. Each set bit in the mask makes the class substitute its declared default for
            // that parameter, so a missing key gets the default instead of null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: MagentoVersionInfoDTO::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                List::class.java, List::class.java, Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java,
                OnlineProductMessage::class.java, ReleaseInfoButton::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask is passed unchanged from parsing, and the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                homeUrl, homeUrlAlternative, splashAndroid, otherSettings, sites,
                autocompleteEnabled, supportEmail, supportPhone, relatedMessage,
                onlineProductMessage, releaseInfoButton, onlineProductReloadTimeout,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MagentoVersionInfoDTO?) {
        // Null values are rejected here; callers that need them wrap the adapter with nullSafe(),
        // as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All twelve keys are written on every call, in the same order as options, and each value
        // goes through the same adapter that fromJson uses to read that key.
        writer.name("home_url")
        nullableStringAdapter.toJson(writer, value_.homeUrl)
        writer.name("home_url_alternative")
        nullableStringAdapter.toJson(writer, value_.homeUrlAlternative)
        writer.name("splash_android")
        nullableStringAdapter.toJson(writer, value_.splashAndroid)
        writer.name("other_settings")
        nullableListOfMagentoInfoOtherSettingDTOAtSingleToArrayAdapter.toJson(
            writer, value_.otherSettings
        )
        writer.name("sites")
        nullableListOfMagentoInfoSitesDTOAdapter.toJson(writer, value_.sites)
        writer.name("autocomplete_enabled")
        nullableBooleanAdapter.toJson(writer, value_.autocompleteEnabled)
        writer.name("support_email")
        nullableStringAdapter.toJson(writer, value_.supportEmail)
        writer.name("support_phone")
        nullableStringAdapter.toJson(writer, value_.supportPhone)
        writer.name("related_message")
        nullableStringAdapter.toJson(writer, value_.relatedMessage)
        writer.name("online_product_messages")
        nullableOnlineProductMessageAdapter.toJson(writer, value_.onlineProductMessage)
        writer.name("release_info_button")
        nullableReleaseInfoButtonAdapter.toJson(writer, value_.releaseInfoButton)
        writer.name("online_products_reload_timeout")
        nullableIntAdapter.toJson(writer, value_.onlineProductReloadTimeout)
        writer.endObject()
    }
}
