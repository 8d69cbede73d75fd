/*
 * Declares an empty interface; implementing it adds no members or behaviour.
 */
package com.seldetra.core.android.common.arch

interface BaseCell
