/*
 * Reads and writes the top-level remote configuration object as JSON with Moshi, mapping twenty
 * snake_case keys onto RCData's properties. At construction it resolves one nested adapter per
 * property type from the supplied Moshi. fromJson walks the object and matches each key against a
 * fixed option list, whose index picks both the local variable to fill and a bit in a presence
 * mask. Once the object closes, the mask decides between calling the primary constructor directly
 * and calling Kotlin's synthetic defaults constructor, which is found once by reflection and
 * cached. toJson writes the same twenty keys back in option order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds nested adapters resolved once from Moshi plus a lazily cached constructor, so one instance
 * is meant to be reused for every RCData read or write.
 */
class RCDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCData>() {
    /**
     * Each name's position is the index that selectName returns, and that index is also the when
     * branch and the mask bit in fromJson, so inserting or reordering a name means renumbering
     * both. Some keys differ from the property names: "storelocator" feeds storeLocator,
     * "expedited_shipping" feeds expediteShipping and "reward_programs" feeds rewardsPrograms.
     */
    private val options: Options = Options.of(
        "app_logo_dark",
        "app_logo_light",
        "search",
        "product",
        "order",
        "storelocator",
        "account",
        "expedited_shipping",
        "home_page",
        "raffle",
        "reward_programs",
        "reward_points",
        "versions",
        "cms_blocks",
        "sunbit",
        "headers",
        "consent",
        "tooltips",
        "live_activity",
        "checkout",
    )

