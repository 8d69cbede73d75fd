package com.seldetra.core.android.utils

import android.content.Context

/** Vertical list divider (the theme's listDivider) below each row. */
class DividerItemDecoration(context: Context) :
    androidx.recyclerview.widget.DividerItemDecoration(context, VERTICAL)
