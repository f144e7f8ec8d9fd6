/** Stand-in for the unidentified logging.util.Logger the code calls: formats like String.format and logs through Timber at debug level. */
package logging.util;

import timber.log.Timber;

public final class Logger {

    private Logger() {
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }
}
