/*
 * Reads and writes SPMerchandising as a JSON object of ten keys with Moshi. fromJson walks the
 * object once, sends each known key by its options index to one of four shared delegate adapters,
 * and clears that index's bit in a mask; unknown keys are skipped. If all ten keys appeared, the
 * primary constructor receives the values. Otherwise, Kotlin's default-arguments constructor,
 * looked up reflectively once and cached, fills the missing ones from their declared defaults.
 * toJson emits the ten keys in a fixed order.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.MiscUtils
import java.lang.reflect.Constructor

class SPMerchandisingJsonAdapter(moshi: Moshi) : JsonAdapter<SPMerchandising>() {

    /**
     * A key's position here is the index selectName returns and the bit cleared in the mask (index
     * 9 maps to 0x200), so this list, the when branches and the 0xfffffc00 check must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "elevated",
        "experiments",
        "facets",
        "facetsHide",
        "is_elevated",
        "personalized",
        "redirect",
        "removed",
        "triggeredCampaigns",
        "variants"
    )
    /**
     * This adapter serves all seven list properties. Moshi's generic Object adapter decodes the
     * elements, so they arrive as maps, lists, strings, doubles, booleans or null rather than
     * typed objects.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any?>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Any::class.java
        ),
        emptySet(),
        "elevated"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "personalized"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "redirect"
    )
    /**
     * triggeredCampaigns can hold any JSON value, whether an object, an array or a scalar.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
        emptySet(), "triggeredCampaigns")

    /**
     * This is set lazily on the first object that is missing a key. Concurrent first calls may
     * each look it up, and volatile publishes the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<SPMerchandising>? = null

    override fun toString(): String = MiscUtils.buildString(37, "GeneratedJsonAdapter(SPMerchandising)")

    override fun fromJson(reader: JsonReader): SPMerchandising {
        var elevated: List<Any?>? = null
        var experiments: List<Any?>? = null
        var facets: List<Any?>? = null
        var facetsHide: List<Any?>? = null
        var isElevated: List<Any?>? = null
        var personalized: Boolean? = null
        var redirect: String? = null
        var removed: List<Any?>? = null
        var triggeredCampaigns: Any? = null
        var variants: List<Any?>? = null

        // -1 has all 32 bits set; if bit n stays set, the key at options index n never appeared.
        var chosenIndex = -1

        reader.beginObject()
        while (reader.hasNext()) {
            
            // Keys can arrive in any order. A repeated key overwrites the earlier value, and -1
            // means the name is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    elevated = nullableListOfAnyAdapter.fromJson(reader)
                    chosenIndex = chosenIndex and 1.inv()
                }
                1 -> {
                    experiments = nullableListOfAnyAdapter.fromJson(reader)
                    chosenIndex = chosenIndex and 2.inv()
                }
                2 -> {
                    facets = nullableListOfAnyAdapter.fromJson(reader)
                    chosenIndex = chosenIndex and 4.inv()
                }
                3 -> {
                    facetsHide = nullableListOfAnyAdapter.fromJson(reader)
                    chosenIndex = chosenIndex and 8.inv()
                }
                4 -> {
                    isElevated = nullableListOfAnyAdapter.fromJson(reader)
                    chosenIndex = chosenIndex and 0x10.inv()
                }
                5 -> {
                    // An explicit null in the JSON clears the bit like any other value, so the
                    // property gets null instead of its default; here all the defaults are null
                    // anyway.
                    personalized = nullableBooleanAdapter.fromJson(reader)
                    chosenIndex = chosenIndex and 0x20.inv()
                }
                6 -> {
                    redirect = nullableStringAdapter.fromJson(reader)
                    chosenIndex = chosenIndex and 0x40.inv()
                }
                7 -> {
                    removed = nullableListOfAnyAdapter.fromJson(reader)
                    chosenIndex = chosenIndex and 0x80.inv()
                }
                8 -> {
                    triggeredCampaigns = nullableAnyAdapter.fromJson(reader)
                    chosenIndex = chosenIndex and 0x100.inv()
                }
                9 -> {
                    variants = nullableListOfAnyAdapter.fromJson(reader)
                    chosenIndex = chosenIndex and 0x200.inv()
                }
            }
        }

        reader.endObject()

        // Seeing all ten keys clears bits 0–9 of -1, which leaves 0xfffffc00.
        if (chosenIndex == 0xfffffc00.toInt()) {
            return SPMerchandising(
                elevated,
                experiments,
                facets,
                facetsHide,
                isElevated,
                personalized,
                redirect,
                removed,
                triggeredCampaigns,
                variants
            )
        } else {
            // For example, a body holding only redirect and personalized yields -1 and not 0x40
            // and not 0x20 = 0xffffff9f. Eight bits stay set, so those eight properties take their
            // defaults.
            var localConstructor: Constructor<SPMerchandising>? = constructorRef
            if (localConstructor == null) {
                // The parameter types must match the declared constructor exactly: the ten
                // property types, the int mask and the DefaultConstructorMarker, for which null is
                // passed.
                localConstructor = SPMerchandising::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    Any::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                elevated,
                experiments,
                facets,
                facetsHide,
                isElevated,
                personalized,
                redirect,
                removed,
                triggeredCampaigns,
                variants,
                chosenIndex,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SPMerchandising?) {
        if (value_ == null) {
            // Null is rejected here; wrap this adapter with nullSafe() to allow it.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("elevated")
            nullableListOfAnyAdapter.toJson(writer, value_.elevated)
            writer.name("experiments")
            nullableListOfAnyAdapter.toJson(writer, value_.experiments)
            writer.name("facets")
            nullableListOfAnyAdapter.toJson(writer, value_.facets)
            writer.name("facetsHide")
            nullableListOfAnyAdapter.toJson(writer, value_.facetsHide)
            writer.name("is_elevated")
            nullableListOfAnyAdapter.toJson(writer, value_.isElevated)
            writer.name("personalized")
            nullableBooleanAdapter.toJson(writer, value_.personalized)
            writer.name("redirect")
            nullableStringAdapter.toJson(writer, value_.redirect)
            writer.name("removed")
            nullableListOfAnyAdapter.toJson(writer, value_.removed)
            writer.name("triggeredCampaigns")
            nullableAnyAdapter.toJson(writer, value_.triggeredCampaigns)
            writer.name("variants")
            nullableListOfAnyAdapter.toJson(writer, value_.variants)
            writer.endObject()
        }
    }
}
