/*
 * Converts BundleProductDTO to and from a JSON object with eleven snake_case keys. fromJson
 * matches each key against options and hands its value to one of five shared nullable
 * sub-adapters. It also clears one bit in a mask for every key it sees. The mask then chooses
 * between the plain constructor and Kotlin's synthetic defaults constructor, which is found by
 * reflection once and cached in constructorRef. toJson writes the same keys back in a fixed order
 * through the same sub-adapters.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class BundleProductDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BundleProductDTO>() {

    /**
     * Key order here is the contract with fromJson: the index selectName returns picks the when
     * branch, and key i clears bit 1 shl i, so reordering or inserting keys means renumbering the
     * branches and bit values to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "can_change_quantity", "id", "image", "is_default", "option_id", "price",
        "price_type", "required", "sizes", "sku", "title"
    )

    /**
     * Each sub-adapter serves every field of its Java type (this one reads can_change_quantity, id
     * and option_id), and the trailing string is just the first field it was requested for; boxed
     * javaObjectType types let JSON null arrive as Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "canChangeQuantity")
    private val nullableBaseImageV2DTOAdapter: JsonAdapter<BaseImageV2DTO?> = moshi.adapter(BaseImageV2DTO::class.java, emptySet(), "image")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "price")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "priceType")
    private val nullableListOfBundleProductSizeDTOAdapter: JsonAdapter<List<BundleProductSizeDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BundleProductSizeDTO::class.java),
        emptySet(),
        "sizes"
    )

    @Volatile
    private var constructorRef: Constructor<BundleProductDTO>? = null

    override fun toString(): String {
        return MiscUtils.buildString(38, "GeneratedJsonAdapter(BundleProductDTO)")
    }

    override fun fromJson(reader: JsonReader): BundleProductDTO {
        reader.beginObject()
        // All bits start set and each key read clears its bit, so a bit still set at the end marks
        // a key the JSON never mentioned; an explicit JSON null still clears the bit and keeps
        // null rather than a default.
        var mask = -1
        var canChangeQuantity: Int? = null
        var id: Int? = null
        var image: BaseImageV2DTO? = null
        var isDefault: Boolean? = null
        var optionId: Int? = null
        var price: Double? = null
        var priceType: String? = null
        var required: Boolean? = null
        var sizes: List<BundleProductSizeDTO>? = null
        var sku: String? = null
        var title: String? = null

        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            -1 -> {
              // Keys outside options are dropped together with their whole value, nested objects
              // included, so extra fields in the payload do not fail parsing.
              reader.skipName()
              reader.skipValue()
            }
            0 -> {
              // If a key repeats, the later value overwrites the earlier one and the bit stays
              // cleared.
              canChangeQuantity = nullableIntAdapter.fromJson(reader)
              mask = mask and 1.inv()
            }
            1 -> {
              id = nullableIntAdapter.fromJson(reader)
              mask = mask and 2.inv()
            }
            2 -> {
              image = nullableBaseImageV2DTOAdapter.fromJson(reader)
              mask = mask and 4.inv()
            }
            3 -> {
              isDefault = nullableBooleanAdapter.fromJson(reader)
              mask = mask and 8.inv()
            }
            4 -> {
              optionId = nullableIntAdapter.fromJson(reader)
              mask = mask and 16.inv()
            }
            5 -> {
              price = nullableDoubleAdapter.fromJson(reader)
              mask = mask and 32.inv()
            }
            6 -> {
              priceType = nullableStringAdapter.fromJson(reader)
              mask = mask and 64.inv()
            }
            7 -> {
              required = nullableBooleanAdapter.fromJson(reader)
              mask = mask and 128.inv()
            }
            8 -> {
              sizes = nullableListOfBundleProductSizeDTOAdapter.fromJson(reader)
              mask = mask and 256.inv()
            }
            9 -> {
              sku = nullableStringAdapter.fromJson(reader)
              mask = mask and 512.inv()
            }
            10 -> {
              title = nullableStringAdapter.fromJson(reader)
              mask = mask and 1024.inv()
            }
          }
        }

        reader.endObject()
        // -2048 is the inverse of 2047, that is, the low eleven bits all cleared, meaning every
        // key was present. Example: JSON lacking only sku leaves bit 9 set, giving mask = -2048 or
        // 512 = -1536, so the else branch runs.
        return if (mask == -2048) {
          BundleProductDTO(
              canChangeQuantity = canChangeQuantity,
              id = id,
              image = image,
              isDefault = isDefault,
              optionId = optionId,
              price = price,
              priceType = priceType,
              required = required,
              sizes = sizes,
              sku = sku,
              title = title
          )
        } else {
          // Some fields were absent: use the synthetic defaults constructor
          val localConstructor = constructorRef
              ?: BundleProductDTO::class.java.getDeclaredConstructor(
                  Int::class.javaObjectType,
                  Int::class.javaObjectType,
                  BaseImageV2DTO::class.java,
                  Boolean::class.javaObjectType,
                  Int::class.javaObjectType,
                  Double::class.javaObjectType,
                  String::class.java,
                  Boolean::class.javaObjectType,
                  List::class.java,
                  String::class.java,
                  String::class.java,
                  Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER
              ).also { constructorRef = it }
          // Arguments follow the data class's parameter order, then the mask, whose set bits tell
          // Kotlin's synthetic constructor to use the declared default for that parameter, then
          // null for the marker slot; the parameter types in the lookup must match the declaration
          // exactly or it throws NoSuchMethodException.
          val constructor = localConstructor.newInstance(
              canChangeQuantity, // canChangeQuantity
              id, // id
              image, // image
              isDefault, // isDefault
              optionId, // optionId
              price, // price
              priceType, // priceType
              required, // required
              sizes, // sizes
              sku, // sku
              title, // title
              mask, // defaults bitmask
              null // DefaultConstructorMarker
          )
          constructor as BundleProductDTO
        }
    }

    /**
     * Writes all eleven keys in options order; whether keys holding null appear in the output
     * depends on the writer's serializeNulls setting, and a null DTO is refused with
     * NullPointerException unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BundleProductDTO?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("can_change_quantity")
        nullableIntAdapter.toJson(writer, value_.canChangeQuantity)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("image")
        nullableBaseImageV2DTOAdapter.toJson(writer, value_.image)
        writer.name("is_default")
        nullableBooleanAdapter.toJson(writer, value_.isDefault)
        writer.name("option_id")
        nullableIntAdapter.toJson(writer, value_.optionId)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("price_type")
        nullableStringAdapter.toJson(writer, value_.priceType)
        writer.name("required")
        nullableBooleanAdapter.toJson(writer, value_.required)
        writer.name("sizes")
        nullableListOfBundleProductSizeDTOAdapter.toJson(writer, value_.sizes)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
