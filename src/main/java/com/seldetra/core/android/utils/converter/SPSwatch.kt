/*
 * Moshi qualifier selecting SPSwatchAdapter for a List field of swatch items.
 */
package com.seldetra.core.android.utils.converter

import com.squareup.moshi.JsonQualifier

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class SPSwatch
