/*
 * Reads and writes MagentoUserCustomerParam as a JSON object with three required string keys.
 * fromJson collects each key into a nullable local and builds the object only after endObject. A
 * key present with JSON null fails at once with unexpectedNull, and a key missing entirely fails
 * at the end with missingProperty. Unknown keys are skipped, and a repeated key keeps its last
 * value. toJson always writes all three keys in the order email, firstname, lastname.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MagentoUserCustomerParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoUserCustomerParam>() {

    /**
     * Indexes 0, 1 and 2 from selectName follow this order and must stay in step with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "firstname", "lastname")

    /**
     * One String adapter is shared by all three fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "email"
        )

    override fun fromJson(reader: JsonReader): MagentoUserCustomerParam {
        var email: String? = null
        var firstname: String? = null
        var lastname: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("email", "email", reader)
                }

                1 -> {
                    firstname =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("firstname", "firstname", reader)
                }

                2 -> {
                    lastname =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lastname", "lastname", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: the input {"email":"x","firstname":"A"} passes the loop but throws here for
        // lastname.
        return MagentoUserCustomerParam(
            email = email
                ?: throw Util.missingProperty("email", "email", reader),
            firstname = firstname
                ?: throw Util.missingProperty("firstname", "firstname", reader),
            lastname = lastname
                ?: throw Util.missingProperty("lastname", "lastname", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MagentoUserCustomerParam?) {
        if (value == null) {
            // A null value throws instead of writing JSON null. Callers wrap the adapter with
            // nullSafe when null is allowed.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("firstname")
        stringAdapter.toJson(writer, value.firstname)
        writer.name("lastname")
        stringAdapter.toJson(writer, value.lastname)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(MagentoUserCustomerParam)") }
}
