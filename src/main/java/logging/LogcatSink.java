package logging;

import android.util.Log;

/** Log sink of the SDK logger: writes to logcat under the tag "Selrotia". */
public class LogcatSink {
    public void log(int priority, Throwable t, String message) {
        Log.println(priority, "Selrotia", t == null ? message : message + '\n' + Log.getStackTraceString(t));
    }
}
