/*
 * Runtime Moshi JSON qualifier that can be placed on fields.
 */
package com.seldetra.core.android.utils.converter

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleToArray
