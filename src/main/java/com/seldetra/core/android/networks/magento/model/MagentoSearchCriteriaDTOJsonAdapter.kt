/*
 * Converts MagentoSearchCriteriaDTO to and from JSON with the keys filter_groups, page_size,
 * current_page and request_name. fromJson tracks which keys appeared in a bitmask. When all four
 * appeared it calls the constructor directly, and otherwise it calls the Kotlin default-arguments
 * constructor found by reflection and cached in constructorRef. toJson names every key and passes
 * each value, null or not, to its nullable adapter.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.MiscUtils
import java.lang.reflect.Constructor

class MagentoSearchCriteriaDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoSearchCriteriaDTO>() {

    /**
     * The index order here is what selectName returns, and it must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filter_groups",
	  "page_size", "current_page", "request_name")

    /**
     * Built with Types.newParameterizedType so that Moshi resolves an adapter for
     * List<MagentoFilterGroupDTO> rather than for a raw List.
     */
    private val nullableListOfMagentoFilterGroupDTOAdapter: JsonAdapter<List<MagentoFilterGroupDTO>?>
	  = moshi.adapter(Types.newParameterizedType(List::class.java,
	MagentoFilterGroupDTO::class.java), emptySet(), "filterGroups")

    /**
     * Shared by page_size and current_page.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
	  moshi.adapter(Int::class.javaObjectType, emptySet(), "pageSize")

    private val nullableStringAdapter: JsonAdapter<String?> =
	  moshi.adapter(String::class.java, emptySet(), "requestName")

    @Volatile
    private var constructorRef: Constructor<MagentoSearchCriteriaDTO>? = null

    override fun toString(): String = MiscUtils.buildString(46, "GeneratedJsonAdapter(MagentoSearchCriteriaDTO)")

    override fun fromJson(reader: JsonReader): MagentoSearchCriteriaDTO {
	var filterGroups: List<MagentoFilterGroupDTO>? = null
	var pageSize: Int? = null
	var currentPage: Int? = null
	var requestName: String? = null
	// Bits 0 to 3 track filter_groups, page_size, current_page and request_name, and a key present
	// with a JSON null value still clears its bit.
	var mask0 = -1
	reader.beginObject()
	while (reader.hasNext()) {
	    when (reader.selectName(this.options)) {
	      -1 -> {
		  reader.skipName()
		  reader.skipValue()
	      }
	      0 -> {
		  filterGroups = nullableListOfMagentoFilterGroupDTOAdapter.fromJson(reader)
		  mask0 = mask0 and 1.inv()
	      }
	      1 -> {
		  pageSize = nullableIntAdapter.fromJson(reader)
		  mask0 = mask0 and 2.inv()
	      }
	      2 -> {
		  currentPage = nullableIntAdapter.fromJson(reader)
		  mask0 = mask0 and 4.inv()
	      }
	      3 -> {
		  requestName = nullableStringAdapter.fromJson(reader)
		  mask0 = mask0 and 8.inv()
	      }
	    }
	}
	reader.endObject()
	// -16 is -1 with the low four bits cleared. For example, a body with only page_size and
	// current_page leaves mask0 at -7, so the reflective path runs and filterGroups and
	// requestName take their declared null defaults.
	if (mask0 == -16) {
	    return MagentoSearchCriteriaDTO(
		    filterGroups = filterGroups,
		    pageSize = pageSize,
		    currentPage = currentPage,
		    requestName = requestName
		)
	} else {
	    // The parameters are the four fields, then the mask int, then the marker, and they must
	    // match the data class's field order and types or the lookup throws.
	    val localConstructor: Constructor<MagentoSearchCriteriaDTO> = this.constructorRef ?:
		  MagentoSearchCriteriaDTO::class.java.getDeclaredConstructor(
		      List::class.java, Int::class.javaObjectType,
		      Int::class.javaObjectType, String::class.java,
		      Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
		  ).also { this.constructorRef = it }
	    return localConstructor.newInstance(
		filterGroups,
		pageSize,
		currentPage,
		requestName,
		mask0,
		null
	    )
	}
    }

    override fun toJson(writer: JsonWriter, value: MagentoSearchCriteriaDTO?) {
	// Null DTOs must be handled by wrapping this adapter with nullSafe().
	if (value == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
	writer.beginObject()
	writer.name("filter_groups")
	this.nullableListOfMagentoFilterGroupDTOAdapter.toJson(writer, value.filterGroups)
	writer.name("page_size")
	this.nullableIntAdapter.toJson(writer, value.pageSize)
	writer.name("current_page")
	this.nullableIntAdapter.toJson(writer, value.currentPage)
	writer.name("request_name")
	this.nullableStringAdapter.toJson(writer, value.requestName)
	writer.endObject()
    }
}
