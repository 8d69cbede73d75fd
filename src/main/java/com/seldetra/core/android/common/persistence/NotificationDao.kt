/*
 * Declares Room access to the notification_message table: insert with replace on a key clash, read
 * all rows, delete all rows, and delete the rows that match a save date, title and body text
 * together. Both delete methods return how many rows they removed.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldetra.core.android.notifications.model.NotificationMessage

public interface NotificationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract suspend fun insertNotificationMessage(notificationMessage: NotificationMessage)

    @Query(value = "SELECT * FROM notification_message")
    public abstract suspend fun getAllNotificationMessages(): List<NotificationMessage>

    @Query(value = "DELETE FROM notification_message")
    public abstract suspend fun deleteAllMessages(): Int

    @Query(value = "DELETE FROM notification_message WHERE notification_message.save_date = :saveDate AND notification_message.title = :title AND notification_message.body_text = :text")
    public abstract suspend fun deleteMessage(
        saveDate: Long,
        title: String,
        text: String,
    ): Int
}
