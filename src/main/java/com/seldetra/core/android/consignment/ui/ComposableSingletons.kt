/*
 * Holds top-bar icon slot contents as stored composable lambdas, each drawing a drawable resource
 * through Icon with an empty content description. lambda_1 and lambda_4 draw the same back-arrow
 * icon, and lambda_2 draws a close icon.
 */
package com.seldetra.core.android.consignment.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.seldetra.core.android.R

internal object ComposableSingletons {

    // ComposableSingletons: singleton holder for composable lambdas used internally so they are allocated once and passed by stable reference

    object TopBarKt {
        internal val lambda_1: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.arrow_back_ios_new_24px),
                ""
            )

        }
        internal val lambda_2: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.close_24px),
                ""
            )

        }
        /**
         * Emits nothing, for a slot that should stay empty.
         */
        internal val lambda_3: @Composable () -> Unit = {

        }

        internal val lambda_4: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.arrow_back_ios_new_24px),
                ""
            )

        }
        /**
         * Draws the menu icon.
         */
        internal val lambda_5: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.menu_24px),
                ""
            )

        }
    }
}
