/*
 * Converts a MagentoLinkProductDTO to and from a JSON object with five keys: four strings and an
 * "images" array. fromJson reads keys in any order, skips unknown ones and clears one mask bit per
 * key it sees. If all five keys appeared, the DTO is built directly. Otherwise a cached reflective
 * constructor receives the mask and fills the missing fields with their null defaults. toJson
 * writes the five keys in the order listed in options.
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
import kotlin.jvm.Volatile

class MagentoLinkProductDTOJsonAdapter(
	moshi: Moshi
) : JsonAdapter<MagentoLinkProductDTO>() {
	/**
	 * Positions 0 to 4 here match the when branches, and key n maps to mask bit n, from 1 for
	 * "product_id" up to 16 for "images".
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("product_id", "sku", "name", "color", "images")
	/**
	 * All four string keys share this adapter; "productId" is only the field name given to the
	 * lookup.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
			"productId")

	/**
	 * Each list element is handled by whatever adapter Moshi resolves for BaseImageV2DTO.
	 */
	private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> =
			moshi.adapter<List<BaseImageV2DTO>?>(Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java),
			emptySet(), "images")

	@Volatile
	private var constructorRef: Constructor<MagentoLinkProductDTO>? = null

	override fun toString(): String = buildString(43) {
		append("GeneratedJsonAdapter(").append("MagentoLinkProductDTO").append(')')
	}

	override fun fromJson(reader: JsonReader): MagentoLinkProductDTO {
		var productId: String? = null
		var sku: String? = null
		var name: String? = null
		var color: String? = null
		var images: List<BaseImageV2DTO>? = null
		// A key read more than once keeps its last value, and its bit stays cleared.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					productId = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					sku = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 2.inv()
				}
				2 -> {
					name = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 4.inv()
				}
				3 -> {
					color = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 8.inv()
				}
				4 -> {
					images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
					mask0 = mask0 and 16.inv()
				}
			}
		// $mask and 0x1 = (1 shl 0) --> productId is set
		}
		reader.endObject()
		// Clearing bits 0 through 4 leaves 0xffffffe0 (-32). If "images" is missing, bit 4 stays
		// set, the mask is 0xfffffff0, and the reflective path defaults images to null.
		if (mask0 == 0xffffffe0.toInt()) {
			return MagentoLinkProductDTO(
					productId = productId,
					sku = sku,
					name = name,
					color = color,
					images = images
			)
		}
		val localConstructor: Constructor<MagentoLinkProductDTO>? = constructorRef
		return if (localConstructor == null) {
			// The raw List class is enough here, because generic type arguments are erased in the
			// constructor's signature.
			val constructor = MagentoLinkProductDTO::class.java.getDeclaredConstructor(String::class.java,
					String::class.java, String::class.java, String::class.java, List::class.java,
					Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
				constructorRef = it }
		// $mask and 0x1 = (1 shl 0) --> productId is set
			constructor.newInstance(productId, sku, name, color, images, mask0, null)
		} else {
		// $mask and 0x1 = (1 shl 0) --> productId is set
			localConstructor.newInstance(productId, sku, name, color, images, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: MagentoLinkProductDTO?) {
		// Null input throws instead of writing a JSON null.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Every key is passed to the writer, even when its field is null; whether null entries are
		// kept depends on the writer's serializeNulls setting.
		writer.beginObject()
		writer.name("product_id")
		nullableStringAdapter.toJson(writer, value_.productId)
		writer.name("sku")
		nullableStringAdapter.toJson(writer, value_.sku)
		writer.name("name")
		nullableStringAdapter.toJson(writer, value_.name)
		writer.name("color")
		nullableStringAdapter.toJson(writer, value_.color)
		writer.name("images")
		nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.images)
		writer.endObject()
	}
}
