// Stand-in for the Matomo Android tracker, which no registry serves; written from the app's call sites.
// It records nothing and sends nothing.
package org.matomo.sdk;

public class Tracker {
    public void track(TrackMe trackMe) {
    }
}
