/*
 * Declares two ticket kinds, CREATE and UPDATE, and marks the enum deprecated.
 */
package com.seldetra.core.android.common.network.model.consignment

@Deprecated("between v-v2 not needed alot")
enum class TicketType {
    CREATE,
    UPDATE,
}
