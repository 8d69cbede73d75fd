package app.startup2;

/**
 * Progress of the device data collection that the order confirmation screen starts.
 */
public enum StartupStatus {
    NOT_STARTED,
    IN_PROGRESS,
    FAILED
}
