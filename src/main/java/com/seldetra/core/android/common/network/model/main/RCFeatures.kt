package com.seldetra.core.android.common.network.model.main

import tb.o_2
import tb.s_2

@s_2(generateAdapter = true)
data class RCFeatures(
    @o_2(name = "new_cart_android")
    val newCartAndroid: Boolean? = null
)
