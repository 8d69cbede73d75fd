/*
 * Shows a CartTotal's rewards-earned section by setting Compose content on the holder's
 * ComposeView: a Card wrapping CartRewardsEarn with 10 dp vertical padding, given two of the
 * total's fields; each bind replaces the earlier content.
 */
package com.seldetra.core.android.cart

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.utils.BaseViewHolder

import androidx.compose.material3.Card

class SectionRewardsEarnViewHolder(
    private val composeView: ComposeView
) : BaseViewHolder<CartTotal>(composeView){
    override fun bind(item: CartTotal) {
        composeView.setContent {
            Card {
                CartRewardsEarn(
                    Modifier.padding(vertical = 10.dp),
                    item.rewardsEarn,
                    item.magentoUser
                )
            }
        }
    }
}
