package com.dalvomex.activity.util

import ie.a_2

class MainImageModule : a_2() {

    /**
     * Fixed to false, so any caller checking this flag skips manifest parsing here.
     */
    override fun isManifestParsingEnabled(): Boolean = false
}
