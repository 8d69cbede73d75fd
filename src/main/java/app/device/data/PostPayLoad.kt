/*
 * Pairs a DeviceData with merchant and session identifiers in a mutable holder, with equality over
 * those three properties.
 */
package app.device.data

class PostPayLoad {
    var deviceData: DeviceData? = null
    var merchantId: String? = null
    var sessionId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostPayLoad) {
            return false
        }
        if (deviceData != other.deviceData) {
            return false
        }
        if (merchantId != other.merchantId) {
            return false
        }
        if (sessionId != other.sessionId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Seeding with deviceData's hash is the same as starting at 0 and adding it. An all-null
        // payload hashes to 0, and one with only sessionId = "a" hashes to 97.
        var result = deviceData?.hashCode() ?: 0
        // form_data is always null and contributes 0
        result = 31 * result
        result = 31 * result + (merchantId?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // form_data is fixed text in the output, not a property of this class.
        return "PostPayLoad(device_data=$deviceData, form_data=null, merchant_id=$merchantId, session_id=$sessionId)"
    }
}
