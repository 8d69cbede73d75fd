/*
 * Marker interface with no members, so implementing it adds no behavior.
 */
package com.seldetra.core.android.common.arch.network

interface Repository
