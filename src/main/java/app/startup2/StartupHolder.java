package app.startup2;

import app.device.data.DeviceData;

/**
 * Process-wide mutable state: status starts as NOT_STARTED and component stays null until
 * setComponent runs.
 */
public abstract class StartupHolder {
    public static StartupStatus status = StartupStatus.NOT_STARTED;
    public static DeviceData component;

    public static DeviceData getComponent() {
        return component;
    }

    public static void setComponent(DeviceData value) {
        component = value;
    }
}
