/*
 * Converts a MagentoGiftCardDTO to and from a JSON object with the keys "value" and "id". fromJson
 * skips unknown keys and tracks in a bit mask which of the two keys it saw. A full set of keys
 * goes straight to the constructor. Otherwise a cached reflective constructor gets the mask so
 * that missing fields fall back to null.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class MagentoGiftCardDTOJsonAdapter(
	moshi: Moshi
) : JsonAdapter<MagentoGiftCardDTO>() {
	private val options: JsonReader.Options = JsonReader.Options.of("value", "id")
	/**
	 * A single String adapter reads and writes both keys; the "value" label is only the field name
	 * Moshi reports if the lookup fails.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
			"value")

	@Volatile
	private var constructorRef: Constructor<MagentoGiftCardDTO>? = null

	override fun toString(): String = buildString(40) {
		append("GeneratedJsonAdapter(").append("MagentoGiftCardDTO").append(')')
	}

	override fun fromJson(reader: JsonReader): MagentoGiftCardDTO {
		var value: String? = null
		var id: String? = null
		// Bit 0 stands for "value" and bit 1 for "id"; each is cleared when its key is read, even
		// if the value is null.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					value = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					id = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 2.inv()
				}
			}
		// $mask and 0x1 = (1 shl 0) --> value is set
		}
		reader.endObject()
		// With both keys read, the mask is 0xfffffffc (-4); with only "value" read, it is
		// 0xfffffffe, and bit 1 makes the reflective constructor default "id" to null.
		if (mask0 == 0xfffffffc.toInt()) {
			return MagentoGiftCardDTO(
					value = value,
					id = id
			)
		}
		// The constructor's parameters are the two fields, then the mask and a marker passed as
		// null.
		val localConstructor: Constructor<MagentoGiftCardDTO>? = constructorRef
		return if (localConstructor == null) {
			val constructor = MagentoGiftCardDTO::class.java.getDeclaredConstructor(String::class.java,
					String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
				constructorRef = it }
		// $mask and 0x1 = (1 shl 0) --> value is set
			constructor.newInstance(value, id, mask0, null)
		} else {
		// $mask and 0x1 = (1 shl 0) --> value is set
			localConstructor.newInstance(value, id, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: MagentoGiftCardDTO?) {
		// A null DTO is rejected here, so a nullable value has to go through the adapter's
		// nullSafe() wrapper.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("value")
		nullableStringAdapter.toJson(writer, value_.value)
		writer.name("id")
		nullableStringAdapter.toJson(writer, value_.id)
		writer.endObject()
	}
}
