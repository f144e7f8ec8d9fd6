/** Stand-in for the unidentified logging.core.Logger the code calls: logs through Timber at debug level. */
package logging.core;

import timber.log.Timber;

public final class Logger {

    private Logger() {
    }

    public static void debug(String message) {
        Timber.d(message);
    }
}
