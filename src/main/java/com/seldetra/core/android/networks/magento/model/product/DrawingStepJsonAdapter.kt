/*
 * Converts DrawingStep to and from a JSON object with eleven snake_case keys. fromJson collects
 * values in local variables and records each key it reads by clearing one bit of a mask. When all
 * eleven keys are present it uses the normal constructor. Otherwise it passes the mask to a
 * reflectively found, cached constructor so that the missing properties fall back to their null
 * defaults. toJson writes every key in the same order as options.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class DrawingStepJsonAdapter(moshi: Moshi) :
    JsonAdapter<DrawingStep>() {

    /**
     * selectName returns the position in this list, so index i must match branch i in fromJson and
     * bit i of the mask.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "step_code", "raffle_closes", "drops", "countdown_time",
            "countdown_title", "block_information", "btn_action", "btn_label",
            "date_title_action", "drop_title", "block_title"
        )

    /**
     * javaObjectType selects the boxed Integer, which can carry the null that an absent or null
     * step_code yields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "stepCode")

    /**
     * The last argument only names a field for Moshi's error messages; this single adapter reads
     * and writes all ten String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "raffleCloses")

    /**
     * The cached constructor is filled on the first object with missing keys; concurrent first
     * calls may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<DrawingStep>? = null

    override fun toString(): String =
        MiscUtils.buildString(33, "GeneratedJsonAdapter(DrawingStep)")

    override fun fromJson(reader: JsonReader): DrawingStep {
        reader.beginObject()
        // Key i clears bit i, so step_code clears bit 0 and block_title clears bit 10; a key whose
        // value is JSON null still clears its bit.
        var mask = 0xffffffff.toInt()
        var stepCode: Int? = null
        var raffleCloses: String? = null
        var drops: String? = null
        var countdownTime: String? = null
        var countDownTitle: String? = null
        var blockInformation: String? = null
        var btnAction: String? = null
        var btnLabel: String? = null
        var dateTitleAction: String? = null
        var dropTitle: String? = null
        var blockTitle: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value replaces the earlier one and its bit stays
            // cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra server fields do not
                    // cause errors.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    stepCode = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    raffleCloses = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    drops = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    countdownTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    countDownTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    blockInformation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    btnAction = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    btnLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    dateTitleAction = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    dropTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    blockTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has bits 0 through 10 clear, meaning every key was read. For example, JSON
        // with only step_code and btn_label clears bits 0 and 7, leaving 0xffffff7e, which takes
        // the reflective path.
        return if (mask == 0xfffff800.toInt())
            DrawingStep(
                stepCode,
                raffleCloses,
                drops,
                countdownTime,
                countDownTitle,
                blockInformation,
                btnAction,
                btnLabel,
                dateTitleAction,
                dropTitle,
                blockTitle
            )
        else {
            // The parameter list must match DrawingStep's defaults constructor exactly: a boxed
            // Integer, ten Strings, a primitive int mask and the marker type. Reordering or
            // retyping the properties requires changing this list too.
            val localConstructor: Constructor<DrawingStep> =
                constructorRef ?: DrawingStep::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Arguments follow constructor order. Each bit still set in mask makes that parameter
            // use its default, which is null for every DrawingStep property, so the result equals
            // passing nulls. The trailing null fills the marker slot.
            localConstructor.newInstance(
                stepCode,
                raffleCloses,
                drops,
                countdownTime,
                countDownTitle,
                blockInformation,
                btnAction,
                btnLabel,
                dateTitleAction,
                dropTitle,
                blockTitle,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DrawingStep?) {
        // A null DrawingStep is rejected here, so callers that may hold null must use nullSafe().
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All eleven keys are written in options order, whatever their values.
        writer.beginObject()
        writer.name("step_code")
        nullableIntAdapter.toJson(writer, value_.stepCode)
        writer.name("raffle_closes")
        nullableStringAdapter.toJson(writer, value_.raffleCloses)
        writer.name("drops")
        nullableStringAdapter.toJson(writer, value_.drops)
        writer.name("countdown_time")
        nullableStringAdapter.toJson(writer, value_.countdownTime)
        writer.name("countdown_title")
        nullableStringAdapter.toJson(writer, value_.countDownTitle)
        writer.name("block_information")
        nullableStringAdapter.toJson(writer, value_.blockInformation)
        writer.name("btn_action")
        nullableStringAdapter.toJson(writer, value_.btnAction)
        writer.name("btn_label")
        nullableStringAdapter.toJson(writer, value_.btnLabel)
        writer.name("date_title_action")
        nullableStringAdapter.toJson(writer, value_.dateTitleAction)
        writer.name("drop_title")
        nullableStringAdapter.toJson(writer, value_.dropTitle)
        writer.name("block_title")
        nullableStringAdapter.toJson(writer, value_.blockTitle)
        writer.endObject()
    }
}
