/*
 * Serializes enum constants as names, taking a @Json annotation's name where one is present and
 * the constant name otherwise, and parses such names back. The init block builds the name table
 * once by reflection, and toJson and fromJson both index it by ordinal. EnumJsonAdapterFactory
 * supplies the adapter, wrapped in nullSafe, for any enum class without qualifiers.
 */
package com.seldetra.core.android.utils.converter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class EnumIntSafeJsonAdapter<T : Enum<T>>
constructor(
    private val enumType: Class<Enum<*>>
) : JsonAdapter<T>() {
    @Suppress("UNCHECKED_CAST")
    private val constants: Array<T> = enumType.enumConstants!! as Array<T>
    private val nameStrings: Array<String?>
    private var options: JsonReader.Options

    init {
        try {
            nameStrings = arrayOfNulls<String>(constants.size)
            for (i in constants.indices) {
                val constant = constants[i]
                // A constant with no matching public field raises NoSuchFieldException, which is
                // rethrown below as an AssertionError.
                val jsonAnnotation = enumType.getField(constant.name)
                    .getAnnotation(Json::class.java)
                val constantName = when {
                    jsonAnnotation != null -> jsonAnnotation.name
                    else -> constant.name
                }
                nameStrings[i] = constantName
            }

            options = JsonReader.Options.of(*nameStrings)
        } catch (e: NoSuchFieldException) {
            throw AssertionError("Missing field in " + enumType.name, e)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: T?
    ) {
        // When the adapter comes from the factory, nullSafe handles null before this runs.
        writer.value(nameStrings[value!!.ordinal])
    }

    override fun fromJson(
        reader: JsonReader
    ): T {
        val name = reader.nextString()
        // The position in the options list matches the ordinal, so a name found at index 2 yields
        // constants[2]. An unknown name gives -1 and a JsonDataException listing the allowed names
        // and the path.
        val index = options.strings().indexOf(name)
        if (index == -1) {
            val path = reader.path
            throw JsonDataException(
                "Expected one of ${listOf(*nameStrings)} but was $name at path $path"
            )
        }
        return constants[index]
    }

    override fun toString() = "JsonAdapter(${enumType.name})"

    companion object {
        val INSTANCE = EnumJsonAdapterFactory()
    }

    class EnumJsonAdapterFactory : JsonAdapter.Factory {
        override fun create(
            type: Type, annotations: Set<Annotation>, moshi: Moshi
        ): JsonAdapter<*>? {
            if (annotations.isNotEmpty()) return null
            return when {
                type is Class<*> && type.isEnum ->
                    @Suppress("UNCHECKED_CAST")
                    EnumIntSafeJsonAdapter(type as Class<Enum<*>>).nullSafe()
                else -> null
            }
        }
    }

}
