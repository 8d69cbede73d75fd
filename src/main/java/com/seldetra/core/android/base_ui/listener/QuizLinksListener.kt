/*
 * A callback contract for list actions; each receives an adapter position identifying the item the
 * action concerns.
 */
package com.seldetra.core.android.base_ui.listener

interface QuizLinksListener {

    fun openQuizByLink(adapterPosition:Int)

    fun openEditProfile(adapterPosition:Int)

    fun openShowQRCode(adapterPosition:Int)

    fun openShare(adapterPosition:Int)

    fun openAllReferral(adapterPosition:Int)

    fun openFullBalanceHistory(adapterPosition:Int)
}
