/*
 * Bundles an Android Location, an elapsed time, a list of soft errors, optional address data and a
 * geocoding time into one read-only holder with hand-written value equality.
 */
package app.device.data

import android.location.Location

class LocationData(
        val location: Location?,
        val elapsedTime: Long,
        val softErrors: ArrayList<*>,
        val addressData: AddressData?,
        val geocodingElapsedTime: Long
) {

    /**
     * Mixes the five properties with multiplier 31, starting from 0; location and addressData add
     * 0 when null, while the two Long times always add their own hash.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + elapsedTime.hashCode()
        result = 31 * result + softErrors.hashCode()
        result = 31 * result + (addressData?.hashCode() ?: 0)
        result = 31 * result + geocodingElapsedTime.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationData) {
            return false
        }
        if (location != other.location) {
            return false
        }
        if (elapsedTime != other.elapsedTime) {
            return false
        }
        // List equality needs the same size and equal elements in the same order, so the same
        // errors recorded in another order make the objects unequal.
        if (softErrors != other.softErrors) {
            return false
        }
        // Uses the data-class equals of AddressData, so all nine address properties must match.
        if (addressData != other.addressData) {
            return false
        }
        if (geocodingElapsedTime != other.geocodingElapsedTime) {
            return false
        }
        return true
    }

    override fun toString(): String {
        return "LocationData(location=$location, elapsedTime=$elapsedTime, softErrors=$softErrors, addressData=$addressData, geocodingElapsedTime=$geocodingElapsedTime)"
    }
}
