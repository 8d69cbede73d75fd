package common

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** The Parcelable of type clazz stored under key, or null. */
fun <T : Parcelable> Bundle.parcelable(key: String, clazz: Class<T>): T? = BundleCompat.getParcelable(this, key, clazz)
