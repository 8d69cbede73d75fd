/*
 * Gathers location, device-cookie and system readings, most of them paired with an elapsed-time
 * value, into one mutable object whose properties all start null. Callers set properties one by
 * one, and nothing in the class checks that any is filled. equals and hashCode walk the same 39
 * properties in the same order, and toString prints them under snake_case labels. A new property
 * must go into all three, or equal objects can hash differently and the printed text will lack it.
 */
package app.device.data

class DeviceData {

    // Location Data
    var latitude: Double? = null
    var longitude: Double? = null
    var lastModifiedTime: Long? = null
    var city: String? = null
    var region: String? = null
    var country: String? = null
    var isoCountryCode: String? = null
    /**
     * Numeric here, while AddressData keeps postalCode as String?, so copying one into the other
     * needs a conversion, and a code containing letters has no Long form.
     */
    var postalCode: Long? = null
    var orgName: String? = null
    var street: String? = null
    /**
     * A Double here, whereas AddressData and LocationData carry geocodingElapsedTime as Long, so
     * moving the value between them needs a conversion.
     */
    var geocodingElapsedTime: Double? = null
    var locationCollectorElapsedTime: Double? = null

    // Device Cookie Data
    var deviceCookie: String? = null
    var deviceCookieElapsedTime: Double? = null
    var oldDeviceCookie: String? = null
    var oldDeviceCookieElapsedTime: Double? = null
    /**
     * Collector-level times (location, fingerprint, system) sit beside the per-value times; the
     * class does not tie one to the sum of the others.
     */
    var fingerprintCollectorElapsedTime: Double? = null

    // System data
    var sdkType: String? = null
    var sdkVersion: String? = null
    var model: String? = null
    var modelElapsedTime: Double? = null
    var osVersion: String? = null
    var osVersionElapsedTime: Double? = null
    /**
     * Kept as text, so equality compares the exact string rather than a numeric amount.
     */
    var totalMemory: String? = null
    var totalMemoryElapsedTime: Double? = null
    var language: String? = null
    var languageElapsedTime: Double? = null
    var timezoneNow: String? = null
    var timezoneNowElapsedTime: Double? = null
    var timezoneFebruary: String? = null
    var timezoneFebruaryElapsedTime: Double? = null
    var timezoneAugust: String? = null
    var timezoneAugustElapsedTime: Double? = null
    var screenAvailable: String? = null
    var screenAvailableElapsedTime: Double? = null
    var systemCollectorElapsedTime: Double? = null
    /**
     * A Long, while its paired elapsed time below is a Double, unlike most pairs in this class,
     * which pair a String with a Double.
     */
    var totalClientTime: Long? = null
    var totalClientTimeElapsedTime: Double? = null
    /**
     * Null means unset and differs from false in both equals and hashCode: null adds 0, false adds
     * 1237 and true adds 1231.
     */
    var isInstantApp: Boolean? = null

