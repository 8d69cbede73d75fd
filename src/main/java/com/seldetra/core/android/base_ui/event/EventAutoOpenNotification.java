/*
 * Wraps a single RafflePushData passed in at construction and returned by getPushRaffleData();
 * there is no setter.
 */
package com.seldetra.core.android.base_ui.event;

import com.seldetra.core.android.raffle.model.RafflePushData;

public class EventAutoOpenNotification {

    private RafflePushData pushRaffleData;

    public EventAutoOpenNotification(RafflePushData pushRaffleData) {
        this.pushRaffleData = pushRaffleData;
    }

    public RafflePushData getPushRaffleData() {
        return pushRaffleData;
    }
}
