/*
 * Converts MagentoRegionDTO to and from a JSON object with the keys region_code, region and
 * region_id, and reads and writes each value through a nullable adapter. fromJson records which
 * keys appeared in a bitmask. From that mask it chooses between the plain constructor and a
 * default-arguments constructor found by reflection, while toJson writes all three keys.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.MiscUtils
import java.lang.reflect.Constructor

class MagentoRegionDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoRegionDTO>() {

    /**
     * The position of a name in this list is the index that selectName returns, so the list must
     * stay in step with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("region_code",
	  "region", "region_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
	  moshi.adapter(String::class.java, emptySet(), "regionCode")

    private val nullableLongAdapter: JsonAdapter<Long?> =
	  moshi.adapter(Long::class.javaObjectType, emptySet(), "regionId")

    @Volatile
    private var constructorRef: Constructor<MagentoRegionDTO>? = null

    override fun toString(): String = MiscUtils.buildString(38, "GeneratedJsonAdapter(MagentoRegionDTO)")

    override fun fromJson(reader: JsonReader): MagentoRegionDTO {
	var regionCode: String? = null
	var region: String? = null
	var regionId: Long? = null
	// Starts with every bit set, and each key found clears its bit (bit 0 region_code, bit 1
	// region, bit 2 region_id), even when its value is JSON null.
	var mask0 = -1
	reader.beginObject()
	while (reader.hasNext()) {
	    when (reader.selectName(this.options)) {
	      -1 -> {
		  // Unknown keys and their values are skipped rather than treated as errors.
		  reader.skipName()
		  reader.skipValue()
	      }
	      0 -> {
		  regionCode = nullableStringAdapter.fromJson(reader)
		  mask0 = mask0 and 1.inv()
	      }
	      1 -> {
		  region = nullableStringAdapter.fromJson(reader)
		  mask0 = mask0 and 2.inv()
	      }
	      2 -> {
		  regionId = nullableLongAdapter.fromJson(reader)
		  mask0 = mask0 and 4.inv()
	      }
	    }
	}
	reader.endObject()
	// -8 is -1 with the low three bits cleared, meaning all three keys were present.
	if (mask0 == -8) {
	    return MagentoRegionDTO(
		    regionCode = regionCode,
		    region = region,
		    regionId = regionId
		)
	} else {
	    // This is Kotlin's default-arguments constructor, where set bits in mask0 mark the
	    // parameters that take their declared defaults. For example, if only "region" is present,
	    // mask0 is -3, so regionCode and regionId fall back to their defaults.
	    val localConstructor: Constructor<MagentoRegionDTO> = this.constructorRef ?:
		  MagentoRegionDTO::class.java.getDeclaredConstructor(
		      String::class.java, String::class.java,
		      Long::class.javaObjectType, Int::class.javaPrimitiveType,
		      Util.DEFAULT_CONSTRUCTOR_MARKER
		  ).also { this.constructorRef = it }
	    return localConstructor.newInstance(
		regionCode,
		region,
		regionId,
		mask0,
		null
	    )
	}
    }

    override fun toJson(writer: JsonWriter,
			value: MagentoRegionDTO?) {
	// Null DTOs are rejected here, so callers writing nullable values need nullSafe().
	if (value == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
	writer.beginObject()
	writer.name("region_code")
	this.nullableStringAdapter.toJson(writer, value.regionCode)
	writer.name("region")
	this.nullableStringAdapter.toJson(writer, value.region)
	writer.name("region_id")
	this.nullableLongAdapter.toJson(writer, value.regionId)
	writer.endObject()
    }
}
