/*
 * Captures an id and two strings so a notification message delete can run later on the
 * SQLiteConnection passed to invoke.
 */
package com.seldetra.core.android.common.persistence;

import kotlin.jvm.functions.Function1;

public final class NotificationDaoLambda implements Function1 {
    public final long id;
    public final String firstValue;
    public final String secondValue;

    /**
     * The constructor takes firstValue, id, secondValue, but invoke passes id, firstValue,
     * secondValue to deleteMessageInConnection, so callers must follow the constructor order.
     */
    public NotificationDaoLambda(String firstValue, long id, String secondValue) {
        this.id = id;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object object) {
        return NotificationDao_Impl.deleteMessageInConnection(this.id, this.firstValue, this.secondValue, (androidx.sqlite.SQLiteConnection)object);
    }
}
