/*
 * Single callback that opens a profile menu entry by its list position.
 */
package com.seldetra.core.android.base_ui.listener

interface ProfileMenuClickListener {

    fun openMenuItem(position: Int)
}