    /**
     * Starts at 0 and, for each of the 39 properties in declaration order, multiplies by 31 and
     * adds the property's hash, with null adding 0; Int overflow simply wraps. A fresh object
     * hashes to 0, and one with only isInstantApp = true hashes to 1231, because the last property
     * is never multiplied. Every property is a var, so changing one after the object is stored in
     * a HashSet or used as a HashMap key leaves it filed under its old hash.
     */
    override fun hashCode(): Int {
        var result = 0
        // latitude goes in first, so its hash is multiplied by 31 another 38 times before the
        // return; reordering these lines changes every hash value produced.
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (lastModifiedTime?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (isoCountryCode?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (orgName?.hashCode() ?: 0)
        result = 31 * result + (street?.hashCode() ?: 0)
        result = 31 * result + (geocodingElapsedTime?.hashCode() ?: 0)
        result = 31 * result + (locationCollectorElapsedTime?.hashCode() ?: 0)
        result = 31 * result + (deviceCookie?.hashCode() ?: 0)
        result = 31 * result + (deviceCookieElapsedTime?.hashCode() ?: 0)
        result = 31 * result + (oldDeviceCookie?.hashCode() ?: 0)
        result = 31 * result + (oldDeviceCookieElapsedTime?.hashCode() ?: 0)
        result = 31 * result + (fingerprintCollectorElapsedTime?.hashCode() ?: 0)
        result = 31 * result + (sdkType?.hashCode() ?: 0)
        result = 31 * result + (sdkVersion?.hashCode() ?: 0)
        result = 31 * result + (model?.hashCode() ?: 0)
        result = 31 * result + (modelElapsedTime?.hashCode() ?: 0)
        result = 31 * result + (osVersion?.hashCode() ?: 0)
        result = 31 * result + (osVersionElapsedTime?.hashCode() ?: 0)
        result = 31 * result + (totalMemory?.hashCode() ?: 0)
        result = 31 * result + (totalMemoryElapsedTime?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (languageElapsedTime?.hashCode() ?: 0)
        result = 31 * result + (timezoneNow?.hashCode() ?: 0)
        result = 31 * result + (timezoneNowElapsedTime?.hashCode() ?: 0)
        result = 31 * result + (timezoneFebruary?.hashCode() ?: 0)
        result = 31 * result + (timezoneFebruaryElapsedTime?.hashCode() ?: 0)
        result = 31 * result + (timezoneAugust?.hashCode() ?: 0)
        result = 31 * result + (timezoneAugustElapsedTime?.hashCode() ?: 0)
        result = 31 * result + (screenAvailable?.hashCode() ?: 0)
        result = 31 * result + (screenAvailableElapsedTime?.hashCode() ?: 0)
        result = 31 * result + (systemCollectorElapsedTime?.hashCode() ?: 0)
        result = 31 * result + (totalClientTime?.hashCode() ?: 0)
        result = 31 * result + (totalClientTimeElapsedTime?.hashCode() ?: 0)
        result = 31 * result + (isInstantApp?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns true at once for the same reference and false for anything that is not a DeviceData.
     * It then compares properties in declaration order and stops at the first difference. Each !=
     * is null-aware, so two nulls match and null never matches a value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceData) {
            return false
        }
        if (latitude != other.latitude) {
            return false
        }
        if (longitude != other.longitude) {
            return false
        }
        if (lastModifiedTime != other.lastModifiedTime) {
            return false
        }
        if (city != other.city) {
            return false
        }
        if (region != other.region) {
            return false
        }
        if (country != other.country) {
            return false
        }
        if (isoCountryCode != other.isoCountryCode) {
            return false
        }
        if (postalCode != other.postalCode) {
            return false
        }
        if (orgName != other.orgName) {
            return false
        }
        if (street != other.street) {
            return false
        }
        if (geocodingElapsedTime != other.geocodingElapsedTime) {
            return false
        }
        if (locationCollectorElapsedTime != other.locationCollectorElapsedTime) {
            return false
        }
        if (deviceCookie != other.deviceCookie) {
            return false
        }
        if (deviceCookieElapsedTime != other.deviceCookieElapsedTime) {
            return false
        }
        if (oldDeviceCookie != other.oldDeviceCookie) {
            return false
        }
        if (oldDeviceCookieElapsedTime != other.oldDeviceCookieElapsedTime) {
            return false
        }
        if (fingerprintCollectorElapsedTime != other.fingerprintCollectorElapsedTime) {
            return false
        }
        if (sdkType != other.sdkType) {
            return false
        }
        if (sdkVersion != other.sdkVersion) {
            return false
        }
        if (model != other.model) {
            return false
        }
        if (modelElapsedTime != other.modelElapsedTime) {
            return false
        }
        if (osVersion != other.osVersion) {
            return false
        }
        if (osVersionElapsedTime != other.osVersionElapsedTime) {
            return false
        }
        if (totalMemory != other.totalMemory) {
            return false
        }
        if (totalMemoryElapsedTime != other.totalMemoryElapsedTime) {
            return false
        }
        if (language != other.language) {
            return false
        }
        if (languageElapsedTime != other.languageElapsedTime) {
            return false
        }
        if (timezoneNow != other.timezoneNow) {
            return false
        }
        if (timezoneNowElapsedTime != other.timezoneNowElapsedTime) {
            return false
        }
        if (timezoneFebruary != other.timezoneFebruary) {
            return false
        }
        if (timezoneFebruaryElapsedTime != other.timezoneFebruaryElapsedTime) {
            return false
        }
        if (timezoneAugust != other.timezoneAugust) {
            return false
        }
        if (timezoneAugustElapsedTime != other.timezoneAugustElapsedTime) {
            return false
        }
        if (screenAvailable != other.screenAvailable) {
            return false
        }
        if (screenAvailableElapsedTime != other.screenAvailableElapsedTime) {
            return false
        }
        if (systemCollectorElapsedTime != other.systemCollectorElapsedTime) {
            return false
        }
        if (totalClientTime != other.totalClientTime) {
            return false
        }
        if (totalClientTimeElapsedTime != other.totalClientTimeElapsedTime) {
            return false
        }
        if (isInstantApp != other.isInstantApp) {
            return false
        }
        return true
    }

    /**
     * Labels use snake_case forms of the property names (lastModifiedTime prints as
     * last_modified_time), so any text matching this output must use those labels; unset
     * properties print as the word null.
     */
    override fun toString(): String {
        return "DeviceData(latitude=$latitude, longitude=$longitude, last_modified_time=$lastModifiedTime, city=$city, region=$region, country=$country, iso_country_code=$isoCountryCode, postal_code=$postalCode, org_name=$orgName, street=$street, geocoding_elapsed_time=$geocodingElapsedTime, location_collector_elapsed_time=$locationCollectorElapsedTime, device_cookie=$deviceCookie, device_cookie_elapsed_time=$deviceCookieElapsedTime, old_device_cookie=$oldDeviceCookie, old_device_cookie_elapsed_time=$oldDeviceCookieElapsedTime, fingerprint_collector_elapsed_time=$fingerprintCollectorElapsedTime, sdk_type=$sdkType, sdk_version=$sdkVersion, model=$model, model_elapsed_time=$modelElapsedTime, os_version=$osVersion, os_version_elapsed_time=$osVersionElapsedTime, total_memory=$totalMemory, total_memory_elapsed_time=$totalMemoryElapsedTime, language=$language, language_elapsed_time=$languageElapsedTime, timezone_now=$timezoneNow, timezone_now_elapsed_time=$timezoneNowElapsedTime, timezone_february=$timezoneFebruary, timezone_february_elapsed_time=$timezoneFebruaryElapsedTime, timezone_august=$timezoneAugust, timezone_august_elapsed_time=$timezoneAugustElapsedTime, screen_available=$screenAvailable, screen_available_elapsed_time=$screenAvailableElapsedTime, system_collector_elapsed_time=$systemCollectorElapsedTime, total_client_time=$totalClientTime, total_client_time_elapsed_time=$totalClientTimeElapsedTime, is_instant_app=$isInstantApp)"
    }
}
