/*
 * A Parcelable profile menu entry whose fields are all nullable; @Parcelize generates its
 * parceling code, and mainColor defaults to -1, not null.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileMenuItem (
    val itemId: Int? = null,
    val imageResourceId: Int? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val isEnabled: Boolean? = null,
    val mainColor: Int? = -1,
):Parcelable
