/*
 * Declares an empty SPSwatchConverter class with no members or behavior.
 */
package com.seldetra.core.android.utils.converter

class SPSwatchConverter
