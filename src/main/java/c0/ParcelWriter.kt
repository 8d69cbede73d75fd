package c0

import android.os.Parcel

object ParcelWriter {
    /** Writes the flag, then the boolean as 1 or 0. */
    @JvmStatic
    fun writeIntAndBoolean(parcel: Parcel, flag: Int, value: Boolean) {
        parcel.writeInt(flag)
        parcel.writeInt(if (value) 1 else 0)
    }
}
