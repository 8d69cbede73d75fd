/*
 * Moshi adapter for NextopiaTermsDTO, mapping JSON key "n" to name and key "r" to result. fromJson
 * reads the known keys, skips the rest and records in mask0 which keys were seen. When both keys
 * were seen it uses the normal constructor. Otherwise it uses the cached default-argument
 * constructor, so missing properties keep their null defaults. toJson writes both keys back under
 * the same short names.
 */
package com.seldetra.core.android.networks.nextopia.autocomplete

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NextopiaTermsDTOJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<NextopiaTermsDTO>() {

	/**
	 * Index 0 ("n") and index 1 ("r") are the selectName results that the when branches in
	 * fromJson match.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of(
			"n",
			"r",
		)

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(
			String::class.java,
			emptySet(),
			"name",
		)

	/**
	 * The parameterized type List<String> is needed so the element type reaches Moshi.
	 */
	private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
		moshi.adapter(
			Types.newParameterizedType(
				List::class.java,
				String::class.java,
			),
			emptySet(),
			"result",
		)

	@Volatile
	private var constructorRef: Constructor<NextopiaTermsDTO>? = null

	override fun toString(): String =
		buildString(38) {
			append("GeneratedJsonAdapter(")
			append("NextopiaTermsDTO")
			append(')')
		}

	override fun fromJson(reader: JsonReader): NextopiaTermsDTO {
		var _name: String? = null
		var _result: List<String>? = null

		// Bit 0 tracks "n" and bit 1 tracks "r"; a bit still set means the key was missing.
		var mask0 = -1

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					_name = nullableStringAdapter.fromJson(reader)

					mask0 = mask0 and 0x0000_0001.inv()
				}

				1 -> {
					_result = nullableListOfStringAdapter.fromJson(reader)

					mask0 = mask0 and 0x0000_0002.inv()
				}

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// If both keys were read, mask0 equals 0x3.inv(). If only "n" was read, bit 1 stays set
		// and the else branch runs.
		if (mask0 == 0x0000_0003.inv()) {
			return NextopiaTermsDTO(
				name = _name,
				result = _result,
			)
		} else {
			val localConstructor = constructorRef
			// The constructor takes the parameters name and result, the mask and a null marker;
			// after the first lookup it is reused from constructorRef.
			return (
					localConstructor ?: NextopiaTermsDTO::class.java.getDeclaredConstructor(
						String::class.java,
						List::class.java,
						Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER,
					).also { constructorRef = it }
					).newInstance(
					_name,
					_result,
					mask0,
					null,
				)
		}
	}

	override fun toJson(
		writer: JsonWriter,
		value: NextopiaTermsDTO?,
	) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		// Both keys are written under the same short names that options expects.
		writer.beginObject()
		writer.name("n")
		nullableStringAdapter.toJson(
			writer,
			value.name,
		)

		writer.name("r")
		nullableListOfStringAdapter.toJson(
			writer,
			value.result,
		)

		writer.endObject()
	}
}
