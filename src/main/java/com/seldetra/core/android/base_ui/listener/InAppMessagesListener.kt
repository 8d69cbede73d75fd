/*
 * Callbacks to delete a message by id and read state, or to open an action by position.
 */
package com.seldetra.core.android.base_ui.listener

interface InAppMessagesListener {

    fun deleteInAppMessage(messageId: Int, isRead: Boolean)
    fun openAction(position: Int)

}
