/*
 * Moshi qualifier marking a String that ForceToStringJsonAdapter reads leniently.
 */
package com.seldetra.core.android.utils.converter

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class ForceToString
