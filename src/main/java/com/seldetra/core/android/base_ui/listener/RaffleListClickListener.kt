/*
 * Callbacks that show or remove a raffle entry, each identified by its list position.
 */
package com.seldetra.core.android.base_ui.listener

interface RaffleListClickListener {
    fun showRaffledetail(position: Int)
    fun removeRaffle(position: Int)
}
