/*
 * Converts RCRaffle to and from a JSON object with the keys sales_token, boosts,
 * win_template_online and win_template_store. Nested values go to adapters fetched from the Moshi
 * instance at construction: one for RCRaffleSalesToken, one for a list of RCRaffleBoostItem, and
 * one string adapter shared by both template fields. fromJson tracks in a bitmask which keys
 * appeared. It uses the plain constructor when all four were present and otherwise a cached
 * reflective defaults constructor.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCRaffleJsonAdapter(moshi: Moshi) : JsonAdapter<RCRaffle>() {

    /**
     * Positions 0 to 3 match the when branches below; the key sales_token feeds the
     * salesTokenConfig property.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("sales_token", "boosts", "win_template_online", "win_template_store")

    private val nullableRCRaffleSalesTokenAdapter: JsonAdapter<RCRaffleSalesToken?> =
            moshi.adapter<RCRaffleSalesToken?>(RCRaffleSalesToken::class.java, emptySet(),
                    "salesTokenConfig")

    /**
     * Types.newParameterizedType gives Moshi the element type List<RCRaffleBoostItem>, so each
     * element is read and written by the boost item adapter.
     */
    private val nullableListOfRCRaffleBoostItemAdapter: JsonAdapter<List<RCRaffleBoostItem>?> =
            moshi.adapter<List<RCRaffleBoostItem>?>(Types.newParameterizedType(List::class.java,
                    RCRaffleBoostItem::class.java), emptySet(), "boosts")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "winTemplateOnline")

    @Volatile
    private var constructorRef: Constructor<RCRaffle>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"RCRaffle"})"

    override fun fromJson(reader: JsonReader): RCRaffle {
        var sales_token: RCRaffleSalesToken? = null
        var boosts: List<RCRaffleBoostItem>? = null
        var winTemplateOnline: String? = null
        var winTemplateStore: String? = null
        // Bits 0 to 3 track the four keys; a key that is never read leaves its bit set.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sales_token = nullableRCRaffleSalesTokenAdapter.fromJson(reader)
                    // A repeated sales_token overwrites the earlier object, and a JSON null still
                    // clears the bit.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    boosts = nullableListOfRCRaffleBoostItemAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    winTemplateOnline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    winTemplateStore = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has the low four bits clear, so all keys were present. Example: a body with
        // only sales_token and boosts leaves mask0 at 0xfffffffc, and the defaults constructor
        // fills both template strings from their declared defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RCRaffle(
                    sales_token,
                    boosts,
                    winTemplateOnline,
                    winTemplateStore
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: RCRaffle::class.java.getDeclaredConstructor(
                    RCRaffleSalesToken::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                // Cached so the reflective lookup, which uses the raw List parameter type,
                // normally runs once per adapter.
                this.constructorRef = it
            }
            // mask0 tells the synthetic constructor which of the four arguments to replace with
            // RCRaffle's declared defaults; the last argument is the null marker.
            return localConstructor.newInstance(
                    sales_token,
                    boosts,
                    winTemplateOnline,
                    winTemplateStore,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RCRaffle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sales_token")
        // Writes the property salesTokenConfig under the key sales_token, mirroring the read
        // mapping.
        nullableRCRaffleSalesTokenAdapter.toJson(writer, value_.salesTokenConfig)
        writer.name("boosts")
        // An empty list is written as [], and a null list is passed to the list adapter unchanged.
        nullableListOfRCRaffleBoostItemAdapter.toJson(writer, value_.boosts)
        writer.name("win_template_online")
        nullableStringAdapter.toJson(writer, value_.winTemplateOnline)
        writer.name("win_template_store")
        nullableStringAdapter.toJson(writer, value_.winTemplateStore)
        writer.endObject()
    }
}
