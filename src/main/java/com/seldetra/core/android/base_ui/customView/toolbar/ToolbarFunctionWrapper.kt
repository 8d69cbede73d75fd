/*
 * Wraps a no-argument function and decides, by kind, how to call it. Kinds 0 to 6 pass it to
 * helper functions, kind 7 validates a returned file, kind 13 guards a call that returns a list,
 * and the rest simply invoke it. The result is whatever the chosen branch yields.
 */
package com.seldetra.core.android.base_ui.customView.toolbar

import com.seldetra.core.android.base_ui.fragment.products.productCatalog.invokeOnClear
import com.seldetra.core.android.groupProduct.groupProductFilter.optionItemClick
import com.seldetra.core.android.groupProduct.groupProductFilter.storeOptionItemClick
import com.seldetra.core.android.product.searchCriteriaProductsFilter.runApplyFilter
import com.seldetra.core.android.product.searchCriteriaProductsFilter.runResetFilter
import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException

class ToolbarFunctionWrapper(
    private val kind: Int,
    private val function: Function0<*>
): Function0<Any?> {
    /**
     * Kinds 8 to 12 and unlisted kinds only invoke the function; kinds 14 and 15 also return true.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            invokeBackCallback(
                backCallback = function
            )
        }


        1 -> {
            invokeMenuCallback(
                menuCallback = function
            )
        }

        2 -> {
            invokeOnClear(
                onClear = function
            )
        }


        3 -> {
            storeOptionItemClick(
                onItemClick = function
            )
        }

        4 -> {
            optionItemClick(
                onItemClick = function
            )
        }

        5 -> {
            runApplyFilter(
                onApplyListener = function
            )
        }

        6 -> {
            runResetFilter(
                onResetListener = function
            )
        }



        7 -> {
            // Kind 7 requires the function to return a File whose extension is preferences_pb;
            // otherwise check throws IllegalStateException with the message below, and on success
            // the absolute file is returned.
            val file = function() as File
            check(file.extension == "preferences_pb") {
                "File extension for file: $file does not match required extension for" +
                        " Preferences file: preferences_pb"
            }
            file.absoluteFile
        }

        8 -> {
            (function as Function0<Unit>)()
        }

        9 -> {
            (function as Function0<Unit>)()
        }

        10 -> {
            (function as Function0<Unit>)()
        }

        11 -> {
            (function as Function0<Unit>)()
        }

        12 -> {
            (function as Function0<Unit>)()
        }

        13 -> {
            // An SSLPeerUnverifiedException thrown by the function becomes an empty list, while
            // other exceptions still propagate.
            try {
                function() as List<String>
            } catch (_: SSLPeerUnverifiedException) {
                emptyList()
            }
        }


        14 -> {
            (function as Function0<Unit>)()
            true
        }


        15 -> {
            (function as Function0<Unit>)()
            true
        }


        else -> {
            (function as Function0<Unit>)()

        }

    }
}
