package com.seldetra.core.android.utils.bottombar

import android.content.res.ColorStateList
import android.graphics.Color
import com.google.android.material.bottomnavigation.BottomNavigationView

object BottomNavigationViewHelper {

    /** Tints the items' icons and titles: the checked item in the first colour, the others in the second. */
    fun changeMenuItemCheckedStateColor(view: BottomNavigationView, checkedColor: String?, uncheckedColor: String?) {
        val colors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(Color.parseColor(checkedColor), Color.parseColor(uncheckedColor))
        )
        view.itemIconTintList = colors
        view.itemTextColor = colors
    }
}
