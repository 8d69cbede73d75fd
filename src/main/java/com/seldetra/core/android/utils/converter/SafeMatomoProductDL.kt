/*
 * Moshi runtime qualifier annotation named SafeMatomoProductDL, with no members.
 */
package com.seldetra.core.android.utils.converter

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class SafeMatomoProductDL
