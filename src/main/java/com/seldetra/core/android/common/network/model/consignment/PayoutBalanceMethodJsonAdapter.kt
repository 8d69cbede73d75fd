/*
 * Converts PayoutBalanceMethod objects to and from JSON objects with five string keys and one
 * numeric key. toJson writes every key in a fixed order through the two shared value adapters.
 * fromJson reads keys in any order, skips unknown ones, and records in a bitmask which keys it
 * saw. If all six keys appeared it calls the primary constructor; otherwise it looks up, caches
 * and calls the Kotlin default-argument constructor, passing the mask so that absent fields take
 * their declared defaults.
 */
package com.seldetra.core.android.common.network.model.consignment

import util.MiscUtils
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayoutBalanceMethodJsonAdapter(moshi: Moshi) : JsonAdapter<PayoutBalanceMethod>() {
    /**
     * Each name's position is the index that selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "method_code",
        "title",
        "subtitle",
        "icon",
        "amount_minimal"
    )
    /**
     * One String adapter serves all five string fields; the Double adapter below uses the boxed
     * type so that JSON null is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet<Annotation?>(), "id")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet<Annotation?>(), "amountMinimal")

    override fun toJson(writer: JsonWriter, value: PayoutBalanceMethod?) {
        // A null object cannot be written; callers that need null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.name("method_code")
        this.nullableStringAdapter.toJson(writer, value.methodCode)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        this.nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("icon")
        this.nullableStringAdapter.toJson(writer, value.icon)
        writer.name("amount_minimal")
        this.nullableDoubleAdapter.toJson(writer, value.amountMinimal)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<PayoutBalanceMethod>? = null

    override fun fromJson(reader: JsonReader): PayoutBalanceMethod {
        reader.beginObject()
        // All bits start set, and each key read clears its own bit (1, 2, 4, 8, 16, 32), even when
        // its value is JSON null.
        var mask = -1
        var id: String? = null
        var methodCode: String? = null
        var title: String? = null
        var subtitle: String? = null
        var icon: String? = null
        var amountMinimal: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, including nested
                    // objects.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    methodCode = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    subtitle = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    icon = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    amountMinimal = this.nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // -1 with its low six bits cleared is -64, meaning every key appeared. Example: without
        // "icon" the mask is -48, with bit 16 still set, so the reflective path runs.
        if (mask == -64) {
            return PayoutBalanceMethod(id, methodCode, title, subtitle, icon, amountMinimal)
        } else {
            // Some fields were absent: use the synthetic constructor so their defaults apply
            var constructor = this.constructorRef
            if (constructor == null) {
                // These are the six declared parameters, then the int mask, then the marker type;
                // any mismatch makes getDeclaredConstructor throw.
                val parameterTypes = arrayOf<Class<out Any?>>(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!
                )
                constructor =
                    PayoutBalanceMethod::class.java.getDeclaredConstructor(*parameterTypes)
                this.constructorRef = constructor
            }
            // Set mask bits make the constructor use defaults for those parameters; the trailing
            // null fills the marker slot.
            return constructor!!.newInstance(
                id,
                methodCode,
                title,
                subtitle,
                icon,
                amountMinimal,
                mask,
                null
            )
        }
    }

    override fun toString(): String {
        // 41 is the character count of the text passed.
        return MiscUtils.buildString(41, "GeneratedJsonAdapter(PayoutBalanceMethod)")
    }
}
