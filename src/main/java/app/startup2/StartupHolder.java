package app.startup2;

import app.device.data.DeviceData;

/**
 * Process-wide mutable state: status starts as NOT_STARTED and deviceData stays null until
 * setDeviceData runs.
 */
public abstract class StartupHolder {
    public static StartupStatus status = StartupStatus.NOT_STARTED;
    public static DeviceData deviceData;

    public static DeviceData getDeviceData() {
        return deviceData;
    }

    public static void setDeviceData(DeviceData value) {
        deviceData = value;
    }
}
