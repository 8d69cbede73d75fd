/*
 * Registers an app-wide Glide module that turns off reading Glide modules declared in the
 * manifest.
 */
package com.dalvomex.activity.util

import com.bumptech.glide.module.AppGlideModule

class MainImageModule : AppGlideModule() {

    override fun isManifestParsingEnabled(): Boolean = false
}
