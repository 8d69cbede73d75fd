/*
 * A callback contract for gift card list actions, each given the item's adapter position.
 */
package com.seldetra.core.android.base_ui.listener

interface GiftCardsListener {

    fun actionApplyCode(adapterPosition:Int)

    fun actionDeteleGiftCard(adapterPosition:Int)
}
