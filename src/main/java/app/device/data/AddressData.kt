/*
 * Holds one address as nullable text fields plus a geocodingElapsedTime count; equality and
 * hashing come from the data class over all nine properties.
 */
package app.device.data

data class AddressData(
        val locality: String?,
        val adminArea: String?,
        val countryName: String?,
        val countryCode: String?,
        val postalCode: String?,
        val premises: String?,
        val thoroughfare: String?,
        val subLocality: String?,
        val geocodingElapsedTime: Long
)
