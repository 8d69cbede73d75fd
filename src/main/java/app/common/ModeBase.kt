/*
 * A base class whose mode is fixed at 1, so toString returns the subclass's simple name and
 * hashCode returns that name's hash, which makes instances of the same class hash alike. Its
 * companion strips the CMCD query parameter from a URI.
 */
package app.common

import android.net.Uri

abstract class ModeBase {
    @JvmField
    val mode: Int = 1

    override fun hashCode(): Int {
        when (mode) {
            1 -> return toString().hashCode()
        }
        return super.hashCode()
    }

    override fun toString(): String {
        when (mode) {
            1 -> return javaClass.kotlin.simpleName!!
        }
        return super.toString()
    }

    companion object {
        fun stripCmcdParams(uri: Uri): Uri {
            if (!uri.isHierarchical || uri.getQueryParameter("CMCD") == null) {
                return uri
            }
            val builder: Uri.Builder = uri.buildUpon()
            // The other parameters are added back, grouped by name with all their repeated values,
            // so ?x=1&CMCD=y&x=2 becomes ?x=1&x=2.
            builder.clearQuery()
            for (name in uri.queryParameterNames) {
                if (name != "CMCD") {
                    for (value in uri.getQueryParameters(name)) {
                        builder.appendQueryParameter(name, value)
                    }
                }
            }
            return builder.build()
        }
    }
}
