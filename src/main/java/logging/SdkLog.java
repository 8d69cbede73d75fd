/*
 * Routes formatted messages from a single Logger object to one static sink. install replaces the
 * sink, and install(null) silences the logger again.
 */
package logging;

import android.util.Log;

/** The SDK's logger: silent until a sink is installed (SelrotiaConfig.enableLogging). */
public final class SdkLog {
    public static final Logger log = new Logger();
    /**
     * Another name for the same Logger instance as log.
     */
    public static final Logger logger = log;
    private static LogcatSink sink;

    private SdkLog() {}

    public static void install(LogcatSink listener) {
        sink = listener;
    }

    public static final class Logger {
        public void debug(String message, Object... args) {
            write(Log.DEBUG, null, message, args);
        }

        public void info(String message, Object... args) {
            write(Log.INFO, null, message, args);
        }

        public void warn(String message, Object... args) {
            write(Log.WARN, null, message, args);
        }

        public void error(String message, Object... args) {
            write(Log.ERROR, null, message, args);
        }

        public void error(Throwable t, String message, Object... args) {
            write(Log.ERROR, t, message, args);
        }

        /**
         * Formats with String.format only when a sink is set, so with no sink the arguments are
         * never formatted.
         */
        private void write(int priority, Throwable t, String message, Object[] args) {
            if (sink != null) sink.log(priority, t, String.format(message, args));
        }
    }
}
