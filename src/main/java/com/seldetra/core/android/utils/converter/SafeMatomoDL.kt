/*
 * Moshi qualifier that makes SafeMatomoDLAdapterFactory parse DataLayerMatomo leniently.
 */
package com.seldetra.core.android.utils.converter

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class SafeMatomoDL