    /**
     * One String adapter serves both logo keys; the trailing name is only a lookup label, not a
     * JSON key, so sharing it for app_logo_light does not change parsing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appLogoDark")

    private val nullableRCSearchAdapter: JsonAdapter<RCSearch?> =
        moshi.adapter(RCSearch::class.java, emptySet(), "search")

    private val nullableRCProductAdapter: JsonAdapter<RCProduct?> =
        moshi.adapter(RCProduct::class.java, emptySet(), "product")

    private val nullableRCOrderAdapter: JsonAdapter<RCOrder?> =
        moshi.adapter(RCOrder::class.java, emptySet(), "order")

    private val nullableRCStoreLocatorAdapter: JsonAdapter<RCStoreLocator?> =
        moshi.adapter(RCStoreLocator::class.java, emptySet(), "storeLocator")

    private val nullableRCAccountAdapter: JsonAdapter<RCAccount?> =
        moshi.adapter(RCAccount::class.java, emptySet(), "account")

    private val nullableRCExpediteShippingAdapter: JsonAdapter<RCExpediteShipping?> =
        moshi.adapter(RCExpediteShipping::class.java, emptySet(), "expediteShipping")

    private val nullableRCHomePageAdapter: JsonAdapter<RCHomePage?> =
        moshi.adapter(RCHomePage::class.java, emptySet(), "homePage")

    private val nullableRCRaffleAdapter: JsonAdapter<RCRaffle?> =
        moshi.adapter(RCRaffle::class.java, emptySet(), "raffle")

    private val nullableRCRewardsProgramsAdapter: JsonAdapter<RCRewardsPrograms?> =
        moshi.adapter(RCRewardsPrograms::class.java, emptySet(), "rewardsPrograms")

    private val nullableRCRewardPointsAdapter: JsonAdapter<RCRewardPoints?> =
        moshi.adapter(RCRewardPoints::class.java, emptySet(), "rewardPoints")

    private val nullableRCVersionsAdapter: JsonAdapter<RCVersions?> =
        moshi.adapter(RCVersions::class.java, emptySet(), "versions")

    /**
     * A List needs a parameterized Type so that Moshi builds an element adapter for RCCMSBlock; a
     * raw List class carries no element type.
     */
    private val nullableListOfRCCMSBlockAdapter: JsonAdapter<List<RCCMSBlock>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RCCMSBlock::class.java),
            emptySet(),
            "cmsBlocks"
        )

    private val nullableRCSunbitAdapter: JsonAdapter<RCSunbit?> =
        moshi.adapter(RCSunbit::class.java, emptySet(), "sunbit")

    private val nullableRCHeadersAdapter: JsonAdapter<RCHeaders?> =
        moshi.adapter(RCHeaders::class.java, emptySet(), "headers")

    private val nullableRCConsentAdapter: JsonAdapter<RCConsent?> =
        moshi.adapter(RCConsent::class.java, emptySet(), "consent")

    /**
     * Built the same way as the CMS block list so that each array element is parsed as an
     * RCTooltip.
     */
    private val nullableListOfRCTooltipAdapter: JsonAdapter<List<RCTooltip>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RCTooltip::class.java),
            emptySet(),
            "tooltips"
        )

    private val nullableRCLiveActivityAdapter: JsonAdapter<RCLiveActivity?> =
        moshi.adapter(RCLiveActivity::class.java, emptySet(), "liveActivity")

    private val nullableRCCheckoutAdapter: JsonAdapter<RCCheckout?> =
        moshi.adapter(RCCheckout::class.java, emptySet(), "checkout")

    @Volatile
    private var constructorRef: Constructor<RCData>? = null

    /**
     * Label shown when the adapter is printed, for example in Moshi's adapter lookup errors.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(RCData)"
    }

    override fun fromJson(reader: JsonReader): RCData {
        // Expects a JSON object; any other token at this position makes beginObject throw before
        // any property is read.
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        // Every local starts as null. A key that never appears leaves null here, but the mask, not
        // this null, decides whether the class default replaces it.
        var appLogoDark: String? = null
        var appLogoLight: String? = null
        var search: RCSearch? = null
        var product: RCProduct? = null
        var order: RCOrder? = null
        var storeLocator: RCStoreLocator? = null
        var account: RCAccount? = null
        var expediteShipping: RCExpediteShipping? = null
        var homePage: RCHomePage? = null
        var raffle: RCRaffle? = null
        var rewardsPrograms: RCRewardsPrograms? = null
        var rewardPoints: RCRewardPoints? = null
        var versions: RCVersions? = null
        var cmsBlocks: List<RCCMSBlock>? = null
        var sunbit: RCSunbit? = null
        var headers: RCHeaders? = null
        var consent: RCConsent? = null
        var tooltips: List<RCTooltip>? = null
        var liveActivity: RCLiveActivity? = null
        var checkout: RCCheckout? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for any key not in the
            // list.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects and
                    // arrays included, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is stored as null and still clears the bit, so it
                    // overrides any declared default. A repeated key overwrites the earlier value
                    // and clears the same bit again.
                    appLogoDark = nullableStringAdapter.fromJson(reader)
                    // Bit n matches option index n: 1.inv() clears bit 0 here, and 0x80000.inv()
                    // clears bit 19 for "checkout".
                    mask = mask and 1.inv()
                }
                1 -> {
                    appLogoLight = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    search = nullableRCSearchAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    product = nullableRCProductAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    order = nullableRCOrderAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    storeLocator = nullableRCStoreLocatorAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    account = nullableRCAccountAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    expediteShipping = nullableRCExpediteShippingAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    homePage = nullableRCHomePageAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    raffle = nullableRCRaffleAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    rewardsPrograms = nullableRCRewardsProgramsAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    rewardPoints = nullableRCRewardPointsAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    versions = nullableRCVersionsAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    cmsBlocks = nullableListOfRCCMSBlockAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    sunbit = nullableRCSunbitAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    headers = nullableRCHeadersAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    consent = nullableRCConsentAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    tooltips = nullableListOfRCTooltipAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    liveActivity = nullableRCLiveActivityAdapter.fromJson(reader)
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    checkout = nullableRCCheckoutAdapter.fromJson(reader)
                    mask = mask and 0x80000.inv()
                }
            }
        }
        // Closing the object consumes the end token, which leaves the reader ready for whatever
        // follows this object in an enclosing document.
        reader.endObject()
        // All properties were present: no defaults needed.
        return if (mask == 0xFFF00000.toInt()) {
            // Every value passed here, null included, came from the JSON, so the primary
            // constructor needs no defaults.
            RCData(
                appLogoDark = appLogoDark,
                appLogoLight = appLogoLight,
                search = search,
                product = product,
                order = order,
                storeLocator = storeLocator,
                account = account,
                expediteShipping = expediteShipping,
                homePage = homePage,
                raffle = raffle,
                rewardsPrograms = rewardsPrograms,
                rewardPoints = rewardPoints,
                versions = versions,
                cmsBlocks = cmsBlocks,
                sunbit = sunbit,
                headers = headers,
                consent = consent,
                tooltips = tooltips,
                liveActivity = liveActivity,
                checkout = checkout
            )
        } else {
            // Use the synthetic defaults constructor so missing properties get their default values.
            val localConstructor: Constructor<RCData> = constructorRef ?:
                RCData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    RCSearch::class.java,
                    RCProduct::class.java,
                    RCOrder::class.java,
                    RCStoreLocator::class.java,
                    RCAccount::class.java,
                    RCExpediteShipping::class.java,
                    RCHomePage::class.java,
                    RCRaffle::class.java,
                    RCRewardsPrograms::class.java,
                    RCRewardPoints::class.java,
                    RCVersions::class.java,
                    List::class.java,
                    RCSunbit::class.java,
                    RCHeaders::class.java,
                    RCConsent::class.java,
                    List::class.java,
                    RCLiveActivity::class.java,
                    RCCheckout::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The parameter types in the lookup above must mirror the primary constructor's order,
            // with both lists erased to List, followed by an int mask and the marker type.
            // Kotlin's defaults constructor uses the declared default for each parameter whose
            // mask bit is still set and the passed value otherwise; the trailing null fills the
            // marker parameter. With "search" missing, for example, only search gets its default
            // and the other nineteen keep their parsed values.
            localConstructor.newInstance(
                appLogoDark,
                appLogoLight,
                search,
                product,
                order,
                storeLocator,
                account,
                expediteShipping,
                homePage,
                raffle,
                rewardsPrograms,
                rewardPoints,
                versions,
                cmsBlocks,
                sunbit,
                headers,
                consent,
                tooltips,
                liveActivity,
                checkout,
                mask,
                null
            )
        }
    }

    /**
     * Writes all twenty keys unconditionally, in option order. Null property values are handed to
     * the nested adapters as null, and whether a key and null pair appears in the output then
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: RCData?) {
        // Only the root value is checked here; a null RCData cannot be written by this adapter on
        // its own.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output order follows this sequence, not the order of the input JSON. These key names
        // must stay in step with the options list so that a written object reads back into the
        // same properties.
        writer.beginObject()
        writer.name("app_logo_dark")
        nullableStringAdapter.toJson(writer, value.appLogoDark)
        writer.name("app_logo_light")
        nullableStringAdapter.toJson(writer, value.appLogoLight)
        writer.name("search")
        nullableRCSearchAdapter.toJson(writer, value.search)
        writer.name("product")
        nullableRCProductAdapter.toJson(writer, value.product)
        writer.name("order")
        nullableRCOrderAdapter.toJson(writer, value.order)
        writer.name("storelocator")
        nullableRCStoreLocatorAdapter.toJson(writer, value.storeLocator)
        writer.name("account")
        nullableRCAccountAdapter.toJson(writer, value.account)
        writer.name("expedited_shipping")
        nullableRCExpediteShippingAdapter.toJson(writer, value.expediteShipping)
        writer.name("home_page")
        nullableRCHomePageAdapter.toJson(writer, value.homePage)
        writer.name("raffle")
        nullableRCRaffleAdapter.toJson(writer, value.raffle)
        writer.name("reward_programs")
        nullableRCRewardsProgramsAdapter.toJson(writer, value.rewardsPrograms)
        writer.name("reward_points")
        nullableRCRewardPointsAdapter.toJson(writer, value.rewardPoints)
        writer.name("versions")
        nullableRCVersionsAdapter.toJson(writer, value.versions)
        writer.name("cms_blocks")
        nullableListOfRCCMSBlockAdapter.toJson(writer, value.cmsBlocks)
        writer.name("sunbit")
        nullableRCSunbitAdapter.toJson(writer, value.sunbit)
        writer.name("headers")
        nullableRCHeadersAdapter.toJson(writer, value.headers)
        writer.name("consent")
        nullableRCConsentAdapter.toJson(writer, value.consent)
        writer.name("tooltips")
        nullableListOfRCTooltipAdapter.toJson(writer, value.tooltips)
        writer.name("live_activity")
        nullableRCLiveActivityAdapter.toJson(writer, value.liveActivity)
        writer.name("checkout")
        nullableRCCheckoutAdapter.toJson(writer, value.checkout)
        writer.endObject()
    }
}
